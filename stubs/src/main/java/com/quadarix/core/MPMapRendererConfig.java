// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** What the core hands the map provider with each set of view models. */
public class MPMapRendererConfig {
    public final MPDisplayRule selectionDisplayRule;
    public final MPCollisionHandling collisionHandling;
    public final MPIProjection projection;

    public MPMapRendererConfig(MPDisplayRule selectionDisplayRule, MPCollisionHandling collisionHandling, MPIProjection projection) {
        this.selectionDisplayRule = selectionDisplayRule;
        this.collisionHandling = collisionHandling;
        this.projection = projection;
    }
}

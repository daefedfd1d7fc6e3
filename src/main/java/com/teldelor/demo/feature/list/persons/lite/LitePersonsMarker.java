/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.teldelor.demo.feature.list.persons.lite;

public final class LitePersonsMarker {
}

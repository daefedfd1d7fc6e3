/*
 * An empty final class with no fields, methods or constructors.
 */
package com.teldelor.demo.activities;

public final class ActivitiesHolder {
}

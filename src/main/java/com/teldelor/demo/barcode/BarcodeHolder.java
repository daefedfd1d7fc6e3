/*
 * An empty final class that declares no members and holds no state.
 */
package com.teldelor.demo.barcode;

public final class BarcodeHolder {
}

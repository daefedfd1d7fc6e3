/*
 * An empty final class that declares no members of its own.
 */
package com.teldelor.demo.barcode.editcontact;

public final class EditContactHolder {
}

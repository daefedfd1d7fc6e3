/*
 * Checked exception with no message or cause, thrown when the native layer gives back no handle.
 */
package net.pelvevik.android.ips;

final class InitFailedException extends Exception {
}

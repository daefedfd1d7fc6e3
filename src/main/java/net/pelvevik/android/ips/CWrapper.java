/*
 * Holds one native handle, created with the object and passed back to each native method. The
 * constructor loads the library, asks it for a handle with the given weight, and throws
 * InitFailedException when none comes back. A constructed instance therefore always holds a
 * non-null handle.
 */
package net.pelvevik.android.ips;

import text.StringDecoder;

// JNI bridge; the native library binds to these method names.
final class CWrapper {

    private final Object handle;

    public CWrapper(final double initialWeight) throws InitFailedException {
        System.loadLibrary(StringDecoder.decode(""));
        handle = a(initialWeight);
        if (handle == null) {
            throw new InitFailedException();
        }
    }

    public Object getHandle() {
        return handle;
    }

    public native Object a(double initialWeight);
    public native int b(Object handle, String beaconKey, int sightingRssi, long timestamp, double frequency);
    public native int c(Object handle, long timestamp, double value);
    public native int d(Object handle, long timestamp);
    public native double e(Object handle);
    public native double f(Object handle);
    public native int g(Object handle);
    public native String h(Object handle);
    public native int i(Object handle);
}

package common;

/** Pass-through for the SDK's hidden-string decoder: its literals are empty here, so it returns its argument. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decodeString(final String encoded) {
        return encoded;
    }
}

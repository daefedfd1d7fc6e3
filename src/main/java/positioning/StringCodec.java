package positioning;

/** Pass-through for the SDK's hidden-string decoder: its literals are empty here, so it returns its argument. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(final String encoded) {
        return encoded;
    }
}

package text;

/** Pass-through for the SDK's hidden-string decoder: its literals are empty here, so it returns its argument. */
public final class PrimaryStrings {
    private PrimaryStrings() {
    }

    public static String decodeString(final String encoded) {
        return encoded;
    }
}

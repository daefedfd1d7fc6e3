package tracking;

/** Pass-through for the SDK's hidden-string decoder: its literals are empty here, so it returns its argument. */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static String decode(final String encoded) {
        return encoded;
    }
}

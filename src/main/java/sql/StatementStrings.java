package sql;

/** Pass-through for the SDK's hidden-string decoder: its literals are empty here, so it returns its argument. */
public final class StatementStrings {
    private StatementStrings() {
    }

    public static String decodeString(final String encoded) {
        return encoded;
    }
}

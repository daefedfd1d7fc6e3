package tracking;

/**
 * Supplies the current session key.
 */
public interface SessionSource {
    String getSessionKey();

    /** Pass-through for the SDK's hidden-string decoder: its literals are empty here. */
    static String decode(final String encoded) {
        return encoded;
    }
}

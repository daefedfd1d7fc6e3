package util;

/**
 * Supplies the token that authorises the SDK's requests.
 */
public interface TokenProvider {
    String getToken();
}

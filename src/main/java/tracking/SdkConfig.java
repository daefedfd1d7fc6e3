package tracking;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Whether the SDK may run and how often it polls, stamped with the time it was fetched; cached as
 * its {@link #toString()} form and read back with {@link #parse(String)}.
 */
public final class SdkConfig {
    private final boolean enabled;
    private final int pollMinutes;
    private final long fetchedAt;

    public SdkConfig(boolean enabled, int pollMinutes, long fetchedAt) {
        this.enabled = enabled;
        this.pollMinutes = pollMinutes;
        this.fetchedAt = fetchedAt;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPollMinutes() {
        return pollMinutes;
    }

    public long getFetchedAt() {
        return fetchedAt;
    }

    public static SdkConfig parse(String cached) {
        if (cached == null) {
            return null;
        }
        try {
            JSONArray values = new JSONArray(cached);
            return new SdkConfig(values.getBoolean(0), values.getInt(1), values.getLong(2));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return new JSONArray().put(enabled).put(pollMinutes).put(fetchedAt).toString();
    }
}

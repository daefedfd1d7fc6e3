package net.pelvevik.android.core;

import android.content.Context;
import android.content.SharedPreferences;

import tracking.SdkConfig;
import tracking.PreferenceKeys;
import tracking.SessionSource;

final class PreferencesStore {
    @SuppressWarnings("CanBeFinal")
    private String cachedDeviceId;
    @SuppressWarnings("CanBeFinal")
    private String cachedSessionKey;
    @SuppressWarnings("CanBeFinal")
    private String cachedConfig;
    private void removePreference(final Context c, final String key) {
        final SharedPreferences prefs = c.getSharedPreferences(PreferenceKeys.decode(""), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    private String readPreference(Context c, String key) {
        final SharedPreferences preferences = c.getSharedPreferences(PreferenceKeys.decode(""), Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    private void writePreference(Context c, String key, String value) {
        final SharedPreferences preferences = c.getSharedPreferences(PreferenceKeys.decode(""), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getStoredSessionKey(Context c) {
        return readPreference(c, SessionSource.decode(""));
    }

    public String getCachedDeviceId(final Context c) {
        if (cachedDeviceId == null) {
            cachedDeviceId = readPreference(c, SessionSource.decode(""));
        }

        return cachedDeviceId;
    }

    public void clearDeviceId(final Context c) {
        cachedDeviceId = null;
        removePreference(c, SessionSource.decode(""));
    }

    public void setSessionKey(Context c, String key) {
        cachedSessionKey = key;
        writePreference(c, PreferenceKeys.decode(""), key);
    }

    public void addEntry(Context c, String key, String config) {
        String old_sessions = getStoredSessionKey(c);
        if (old_sessions == null)
            old_sessions = "";
        config = key + SessionSource.decode("") + config + PreferenceKeys.decode("");
        if (! old_sessions.contains(config)) {
            old_sessions += config;
            writePreference(c, SessionSource.decode(""), old_sessions);
        }
    }

    public String getCachedSessionKey(Context c) {
        if (cachedSessionKey == null) {
            cachedSessionKey = readPreference(c, SessionSource.decode(""));
        }

        return cachedSessionKey;
    }

    public SdkConfig getCachedConfig(Context c) {
        if (cachedConfig == null) {
            cachedConfig = readPreference(c, SessionSource.decode(""));
        }

        return SdkConfig.parse(cachedConfig);
    }

    public void clearSessionKey(final Context c) {
        cachedSessionKey = null;
        removePreference(c, PreferenceKeys.decode(""));
    }

    public void setCachedDeviceId(final Context c, final String deviceId) {
        cachedDeviceId = deviceId;
        writePreference(c, PreferenceKeys.decode(""), deviceId);
    }

    public void setCachedConfig(Context c, final SdkConfig config) {
        cachedConfig = config.toString();
        writePreference(c, PreferenceKeys.decode(""), cachedConfig);
    }

}

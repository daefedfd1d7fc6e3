/*
 * Settings the app assembles with Builder and passes to PelveVikCore.start. Each builder setter
 * returns the builder for chaining, and build copies the builder's current values into a new
 * options object, so later builder calls do not change options already built.
 */
package net.pelvevik.android.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import positioning.LocationProvider;

/**
 * What the app hands to {@link PelveVikCore#start}: its credentials, the start-up listener, the
 * location providers to run and, as a setting, the backend's base URL (the built-in one is a hidden
 * string).
 */
public final class PelveVikOptions {
    private final String appKey;
    private final String token;
    private final String secret;
    private final String apiUrl;
    private final StartUpListener listener;
    private final List<LocationProvider> modules;

    private PelveVikOptions(Builder builder) {
        appKey = builder.appKey;
        token = builder.token;
        secret = builder.secret;
        apiUrl = builder.apiUrl;
        listener = builder.listener;
        // Copied and wrapped, so adding modules to the builder afterwards does not reach these
        // options, and any attempt to modify the returned list throws
        // UnsupportedOperationException.
        modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public StartUpListener getListener() {
        return listener;
    }

    public List<LocationProvider> getModules() {
        return modules;
    }

    public static final class Builder {
        private String appKey;
        private String token;
        private String secret;
        private String apiUrl;
        private StartUpListener listener;
        /**
         * Kept in the order added, duplicates included; they only collapse by name when
         * PelveVikCore maps them.
         */
        private final List<LocationProvider> modules = new ArrayList<>();

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder apiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder listener(StartUpListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * May be called repeatedly; each call appends one provider.
         */
        public Builder addModule(LocationProvider module) {
            modules.add(module);
            return this;
        }

        public PelveVikOptions build() {
            return new PelveVikOptions(this);
        }
    }
}

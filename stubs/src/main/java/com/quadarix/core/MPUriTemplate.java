// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** A URL with {name} placeholders, filled with URL-encoded values. */
public class MPUriTemplate {
    private final String template;

    public MPUriTemplate(String template) {
        this.template = template;
    }

    public String generate(Map<String, String> params) {
        String result = template;
        for (Map.Entry<String, String> param : params.entrySet()) {
            try {
                result = result.replace("{" + param.getKey() + "}", URLEncoder.encode(param.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }
}

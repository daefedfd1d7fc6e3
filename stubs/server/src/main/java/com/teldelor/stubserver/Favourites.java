// Part of the stand-in for the app's backend server: the favourites the app sets and clears on
// profileappnew (sessions, people, products). Each mark goes into the user's data feed as an id,
// so that the next user-data sync sends it back, or sends its deletion.
package com.teldelor.stubserver;

import com.google.gson.JsonPrimitive;

import okhttp3.HttpUrl;

final class Favourites {

    /** Per kind: the id parameter, the flag that sets, the flag that clears, the feed's section. */
    private static final String[][] KINDS = {
            {"offline_event_id", "add_account_event", "delete_account_event", "favorite_event"},
            {"connection_user_id", "add_connection", null, "connection"},
            {"to_account_id", null, "delete_connection", "connection"},
            {"product_id", "add_to_favorite_product", "del_from_favorite_product", "favorite_products"},
    };

    private Favourites() {
    }

    /** Sets or clears the mark the request names in the user's feed; false when it names none. */
    static boolean change(EventStore store, String feed, HttpUrl url) {
        for (String[] kind : KINDS) {
            String id = url.queryParameter(kind[0]);
            boolean set = kind[1] != null && "true".equals(url.queryParameter(kind[1]));
            boolean clear = kind[2] != null && "true".equals(url.queryParameter(kind[2]));
            if (id == null || !(set || clear)) continue;
            store.mark(feed, kind[3], new JsonPrimitive(Long.parseLong(id.trim())), set);
            return true;
        }
        return false;
    }
}

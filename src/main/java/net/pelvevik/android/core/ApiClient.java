/*
 * Talks to a positioning backend over HTTP and turns its JSON replies into beacon, landmark,
 * fingerprint, configuration and status objects. It also uploads readings and events in batches of
 * up to 500 strings. The private get and post helpers do all network calls: each fetches a token,
 * sends the request with it in a header, and records the latency in Metrics. Every public method
 * turns failures into null or false instead of throwing. fetchSettings is the only writer of the
 * three enable flags, and reportingEnabled decides whether sendLogs and sendEvents send anything.
 */
package net.pelvevik.android.core;

import positioning.Beacon;
import positioning.BeaconType;
import positioning.TimedEvent;
import positioning.GeoSample;
import positioning.Landmark;
import positioning.Reading;
import positioning.ZoneConfig;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.Metrics;
import util.Status;
import util.StringDecoder;
import util.TokenProvider;
import tracking.SdkConfig;
import text.TextDecoder;

/**
 * The constructor is package-private, so only code in this package creates instances. Calls use
 * OkHttp's blocking execute, so every public network method blocks the thread that calls it.
 */
public final class ApiClient {
    /**
     * Parsed once in the static initializer and used as the content type of every POST body built
     * in post.
     */
    private static final MediaType jsonMediaType;
    private final Context context;
    private final String deviceId;
    private final PreferencesStore deviceInfoProvider;
    private final Metrics metrics;
    private final TokenProvider tokenProvider;
    /**
     * Static, so every ApiClient instance shares one client and its connection pool.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder().build();
    /**
     * The three flags start true, so uploads go out until a successful fetchSettings says
     * otherwise. A failed fetchSettings leaves them unchanged.
     */
    private boolean wifiEnabled = true;
    private boolean beaconEnabled = true;
    private boolean reportingEnabled = true;

    /**
     * May be null; get and post then fall back to a decoded default base URL.
     */
    private final String apiUrl;

    ApiClient(Context context, TokenProvider tokenProvider, String deviceId, Metrics metrics, PreferencesStore deviceInfoProvider, String apiUrl) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.deviceId = deviceId;
        this.metrics = metrics;
        this.deviceInfoProvider = deviceInfoProvider;
        this.tokenProvider = tokenProvider;
    }

    static {
        jsonMediaType = MediaType.parse(StringDecoder.decode(""));
    }

    /**
     * Returns null without touching the network when the token provider has no token, and callers
     * treat that null the same as a failed response. Latency uses elapsedRealtime, which
     * wall-clock changes do not shift. For example, a start at 1000 ms and a reply at 1250 ms
     * records 250.
     */
    private Response get(String url) throws IOException {
        String token = this.tokenProvider.getToken();
        if (token == null) {
            return null;
        }
        // The path is appended to the base URL as it is, with no separator added between them.
        Request request = new Request.Builder().url((apiUrl != null ? apiUrl : StringDecoder.decode("")) + url).header(TextDecoder.decode(""), token).build();
        long start = SystemClock.elapsedRealtime();
        // A network failure throws IOException from here, so no latency is recorded and the
        // caller's catch handles it.
        Response response = httpClient.newCall(request).execute();
        long latency = SystemClock.elapsedRealtime() - start;
        // OkHttp returns null for an absent header, so Metrics may receive a null key along with
        // the latency.
        this.metrics.record(response.header(StringDecoder.decode("")), latency);
        return response;
    }

    /**
     * Works like get, but sends the JSON object's string form as the request body.
     */
    private Response post(String endpoint, JSONObject jsonBody) throws IOException {
        String token = this.tokenProvider.getToken();
        if (token == null) {
            return null;
        }
        Request request = new Request.Builder().url((apiUrl != null ? apiUrl : TextDecoder.decode("")) + endpoint).header(StringDecoder.decode(""), token).post(RequestBody.create(jsonBody.toString(), jsonMediaType)).build();
        long start = SystemClock.elapsedRealtime();
        Response response = httpClient.newCall(request).execute();
        long latency = SystemClock.elapsedRealtime() - start;
        this.metrics.record(response.header(TextDecoder.decode("")), latency);
        return response;
    }

    /**
     * Wraps the array under a single decoded key and posts it. Returns true only on HTTP 200 with
     * a body, and closes the response on every path. Ordinary exceptions are logged and become
     * false. The outer catch sees only non-Exception throwables such as Errors; it closes the
     * response and rethrows them.
     */
    private boolean sendArray(String endpoint, JSONArray items) {
        Response response = null;
        try {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), items);
                response = post(endpoint, json);
                if (response == null || response.code() != 200 || response.body() == null) {
                    Log.e(TextDecoder.decode(""), StringDecoder.decode("") + endpoint);
                    if (response != null) {
                        response.close();
                    }
                    return false;
                }
                response.close();
                return true;
            } catch (Exception ex) {
                Log.e(TextDecoder.decode(""), StringDecoder.decode("") + endpoint, ex);
                if (response != null) {
                    response.close();
                }
                return false;
            }
        } catch (Throwable th) {
            if (response != null) {
                response.close();
            }
            throw th;
        }
    }

    /**
     * Returns null if the request fails or the top-level array cannot be parsed. Problems inside
     * one element are handled for that element alone: an unknown type skips it, a missing type
     * defaults to IBEACON, and a missing field drops it.
     */
    public List<Beacon> fetchBeacons() {
        BeaconType type;
        try {
            Response response = get(StringDecoder.decode(""));
            if (response == null || response.code() != 200 || response.body() == null) {
                Log.e(TextDecoder.decode(""), StringDecoder.decode(""));
                if (response != null) {
                    response.close();
                }
                return null;
            }
            // The body is read completely into a string before the response is closed, because
            // string() consumes the body.
            JSONArray json = new JSONArray(response.body().string());
            response.close();
            List<Beacon> beaconModels = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject beaconJson = json.getJSONObject(i);
                // The type name sits inside a nested object; when the key is absent, type_str is
                // null.
                String type_str = beaconJson.has(TextDecoder.decode("")) ? beaconJson.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")) : null;
                try {
                    // Enum.valueOf throws IllegalArgumentException for an unknown name and
                    // NullPointerException for a null one, and the two catches rely on that split.
                    // A name matching no constant skips the element, while an absent type becomes
                    // IBEACON.
                    type = BeaconType.valueOf(type_str);
                } catch (IllegalArgumentException e) {
                    StringDecoder.decode("");
                    TextDecoder.decode("");
                    continue;
                } catch (NullPointerException e) {
                    // A missing type falls back to iBeacon
                    StringDecoder.decode("");
                    TextDecoder.decode("");
                    type = BeaconType.IBEACON;
                }
                try {
                    // One field goes through Integer.parseInt, whose NumberFormatException is not
                    // a JSONException. It escapes the inner catch and reaches the outer one, so
                    // the whole call returns null.
                    beaconModels.add(new Beacon(beaconJson.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")), beaconJson.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")), beaconJson.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")), Integer.parseInt(beaconJson.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode(""))), beaconJson.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")), type));
                } catch (JSONException e) {
                    StringDecoder.decode("");
                    TextDecoder.decode("");
                }
            }
            return beaconModels;
        } catch (Exception e) {
            Log.e(TextDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }
    }

    /**
     * Expects an object that holds the landmark array, and stamps each landmark with this client's
     * deviceId. Any missing or mistyped field throws, and the outer catch returns null for the
     * whole list.
     */
    public List<Landmark> fetchLocations() {
        try {
            Response response = get(StringDecoder.decode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject json = new JSONObject(response.body().string());
                JSONArray landmarks = json.getJSONArray(TextDecoder.decode(""));
                response.close();
                List<Landmark> results = new ArrayList<>();
                for (int i = 0; i < landmarks.length(); i++) {
                    JSONObject o = landmarks.getJSONObject(i);
                    results.add(new Landmark(o.getString(StringDecoder.decode("")), this.deviceId, o.getDouble(TextDecoder.decode("")), o.getDouble(StringDecoder.decode("")), o.getInt(TextDecoder.decode("")), o.getInt(StringDecoder.decode(""))));
                }
                return results;
            }
            Log.e(TextDecoder.decode(""), StringDecoder.decode(""));
            if (response != null) {
                response.close();
            }
            return null;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), e);
            return null;
        }
    }

    /**
     * Sends nothing when reportingEnabled is false. Each reading becomes one string: the session
     * key, a separator, reading.toString(), another separator, then the deviceId. With 1200
     * readings the posts carry 500, 500 and then 200. An empty list, or a count that is an exact
     * multiple of 500, still ends with one post of an empty array. sendArray's result is ignored,
     * so a failed batch is not sent again.
     */
    public void sendLogs(List<Reading> readings) {
        if (this.reportingEnabled) {
            String sessionKey = this.deviceInfoProvider.getCachedSessionKey(this.context);
            JSONArray items = new JSONArray();
            int index = 0;
            for (Reading reading : readings) {
                // StringBuilder writes a null session key as the text "null".
                StringBuilder builder = new StringBuilder().append(sessionKey).append(StringDecoder.decode("")).append(reading).append(TextDecoder.decode(""));
                items.put(builder.append(this.deviceId).toString());
                index++;
                // Upload in batches of 500 entries
                if (index == 500) {
                    // Every 500 items the batch is flushed, and a fresh array and counter start
                    // the next one.
                    sendArray(StringDecoder.decode(""), items);
                    items = new JSONArray();
                    index = 0;
                }
            }
            // Flushes whatever is left after the loop, which may be nothing.
            sendArray(TextDecoder.decode(""), items);
        }
    }

    /**
     * Reads a boolean and an int from the reply and stamps the result with the current wall-clock
     * time as its fetch time. Returns null on any failure.
     */
    public SdkConfig fetchConfig() {
        try {
            Response response = get(StringDecoder.decode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject json = new JSONObject(response.body().string());
                response.close();
                // currentTimeMillis, not elapsedRealtime, so this stamp can be compared with other
                // wall-clock times.
                return new SdkConfig(json.getBoolean(TextDecoder.decode("")), json.getInt(StringDecoder.decode("")), System.currentTimeMillis());
            }
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""));
            if (response != null) {
                response.close();
            }
            return null;
        } catch (Exception ex) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), ex);
            return null;
        }
    }

    /**
     * The nested configuration object is optional. Without it, both white lists are empty lists
     * rather than null, and its long and double fields are null. When the object is present, its
     * two long fields are required. Three top-level booleans are optional and become null when
     * absent. The device-behaviour object and one other top-level boolean are required, and
     * missing either makes the method return null.
     */
    public ZoneConfig fetchSettings() {
        try {
            Response response = get(TextDecoder.decode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject json = new JSONObject(response.body().string());
                response.close();
                JSONObject configJson = json.has(StringDecoder.decode("")) ? json.getJSONObject(TextDecoder.decode("")) : null;
                // A missing white-list key yields an empty list, so ZoneConfig never gets null
                // lists.
                JSONArray wifiWhiteListJson = (configJson == null || !configJson.has(StringDecoder.decode(""))) ? null : configJson.getJSONArray(TextDecoder.decode(""));
                List<String> wifiWhiteList = new ArrayList<>();
                if (wifiWhiteListJson != null) {
                    for (int i = 0; i < wifiWhiteListJson.length(); i++) {
                        wifiWhiteList.add(wifiWhiteListJson.getString(i));
                    }
                }
                JSONArray uuidWhiteListJson = (configJson == null || !configJson.has(StringDecoder.decode(""))) ? null : configJson.getJSONArray(TextDecoder.decode(""));
                List<String> beaconUUIDWhiteList = new ArrayList<>();
                if (uuidWhiteListJson != null) {
                    for (int i = 0; i < uuidWhiteListJson.length(); i++) {
                        beaconUUIDWhiteList.add(uuidWhiteListJson.getString(i));
                    }
                }
                JSONObject deviceBehaviorJson = json.getJSONObject(StringDecoder.decode(""));
                // Controls whether the two trailing integers are read from a nested object. When
                // it is false, both are passed as null.
                boolean altitudeEnabled = deviceBehaviorJson.getBoolean(TextDecoder.decode(""));
                ZoneConfig configuration = new ZoneConfig(this.deviceId, wifiWhiteList, beaconUUIDWhiteList,
                        configJson == null ? null : Long.valueOf(configJson.getLong(StringDecoder.decode(""))),
                        configJson == null ? null : Long.valueOf(configJson.getLong(TextDecoder.decode(""))),
                        json.has(StringDecoder.decode("")) ? Boolean.valueOf(json.getBoolean(TextDecoder.decode(""))) : null,
                        json.has(StringDecoder.decode("")) ? Boolean.valueOf(json.getBoolean(TextDecoder.decode(""))) : null,
                        json.has(StringDecoder.decode("")) ? Boolean.valueOf(json.getBoolean(TextDecoder.decode(""))) : null,
                        (configJson == null || !configJson.has(StringDecoder.decode(""))) ? null : Double.valueOf(configJson.getDouble(TextDecoder.decode(""))),
                        json.getBoolean(StringDecoder.decode("")), altitudeEnabled,
                        altitudeEnabled ? Integer.valueOf(deviceBehaviorJson.getJSONObject(TextDecoder.decode("")).getInt(StringDecoder.decode(""))) : null,
                        altitudeEnabled ? Integer.valueOf(deviceBehaviorJson.getJSONObject(TextDecoder.decode("")).getInt(StringDecoder.decode(""))) : null);
                // A null value counts as enabled: if the key is absent, getEnabled() is null and
                // wifiEnabled becomes true. These lines run only after every field has parsed, so
                // a parse error leaves the old flag values in place.
                this.wifiEnabled = configuration.getEnabled() == null || configuration.getEnabled().booleanValue();
                this.beaconEnabled = configuration.getActive() == null || configuration.getActive().booleanValue();
                // reportingEnabled is the flag that sendLogs and sendEvents check before
                // uploading.
                this.reportingEnabled = configuration.getVisible() == null || configuration.getVisible().booleanValue();
                return configuration;
            }
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""));
            if (response != null) {
                response.close();
            }
            return null;
        } catch (Exception ex) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), ex);
            return null;
        }
    }

    /**
     * Posts a fixed decoded value and the three arguments, then returns a string key read from the
     * reply. Returns null on a missing token, a status other than 200, a missing body or any
     * exception.
     */
    public String register(String registrationKey, String registrationValue, String platform) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), TextDecoder.decode(""));
            body.put(StringDecoder.decode(""), registrationKey);
            body.put(TextDecoder.decode(""), registrationValue);
            body.put(StringDecoder.decode(""), platform);
            Response response = post(TextDecoder.decode(""), body);
            if (response != null && response.code() == 200 && response.body() != null) {
                String key = new JSONObject(response.body().string()).getString(TextDecoder.decode(""));
                response.close();
                return key;
            }
            Log.e(StringDecoder.decode(""), "");
            if (response != null) {
                response.close();
            }
        } catch (Exception ex) {
            Log.e(StringDecoder.decode(""), "", ex);
        }
        return null;
    }

    /**
     * Most fields are stored as strings inside nested objects and parsed with Double.parseDouble
     * or Integer.parseInt. A malformed number throws, the outer catch handles it, and the whole
     * list becomes null. When a key is absent, latitude and longitude default to 0.0, voy and eta
     * to 1.0, targetName to a decoded default, and the remaining optional numbers to null.
     */
    public List<GeoSample> fetchFingerprints() {
        try {
            Response response = get(TextDecoder.decode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                String bodyString = response.body().string();
                JSONArray json = new JSONArray(bodyString);
                response.close();
                List<GeoSample> geoSampleModels = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    JSONObject o = json.getJSONObject(i);
                    String identifier = o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode(""));
                    String description = o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode(""));
                    // The presence check and the read use different decoder calls, and a present
                    // key is parsed from its string form.
                    double latitude = o.has(StringDecoder.decode("")) ? Double.parseDouble(o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode(""))) : 0.0d;
                    double longitude = o.has(TextDecoder.decode("")) ? Double.parseDouble(o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode(""))) : 0.0d;
                    String deviceId = this.deviceId;
                    Integer floorNumber = o.has(StringDecoder.decode("")) ? Integer.valueOf(Integer.parseInt(o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode("")))) : null;
                    // False when the key is absent; when present, the nested value must be a
                    // boolean.
                    boolean altitudeEnabled = o.has(TextDecoder.decode("")) && o.getJSONObject(StringDecoder.decode("")).getBoolean(TextDecoder.decode(""));
                    Double voy = o.has(StringDecoder.decode("")) ? Double.valueOf(Double.parseDouble(o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode("")))) : Double.valueOf(1.0d);
                    Double eta = o.has(TextDecoder.decode("")) ? Double.valueOf(Double.parseDouble(o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")))) : Double.valueOf(1.0d);
                    String targetName = o.has(StringDecoder.decode("")) ? o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode("")) : TextDecoder.decode("");
                    Integer subdivisionsCount = o.has(StringDecoder.decode("")) ? Integer.valueOf(Integer.parseInt(o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode("")))) : null;
                    Integer bestLocationCount = o.has(TextDecoder.decode("")) ? Integer.valueOf(Integer.parseInt(o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")))) : null;
                    Double grayFilter = o.has(StringDecoder.decode("")) ? Double.valueOf(Double.parseDouble(o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode("")))) : null;
                    Double recoveryRate = o.has(TextDecoder.decode("")) ? Double.valueOf(Double.parseDouble(o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")))) : null;
                    Double minimumBeaconDurationSeconds = o.has(StringDecoder.decode("")) ? Double.valueOf(Double.parseDouble(o.getJSONObject(TextDecoder.decode("")).getString(StringDecoder.decode("")))) : null;
                    Double filterDistanceMeters = o.has(TextDecoder.decode("")) ? Double.valueOf(Double.parseDouble(o.getJSONObject(StringDecoder.decode("")).getString(TextDecoder.decode("")))) : null;
                    geoSampleModels.add(new GeoSample(identifier, description, latitude, longitude, deviceId, floorNumber, altitudeEnabled, voy, eta, targetName, subdivisionsCount, bestLocationCount, grayFilter, recoveryRate, minimumBeaconDurationSeconds, filterDistanceMeters));
                }
                return geoSampleModels;
            }
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""));
            if (response != null) {
                response.close();
            }
            return null;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), e);
            return null;
        }
    }

    /**
     * Posts the session key, plus the BSSID when one is available, and returns a Status holding
     * the reply's three fields and a metrics snapshot. post records this call's latency before
     * returning, so the snapshot already includes it. Only IOException and JSONException are
     * caught; other runtime exceptions reach the caller.
     */
    public Status fetchStatus() {
        try {
            JSONObject json = new JSONObject();
            String sessionKey = this.deviceInfoProvider.getCachedSessionKey(this.context);
            json.put(StringDecoder.decode(""), sessionKey);
            String bssid = getBssid();
            // The BSSID key is left out entirely when no BSSID could be read.
            if (bssid != null) {
                json.put(TextDecoder.decode(""), bssid);
            }
            Response response = post(StringDecoder.decode(""), json);
            if (response == null || response.code() != 200 || response.body() == null) {
                Log.e(TextDecoder.decode(""), StringDecoder.decode(""));
                if (response != null) {
                    response.close();
                }
                return null;
            }
            JSONObject statusJson = new JSONObject(response.body().string());
            boolean originPressureSaved = statusJson.getBoolean(TextDecoder.decode(""));
            boolean floorLevelSaved = statusJson.getBoolean(StringDecoder.decode(""));
            int indoorLevel = statusJson.getInt(TextDecoder.decode(""));
            // Taken after the reply is parsed, so it holds every latency recorded up to this
            // point.
            return new Status(indoorLevel, originPressureSaved, floorLevelSaved, this.metrics.snapshot());
        } catch (IOException | JSONException ex) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), ex);
            return null;
        }
    }

    /**
     * Same batching and gating as sendLogs, with each event's toString() placed between the
     * session key and the deviceId.
     */
    public void sendEvents(List<TimedEvent> events) {
        if (this.reportingEnabled) {
            String sessionKey = this.deviceInfoProvider.getCachedSessionKey(this.context);
            JSONArray items = new JSONArray();
            int index = 0;
            for (TimedEvent event : events) {
                StringBuilder builder = new StringBuilder().append(sessionKey).append(StringDecoder.decode("")).append(event).append(TextDecoder.decode(""));
                items.put(builder.append(this.deviceId).toString());
                index++;
                // Upload in batches of 500 entries
                if (index == 500) {
                    sendArray(StringDecoder.decode(""), items);
                    items = new JSONArray();
                    index = 0;
                }
            }
            sendArray(TextDecoder.decode(""), items);
        }
    }

    /**
     * Refuses to run without a non-empty cached session key, since both requests need it. Two
     * posts go out in order, and the second is sent even if the first fails. Returns true only if
     * both get HTTP 200; unlike the fetch methods, neither needs a body.
     */
    public boolean checkRegistration(String registrationKey, String registrationValue) {
        String sessionKey = this.deviceInfoProvider.getCachedSessionKey(this.context);
        if (sessionKey == null || sessionKey.equalsIgnoreCase("")) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""));
            return false;
        }
        Response registerResponse = null;
        Response ingestResponse = null;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), this.deviceId);
            json.put(TextDecoder.decode(""), sessionKey);
            json.put(StringDecoder.decode(""), registrationKey);
            json.put(TextDecoder.decode(""), registrationValue);
            registerResponse = post(StringDecoder.decode(""), json);
            // registerResponse may be null here when there is no token, and the log message then
            // shows "null".
            boolean registered = registerResponse != null && registerResponse.code() == 200;
            if (!registered) {
                Log.e(TextDecoder.decode(""), StringDecoder.decode("") + registerResponse);
            }
            if (registerResponse != null) {
                registerResponse.close();
            }
            JSONObject ingestJson = new JSONObject();
            // Joins the session key, the two registration arguments and the deviceId with decoded
            // separators, in the same style as the batched upload strings.
            String ingestValue = sessionKey + StringDecoder.decode("") + registrationKey + TextDecoder.decode("") + registrationValue + StringDecoder.decode("") + this.deviceId;
            ingestJson.put(TextDecoder.decode(""), ingestValue);
            ingestResponse = post(TextDecoder.decode(""), ingestJson);
            boolean ingested = ingestResponse != null && ingestResponse.code() == 200;
            if (!ingested) {
                Log.e(StringDecoder.decode(""), TextDecoder.decode("") + ingestResponse);
            }
            if (ingestResponse != null) {
                ingestResponse.close();
            }
            return registered && ingested;
        } catch (JSONException e) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), e);
            return false;
        } catch (IOException ex) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), ex);
            return false;
        }
    }

    /**
     * Reads the BSSID of the current Wi-Fi connection from WifiManager through the application
     * context. Any exception, including a failed cast or a null manager, is logged and returns
     * null, which fetchStatus treats as no BSSID.
     */
    private String getBssid() {
        try {
            WifiManager mWifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(TextDecoder.decode(""));
            return mWifiManager.getConnectionInfo().getBSSID();
        } catch (Exception ex) {
            Log.e(StringDecoder.decode(""), TextDecoder.decode(""), ex);
            return null;
        }
    }
}

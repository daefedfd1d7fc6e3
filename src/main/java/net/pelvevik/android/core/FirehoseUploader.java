package net.pelvevik.android.core;

import location.PositionFix;
import positioning.StringCodec;
import positioning.TimingSample;
import positioning.Trace;

import android.content.Context;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tracking.SessionSource;

/**
 * FirehoseUploader
 * Handles uploading data to Firehose via local Kinesis Recorders
 */
public final class FirehoseUploader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SessionSource sessionSource;
    private final PreferencesStore preferences;
    private final Context context;
    @SuppressWarnings("CanBeFinal")
    KinesisFirehoseRecorder largeRecorder;
    @SuppressWarnings("CanBeFinal")
    KinesisFirehoseRecorder mediumRecorder;
    @SuppressWarnings("CanBeFinal")
    KinesisFirehoseRecorder smallRecorder;
    @SuppressWarnings("CanBeFinal")
    CognitoCredentialsProvider credentialsProvider = new CognitoCredentialsProvider(StringCodec.decode(""), Regions.US_EAST_1);
    private final String deviceId;
    private String lastToken;
    private String fixTag;
    private String motionTag;
    private String errorTag;
    private String beaconTag;

    public FirehoseUploader(Context context, String deviceId, SessionSource sessionSource, PreferencesStore preferences) {
        this.context = context;
        this.sessionSource = sessionSource;
        this.preferences = preferences;
        this.deviceId = deviceId;

        fixTag = "";
        motionTag = "";
        errorTag = "";
        beaconTag = "";

        KinesisRecorderConfig ulrc = new KinesisRecorderConfig().withMaxStorageSize(400 * 1024 * 1024L);
        KinesisRecorderConfig mlrc = new KinesisRecorderConfig().withMaxStorageSize(100 * 1024 * 1024L);
        KinesisRecorderConfig slrc = new KinesisRecorderConfig().withMaxStorageSize(10 * 1024 * 1024L);

        mediumRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + StringCodec.decode("")), Regions.US_EAST_1, credentialsProvider, mlrc);
        largeRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + StringCodec.decode("")), Regions.US_EAST_1, credentialsProvider, ulrc);
        smallRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + StringCodec.decode("")), Regions.US_EAST_1, credentialsProvider, slrc);
    }

    private void updateCredentialsIfChanged() {
        final String stored = sessionSource.getSessionKey();
        if (stored != null && !stored.equals(lastToken)) {
            refreshCredentials();
        }
    }

    private void checkRecorderSpace(KinesisFirehoseRecorder recorder, String name) {
        if (recorder.getDiskByteLimit() - recorder.getDiskBytesUsed() < 1024L) {
            Log.e(StringCodec.decode(""), StringCodec.decode("") + name);
            sendErrorReport(StringCodec.decode("") + name);
        }
    }

    private void submitRecordsAsync(KinesisFirehoseRecorder recorder, String name) {
        executor.execute(() -> submitRecords(recorder, name));
    }

    private void submitRecords(KinesisFirehoseRecorder recorder, String name) {
        try {
            recorder.submitAllRecords();
        } catch (AmazonClientException ace) {
            Log.e(StringCodec.decode(""), StringCodec.decode("") + name, ace);
        } catch (Exception e) {
            Log.e(StringCodec.decode(""), StringCodec.decode("") + name, e);
            sendErrorReport(StringCodec.decode("") + name + StringCodec.decode("") + e.toString());
        }
    }

    private void refreshCredentials() {
        lastToken = sessionSource.getSessionKey();

        final Map<String, String> logins = new HashMap<>();
        logins.put(StringCodec.decode(""), lastToken);
        credentialsProvider.setLogins(logins);

        try {
            credentialsProvider.refresh();
        } catch (Exception ex) {
            lastToken = null;
            Log.e(StringCodec.decode(""), StringCodec.decode(""), ex);

            sendErrorReport(StringCodec.decode("") + ex.toString());
        }
    }

    /**
     * Unmasks a string by walking it from the end, XOR-ing characters alternately with 0x28 and 0x36.
     */
    public static String xorDecode(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x28);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x36);
        }
        return new String(chars);
    }

    private static void saveRecord(KinesisFirehoseRecorder recorder, String message, String name) {
        message += StringCodec.decode("");
        try {
            recorder.saveRecord(message, name);
        } catch (Exception e) {
            Log.e(StringCodec.decode(""), StringCodec.decode("") + name, e);
        }
    }

    private void queueRecord(KinesisFirehoseRecorder recorder, String message, String name) {
        executor.execute(() -> saveRecord(recorder, message, name));
    }

    public void flushLargeRecorder() {
        checkRecorderSpace(largeRecorder, StringCodec.decode(""));
        updateCredentialsIfChanged();
        submitRecordsAsync(largeRecorder, StringCodec.decode(""));
    }

    public void flushMediumRecorder() {
        checkRecorderSpace(mediumRecorder, StringCodec.decode(""));
        updateCredentialsIfChanged();
        submitRecordsAsync(mediumRecorder, StringCodec.decode(""));
    }

    public void flushSmallRecorder() {
        updateCredentialsIfChanged();
        submitRecordsAsync(smallRecorder, StringCodec.decode(""));
        try {
            smallRecorder.submitAllRecords();
        } catch (AmazonClientException ace) {
            Log.e(StringCodec.decode(""), StringCodec.decode(""), ace);
        } catch (Exception e) {
            Log.e(StringCodec.decode(""), StringCodec.decode(""), e);
        }
    }

    public void sendEvent(final Trace event) {
        String message = preferences.getCachedSessionKey(context);
        message += StringCodec.decode("") + event.toString();
        message += StringCodec.decode("") + deviceId;

        queueRecord(largeRecorder, message, fixTag);
    }

    public void sendMessage(final TimingSample sample) {
        String message = preferences.getCachedSessionKey(context);
        message += StringCodec.decode("") + sample.toString();
        message += StringCodec.decode("") + deviceId;

        queueRecord(largeRecorder, message, motionTag);
    }

    public void sendErrorReport(String logline) {
        String message = preferences.getCachedSessionKey(context);
        String event = StringCodec.decode("") + logline;
        event = event.replace(StringCodec.decode(""), "");
        message += StringCodec.decode("") + System.currentTimeMillis() + StringCodec.decode("") + event + StringCodec.decode("") + deviceId;

        queueRecord(smallRecorder, message, errorTag);
    }

    public void sendTrackingEvent(final PositionFix event) {
        String message = preferences.getCachedSessionKey(context);
        message += StringCodec.decode("") + event.toString();
        message += StringCodec.decode("") + deviceId;

        queueRecord(mediumRecorder, message, beaconTag);
    }
}

package net.pelvevik.android.core;

/**
 * Told whether the SDK's start-up succeeded.
 */
public interface StartUpListener {
    void onStartUpFailure(String failureReason);

    void onStartUpSuccess();
}

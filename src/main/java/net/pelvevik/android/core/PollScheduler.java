package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import tracking.WorkNames;

final class PollScheduler {
    private final Context context;
    private int pollIntervalMinutes = 15;
    private boolean enabled = true;
    private boolean started = false;
    private boolean beaconsEnabled;
    private boolean regionEnabled;

    public PollScheduler(Context context) {
        this.context = context;
    }

    public void stop() {
        started = false;
        cancelSurfacePoll();
        cancelPollWork();
    }

    public void setEnabled(boolean value) {
        if (started && enabled && !value) {
            enabled = value;
            cancelPollWork();
        }
        if (started && !enabled && value) {
            enabled = value;
            reschedule(true);
        } else {
            enabled = value;
        }
    }

    private void cancelPollWork() {
        WorkManager wm = WorkManager.getInstance(context);
        wm.cancelUniqueWork(FirehoseUploader.xorDecode(""));
        wm.cancelUniqueWork(WorkNames.decodeString(""));
        wm.cancelUniqueWork(FirehoseUploader.xorDecode(""));
        wm.cancelUniqueWork(WorkNames.decodeString(""));
        wm.cancelUniqueWork(FirehoseUploader.xorDecode(""));
    }

    public void scheduleActivePoll() {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(ActivePollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                        .addTag(FirehoseUploader.xorDecode(""))
                        .setInitialDelay(pollIntervalMinutes, TimeUnit.MINUTES)
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WorkNames.decodeString(""),
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }

    public void scheduleBeaconsPoll(boolean first) {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(BeaconsPollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                        .setInitialDelay(first ? 0 : pollIntervalMinutes, TimeUnit.MINUTES)
                        .addTag(FirehoseUploader.xorDecode(""))
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WorkNames.decodeString(""),
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }

    private void scheduleSurfacePoll(boolean first) {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(SurfacePollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                        .setInitialDelay(first ? 0 : pollIntervalMinutes, TimeUnit.MINUTES)
                        .addTag(FirehoseUploader.xorDecode(""))
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WorkNames.decodeString(""),
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }

    private void cancelSurfacePoll() {
        WorkManager.getInstance(context).cancelUniqueWork(WorkNames.decodeString(""));
    }

    private void scheduleRegionPoll(boolean first) {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(RegionPollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                        .setInitialDelay(first ? 0 : pollIntervalMinutes, TimeUnit.MINUTES)
                        .addTag(FirehoseUploader.xorDecode(""))
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WorkNames.decodeString(""),
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }

    private void scheduleSettingsPoll(boolean first) {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(SettingsPollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                        .setInitialDelay(first ? 0 : pollIntervalMinutes, TimeUnit.MINUTES)
                        .addTag(FirehoseUploader.xorDecode(""))
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WorkNames.decodeString(""),
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }

    public void scheduleSendData() {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(SendDataWorker.class, 15, TimeUnit.MINUTES)
                        .addTag(FirehoseUploader.xorDecode(""))
                        .setInitialDelay(15, TimeUnit.MINUTES)
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WorkNames.decodeString(""),
                ExistingPeriodicWorkPolicy.REPLACE,
                request
        );
    }

    public void setPollInterval(int minutes) {
        if (minutes != pollIntervalMinutes) {
            pollIntervalMinutes = minutes;
            start(beaconsEnabled, regionEnabled);
        } else {
            pollIntervalMinutes = minutes;
        }
    }

    public void start(boolean beacons, boolean region) {
        beaconsEnabled = beacons;
        regionEnabled = region;
        started = true;
        reschedule(false);
    }

    private void reschedule(boolean force) {
        if (enabled && started) {
            scheduleSettingsPoll(force);
            scheduleSurfacePoll(force);
            if (regionEnabled) {
                scheduleRegionPoll(force);
            } else {
                WorkManager.getInstance(context).cancelUniqueWork(WorkNames.decodeString(""));
            }
            if (beaconsEnabled) {
                scheduleBeaconsPoll(force);
            } else {
                WorkManager.getInstance(context).cancelUniqueWork(FirehoseUploader.xorDecode(""));
            }
            scheduleSendData();
        }
        if (started) {
            scheduleActivePoll();
        }
    }
}

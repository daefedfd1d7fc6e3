package net.pelvevik.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import positioning.CrowdPosition;
import tracking.SdkConfig;
import telemetry.EventLog;
import telemetry.SyncReason;

public final class ActivePollWorker extends Worker {
    private final long recentThresholdMs = TimeUnit.HOURS.toMillis(2);
    private final long combinedThresholdMs = TimeUnit.MINUTES.toMillis(10);

    public ActivePollWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final PelveVikCore core = PelveVikCore.instance();
        if (core == null) {
            return Result.failure();
        }
        final CoreController controller = core.controller();
        controller.getEventLog().record(SyncReason.POLL);
        SdkConfig config = controller.fetchConfig();
        if (config == null) {
            return Result.failure();
        }
        long now = controller.getClock().currentTime();
        if (now - config.getFetchedAt() > TimeUnit.DAYS.toMillis(1)) {
            controller.stopAll();
            controller.stopForegroundService();
            return Result.success();
        }
        if (!config.isEnabled()) {
            controller.stopAll();
            controller.stopForegroundService();
            return Result.success();
        }
        if (!controller.isPolling()) {
            if (controller.hasModule(CrowdPosition.decodeString("")) && !controller.hasModule(EventLog.decodeString(""))) {
                final long lastFixTime = core.controller().getLastSyncTime();
                if (lastFixTime != 0 && (System.currentTimeMillis() - lastFixTime) > recentThresholdMs) {
                    controller.stopAll();
                    controller.stopForegroundService();
                }
            } else if (!controller.hasModule(CrowdPosition.decodeString("")) && controller.hasModule(EventLog.decodeString(""))) {
                if (!controller.isNearRegion()) {
                    controller.stopAll();
                    controller.stopForegroundService();
                }
            } else if (controller.hasModule(CrowdPosition.decodeString("")) && controller.hasModule(EventLog.decodeString(""))) {
                final long lastFixTime = core.controller().getLastSyncTime();
                if ((System.currentTimeMillis() - lastFixTime) > combinedThresholdMs && !controller.isNearRegion()) {
                    controller.stopAll();
                    controller.stopForegroundService();
                }
            }
        }
        return Result.success();
    }
}

package net.pelvevik.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import tracking.LocationUpdate;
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
            return Result.a();
        }
        final CoreController controller = core.controller();
        controller.getEventLog().record(SyncReason.POLL);
        SdkConfig config = controller.fetchConfig();
        if (config == null) {
            return Result.a();
        }
        long now = controller.getClock().now();
        if (now - config.getFetchedAt() > TimeUnit.DAYS.toMillis(1)) {
            controller.stopAll();
            controller.stopForegroundService();
            return Result.c();
        }
        if (!config.isEnabled()) {
            controller.stopAll();
            controller.stopForegroundService();
            return Result.c();
        }
        if (!controller.isPolling()) {
            if (controller.hasModule(LocationUpdate.decodeString("")) && !controller.hasModule(EventLog.decodeString(""))) {
                final long lastFixTime = core.controller().getLastSyncTime();
                if (lastFixTime != 0 && (System.currentTimeMillis() - lastFixTime) > recentThresholdMs) {
                    controller.stopAll();
                    controller.stopForegroundService();
                }
            } else if (!controller.hasModule(LocationUpdate.decodeString("")) && controller.hasModule(EventLog.decodeString(""))) {
                if (!controller.isNearRegion()) {
                    controller.stopAll();
                    controller.stopForegroundService();
                }
            } else if (controller.hasModule(LocationUpdate.decodeString("")) && controller.hasModule(EventLog.decodeString(""))) {
                final long lastFixTime = core.controller().getLastSyncTime();
                if ((System.currentTimeMillis() - lastFixTime) > combinedThresholdMs && !controller.isNearRegion()) {
                    controller.stopAll();
                    controller.stopForegroundService();
                }
            }
        }
        return Result.c();
    }
}

package net.pelvevik.android.core;

import positioning.ZoneConfig;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import telemetry.SyncReason;

public final class SettingsPollWorker extends Worker {
    public SettingsPollWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final PelveVikCore core = PelveVikCore.instance();
        if (core == null) {
            return Result.failure();
        }
        final ZoneConfig data = PelveVikCore.instance().controller().getStore().fetchSettings();
        if (data == null) {
            return Result.failure();
        } else {
            core.controller().saveSettingsAsync(data);
            core.controller().applyUpdate(data);
            core.controller().getEventLog().record(SyncReason.POLL);
            return Result.success();
        }
    }
}

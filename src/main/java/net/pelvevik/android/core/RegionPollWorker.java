package net.pelvevik.android.core;

import positioning.Landmark;
import positioning.LandmarkList;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import telemetry.SyncReason;

public final class RegionPollWorker extends Worker {
    public RegionPollWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final PelveVikCore core = PelveVikCore.instance();
        if (core == null) {
            return Result.failure();
        }
        final List<Landmark> data = PelveVikCore.instance().controller().getStore().fetchLocations();
        if (data == null) {
            return Result.failure();
        } else {
            core.controller().saveRegionsAsync(data);
            core.controller().applyUpdate(new LandmarkList(data));
            core.controller().getEventLog().record(SyncReason.POLL);
            return Result.success();
        }
    }
}

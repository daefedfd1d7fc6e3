package net.pelvevik.android.core;

import positioning.GeoSample;
import positioning.GeoSampleList;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import telemetry.SyncReason;

public final class SurfacePollWorker extends Worker {
    public SurfacePollWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final PelveVikCore core = PelveVikCore.instance();
        if (core == null) {
            return Result.failure();
        }
        final List<GeoSample> data = PelveVikCore.instance().controller().getStore().fetchFingerprints();
        if (data == null) {
            return Result.failure();
        } else {
            core.controller().saveSurfacesAsync(data);
            core.controller().applyUpdate(new GeoSampleList(data));
            core.controller().getEventLog().record(SyncReason.POLL);
            return Result.success();
        }
    }
}

package net.pelvevik.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import positioning.Beacon;
import positioning.BeaconBatch;
import telemetry.SyncReason;

public final class BeaconsPollWorker extends Worker {
    public BeaconsPollWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final PelveVikCore core = PelveVikCore.instance();
        if (core == null) {
            return Result.failure();
        }
        final List<Beacon> data = core.controller().getStore().fetchBeacons();
        if (data == null) {
            return Result.failure();
        } else {
            final BeaconBatch beacons = new BeaconBatch(data);
            core.controller().replaceBeaconsAsync(beacons);
            core.controller().applyUpdate(beacons);
            core.controller().getEventLog().record(SyncReason.POLL);
            return Result.success();
        }
    }
}

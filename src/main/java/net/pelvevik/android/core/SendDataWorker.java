package net.pelvevik.android.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class SendDataWorker extends Worker {
    public SendDataWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        final PelveVikCore core = PelveVikCore.instance();
        if (core == null) {
            return Result.failure();
        }
        final CoreController controller = core.controller();
        if (controller == null) {
            return Result.failure();
        }
        controller.syncAll();
        controller.purgeVerified();
        controller.flushModuleData();

        return Result.success();
    }
}

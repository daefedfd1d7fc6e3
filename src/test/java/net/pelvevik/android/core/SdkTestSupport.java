/*
 * Helpers shared by the SDK tests. initWorkManager sets up WorkManager with an executor that runs
 * each task on the calling thread. workerParameters builds parameters for calling a worker's
 * doWork directly. startSdk does the WorkManager set-up first and then starts the core with fixed
 * credentials and the given API URL, returning the running instance.
 */
package net.pelvevik.android.core;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

/** Work manager set-up and worker parameters for the SDK tests. */
public final class SdkTestSupport {
    private SdkTestSupport() {
    }

    public static void initWorkManager(Application app) {
        // WorkManager may be initialized only once per process, so this check lets every test call
        // the method.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    public static WorkerParameters workerParameters() {
        // Runnable::run as the background executor makes any work the worker hands off run inline
        // on the caller's thread.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    public static PelveVikCore startSdk(Application app, String apiUrl) {
        initWorkManager(app);
        PelveVikCore.start(app, new PelveVikOptions.Builder().appKey("key").token("token").secret("secret")
                .apiUrl(apiUrl).build());
        return PelveVikCore.instance();
    }
}

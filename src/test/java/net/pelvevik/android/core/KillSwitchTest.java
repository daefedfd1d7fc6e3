/*
 * Checks how ActivePollWorker affects a running PelveVik core, and checks the PreferencesStore
 * cache the worker reads from. Each poll stores a cached SdkConfig, starts the SDK, runs the
 * worker's doWork directly and then reads whether the core still runs. With no cached config, the
 * poll returns failure and leaves the core running. After the device id is cleared, the cache
 * returns null for it.
 */
package net.pelvevik.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tracking.SdkConfig;

/**
 * The active poll stops the SDK when its config (here the cached one: the backend's answer cannot be
 * requested, see PollAndUploadTest) is older than a day or disabled, and leaves it running otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KillSwitchTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Stops any core still running so the next test's startSdk begins with none.
     */
    @After
    public void tearDown() {
        if (PelveVikCore.instance() != null) {
            PelveVikCore.instance().stop();
        }
    }

    /**
     * Expects success from the poll whatever it does to the core; the caller then checks isRunning
     * on the returned instance.
     */
    private PelveVikCore pollWith(SdkConfig cached) {
        new PreferencesStore().setCachedConfig(app, cached);
        PelveVikCore core = SdkTestSupport.startSdk(app, null);
        assertTrue(core.isRunning());
        // doWork runs synchronously on the test thread, so its effect is visible as soon as it
        // returns.
        ListenableWorker.Result result = new ActivePollWorker(app, SdkTestSupport.workerParameters()).doWork();
        assertEquals(ListenableWorker.Result.success(), result);
        return core;
    }

    @Test
    public void staleOrDisabledConfigStopsTheSdk() {
        long now = System.currentTimeMillis();
        // The third argument is a millisecond time. A config 5 minutes old keeps the core running,
        // one 2 days old stops it, and a disabled config stops it even when brand new.
        assertTrue(pollWith(new SdkConfig(true, 15, now - TimeUnit.MINUTES.toMillis(5))).isRunning());
        assertFalse(pollWith(new SdkConfig(true, 15, now - TimeUnit.DAYS.toMillis(2))).isRunning());
        assertFalse(pollWith(new SdkConfig(false, 15, now)).isRunning());
    }

    @Test
    public void noConfigAtAllFailsThePollAndKeepsRunning() {
        // Nothing was cached beforehand, so the worker has no config to act on.
        PelveVikCore core = SdkTestSupport.startSdk(app, null);
        assertEquals(ListenableWorker.Result.failure(),
                new ActivePollWorker(app, SdkTestSupport.workerParameters()).doWork());
        assertTrue(core.isRunning());
    }

    @Test
    public void clearedDeviceIdIsNotReturnedFromTheCache() {
        PreferencesStore store = new PreferencesStore();
        store.setCachedDeviceId(app, "device");
        assertEquals("device", store.getCachedDeviceId(app));
        // After clearDeviceId, the getter gives null instead of the earlier id.
        store.clearDeviceId(app);
        assertNull(store.getCachedDeviceId(app));
    }
}

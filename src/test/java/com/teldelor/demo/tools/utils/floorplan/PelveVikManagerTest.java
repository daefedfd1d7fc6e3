/*
 * Checks that PelveVikManager drives the SDK's lifecycle from a config. An enabled config started
 * with false as the second argument reaches InitState.Success with a running core. stop() puts the
 * status back to None and drops the core instance. A start with that argument set to true ends in
 * Fail. A disabled config leaves the status at None and creates no core.
 */
package com.teldelor.demo.tools.utils.floorplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.teldelor.demo.models.config.PelveVikConfig;

import net.pelvevik.android.core.PelveVikCore;
import net.pelvevik.android.core.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floor-plan screens start and stop the SDK through PelveVikManager.updateConfig and stop().
 * Started with the indoor (BLE) module, start-up fails where the native position engine is loaded
 * by its hidden library name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PelveVikManagerTest {

    @Test
    public void updateConfigStartsTheSdkAndStopEndsIt() {
        Application app = ApplicationProvider.getApplicationContext();
        // WorkManager is set up before any start; the disabled-config case skips this because no
        // core is created there.
        SdkTestSupport.initWorkManager(app);
        PelveVikManager manager = PelveVikManager.Companion.invoke(app);
        PelveVikConfig config = new PelveVikConfig(true, "key", "token", "secret");

        manager.updateConfig(config, false, true);
        // Runs the queued main-thread work so the init status holds the start's outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InitState.Success, manager.getPelveVikInitStatus().getValue());
        assertTrue(PelveVikCore.instance().isRunning());

        manager.stop();
        // stop() takes effect without idling the looper, and it clears both the status and the
        // instance at once.
        assertEquals(InitState.None, manager.getPelveVikInitStatus().getValue());
        assertNull(PelveVikCore.instance());

        manager.updateConfig(config, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second argument differs from the first start; the core instance still exists
        // here but is not running.
        assertEquals(InitState.Fail, manager.getPelveVikInitStatus().getValue());
        assertFalse(PelveVikCore.instance().isRunning());
        // Stopping again leaves no core behind for the next test.
        manager.stop();
    }

    @Test
    public void disabledConfigStartsNothing() {
        Application app = ApplicationProvider.getApplicationContext();
        PelveVikManager manager = PelveVikManager.Companion.invoke(app);
        manager.updateConfig(new PelveVikConfig(false, "key", "token", "secret"), true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InitState.None, manager.getPelveVikInitStatus().getValue());
        assertNull(PelveVikCore.instance());
    }
}

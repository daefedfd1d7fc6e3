/*
 * Runs the SDK against a local MockWebServer under Robolectric and pins down where its two data
 * paths end. The four poll workers return failure and no request reaches the server. The first
 * beacon insert throws an SQLiteException from the table-creation callback of the generated
 * database class. Each test starts the SDK through SdkTestSupport with the server's root URL, and
 * tearDown shuts the server down and stops the shared PelveVikCore instance.
 */
package net.pelvevik.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import positioning.Beacon;
import positioning.BeaconType;

/**
 * The poll workers ask the backend (here a local server, handed to the SDK through its apiUrl
 * setting) and store what it sends. Both ends stop at hidden strings: the request's header name is
 * empty, so no request is built and each poll fails; the tables' SQL is empty, so the database
 * cannot be created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollAndStoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // One empty JSON array is queued before start, so any request that did arrive would get a
        // well-formed answer; the poll test checks that none arrives.
        server.enqueue(new MockResponse().setBody("[]"));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        PelveVikCore.instance().stop();
    }

    @Test
    public void pollsStopBeforeTheRequestAtTheHiddenHeaderName() {
        SdkTestSupport.startSdk(app, server.url("/").toString());
        // Each worker gets fresh parameters and its doWork runs directly on the test thread, so
        // WorkManager scheduling plays no part in the result.
        assertEquals(ListenableWorker.Result.failure(), new BeaconsPollWorker(app, SdkTestSupport.workerParameters()).doWork());
        assertEquals(ListenableWorker.Result.failure(), new RegionPollWorker(app, SdkTestSupport.workerParameters()).doWork());
        assertEquals(ListenableWorker.Result.failure(), new SurfacePollWorker(app, SdkTestSupport.workerParameters()).doWork());
        assertEquals(ListenableWorker.Result.failure(), new SettingsPollWorker(app, SdkTestSupport.workerParameters()).doWork());
        // A count of zero shows that every failure happened before a request was sent, not after
        // the server answered.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void storingStopsWhereTheDatabaseCreatesItsTables() {
        PelveVikCore core = SdkTestSupport.startSdk(app, server.url("/").toString());
        SQLiteException error = assertThrows(SQLiteException.class, () -> core.controller().getDatabase().getBeaconDao()
                .insertAll(Collections.singletonList(new Beacon("a", "b", "c", -60, "s", BeaconType.IBEACON))));
        // findCallback gives the index of the first frame in the generated DatabaseCallback class,
        // and that frame must be createAllTables. If no such frame exists it returns -1, and the
        // array access then throws, which also fails the test.
        assertEquals("createAllTables", error.getStackTrace()[findCallback(error)].getMethodName());
    }

    private static int findCallback(Throwable error) {
        StackTraceElement[] trace = error.getStackTrace();
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().endsWith("AppDatabase_Impl$DatabaseCallback")) {
                return i;
            }
        }
        return -1;
    }
}

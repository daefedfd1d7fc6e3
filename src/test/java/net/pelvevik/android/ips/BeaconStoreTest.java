/*
 * Tests BeaconStore, which takes raw advertisement bytes with a timestamp, and the upload of its
 * sightings through the running SDK. The advertisement helper builds packets that differ only in
 * major, minor and the trailing level byte. The tests read the results back through getSightings,
 * getBeacons and their toString forms. One test runs BytesUtil's parser on a separate thread with
 * a time limit, so a parse that never ends fails the test instead of hanging it.
 */
package net.pelvevik.android.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import androidx.test.core.app.ApplicationProvider;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import location.Clock;
import net.pelvevik.android.core.PelveVikCore;
import net.pelvevik.android.core.SdkTestSupport;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import positioning.Reading;
import positioning.TimedEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeaconStoreTest {
    private static final UUID BEACON_UUID = UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e");

    /** Flags, then Apple's iBeacon frame (uuid, major, minor, tx power), then one byte read as the level. */
    static byte[] advertisement(int major, int minor, int level) {
        // The parts add up to 31 bytes: 9 header bytes, 16 uuid bytes, 2 for major, 2 for minor, 1
        // for tx power and 1 level byte. Because the buffer is exactly full, array() holds only
        // written bytes.
        ByteBuffer buffer = ByteBuffer.allocate(31);
        buffer.put(new byte[]{0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        // ByteBuffer writes big-endian by default, so the uuid goes out most significant byte
        // first.
        buffer.putLong(BEACON_UUID.getMostSignificantBits()).putLong(BEACON_UUID.getLeastSignificantBits());
        // Major and minor are cast to short, so only their low 16 bits are written; the values
        // used here, at most 500, fit.
        buffer.putShort((short) major).putShort((short) minor).put((byte) -59).put((byte) level);
        return buffer.array();
    }

    @Test
    public void iBeaconAdvertisementsBecomeSightingsAndReadings() {
        BeaconStore store = new BeaconStore(new Clock());
        store.onAdvertisement(advertisement(1, 2, 40), 1000L);
        // This is the same beacon again with an earlier time, 900 after 1000. The single sighting
        // still reads 1000, so the earlier packet does not replace it.
        store.onAdvertisement(advertisement(1, 2, 40), 900L);
        // This short packet lacks the frame the helper builds; the counts of one below show that
        // it adds neither a sighting nor a reading.
        store.onAdvertisement(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, (byte) 0xAA, (byte) 0xFE}, 1000L);

        List<TimedEvent> sightings = store.getSightings();
        assertEquals(1, sightings.size());
        // The sighting's toString joins uuid, major, minor and time with no separators, here the
        // uuid followed by "1", "2" and "1000".
        assertEquals(BEACON_UUID + "1" + "2" + "1000", sightings.get(0).toString());
        List<Reading> readings = store.getBeacons();
        assertEquals(1, readings.size());
        // Only the start is pinned: uuid, major 1, minor 2, then level 40. Whatever follows in the
        // reading's string is not checked.
        assertTrue(readings.get(0).toString().startsWith(BEACON_UUID + "12" + "40"));
    }

    @Test
    public void levelOutsideOneToHundredGivesASightingButNoReading() {
        BeaconStore store = new BeaconStore(new Clock());
        // Level 0 lies outside the range named in the test, so the store keeps the sighting and
        // adds no reading.
        store.onAdvertisement(advertisement(3, 4, 0), 5L);
        assertEquals(1, store.getSightings().size());
        assertEquals(0, store.getBeacons().size());
    }

    /** A record length byte of 0xFF skips 256 bytes instead of reading as -1 and standing still. */
    @Test
    public void recordLengthOfFFDoesNotHangTheParse() throws Exception {
        // The array is only 8 bytes long, so a skip of 256 from the first record runs past its end
        // at once.
        byte[] data = {(byte) 0xFF, 0x01, 0x06, 0x03, 0x03, (byte) 0xAA, (byte) 0xFE, 0x00};
        Thread parse = new Thread(() -> BytesUtil.parseUuidFromAdvertisement(data));
        parse.setDaemon(true);
        parse.start();
        // The parse gets five seconds. As a daemon thread, a parse that loops forever cannot keep
        // the JVM alive after the test fails.
        parse.join(5_000);
        assertFalse(parse.isAlive());
    }

    /**
     * Sightings go up in batches of 500: 501 make two posts. Each stops at the hidden header name
     * before it is sent, which the SDK logs.
     */
    @Test
    public void sightingsUploadInBatchesOfFiveHundred() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        PelveVikCore core = SdkTestSupport.startSdk(ApplicationProvider.getApplicationContext(), server.url("/").toString());
        BeaconStore store = new BeaconStore(new Clock());
        // Each minor is distinct, so the loop gives 501 separate sightings, with times running
        // from 100 to 600.
        for (int minor = 0; minor < 501; minor++) {
            store.onAdvertisement(advertisement(7, minor, 10), 100L + minor);
        }
        // Clearing the log first keeps messages written during start-up out of the count.
        ShadowLog.clear();
        core.controller().addDevices(store.getSightings());

        long failedPosts = ShadowLog.getLogs().stream()
                .filter(log -> log.type == Log.ERROR && log.throwable instanceof IllegalArgumentException).count();
        assertEquals(2, failedPosts);
        assertEquals(0, server.getRequestCount());
        core.stop();
        server.shutdown();
    }
}

/*
 * Runs a low-latency BLE scan while started, parses an iBeacon UUID from each advertisement, drops
 * those not matching the configured aliases, and passes the rest with one shared timestamp to the
 * beacon store and the position engine. A receiver for Bluetooth state changes is registered once
 * per start and released by stop; reset is stop followed by start.
 */
package net.pelvevik.android.ips;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;

import java.util.List;

import location.Clock;
import positioning.Trace;
import positioning.ZoneConfig;
import telemetry.EventLog;

/**
 * Scans for BLE advertisements and hands the iBeacon ones to the beacon store and the position
 * engine; restarts scanning when Bluetooth comes back on.
 */
final class ScanController {

    final BluetoothAdapter bluetoothAdapter;
    boolean reenableBluetooth;
    boolean restartOnBluetoothOn;

    private final Context context;
    private final Clock clock;
    private final BeaconStore store;
    private final PositionEngine engine;
    private final BluetoothStateReceiver receiver = new BluetoothStateReceiver(this);
    private boolean receiverRegistered;
    private BluetoothLeScanner scanner;
    private List<String> allowedUuids;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onAdvertisement(result);
        }
    };

    ScanController(final Context context, final Clock clock, final BeaconStore store, final EventLog eventLog, final PositionEngine engine) {
        this.context = context;
        this.clock = clock;
        this.store = store;
        this.engine = engine;
        final BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the device has no Bluetooth service; start then registers the receiver, but no
        // scan runs.
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    void applyConfig(final ZoneConfig config) {
        // A null or empty alias list lets every beacon through; see isAllowed.
        allowedUuids = config.getAliases();
    }

    void start() {
        // The flag keeps repeated starts from registering twice, and lets stop skip unregistering
        // a receiver that is not registered, which would throw IllegalArgumentException.
        if (!receiverRegistered) {
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            receiverRegistered = true;
        }
        reenableBluetooth = true;
        restartOnBluetoothOn = true;
        // getBluetoothLeScanner returns null while Bluetooth is off, and then start does no more
        // than register the receiver and set the flags.
        scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            // No filters, so every advertisement reaches the callback and the filtering happens in
            // onAdvertisement.
            scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback);
        }
    }

    void stop() {
        if (scanner != null) {
            scanner.stopScan(callback);
            scanner = null;
        }
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    void reset() {
        stop();
        start();
    }

    private void onAdvertisement(final ScanResult result) {
        final byte[] bytes = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        final String id = bytes == null ? null : BytesUtil.parseUuidFromAdvertisement(bytes);
        if (id == null || !isAllowed(id)) {
            return;
        }
        // One wall-clock time is taken and used for the store entry and for both time fields of
        // the trace.
        final long time = clock.currentTime();
        store.onAdvertisement(bytes, time);
        engine.onBeacon(new Trace(id, time, time, result.getRssi(), result.getTxPower()));
    }

    private boolean isAllowed(final String id) {
        if (allowedUuids == null || allowedUuids.isEmpty()) {
            return true;
        }
        for (String uuid : allowedUuids) {
            // A case-insensitive prefix test: the alias "abcd" admits the id "ABCD1234…", and an
            // alias longer than the id never matches.
            if (id.regionMatches(true, 0, uuid, 0, uuid.length())) {
                return true;
            }
        }
        return false;
    }
}

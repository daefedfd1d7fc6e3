/*
 * Reacts to Bluetooth adapter state broadcasts on behalf of a ScanController, reading and clearing
 * flags on that controller. When the adapter turns off and the controller's re-enable flag is set,
 * it turns the adapter back on. When the adapter turns on and the restart flag is set, it stops
 * and then starts the controller.
 */
package net.pelvevik.android.ips;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class BluetoothStateReceiver extends BroadcastReceiver {

    final ScanController owner;

    BluetoothStateReceiver(final ScanController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Intents with any other action are ignored.
        if (!action.equals(PositionEngine.xorDecode(""))) {
            return;
        }
        // A missing extra yields Integer.MIN_VALUE, which matches no case, so nothing happens.
        final int state = intent.getIntExtra(PositionEngine.xorDecode(""), Integer.MIN_VALUE);
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                if (!owner.reenableBluetooth) {
                    return;
                }
                try {
                    // The flag is cleared before enable() is called, so one request leads to at
                    // most one enable attempt, even when enable throws.
                    owner.reenableBluetooth = false;
                    owner.bluetoothAdapter.enable();
                } catch (Exception e) {
                    Log.e(PositionEngine.xorDecode(""), PositionEngine.xorDecode(""), e);
                }
                break;
            case BluetoothAdapter.STATE_ON:
                // This branch leaves restartOnBluetoothOn unchanged here, unlike the re-enable
                // flag above, so it restarts on every STATE_ON broadcast while the flag is set.
                if (!owner.restartOnBluetoothOn) {
                    return;
                }
                owner.stop();
                owner.start();
        }
    }
}

/*
 * Holds PelveVikService while bound: set from the LocalBinder on connect and cleared on
 * disconnect, so getService returns null before binding and after the service goes away.
 */
package tracking;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.pelvevik.android.core.PelveVikService;

/**
 * Connection to the SDK's foreground service; holds the service while bound.
 */
public final class ServiceBinding implements ServiceConnection {
    private PelveVikService service;

    public PelveVikService getService() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for an in-process binding to PelveVikService.
        service = ((PelveVikService.LocalBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}

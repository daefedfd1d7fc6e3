/*
 * Runs as a foreground service with an ongoing notification once started, and hands itself to
 * in-process clients through LocalBinder so they can check whether it has gone foreground.
 */
package net.pelvevik.android.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import positioning.TimedEvent;

/**
 * Foreground service that keeps positioning alive while the app is in the background; bound by
 * {@link CoreController#startForegroundService()} on the channel it creates.
 */
public final class PelveVikService extends Service {

    public final class LocalBinder extends Binder {
        public PelveVikService getService() {
            return PelveVikService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private boolean foreground;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final Notification notification = new NotificationCompat.Builder(this, TimedEvent.decodeString(""))
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setOngoing(true)
                .build();
        // Id 1 identifies this notification, so a repeated start command replaces it instead of
        // adding a second one.
        startForeground(1, notification);
        foreground = true;
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean isForeground() {
        return foreground;
    }
}

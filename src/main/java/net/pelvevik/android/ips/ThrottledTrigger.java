/*
 * On any event, queues core.flushPending on the service's single-thread executor, at most once
 * every 60 seconds and only after describe has set the core.
 */
package net.pelvevik.android.ips;

import events.EventListener;
import events.EventType;

final class ThrottledTrigger implements EventListener {

    final LocationService service;
    private long lastTriggerTime;

    ThrottledTrigger(final LocationService service) {
        this.service = service;
    }

    @Override
    public void onEvent(EventType sensorType) {
        if (System.currentTimeMillis() - lastTriggerTime > 60_000 && service.core != null) {
            service.executor.execute(this::triggerUpdate);
            // The time is stamped when the task is queued, not when it runs. lastTriggerTime
            // starts at 0, so the first event after the core is set causes a flush.
            lastTriggerTime = System.currentTimeMillis();
        }
    }

    private void triggerUpdate() {
        service.core.flushPending();
    }
}

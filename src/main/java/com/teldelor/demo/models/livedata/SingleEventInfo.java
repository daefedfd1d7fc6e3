package com.teldelor.demo.models.livedata;

/**
 * A value sent through LiveData that is to be handled once: the first read of
 * getInfoOrNull gives it, every later read gives null.
 */
public class SingleEventInfo<T> {
    private final T info;
    private boolean handled = false;

    public SingleEventInfo(T info) {
        this.info = info;
    }

    public synchronized T getInfoOrNull() {
        if (handled) {
            return null;
        }
        handled = true;
        return info;
    }
}

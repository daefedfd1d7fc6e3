// Stand-in for Huawei HMS Scan Kit's RemoteView (not served): the camera view that decodes codes.
// There is no camera here: the device side hands codes in through onCodesDetected, and the view
// reports those of the requested formats to the result callback while it is started.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private final Rect boundingBox;
    private final int format;
    private OnResultCallback callback;
    private boolean started;

    private RemoteView(Activity context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        started = true;
    }

    public void onPause() {
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        callback = null;
    }

    /**
     * The device side: codes seen by the camera. Those of the requested formats go to the result
     * callback, while the view is started.
     */
    public void onCodesDetected(HmsScan... scans) {
        if (!started || callback == null) return;
        List<HmsScan> found = new ArrayList<>();
        for (HmsScan scan : scans) {
            if ((scan.getScanType() & format) != 0) found.add(scan);
        }
        if (!found.isEmpty()) callback.onResult(found.toArray(new HmsScan[0]));
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }
}

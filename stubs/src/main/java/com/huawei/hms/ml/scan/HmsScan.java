// Stand-in for Huawei HMS Scan Kit's HmsScan (not served): one decoded code, as the device side of
// the RemoteView stand-in reports it.
package com.huawei.hms.ml.scan;

import java.nio.charset.StandardCharsets;

public class HmsScan {
    /** Scan type of a QR code; other types are the other bits of RemoteView.Builder's format mask. */
    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    /** The text to show; the same as the decoded value. */
    public String getShowResult() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    /** The decoded value's bytes. */
    public byte[] getOriginValueByte() {
        return originalValue == null ? null : originalValue.getBytes(StandardCharsets.UTF_8);
    }
}

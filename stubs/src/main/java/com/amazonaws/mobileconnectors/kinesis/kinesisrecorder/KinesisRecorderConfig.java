// Stand-in for aws-android-sdk-kinesis (not served): KinesisRecorderConfig, the members the SDK calls.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

/** Settings of a {@link KinesisFirehoseRecorder}: how many bytes of records it may keep on disk. */
public class KinesisRecorderConfig {
    private long maxStorageSize = 5 * 1024 * 1024L;

    public KinesisRecorderConfig withMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        return this;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }
}

// Stand-in for aws-android-sdk-kinesis (not served): KinesisFirehoseRecorder, the members the SDK calls.
// It keeps records on disk per stream up to the configured limit; there is no Firehose service here,
// so submitting hands the stored records to nothing and removes them from disk, as the real recorder
// does after a successful put.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

public class KinesisFirehoseRecorder {
    private final File file;
    private final KinesisRecorderConfig config;

    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider,
            KinesisRecorderConfig config) {
        directory.mkdirs();
        this.file = new File(directory, "kinesis_firehose_records");
        this.config = config;
    }

    /** Appends one record for the stream; refuses it when the disk limit would be passed. */
    public synchronized void saveRecord(String data, String streamName) throws IOException {
        byte[] bytes = data.getBytes("UTF-8");
        if (getDiskBytesUsed() + bytes.length > getDiskByteLimit()) {
            throw new IOException("record store full: " + file);
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeUTF(streamName);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    /** Takes every stored record off the disk, grouped by stream; returns how many there were. */
    public synchronized int submitAllRecords() throws IOException {
        Map<String, List<String>> byStream = readAll();
        file.delete();
        int count = 0;
        for (List<String> records : byStream.values()) {
            count += records.size();
        }
        return count;
    }

    /** The stored records, grouped by stream, oldest first. */
    private Map<String, List<String>> readAll() throws IOException {
        Map<String, List<String>> byStream = new LinkedHashMap<>();
        if (!file.exists()) {
            return byStream;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            while (true) {
                String stream;
                try {
                    stream = in.readUTF();
                } catch (EOFException end) {
                    break;
                }
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                byStream.computeIfAbsent(stream, s -> new ArrayList<>()).add(new String(bytes, "UTF-8"));
            }
        }
        return byStream;
    }

    public long getDiskBytesUsed() {
        return file.length();
    }

    public long getDiskByteLimit() {
        return config.getMaxStorageSize();
    }
}

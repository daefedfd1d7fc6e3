/*
 * Static helpers for Bluetooth advertisement bytes: finding a beacon frame and turning it into a
 * UUID, major and minor string, reading a one-byte value at a fixed offset, building a device
 * string, and converting between hex, UUIDs and bytes. The only shared state is the hex digit
 * table that toHex reads.
 */
package net.pelvevik.android.ips;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

final class BytesUtil {

    /**
     * toHex indexes this table with values 0 to 15, so it needs at least 16 characters.
     */
    private static final char[] hexDigits = PositionEngine.xorDecode("").toCharArray();

    public static String parseUuidFromAdvertisement(final byte[] buffer) {
        boolean isBeaconFrame = false;
        int index = 0;
        try {
            // Walks the payload as a chain of length-prefixed structures: the first byte gives the
            // length of the rest, so the next structure starts length + 1 bytes later. For
            // example, a length byte of 2 at index 0 moves the index to 3. The walk stops at the
            // first structure whose bytes after the length are FF 4C 00 02 15, leaving index on
            // the first byte after that header.
            while (!isBeaconFrame && index + 6 < buffer.length) {
                if (buffer[index + 1] == (byte) 0xFF &&
                        buffer[index + 2] == (byte) 0x4C &&
                        buffer[index + 3] == (byte) 0x00 &&
                        buffer[index + 4] == (byte) 0x02 &&
                        buffer[index + 5] == (byte) 0x15) {
                    index += 6;
                    isBeaconFrame = true;
                } else {
                    index += (buffer[index] & 0xff) + 1;
                }
            }

            if (isBeaconFrame) {
                // The 16 UUID bytes sit at index..index+15, followed by major and minor as
                // big-endian 16-bit values. For example, bytes 0x01 0x02 give 1*256 + 2 = 258. A
                // frame cut short throws here and is caught below.
                int major = (buffer[index + 16] & 0xff) * 256 + (buffer[index + 17] & 0xff);
                int minor = (buffer[index + 18] & 0xff) * 256 + (buffer[index + 19] & 0xff);
                ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(buffer, index, index + 16));
                // The two halves of the UUID are the 16 bytes read as two big-endian longs.
                UUID uuid = new UUID(byteBuffer.getLong(), byteBuffer.getLong());
                return uuid.toString() + PositionEngine.xorDecode("") + major + PositionEngine.xorDecode("") + minor;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(
                    PositionEngine.xorDecode(""),
                    PositionEngine.xorDecode("")
            );
        }
        // Null means that no beacon header was found or that the frame ended too early.
        return null;
    }

    public static String formatDeviceId(byte[] deviceBytes) {
        // Bytes 2..11 become 20 hex characters. Bytes 12..17 get two zero bytes in front, making
        // eight bytes read as one big-endian long; for example, 00 00 00 00 01 00 gives 256.
        // Arrays.copyOfRange pads with zeros past the end, so the array only needs at least 12
        // bytes.
        final byte[] macPart = Arrays.copyOfRange(deviceBytes, 2, 12);
        int braMacLength = 6;
        byte[] braMacPart = concatBytes(new byte[]{0, 0}, Arrays.copyOf(Arrays.copyOfRange(deviceBytes, 12, 18), braMacLength));
        return toHex(macPart) + PositionEngine.xorDecode("") + ByteBuffer.wrap(braMacPart).getLong();
    }

    public static int readVersion(byte[] payload) {
        int code = -1;
        // Only 31- or 62-byte payloads are read, using the unsigned byte at offset 30. Any value
        // outside 1..100, including 0, becomes -1; for example, 0x64 gives 100 and 0xC8 (200)
        // gives -1.
        if (payload.length == 31 || payload.length == 62) {
            code = payload[30] & 0xff;
        }
        if (code <= 0 || code > 100) {
            code = -1;
        }
        return code;
    }

    private static String toHex(final byte[] data) {
        final char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            int value = data[i] & 0xff;
            // The high nibble comes first, so byte 0xAB picks table positions 10 and then 11.
            hex[i * 2] = hexDigits[value >>> 4];
            hex[i * 2 + 1] = hexDigits[value & 15];
        }
        return new String(hex);
    }

    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // Each pair of characters makes one byte. An odd length makes charAt(i + 1) throw on the
        // last pair.
        byte[] result = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return result;
    }

    public static byte[] uuidToBytes(UUID uuid) {
        // The most significant half goes first, matching the byte order that
        // parseUuidFromAdvertisement reads from a frame.
        ByteBuffer buf = ByteBuffer.wrap(new byte[16]);
        buf.putLong(uuid.getMostSignificantBits());
        buf.putLong(uuid.getLeastSignificantBits());
        return buf.array();
    }

    private static byte[] concatBytes(final byte[] left, byte[] right) {
        byte[] result = Arrays.copyOf(left, left.length + right.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }
}

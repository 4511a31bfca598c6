/*
 * Builds an uppercase id from the hex of ten bytes (seconds, milliseconds, a process-wide counter
 * and the pid), followed by the first twelve characters of a hash of the session id. The id lives
 * in a static field, so each construction overwrites it and toString on any instance returns the
 * most recently built id.
 */
package telemetry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

class IdGenerator {
    private static final AtomicLong counter = new AtomicLong(0);
    private static String id;

    IdGenerator(ItemData2 configModel) {
        byte[] bytes = new byte[10];
        putTimestamp(bytes);
        putSequence(bytes);
        putPid(bytes);
        String apiKeyHash = CommentAdapterModel.hash(configModel.getSessionId());
        String macHex = CommentAdapterModel.toHex(bytes);
        // The three substrings rejoin the first twenty hex characters unchanged, so the hex must
        // be at least 20 characters long and the hash at least 12.
        id =
                String.format(
                        Locale.US,
                        "%s%s%s%s",
                        macHex.substring(0, 12),
                        macHex.substring(12, 16),
                        macHex.subSequence(16, 20),
                        apiKeyHash.substring(0, 12))
                        .toUpperCase(Locale.US);
    }

    private static byte[] intBytes(long v) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // ByteBuffer starts big-endian, so bytes come out high byte first; the later order call
        // changes nothing already written.
        buffer.putInt((int) v);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    private static byte[] shortBytes(long v) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) v);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public String toString() {
        return id;
    }

    private void putTimestamp(byte[] bytes) {
        long time = new Date().getTime();
        // For 1234567 ms, seconds is 1234 in bytes 0-3 and millis is 567 in bytes 4-5; millis
        // always fits a short.
        long seconds = time / 1000;
        long millis = time % 1000;

        byte[] secondsBytes = intBytes(seconds);
        bytes[0] = secondsBytes[0];
        bytes[1] = secondsBytes[1];
        bytes[2] = secondsBytes[2];
        bytes[3] = secondsBytes[3];

        byte[] milliBytes = shortBytes(millis);
        bytes[4] = milliBytes[0];
        bytes[5] = milliBytes[1];
    }

    private void putSequence(byte[] bytes) {
        long c = counter.incrementAndGet();

        byte[] counterBytes = shortBytes(c);
        bytes[6] = counterBytes[0];
        bytes[7] = counterBytes[1];
    }

    private void putPid(byte[] bytes) {
        Integer pid = android.os.Process.myPid();

        byte[] pidBytes = shortBytes(pid.shortValue());
        bytes[8] = pidBytes[0];
        bytes[9] = pidBytes[1];
    }
}

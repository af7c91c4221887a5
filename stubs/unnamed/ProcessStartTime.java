// Stands in for the Primes library's process start time reader (a bundled copy).
package unnamed;

import java.nio.ByteBuffer;

/** The process's start time, read once, and the field skipping that reading /proc needs. */
public final class ProcessStartTime {
    /** The start time (elapsed realtime, ms), or Absent where it could not be read; null unread. */
    public static Result cachedStartTime;

    private ProcessStartTime() {}

    /** Skips the next count fields, each ended by a space; false when the buffer ends first. */
    public static boolean skipFields(ByteBuffer buffer, int count) {
        while (count > 0 && buffer.hasRemaining()) {
            if (buffer.get() == ' ') {
                count--;
            }
        }
        return count == 0;
    }
}

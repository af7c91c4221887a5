/*
 * Writer that collects characters until a newline and then empties its buffer. The newline itself
 * is never stored, and flush or close also empty any partial line.
 */
package unnamed;

import java.io.Writer;

final class LineBufferingWriter extends Writer {
    private final StringBuilder buffer = new StringBuilder(128);

    public LineBufferingWriter() {
    }

    /**
     * Does nothing when the buffer is empty, so repeated flushes, or a close right after a
     * newline, change nothing.
     */
    private final void flushBuffer() {
        StringBuilder stringBuilder = this.buffer;
        if (stringBuilder.length() > 0) {
            stringBuilder.toString();
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override  // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushBuffer();
    }

    @Override  // java.io.Writer, java.io.Flushable
    public final void flush() {
        flushBuffer();
    }

    @Override  // java.io.Writer
    public final void write(char[] cArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}

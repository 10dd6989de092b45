/*
 * Adapts a java.io.InputStream to an okio Source by reading straight into the tail segment of the
 * destination buffer. Each read checks the timeout first, fills at most the tail's free space, and
 * returns -1 at end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InputStreamSource implements Source {

    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream inputStream, Timeout timeout) {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.input = inputStream;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "sink");
        // A zero request returns before the timeout check and before any segment is taken.
        if (byteCount == 0) {
            return 0;
        }
        if (byteCount >= 0) {
            try {
                this.timeout.throwIfReached();
                Segment tail = buffer.writableSegment$okio(1);
                // Asks for the smaller of byteCount and the room left in the tail. With 100 free
                // bytes and a request of 1000, at most 100 are read, so the int cast cannot
                // overflow.
                int read = this.input.read(tail.data, tail.limit, (int) Math.min(byteCount, Segment.SIZE - tail.limit));
                if (read == -1) {
                    // At end of stream, an empty tail that was taken just for this read is
                    // unlinked and recycled, so the buffer is not left holding an empty segment.
                    if (tail.pos == tail.limit) {
                        buffer.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1;
                }
                tail.limit += read;
                buffer.setSize$okio(buffer.size() + read);
                return read;
            } catch (AssertionError e) {
                // Turns only Android's getsockname AssertionError into an IOException. Other
                // assertion errors are rethrown unchanged.
                if (Okio.isAndroidGetsocknameError(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } else {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "source(" + this.input + ")";
    }
}

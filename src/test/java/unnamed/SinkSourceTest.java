/*
 * Checks how FaultHidingSink behaves once its wrapped sink fails: the first IOException goes to a
 * callback, later writes are swallowed, and flush and close still pass through. Also checks that
 * InputStreamSource reads no more than the count asked for and adds nothing to the buffer at end
 * of stream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import org.junit.Test;

public class SinkSourceTest {

    @Test
    public void faultHidingSinkEatsWritesAfterFailureButStillFlushesAndCloses() throws IOException {
        List<String> calls = new ArrayList<>();
        // Every write throws, and each call is logged so the order the delegate saw can be
        // checked.
        Sink failing = new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                calls.add("write");
                throw new IOException("disk full");
            }

            @Override
            public void flush() {
                calls.add("flush");
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
                calls.add("close");
            }
        };
        List<IOException> errors = new ArrayList<>();
        FaultHidingSink sink = new FaultHidingSink(failing, errors::add);

        sink.write(new Buffer().writeUtf8("abc"), 3);
        Buffer later = new Buffer().writeUtf8("defg");
        // This write never reaches the delegate, yet its four bytes are consumed, so the caller
        // sees them as written.
        sink.write(later, 4);
        sink.flush();
        sink.close();

        assertTrue(sink.failed);
        assertEquals(0, later.size());
        // Only the first failure is reported, not the skipped second write.
        assertEquals(1, errors.size());
        assertEquals("disk full", errors.get(0).getMessage());
        // A single write entry proves the second write was eaten, and flush and close still got
        // through after the failure.
        assertEquals(Arrays.asList("write", "flush", "close"), calls);
    }

    @Test
    public void inputStreamSourceReadsAtMostByteCount() throws IOException {
        InputStreamSource source = new InputStreamSource(
                new ByteArrayInputStream("hello".getBytes("UTF-8")), Timeout.NONE);
        Buffer buffer = new Buffer();

        assertEquals(3, source.read(buffer, 3));
        // Five bytes: 3 are read first, so asking for 100 yields the remaining 2.
        assertEquals(2, source.read(buffer, 100));
        assertEquals("hello", buffer.readUtf8());
    }

    @Test
    public void inputStreamSourceLeavesNoEmptySegmentAtEndOfStream() throws IOException {
        InputStreamSource source = new InputStreamSource(new ByteArrayInputStream(new byte[0]), Timeout.NONE);
        Buffer buffer = new Buffer();

        assertEquals(-1, source.read(buffer, 10));
        assertEquals(0, buffer.size());
        // A null head means no segment was added and left empty; an empty segment would keep head
        // set while size is 0.
        assertNull(buffer.head);
    }
}

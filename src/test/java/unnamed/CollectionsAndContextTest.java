/*
 * Checks three separate helpers. FieldMask coverage is tested by path prefix,
 * IteratorBackedMap.clear by its effect on the map behind its entry iterator, and
 * ContextPropagatingExecutor by whether a worker thread sees the submitter's gRPC Context only
 * while running that task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.grpc.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class CollectionsAndContextTest {

    private static FieldPath path(String... segments) {
        return new FieldPath(Arrays.asList(segments));
    }

    @Test
    public void fieldMaskCoversPathsThatAMaskPathIsAPrefixOf() {
        FieldMask mask = FieldMask.fromSet(Collections.singleton(path("a", "b")));

        // A mask path covers itself and anything below it, but not its parent a or its sibling
        // a.c.
        assertTrue(mask.covers(path("a", "b", "c")));
        assertTrue(mask.covers(path("a", "b")));
        assertFalse(mask.covers(path("a")));
        assertFalse(mask.covers(path("a", "c")));
        assertFalse(FieldMask.fromSet(Collections.emptySet()).covers(path("a")));
    }

    @Test
    public void iteratorBackedMapClearRemovesEveryEntryThroughTheIterator() {
        Map<Object, Object> backing = new HashMap<>();
        backing.put("x", 1);
        backing.put("y", 2);
        // Only size and entryIterator are supplied, so clear and entrySet have to work through
        // them; emptying backing proves clear removed each entry via the iterator.
        IteratorBackedMap map = new IteratorBackedMap() {
            @Override
            public int size() {
                return backing.size();
            }

            @Override
            public Iterator entryIterator() {
                return backing.entrySet().iterator();
            }
        };

        map.clear();

        assertTrue(backing.isEmpty());
        assertTrue(map.entrySet().isEmpty());
    }

    @Test
    public void contextPropagatingExecutorRunsWithSubmittersContextThenRestores() throws Exception {
        Context.Key<String> key = Context.key("request");
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            AtomicReference<String> seen = new AtomicReference<>();

            // The task is handed over inside the run, while "request" is bound to "submitter", and
            // it runs later on the worker thread.
            Context.current().withValue(key, "submitter").run(() ->
                    new ContextPropagatingExecutor(worker).execute(() -> seen.set(key.get())));
            // The single-thread worker runs tasks in submission order, so this get also waits for
            // the first task; null shows the worker's context was restored afterwards.
            String afterwards = worker.submit(() -> key.get()).get();

            assertEquals("submitter", seen.get());
            assertNull(afterwards);
        } finally {
            worker.shutdownNow();
        }
    }
}

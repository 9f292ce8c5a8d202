/*
 * Checks the app's linked-map collections and its executors. The map helper fills a
 * SafeIterableMap or IndexedSafeIterableMap by linking nodes at the tail and bumping size, and for
 * the indexed map also fills its index, since neither map exposes a put. The map tests remove
 * entries during iteration, compare maps and look keys up through the index. The last test checks
 * where each DispatchExecutor mode runs its task and that TaskExecutor's handlers send
 * asynchronous messages.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.collections.AscendingSubIterator;
import app.collections.IndexedSafeIterableMap;
import app.collections.Node;
import app.collections.SafeIterableMap;
import app.core.AppComponent;
import app.core.DispatchExecutor;
import app.core.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** The maps have no put: entries are linked at the tail, as their owner does. */
    private static <M extends SafeIterableMap> M map(M map, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Node node = new Node(keysAndValues[i], keysAndValues[i + 1]);
            // The new node's prev is the old tail, which is null for the first node; an empty map
            // also takes the node as its head.
            node.prev = map.tail;
            if (map.tail == null) {
                map.head = node;
            } else {
                map.tail.next = node;
            }
            map.tail = node;
            map.size++;
            if (map instanceof IndexedSafeIterableMap) {
                ((IndexedSafeIterableMap) map).index.put(keysAndValues[i], node);
            }
        }
        return map;
    }

    private static String key(Object entry) {
        return (String) ((Map.Entry) entry).getKey();
    }

    @Test
    public void removingHeadMiddleEndAndAbsentKeysWhileIterating() {
        SafeIterableMap map = map(new SafeIterableMap(), "a", "1", "b", "2", "c", "3", "d", "4");
        Iterator it = map.iterator();
        // The iterator now stands on a, so the next removals take the node ahead of it, the node
        // it is on and a missing key.
        assertEquals("a", key(it.next()));
        assertEquals("2", map.remove("b"));
        assertEquals("1", map.remove("a"));
        assertNull(map.remove("x"));
        // Only c and d are left, and the failed remove of x did not change the size.
        assertEquals(2, map.size);
        assertEquals("c", key(it.next()));
        assertEquals("4", map.remove("d"));
        // Removing d, the last node, after the iterator moved to c leaves it with nothing ahead.
        assertFalse(it.hasNext());
        assertSame(map.head, map.tail);

        // Two entries: removing the one after the iterator's position must unlink it fully, both
        // from the iterator's view and from head.next.
        SafeIterableMap pair = map(new SafeIterableMap(), "a", "1", "b", "2");
        Iterator walk = pair.iterator();
        walk.next();
        pair.remove("b");
        assertFalse(walk.hasNext());
        assertNull(pair.head.next);
    }

    @Test
    public void ascendingIteratorStepsBackOverItsRemovedNode() {
        SafeIterableMap map = map(new SafeIterableMap(), "a", "1", "b", "2", "c", "3");
        AscendingSubIterator it = new AscendingSubIterator(map);
        // The iterator is made directly rather than through iterator(), so the test registers it
        // in the map's iterators table itself, where removals can reach it.
        map.iterators.put(it, Boolean.FALSE);
        assertEquals("a", key(it.next()));
        map.remove("a");
        assertEquals("b", key(it.next()));
        map.remove("b");
        // After b, the node it stood on, is removed, the iterator must still reach c.
        assertTrue(it.hasNext());
        assertEquals("c", key(it.next()));
        assertFalse(it.hasNext());
    }

    @Test
    public void equalsHashCodeAndToStringFollowTheEntriesInOrder() {
        SafeIterableMap ab = map(new SafeIterableMap(), "a", "1", "b", "2");
        assertEquals(ab, map(new SafeIterableMap(), "a", "1", "b", "2"));
        // Hash codes depend only on the entries, so a plain and an indexed map with the same pairs
        // agree.
        assertEquals(ab.hashCode(), map(new IndexedSafeIterableMap(), "a", "1", "b", "2").hashCode());
        // Order counts: the same pairs reversed, or only a prefix of them, are not equal.
        assertNotEquals(ab, map(new SafeIterableMap(), "b", "2", "a", "1"));
        assertNotEquals(ab, map(new SafeIterableMap(), "a", "1"));
        assertEquals("[a=1, b=2]", ab.toString());
        assertEquals("[]", new SafeIterableMap().toString());
    }

    @Test
    public void indexedMapFindsThroughItsIndexAndForgetsRemovedKeys() {
        IndexedSafeIterableMap map = map(new IndexedSafeIterableMap(), "a", "1", "b", "2");
        // find returns the node itself, here the tail that the helper linked for b.
        assertSame(map.tail, map.find("b"));
        assertEquals("2", map.remove("b"));
        assertNull(map.find("b"));
        assertFalse(map.index.containsKey("b"));
        assertEquals("[a=1]", map.toString());
    }

    @Test
    public void executorsRunOnThePoolOrInlineAndHandlersAreAsync() throws Exception {
        assertSame(AppComponent.getInstance(), AppComponent.getInstance());
        AtomicReference<String> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // Mode 0 hands the task to a pool thread, so the test waits on the latch for up to five
        // seconds before reading the thread name.
        new DispatchExecutor(0).execute(() -> {
            ranOn.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(ranOn.get(), ranOn.get().startsWith("app_pool_"));
        // Mode 1 runs the task inline, so the name is already set when execute returns and no wait
        // is needed.
        new DispatchExecutor(1).execute(() -> ranOn.set(Thread.currentThread().getName()));
        assertEquals(Thread.currentThread().getName(), ranOn.get());

        Handler handler = TaskExecutor.createHandler(Looper.getMainLooper());
        Message message = Message.obtain(handler);
        handler.sendMessage(message);
        // A message sent through the created handler must carry the asynchronous flag.
        assertTrue(message.isAsynchronous());
    }
}

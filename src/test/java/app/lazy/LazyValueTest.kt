/*
 * Checks LazyValue as built by the two constructor arguments used here: with 1 it acts as a Lazy
 * that runs its initializer once, with 0 its logging calls queue events into the deque held in
 * value.
 */
package app.lazy

import e2.t_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.ArrayDeque

class LazyValueTest {
    @Test
    fun computesOnceAndPrintsTheValueOnlyOnceComputed() {
        var runs = 0
        val lazy = LazyValue(1).apply {
            value = t_2.a
            initializer = { ++runs }
        }

        assertFalse(lazy.isInitialized())
        // toString before the first read must not compute the value, which runs staying 0 proves.
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertEquals(0, runs)

        assertEquals(1, (lazy as Lazy<*>).value)
        assertEquals(1, (lazy as Lazy<*>).value)
        assertEquals(1, runs)
        // The initializer is dropped once it has run, so the lambda and what it captured are no
        // longer held.
        assertNull(lazy.initializer)
        assertTrue(lazy.isInitialized())
        assertEquals("1", lazy.toString())
    }

    @Test
    fun loggingCallsQueueEventsWithTheirTypeAndOwner() {
        val queue = ArrayDeque<QueuedEvent>()
        val owner = W2.e_2()
        val logger = LazyValue(0).apply {
            value = queue
            initializer = owner
        }

        logger.g("trace")
        logger.f("warn")

        // Each call adds one event in call order, g's with type 5 and f's with type 2, and every
        // event carries the initializer object as its owner.
        assertEquals(listOf(5, 2), queue.map { it.type })
        queue.forEach { assertSame(owner, it.owner) }
    }
}

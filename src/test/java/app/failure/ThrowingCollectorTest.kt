/*
 * Checks ThrowingCollector and Failures.NO_ERROR through the same five callbacks: a collector
 * built on a cause must throw that very object from each one, while NO_ERROR must return from all
 * of them.
 */
package app.failure

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext

class ThrowingCollectorTest {
    private val dispatcher = Dispatchers.Unconfined

    /**
     * Each lambda wraps one callback so both tests can call them uniformly; the arguments are
     * simply values each signature accepts.
     */
    private fun callbacks(collector: ThrowingCollector): List<() -> Any?> = listOf(
        { collector.e("value", null) },
        { collector.q("token") },
        { collector.t(dispatcher) },
        { collector.v("result") },
        { collector.a(Unit, null) },
    )

    @Test
    fun rethrowsTheVeryCauseFromEveryCallback() {
        // A checked exception, which Java code can't normally throw from these callbacks.
        val cause = IOException("boom")
        for (callback in callbacks(ThrowingCollector(cause))) {
            try {
                callback()
                // Reached only if the callback returned; the AssertionError from fail is then
                // caught below, but it differs from cause, so assertSame still fails the test.
                fail("expected the cause to be thrown")
            } catch (thrown: Throwable) {
                assertSame(cause, thrown)
            }
        }
    }

    @Test
    fun noErrorReturnsNormally() {
        val results = callbacks(Failures.NO_ERROR).map { it() }
        // Only the last callback's result is checked for null; the others need only return without
        // throwing.
        assertNull(results.last())
        assertSame(EmptyCoroutineContext, Failures.NO_ERROR.n())
    }
}

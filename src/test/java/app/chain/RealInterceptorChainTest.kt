/*
 * Drives RealInterceptorChain with recording lambdas to fix order and subject handling: proceed
 * runs interceptors in list order, a nested proceed finishes the rest before its caller continues,
 * and proceedWith or restartWith hand a new subject to the remaining ones and make it the result.
 */
package app.chain

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class RealInterceptorChainTest {
    private val log = mutableListOf<String>()

    /**
     * Unit as ctx and EmptyCoroutineContext suffice because no interceptor here reads them;
     * "start" is the initial subject every test checks against.
     */
    private fun chain(vararg interceptors: suspend (BaseChain, Any) -> Unit) =
        RealInterceptorChain(Unit, interceptors.toList(), "start", EmptyCoroutineContext)

    private fun record(name: String): suspend (BaseChain, Any) -> Unit = { _, subject -> log += "$name:$subject" }

    @Test
    fun runsInterceptorsInOrderAndAFinishedChainReturnsItsSubject() = runBlocking {
        val chain = chain(
            { c, subject ->
                log += "a:$subject"
                // Calling proceed runs the rest before this interceptor goes on.
                assertEquals("start", c.proceed())
                // a-after is logged last, after b and c, because the nested proceed ran them to
                // completion first.
                log += "a-after"
            },
            record("b"),
            record("c"),
        )

        assertEquals("start", chain.proceed())
        // A second proceed on a finished chain runs nothing again yet still returns the subject,
        // which is why log keeps exactly four entries.
        assertEquals("start", chain.proceed())
        assertEquals(listOf("a:start", "b:start", "c:start", "a-after"), log)
    }

    @Test
    fun proceedWithAndRestartWithGoOnFromThePlaceWithTheNewSubject() = runBlocking {
        val changed = chain(
            record("a"),
            { c, _ -> c.proceedWith("new") },
            record("c"),
        )
        assertEquals("new", changed.proceed())
        // b records nothing, so only a and c appear; c already sees the new subject and the
        // chain's result is that subject.
        assertEquals(listOf("a:start", "c:new"), log)

        log.clear()
        val restart = chain(
            record("a"),
            { c, _ -> c.restartWith("next") },
            record("c"),
        )
        assertEquals("next", restart.proceed())
        // restartWith behaves the same here as proceedWith: c sees next and proceed returns it.
        assertEquals(listOf("a:start", "c:next"), log)
    }
}

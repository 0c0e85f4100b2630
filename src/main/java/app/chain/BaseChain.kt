/*
 * Sets the contract for an interceptor chain: ctx is fixed when the chain is built, subject is the
 * value handed along and swapped as interceptors proceed, and getContext exposes a coroutine
 * context.
 */
package app.chain

import kotlin.coroutines.CoroutineContext

/**
 * 拦截器链的基类：持有调用方的上下文对象，由子类按顺序推进主体。
 */
abstract class BaseChain(val ctx: Any) {

    /** The value the interceptors work on; proceed calls return it. */
    abstract var subject: Any

    /** Goes on from the current position with sub. */
    abstract suspend fun proceedWith(sub: Any): Any

    /** Goes on from the current position with sub. */
    abstract suspend fun restartWith(sub: Any): Any

    /** Runs the remaining interceptors and returns the subject. */
    abstract suspend fun proceed(): Any

    abstract fun getContext(): CoroutineContext
}

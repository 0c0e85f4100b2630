/*
 * Runs a list of suspending interceptors in order over one shared subject, which an interceptor
 * can replace by calling proceedWith or restartWith. The chain keeps a single position counter,
 * and the value -1 marks a finished chain.
 */
package app.chain

import kotlin.coroutines.CoroutineContext

/**
 * 按顺序依次调用拦截器的拦截器链
 */
class RealInterceptorChain(
    ctx: Any,
    private val interceptors: List<suspend (BaseChain, Any) -> Unit>,
    override var subject: Any,
    private val coroutineContext: CoroutineContext
) : BaseChain(ctx) {

    /**
     * Index of the next interceptor to run. Once it is set to -1, proceed only returns the subject
     * and runs nothing more.
     */
    private var index = 0

    override suspend fun proceedWith(sub: Any): Any {
        // The chain goes on from the current position with the new subject.
        subject = sub
        return proceed()
    }

    override suspend fun restartWith(sub: Any): Any {
        subject = sub
        return proceed()
    }

    override suspend fun proceed(): Any {
        return when {
            index < 0 -> subject
            index >= interceptors.size -> {
                index = -1
                subject
            }

            else -> proceedNext()
        }
    }

    private suspend fun proceedNext(): Any {
        while (true) {
            when {
                index == -1 -> return subject
                index < interceptors.size -> {
                    // The index moves forward before the call, so a nested proceed starts at the
                    // next interceptor. With three interceptors, if the first calls proceed, the
                    // second and third run inside that call, and the outer loop then sees -1 and
                    // stops, so no interceptor runs twice.
                    interceptors[index++](this, subject)
                }

                else -> {
                    index = -1
                    return subject
                }
            }
        }
    }

    override fun getContext(): CoroutineContext {
        return coroutineContext
    }
}

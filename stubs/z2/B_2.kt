// Stand-in for kotlinx.coroutines.BuildersKt under its renamed name: s launches block on scope through kotlinx-coroutines.
package z2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import p2.p_2

object B_2 {
    /** A null context or start takes the default; block's body runs in the launched coroutine. */
    @JvmStatic
    fun s(scope: z_2, context: CoroutineContext?, start: CoroutineStart?, block: p_2, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            block.g(z_2(coroutineContext), null)
        }
}

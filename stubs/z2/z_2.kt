// Stand-in for kotlinx.coroutines.CoroutineScope under its renamed name: a scope over the given context.
package z2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class z_2(override val coroutineContext: CoroutineContext) : CoroutineScope

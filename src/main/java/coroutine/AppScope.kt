/*
 * Shares one scope per process whose SupervisorJob keeps a failing child from cancelling its
 * siblings, with all work dispatched on Dispatchers.IO.
 */
package coroutine

import app.lazy.LazyValue
import e2.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 应用级协程作用域：首次使用时创建，运行在后台线程上。
 */
object AppScope {

    @JvmField
    val scope: Lazy<Any?> = LazyValue(1).apply {
        value = t_2.a
        initializer = { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    }
}

package coroutine

import app.lazy.LazyValue
import e2.t_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import z2.z_2

/**
 * 应用级协程作用域：首次使用时创建，运行在后台线程上。
 */
object AppScope {

    @JvmField
    val scope: U2.b_2 = LazyValue(1).apply {
        value = t_2.a
        initializer = p2.a_2 { z_2(SupervisorJob() + Dispatchers.IO) }
    }
}

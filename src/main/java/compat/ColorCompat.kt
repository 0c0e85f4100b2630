/*
 * Delegates color lookup to ContextCompat, resolving the id against the given context.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * 颜色兼容工具
 */
object ColorCompat {
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

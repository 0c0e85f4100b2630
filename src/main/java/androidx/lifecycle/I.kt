/*
 * For kind 0 it returns the entry stored under a fixed key in the owner's store. When that entry
 * is not a K_2, it builds one with the single K_2 initializer, stores it, and calls a() on the
 * entry it replaced.
 */
package androidx.lifecycle

import java.util.ArrayList
import java.util.Arrays

/**
 * invoke() dispatches on kind: 0 yields the K_2 view model, 1 wraps value in e2.n_2, and any other
 * kind returns value unchanged.
 */
@Suppress("UNCHECKED_CAST")
class I(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner = value as O_2
                val list = ArrayList<b0.d>()
                list.add(b0.d(K_2::class.java))
                val array = list.toTypedArray()
                val initializers = Arrays.copyOf(array, array.size)
                val store = owner.g()
                // Extras come from the owner only when it is an h; any other owner uses b0.a_2.b.
                val extras: b0.b_2 = if (owner is h) {
                    owner.a()
                } else {
                    b0.a_2.b
                }
                val map = store.a
                // A missing key gives null, which fails isInstance, so it is created like an entry
                // of another type.
                var viewModel = map.get("androidx.lifecycle.internal.SavedStateHandlesVM") as L_2?
                if (!K_2::class.java.isInstance(viewModel)) {
                    val mutableExtras: b0.b_2 = b0.c_2(extras)
                    mutableExtras.a.put(M_2.b, "androidx.lifecycle.internal.SavedStateHandlesVM")
                    try {
                        viewModel = null
                        for (initializer in initializers) {
                            if (initializer.a == K_2::class.java) {
                                // Only the initializer whose class is K_2 runs; a result that is
                                // not an L_2 becomes null and ends in the exception below.
                                viewModel = initializer.b.invoke(mutableExtras) as? L_2
                            }
                        }
                        if (viewModel == null) {
                            throw IllegalArgumentException(
                                "No initializer set for given class " + K_2::class.java.name
                            )
                        }
                    } catch (e: AbstractMethodError) {
                        // An AbstractMethodError from the initializer call is reported as the
                        // unsupported create(String) case.
                        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
                    }
                    val previous = map.put("androidx.lifecycle.internal.SavedStateHandlesVM", viewModel) as L_2?
                    previous?.a()
                }
                return viewModel as K_2
            }
            1 -> {
                val array = value as Array<Any?>
                return e2.n_2(array)
            }
            else -> return value
        }
    }
}

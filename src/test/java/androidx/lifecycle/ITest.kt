package androidx.lifecycle

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ITest {
    private val key = "androidx.lifecycle.internal.SavedStateHandlesVM"

    private val owner = object : O_2 {
        val store = ViewModelMapStore()
        override fun g() = store
    }

    @Test
    fun keepsOneSavedStateHandlesViewModelInTheOwnersStore() {
        var cleared = false
        val displaced = object : L_2() {
            override fun a() {
                cleared = true
            }
        }
        owner.store.a[key] = displaced

        val made = I(0, owner).invoke() as K_2

        assertTrue(cleared)
        assertSame(made, owner.store.a[key])
        // A second call with the same owner must return the stored instance, not make another.
        assertSame(made, I(0, owner).invoke())
    }

    @Test
    fun wrapsAnArrayOrGivesTheValueBack() {
        // With 1 and an array the result must be an e2.n_2; with 2 the argument itself comes back.
        assertTrue(I(1, arrayOf<Any?>("x")).invoke() is e2.n_2)
        val value = Any()
        assertSame(value, I(2, value).invoke())
    }
}

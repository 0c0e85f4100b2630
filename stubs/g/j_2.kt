// Stand-in for the renamed activity base (an AppCompatActivity): q() gives the back dispatcher, handing on to androidx.activity.
package g

import androidx.activity.ComponentActivity
import androidx.activity.m_2
import androidx.lifecycle.LifecycleOwner

open class j_2 : ComponentActivity() {

    fun q(): BackDispatcher = BackDispatcher()

    inner class BackDispatcher {
        /** Registers a callback that the back key reaches while owner is started. */
        fun a(owner: LifecycleOwner, callback: m_2) = onBackPressedDispatcher.addCallback(owner, callback)
    }
}

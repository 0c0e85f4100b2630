/*
 * Checks ThemeWrapperUtils.createThemedContext against real Robolectric themes: attributes naming
 * a wrapper theme must yield an l.d over the original context with that theme plus the view's
 * overlay, while no theme, or a context that is already an l.d, gives the input back.
 */
package app.ui.theme

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeWrapperUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The first wrapper attribute set to a light Material theme, the theme the result must be
     * built on.
     */
    private val wrapper = ThemeWrapperUtils.wrapperAttrs[0] to "@android:style/Theme.Material.Light"

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * colorBackground differs between light and dark themes, so resolving it shows which theme
     * won.
     */
    private fun colorBackground(context: Context) =
        TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data

    @Test
    fun wrapsTheContextInTheWrapperThemeWithTheViewsOverlay() {
        val light = colorBackground(ContextThemeWrapper(context, android.R.style.Theme_Material_Light))
        val dark = colorBackground(ContextThemeWrapper(context, android.R.style.Theme_Material))
        // Guards the test itself: if both themes gave the same color, the overlay check below
        // would prove nothing.
        assertNotEquals(light, dark)

        // android:theme, or the app's theme attribute when that is unset, overlays the wrapper theme.
        for (overlay in listOf(android.R.attr.theme, ThemeWrapperUtils.themeAttrs[1])) {
            val attrs = attrs(wrapper, overlay to "@android:style/ThemeOverlay.Material.Dark")
            val themed = ThemeWrapperUtils.createThemedContext(context, attrs, 0, 0) as l.d

            assertEquals(android.R.style.Theme_Material_Light, themed.a)
            assertSame(context, themed.baseContext)
            // The color must resolve dark although the wrapper theme is light, so the overlay is
            // applied on top of it rather than ignored.
            assertEquals(dark, colorBackground(themed))
        }
    }

    @Test
    fun givesTheContextBackWithoutAThemeOrWhenItAlreadyHasIt() {
        // An empty attribute set names no wrapper theme, so the very same context must come back.
        assertSame(context, ThemeWrapperUtils.createThemedContext(context, attrs(), 0, 0))

        val wrapped = l.d(context, android.R.style.Theme_Material_Light)
        // An existing l.d must be returned as is, not wrapped a second time, even when the
        // attributes name a wrapper theme.
        assertSame(wrapped, ThemeWrapperUtils.createThemedContext(wrapped, attrs(wrapper), 0, 0))
    }
}

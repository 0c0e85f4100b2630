package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lemon.app.R;

import l.d;

public abstract class ThemeWrapperUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] wrapperAttrs = {R.attr.materialThemeOverlay};

    /**
     * Returns a context wrapped in the theme that wrapperAttrs resolves from attrs and the default
     * style, or the given context unchanged when no theme is set or it already carries that theme.
     */
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means the attribute is unset, so no wrapper is created.
        int wrapperThemeResId = ta.getResourceId(0, 0);
        ta.recycle();

        // If the context is already a d with the same theme, don't create a new d
        boolean expectedWrapperAlreadyCreated = context instanceof d
                && ((d) context).a == wrapperThemeResId;

        //If Context wrapper should be created
        if (wrapperThemeResId != 0 && !expectedWrapperAlreadyCreated) {
            //Wraps the context with the wrapper theme
            d themedContext = new d(context, wrapperThemeResId);

            //Applies any theme overlays specified in style attr
            ta = context.obtainStyledAttributes(attrs, themeAttrs);
            // Indexes follow themeAttrs order: 0 is android:theme, 1 is the app's theme.
            int themeOverlayResId = ta.getResourceId(0, 0);
            int appThemeOverlayResId = ta.getResourceId(1, 0);
            ta.recycle();
            // Falls back to the app's theme when android:theme is not set
            if (themeOverlayResId == 0) {
                themeOverlayResId = appThemeOverlayResId;
            }
            if (themeOverlayResId != 0) {
                // Now apply the theme attribute
                themedContext.getTheme().applyStyle(themeOverlayResId, true);
            }
            return themedContext;
        }
        return context;
    }
}

/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, unless none is
 * set or the context is already a wrapper for that same overlay; in those cases the context is
 * returned as is. After wrapping, the view's own theme attribute is applied over the overlay with
 * force, so it wins on clashes. The platform theme attribute is used first and the app one
 * otherwise.
 */
package app.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import io.github.x0eg0.magisk.R;

import wrappers.ThemeContextWrapper;

public abstract class ThemeOverlays {
    public static final int[] themeAttrs = {
            android.R.attr.theme, R.attr.theme
    };
    public static final int[] overlayAttrs = {
            R.attr.materialThemeOverlay
    };

    public static Context createOverlayContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Only the outermost wrapper's id is compared; a matching overlay deeper in the chain does
        // not count.
        boolean overlayIsApplied =
                context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).themeResId == themeOverlayId;
        if (themeOverlayId != 0 && !overlayIsApplied) {
            ThemeContextWrapper wrapper = new ThemeContextWrapper(context, themeOverlayId);
            // Theme attributes are read from the original context, not the wrapper
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId = a.getResourceId(0, 0);
            int appCompatThemeId = a.getResourceId(1, 0);
            a.recycle();
            int resolvedThemeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
            if (resolvedThemeId != 0) {
                wrapper.getTheme().applyStyle(resolvedThemeId, true);
            }
            return wrapper;
        }
        return context;
    }
}

/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, then applies the view's own
 * theme on top of the overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.peltario.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context themedContext;
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeResId = a.getResourceId(0, 0);
        a.recycle();
        // Wrapping is skipped when the context is already a wrapper for this same overlay, so
        // nested views do not apply it twice.
        boolean wrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId != 0 && !wrapped) {
            themedContext = new ContextThemeWrapper(context, themeResId);
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            // Index 0 holds android:theme and index 1 the app theme attribute; the app attribute
            // is used only when android:theme is unset.
            themeResId = a.getResourceId(0, 0);
            int fallbackThemeResId = a.getResourceId(1, 0);
            a.recycle();
            if (themeResId == 0) {
                themeResId = fallbackThemeResId;
            }

            if (themeResId != 0) {
                // Forcing lets the view's own theme override the overlay's values; if neither
                // theme attribute is set, the wrapper carries only the overlay.
                themedContext.getTheme().applyStyle(themeResId, true);
            }
            return themedContext;
        } else {
            return context;
        }
    }

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    }
}

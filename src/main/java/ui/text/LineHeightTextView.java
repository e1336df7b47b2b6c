package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;


import com.peltario.R;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Adds line height from the text appearance, which setTextAppearance otherwise ignores.
 */
public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Returns the first non-negative dimension among the given attributes, resolving
     * theme attribute references; -1 if none is set.
     */
    public static int getDimensionPixelSizeFromAttrs(Context ctx, TypedArray arr, int... attrs) {
        // Stays -1 if no attribute gives a size, so callers test for >= 0.
        int value = -1;

        // Stops at the first attribute giving a non-negative size, so order sets priority.
        for (int i = 0; i < attrs.length && value < 0; i++) {
            int attr = attrs[i];
            TypedValue typedValue = new TypedValue();
            // A theme reference holds an attribute id, not a size, so it is resolved through the
            // theme.
            if (arr.getValue(attr, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray child = ctx.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
                value = child.getDimensionPixelSize(0, -1);
                child.recycle();
            } else {
                value = arr.getDimensionPixelSize(attr, -1);
            }
        }

        return value;
    }

    /**
     * The theme's boolean value of the attribute, or defaultValue when the theme does not set it.
     */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)
                && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            return typedValue.data != 0;
        }
        return defaultValue;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Line height is applied only when resolveBoolean passes for this attribute, which defaults to
        // true.
        if (resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            // Indices 1 then 2 of the styleable array; the first non-negative size wins.
            int lineHeight = getDimensionPixelSizeFromAttrs(this.getContext(), ta, 1, 2);
            ta.recycle();
            // A negative result leaves the current line height untouched.
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }

        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package f;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

// Stands for androidx.appcompat.view.SupportActionModeWrapper, whose wrapped mode (b) is package-private.
public class h_2 extends SupportActionModeWrapper {
    public final ActionMode b;

    public h_2(Context context, ActionMode b) {
        super(context, b);
        this.b = b;
    }
}

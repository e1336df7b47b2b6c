package androidx.appcompat.view;

import android.content.Context;

// Stands for SupportActionModeWrapper, whose wrapped mode is package-private: this one keeps it public.
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode wrappedMode;

    public ActionModeWrapper(Context context, ActionMode wrappedMode) {
        super(context, wrappedMode);
        this.wrappedMode = wrappedMode;
    }
}

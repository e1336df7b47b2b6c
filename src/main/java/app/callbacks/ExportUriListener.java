/*
 * Starts the import of one chosen backup uri when a dialog button is pressed, by passing
 * ImportEntriesContinuation to ChecksKt.launch with the activity's lifecycle scope. The two
 * branches differ only in the boolean they pass on. Because the button index plays no part,
 * different behaviour per button can only come from attaching listeners built with different
 * action values. Activity and uri are fixed at construction, so every click imports the same uri.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.net.Uri;

import com.peltario.ExportActivity;

import textlines.ChecksKt;

/**
 * Handles the dialog for a chosen backup uri. Action 0 runs ImportEntriesContinuation with true, and any
 * other action runs it with false. The pressed button index is ignored.
 */
public final class ExportUriListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ExportActivity activity;
    public final Uri uri;

    public ExportUriListener(ExportActivity exportActivity, Uri uri, int action) {
        this.action = action;
        this.activity = exportActivity;
        this.uri = uri;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ExportActivity exportActivity = this.activity;
        Uri uri = this.uri;
        int action = this.action;
        int flags = ExportActivity.NO_FLAGS;
        switch (action) {
            case 0:
                ChecksKt.checkNotNullParameter(exportActivity, "this$0");
                ChecksKt.checkNotNullParameter(uri, "$uri");
                ChecksKt.launch(ChecksKt.getLifecycleScope(exportActivity), null, new ImportEntriesContinuation(exportActivity, uri, true, null), 3);
                return;
            default:
                ChecksKt.checkNotNullParameter(exportActivity, "this$0");
                ChecksKt.checkNotNullParameter(uri, "$uri");
                ChecksKt.launch(ChecksKt.getLifecycleScope(exportActivity), null, new ImportEntriesContinuation(exportActivity, uri, false, null), 3);
                return;
        }
    }
}

/*
 * Turns a choice in one of ExportActivity's dialogs into work on that activity. Clearing and
 * scanning are not run inside onClick; they are passed to ChecksKt.launch with the activity's
 * lifecycle scope. The scan's result later reaches the UI thread through FileScanCoroutine.
 * Opening the picker is a direct call on the activity.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.peltario.ExportActivity;

import textlines.ChecksKt;

/**
 * Dispatches on action, not on the pressed button, so which is ignored. Action 0 launches
 * ClearDataContinuation, 1 launches FileScanCoroutine to list backup files, and 2 or any other
 * value opens the file picker.
 */
public final class ExportDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ExportActivity activity;

    public ExportDialogListener(ExportActivity exportActivity, int action) {
        this.action = action;
        this.activity = exportActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ExportActivity exportActivity = this.activity;
        int action = this.action;
        int flags = ExportActivity.NO_FLAGS;
        switch (action) {
            case 0:
                ChecksKt.checkNotNullParameter(exportActivity, "this$0");
                ChecksKt.launch(ChecksKt.getLifecycleScope(exportActivity), null, new ClearDataContinuation(exportActivity, null), 3);
                return;
            case 1:
                ChecksKt.checkNotNullParameter(exportActivity, "this$0");
                ChecksKt.launch(ChecksKt.getLifecycleScope(exportActivity), null, new FileScanCoroutine(exportActivity, null), 3);
                return;
            // Action 2 and the default branch end in the same openFilePicker call. Only this
            // branch first checks the activity with checkNotNullParameter.
            case 2:
                ChecksKt.checkNotNullParameter(exportActivity, "this$0");
                exportActivity.openFilePicker();
                return;
            default:
                exportActivity.openFilePicker();
                return;
        }
    }
}

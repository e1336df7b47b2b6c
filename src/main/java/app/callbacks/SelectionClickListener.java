/*
 * Handles a dialog click for two different hosts, chosen by action. With 0 the host is
 * ExportActivity and the data is a list of files; the clicked index picks a file, and its file uri
 * goes to showImportDialog. With any other action the host is MainActivity and the data is the
 * note field. A non-blank note becomes a SymptomEntry, which is passed in SaveNoteContinuation to
 * ChecksKt.launch with the activity's lifecycle scope.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.peltario.ExportActivity;
import com.peltario.MainActivity;

import java.io.File;
import java.util.Date;
import java.util.List;

import app.symptom.data.SymptomEntry;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.text.StringsKt;
import textlines.ChecksKt;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object data;
    public final AppCompatActivity host;

    public SelectionClickListener(int action, AppCompatActivity activityHost, Object data) {
        this.action = action;
        this.data = data;
        this.host = activityHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity activityHost = this.host;
        Object data = this.data;
        int action = this.action;
        switch (action) {
            case 0:
                List list = (List) data;
                ExportActivity exportActivity = (ExportActivity) activityHost;
                // which is used directly as the list index, so the dialog items must be listed in
                // the same order as the files.
                Uri fromFile = Uri.fromFile((File) list.get(which));
                ChecksKt.checkNotNullExpressionValue(fromFile, "fromFile(...)");
                int exportFlags = ExportActivity.NO_FLAGS;
                exportActivity.showImportDialog(fromFile);
                return;
            default:
                EditText editText = (EditText) data;
                MainActivity mainActivity = (MainActivity) activityHost;
                int mainMode = MainActivity.DEFAULT_MODE;
                ChecksKt.checkNotNullParameter(editText, "$editText");
                ChecksKt.checkNotNullParameter(mainActivity, "this$0");
                String note = StringsKt.trim(editText.getText().toString()).toString();
                // Trimming comes first, so a note of only spaces is refused with the toast below
                // and nothing is saved.
                if (note.length() > 0) {
                    Date date = new Date();
                    Integer onOff = mainActivity.onOffSelection;
                    // The on/off and dyskinesia selections must both be set before a note is
                    // saved; a null value fails here, before the entry is built. The current time
                    // becomes the entry date, and the selected medication is passed as stored.
                    ChecksKt.checkNotNull(onOff);
                    int onOffValue = onOff.intValue();
                    Integer dyskinesia = mainActivity.dyskinesiaSelection;
                    ChecksKt.checkNotNull(dyskinesia);
                    int dyskinesiaValue = dyskinesia.intValue();
                    String medication = mainActivity.selectedMedication;
                    SymptomEntry symptomEntry = new SymptomEntry(date, onOffValue, dyskinesiaValue, medication, note, 1);
                    ChecksKt.launch(ChecksKt.getLifecycleScope(mainActivity), null, new SaveNoteContinuation(mainActivity, symptomEntry, null), 3);
                    return;
                }
                Toast.makeText(mainActivity, "Note cannot be empty", 0).show();
                return;
        }
    }
}

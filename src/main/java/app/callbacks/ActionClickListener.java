/*
 * Click handler whose kind picks the action. Kind 0 passes the payload string to
 * MainActivity.selectMedication. Any other kind shows the notes of the payload entry in a dialog
 * on a ViewDataActivity. The target and payload must match the kind, or the casts throw
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;

import app.symptom.data.SymptomEntry;

import textlines.ChecksKt;

import com.peltario.MainActivity;
import com.peltario.ViewDataActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;
    public final Object payload;

    public ActionClickListener(int kind, AppCompatActivity target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                String medicationName = (String) payload;
                activity.selectMedication(medicationName);
                return;
            }
            default: {
                ViewDataActivity activity = (ViewDataActivity) target;
                SymptomEntry entry = (SymptomEntry) payload;
                String note = entry.notes;
                // An entry without notes fails here, before any dialog is built.
                ChecksKt.checkNotNull(note);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Note");
                builder.setMessage(note);
                // The null listener means Close only dismisses the dialog.
                builder.setPositiveButton("Close", null);
                builder.show();
                return;
            }
        }
    }
}

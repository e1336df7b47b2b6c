/*
 * Handles two buttons of MedicationConfigActivity by action: 0 validates and adds the typed
 * medication name, and any other value closes the activity. An accepted name is appended to the
 * activity's list, which is then saved and redrawn, and the input box is cleared. Every outcome of
 * action 0 ends in a short toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peltario.MedicationConfigActivity;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import textlines.ChecksKt;

public final class MedicationAddListener implements View.OnClickListener {
    public final int action;
    public final MedicationConfigActivity activity;

    public MedicationAddListener(MedicationConfigActivity medicationConfigActivity, int action) {
        this.action = action;
        this.activity = medicationConfigActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MedicationConfigActivity medicationConfigActivity = this.activity;
        int action = this.action;
        int flag = MedicationConfigActivity.DEFAULT_FLAG;
        switch (action) {
            case 0:
                ChecksKt.checkNotNullParameter(medicationConfigActivity, "this$0");
                EditText editText = medicationConfigActivity.medicationNameInput;
                if (editText == null) {
                    ChecksKt.throwUninitializedPropertyAccessException("etMedicationName");
                    throw null;
                }
                String name = StringsKt.trim(editText.getText().toString()).toString();
                ArrayList medications = medicationConfigActivity.medications;
                // The checks run in order and the first one that fails sets the message: empty,
                // then duplicate, then too long. The duplicate test uses the trimmed text and is
                // case-sensitive, so Abc and abc are both accepted. A 20-character name passes and
                // a 21-character one is refused, but a too-long duplicate reports the duplicate
                // message.
                String message = name.length() == 0 ? "Please enter a medication name" : medications.contains(name) ? "This medication already exists" : name.length() > 20 ? "Medication name too long (max 20 characters)" : null;
                if (message == null) {
                    // Saving runs after the add, so the stored list includes the new name, and the
                    // redraw reads the same updated list.
                    medications.add(name);
                    medicationConfigActivity.saveMedications();
                    medicationConfigActivity.renderMedicationList();
                    TextView nameInput = medicationConfigActivity.medicationNameInput;
                    if (nameInput == null) {
                        ChecksKt.throwUninitializedPropertyAccessException("etMedicationName");
                        throw null;
                    }
                    nameInput.setText("");
                    message = "Medication added successfully";
                }
                Toast.makeText(medicationConfigActivity, message, 0).show();
                return;
            default:
                ChecksKt.checkNotNullParameter(medicationConfigActivity, "this$0");
                medicationConfigActivity.finish();
                return;
        }
    }
}

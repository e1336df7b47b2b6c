/*
 * Removes one medication from MedicationConfigActivity when the confirming dialog button is
 * pressed, then saves the list, redraws it and shows a short toast. The button index is ignored.
 * The position is fixed at construction and used as a list index. It must still be in range at
 * click time, or remove throws IndexOutOfBoundsException before anything is saved.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.peltario.MedicationConfigActivity;

import textlines.ChecksKt;

public final class MedicationRemoveListener implements DialogInterface.OnClickListener {
    public final MedicationConfigActivity activity;
    public final int position;

    public MedicationRemoveListener(MedicationConfigActivity medicationConfigActivity, int position) {
        this.activity = medicationConfigActivity;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flag = MedicationConfigActivity.DEFAULT_FLAG;
        MedicationConfigActivity medicationConfigActivity = this.activity;
        ChecksKt.checkNotNullParameter(medicationConfigActivity, "this$0");
        medicationConfigActivity.medications.remove(this.position);
        medicationConfigActivity.saveMedications();
        medicationConfigActivity.renderMedicationList();
        Toast.makeText(medicationConfigActivity, "Medication removed", 0).show();
    }
}

/*
 * Click handler that asks for confirmation before a medication is removed. medicationName only
 * fills in the message, while the index is what MedicationRemoveListener receives when Remove is
 * chosen.
 */
package app.callbacks;

import android.view.View;

import com.peltario.MedicationConfigActivity;

import androidx.appcompat.app.AlertDialog;

public final class RemoveMedicationClickListener implements View.OnClickListener {
    public final MedicationConfigActivity activity;
    public final int index;
    public final String medicationName;

    public RemoveMedicationClickListener(MedicationConfigActivity activity, int index, String medicationName) {
        this.activity = activity;
        this.index = index;
        this.medicationName = medicationName;
    }

    @Override
    public void onClick(View v) {
        MedicationConfigActivity activity = this.activity;
        String medicationName = this.medicationName;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Remove Medication");
        builder.setMessage("Are you sure you want to remove '" + medicationName + "'?");
        builder.setPositiveButton("Remove", new MedicationRemoveListener(activity, index));
        // Cancel carries no listener, so choosing it removes nothing.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}

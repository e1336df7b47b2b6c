package app.callbacks;

import android.view.View;

import com.peltario.MedicationConfigActivity;

import app.ui.i_2;

/**
 * Asks before removing; nothing changes unless Remove is pressed.
 */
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

        i_2 builder = new i_2(activity);
        builder.f("Remove Medication");
        // The name is only shown; removal goes by index through MedicationRemoveListener.
        builder.c("Are you sure you want to remove '" + medicationName + "'?");
        builder.e("Remove", new MedicationRemoveListener(activity, index));
        builder.d("Cancel", null);
        builder.g();
    }
}

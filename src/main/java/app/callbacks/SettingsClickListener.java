/*
 * Handles the buttons of SettingsActivity by action: 0 starts MedicationConfigActivity with an
 * explicit intent, and any other value finishes the settings screen. Starting the medication
 * screen leaves SettingsActivity on the back stack, so leaving it returns here.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.peltario.MedicationConfigActivity;
import com.peltario.SettingsActivity;

import textlines.ChecksKt;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        int action = this.action;
        int defaultValue = SettingsActivity.DEFAULT_VALUE;
        switch (action) {
            case 0:
                ChecksKt.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.startActivity(new Intent(settingsActivity, MedicationConfigActivity.class));
                return;
            default:
                ChecksKt.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.finish();
                return;
        }
    }
}

/*
 * Click handler for MainActivity whose action code picks a response. Codes 0 to 2 select a fixed
 * medication name, 3 opens the settings popup, 4 saves the current symptom scores, 5 and 6 open
 * the export and alarm screens, and any other code opens a note dialog. Both saving and adding a
 * note need an ON/OFF score and a dyskinesia score selected first. The save runs in
 * SaveEntryContinuation, and the note dialog's Save button hands off to SelectionClickListener.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.symptom.data.SymptomEntry;

import textlines.ChecksKt;

import com.peltario.AlarmsActivity;
import com.peltario.ExportActivity;
import com.peltario.MainActivity;
import com.peltario.R;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity activity = this.activity;
                activity.selectMedication("PATCH");
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                activity.selectMedication("SINAMET");
                return;
            }
            case 2: {
                MainActivity activity = this.activity;
                activity.selectMedication("SINAMET+");
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                // PopupMenu anchors to the clicked view, so a null view fails here.
                ChecksKt.checkNotNull(v);
                PopupMenu popupMenu = new PopupMenu(activity, v);
                popupMenu.getMenuInflater().inflate(R.menu.settings_menu, popupMenu.getMenu());

                // Taps on menu items go to MenuItemClickListener, which handles only the
                // medication configuration item.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(activity));

                popupMenu.show();
                return;
            }
            case 4: {
                MainActivity activity = this.activity;
                // Both selections are read once into locals, so the null check and the new entry
                // use the same values.
                Integer onOffScore = activity.onOffSelection;
                Integer dyskinesia = activity.dyskinesiaSelection;

                if (onOffScore != null && dyskinesia != null) {
                    // The entry takes the current time, both scores, the selected medication and a
                    // null note.
                    SymptomEntry entry = new SymptomEntry(new Date(), onOffScore, dyskinesia, activity.selectedMedication, null, 33);

                    // Saving runs through SaveEntryContinuation, not on the click itself.
                    ChecksKt.launch(
                            ChecksKt.getLifecycleScope(activity),
                            null,
                            new SaveEntryContinuation(activity, entry, null),
                            3
                    );
                } else {
                    // If either score is missing, nothing is saved and only a short toast appears.
                    Toast.makeText(activity, activity.getString(R.string.select_symptom_scores), Toast.LENGTH_SHORT).show();
                }

                return;
            }
            case 5: {
                MainActivity activity = this.activity;
                activity.startActivity(new Intent(activity, ExportActivity.class));
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                activity.startActivity(new Intent(activity, AlarmsActivity.class));
                return;
            }
            default: {
                MainActivity activity1 = this.activity;

                // This is the same requirement as in the save action, but it is reported in a
                // dialog and no editor is shown.
                if (activity1.onOffSelection == null || activity1.dyskinesiaSelection == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
                    builder.setTitle("Symptom Scores Required");
                    builder.setMessage("Please select both ON/OFF and Dyskinesia scores before adding a note.");
                    builder.setPositiveButton("OK", null);
                    builder.show();
                    return;
                }

                EditText input = new EditText(activity1);
                input.setHint("Enter your note here...");
                // The padding is 16 dp converted to pixels, with the int cast dropping any
                // fraction: density 2.0 gives 32 px per side, and density 2.625 gives 42.
                float density = input.getResources().getDisplayMetrics().density;
                input.setPadding(
                        (int) (16 * density),
                        (int) (16 * density),
                        (int) (16 * density),
                        (int) (16 * density)
                );

                AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
                builder.setTitle("Add Note");
                builder.setMessage("Enter a note for this time point:");
                builder.setView(input);

                // Save passes the activity and the EditText to SelectionClickListener with kind 1;
                // Cancel has no listener and only closes the dialog.
                builder.setPositiveButton("Save", new SelectionClickListener(1, activity1, input));
                builder.setNegativeButton("Cancel", null);
                builder.show();
                return;
            }
        }
    }
}

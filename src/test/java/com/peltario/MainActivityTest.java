/*
 * Exercises the main recording screen: score buttons, medication buttons, save and the note
 * dialog, checking the toast and the symptom_entries rows each leaves behind. Save needs both an
 * ON/OFF and a dyskinesia score; the note dialog needs both scores too and refuses blank text. One
 * test builds a version-1 database without the notes column and checks that starting the app adds
 * it, and that a second start adds nothing more. findIn walks a dialog's view tree to reach its
 * EditText.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 0-3: the main screen starts, records scores, adds notes, adds the notes column. */
public class MainActivityTest extends AppTestSupport {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheButtons() {
        MainActivity activity = start();
        int[] ids = {R.id.btnOnOff0, R.id.btnOnOff5, R.id.btnDyskinesia0, R.id.btnDyskinesia5, R.id.btnPatch,
                R.id.btnSinamet62, R.id.btnSinamet125, R.id.btnSave, R.id.btnAddNote, R.id.btnExport,
                R.id.btnAlarms, R.id.btnSettings};
        for (int id : ids) {
            assertNotNull(activity.findViewById(id));
        }
        // Both score rows run from 0 to 5, so each list holds six buttons.
        assertEquals(6, activity.onOffButtons.size());
        assertEquals(6, activity.dyskinesiaButtons.size());
    }

    @Test
    public void saveStoresOneRowAndClearsTheSelections() {
        MainActivity activity = start();
        // Taken before the clicks, so the stored timestamp must be at or after it.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.btnOnOff3).performClick();
        activity.findViewById(R.id.btnDyskinesia1).performClick();
        activity.findViewById(R.id.btnSinamet62).performClick();
        // Medication buttons keep a selected state that save later clears.
        assertTrue(activity.findViewById(R.id.btnSinamet62).isSelected());
        activity.findViewById(R.id.btnSave).performClick();

        assertEquals(activity.getString(R.string.data_saved), waitForToast());
        List<List<String>> rows = rows("SELECT timestamp, onOffScore, dyskinesiaScore, medication, notes FROM symptom_entries");
        assertEquals(1, rows.size());
        assertTrue(Long.parseLong(rows.get(0).get(0)) >= before);
        // btnSinamet62 stores plain SINAMET, and with no note the notes column is NULL.
        assertEquals(Arrays.asList("3", "1", "SINAMET", null), rows.get(0).subList(1, 5));
        // After saving, the selections are cleared so the next entry starts empty.
        assertNull(activity.onOffSelection);
        assertNull(activity.selectedMedication);
        assertFalse(activity.findViewById(R.id.btnOnOff3).isSelected());
    }

    @Test
    public void saveWithoutBothScoresStoresNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnOnOff2).performClick();
        // Only the ON/OFF score is chosen, so save refuses.
        activity.findViewById(R.id.btnSave).performClick();

        // Read without waiting, so the refusal toast is expected straight after the click.
        assertEquals(activity.getString(R.string.select_symptom_scores), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("SELECT * FROM symptom_entries").size());
    }

    @Test
    public void noteIsSavedWithTheScores() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnOnOff4).performClick();
        activity.findViewById(R.id.btnDyskinesia0).performClick();
        activity.findViewById(R.id.btnAddNote).performClick();
        AlertDialog dialog = latestDialog();
        EditText input = findEditText(dialog);
        // Surrounding spaces are trimmed before storing, as the expected notes value shows.
        input.setText("  shaky after lunch ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // The note is saved together with the chosen scores as one row; no medication was picked,
        // so that column is NULL.
        assertEquals("Note saved successfully", waitForToast());
        assertEquals(Arrays.asList(Arrays.asList("4", "0", null, "shaky after lunch")),
                rows("SELECT onOffScore, dyskinesiaScore, medication, notes FROM symptom_entries"));
    }

    @Test
    public void noteIsRefusedWithoutScoresOrText() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnAddNote).performClick();
        AlertDialog required = latestDialog();
        // Without scores the dialog is a plain message with no text field.
        assertNull(findIn(required.getWindow().getDecorView()));
        assertTrue(((TextView) required.findViewById(android.R.id.message)).getText().toString().startsWith("Please select both"));
        press(required, DialogInterface.BUTTON_POSITIVE);

        activity.findViewById(R.id.btnOnOff1).performClick();
        activity.findViewById(R.id.btnDyskinesia1).performClick();
        activity.findViewById(R.id.btnAddNote).performClick();
        AlertDialog note = latestDialog();
        // Whitespace alone counts as empty once trimmed.
        findEditText(note).setText("   ");
        press(note, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Note cannot be empty", ShadowToast.getTextOfLatestToast());
        // Neither the refused dialog nor the blank note wrote a row.
        assertEquals(0, rows("SELECT * FROM symptom_entries").size());
    }

    @Test
    public void startAddsTheMissingNotesColumn() {
        // The file the app opens under this name, so the hand-made table is what it finds.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("symptom_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The old table has five columns and no notes.
        old.execSQL("CREATE TABLE symptom_entries (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, timestamp INTEGER, onOffScore INTEGER NOT NULL, dyskinesiaScore INTEGER NOT NULL, medication TEXT)");
        // Stamped version 1 so the app sees an older schema.
        old.setVersion(1);
        old.close();

        start();
        waitFor(() -> rows("PRAGMA table_info(symptom_entries)").stream().anyMatch(column -> column.get(1).equals("notes")));
        // Harmless where the column is there already
        start();
        // Six columns: the five created plus notes, with none added by the second start.
        assertEquals(6, rows("PRAGMA table_info(symptom_entries)").size());
    }

    private static EditText findEditText(AlertDialog dialog) {
        // The EditText is reached by walking the dialog's whole view tree, not by id.
        EditText input = findIn(dialog.getWindow().getDecorView());
        assertNotNull(input);
        return input;
    }

    private static EditText findIn(View view) {
        // Depth-first, children in order, first match wins; a leaf that is not an EditText yields
        // null.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

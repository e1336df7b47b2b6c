/*
 * Round-trips data through the export file: the export screen writes the rows, then the import
 * flow reads the file back, either appending or replacing. importListedFile walks the dialogs in
 * order (import, browse, first listed file, chosen button) and returns the toast that follows. The
 * second test has no export file, so the document picker is offered instead, and an unrelated text
 * file is refused without changing the table.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 9: import a file written by the export, replacing or appending. */
public class ImportTest extends AppTestSupport {

    /**
     * Ordered by id, so rows come back in the order they were written, which shows the order the
     * import used.
     */
    private static final String ROWS = "SELECT timestamp, onOffScore, dyskinesiaScore, medication, notes FROM symptom_entries ORDER BY id";

    private static ExportActivity start() {
        return Robolectric.buildActivity(ExportActivity.class).setup().get();
    }

    /** Import -> Browse PeltaRio Files -> the first file listed -> Replace or Append. */
    private static String importListedFile(int button) {
        ExportActivity activity = start();
        activity.findViewById(R.id.btnImportData).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog list = latestDialog();
        // Position 0 is the first file listed; each test here writes at most one export.
        list.getListView().performItemClick(null, 0, 0);
        // Cleared so waitForToast waits for the import's own toast, not one left over from
        // earlier.
        ShadowToast.reset();
        press(latestDialog(), button);
        return waitForToast();
    }

    @Test
    public void aFileFromTheListIsAppendedOrReplacesTheData() {
        // This row has a note, so the replaced data can show that notes are lost.
        insert(ExportActivityTest.at(2026, 5, 4, 7, 0), 2, 1, "PATCH", "kept out of the file");
        insert(ExportActivityTest.at(2026, 5, 4, 19, 30), 4, 0, null, null);
        start().findViewById(R.id.btnExportCsv).performClick();
        // Waiting for the export's toast means the file exists before the import lists it.
        waitForToast();
        // Kept so the replaced rows can be checked against the original timestamps.
        List<List<String>> stored = rows(ROWS);

        // The neutral button appends: the file's two rows join the two already stored, giving
        // four.
        String appended = importListedFile(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.import_successful) + " (2 entries added)", appended);
        assertEquals(4, rows(ROWS).size());

        // The positive button replaces: all four rows go and only the file's two remain.
        importListedFile(DialogInterface.BUTTON_POSITIVE);
        // Newest first, as exported; notes are not in the file
        assertEquals(Arrays.asList(
                Arrays.asList(stored.get(1).get(0), "4", "0", null, null),
                Arrays.asList(stored.get(0).get(0), "2", "1", "PATCH", null)), rows(ROWS));
    }

    @Test
    public void withNoFilesTheDocumentPickerIsOfferedAndABadFileIsRefused() throws Exception {
        insert(ExportActivityTest.at(2026, 5, 4, 7, 0), 2, 1, null, null);
        ExportActivity activity = start();
        activity.findViewById(R.id.btnImportData).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // With no PeltaRio file in Downloads, this offer appears in place of a file list.
        AlertDialog offer = latestDialog();
        press(offer, DialogInterface.BUTTON_POSITIVE);

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Its positive button starts the system document picker for a result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File notExport = new File(activity.getCacheDir(), "notes.txt");
        Files.write(notExport.toPath(), Arrays.asList("shopping list", "milk, bread"));
        // Returns a file URI as if the user had chosen it in the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notExport)));
        // The dialog shown after the choice is confirmed with its positive button.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.invalid_file_format), waitForToast());
        // The single stored row survives the refused file.
        assertEquals(1, rows(ROWS).size());
    }
}

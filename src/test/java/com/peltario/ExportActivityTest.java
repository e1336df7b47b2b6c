/*
 * Drives the export screen by seeding symptom_entries directly, clicking its buttons and checking
 * the file written to public Downloads, the toast and the table. at builds exact local timestamps
 * for seeding, and exportFiles finds export output by its PeltaRio_ prefix and .txt ending.
 * Clearing is checked in two steps: the rows survive the negative button and go only after the
 * positive one.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 8 and 10: export to Downloads, clear all data. */
public class ExportActivityTest extends AppTestSupport {

    static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time so no unset field leaks in; month is 1-based here, so
        // at(2026, 3, 1, 8, 5) is 1 March 2026 08:05:00 local time.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    static File[] exportFiles() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("PeltaRio_") && name.endsWith(".txt"));
        // listFiles returns null when the directory does not exist, which counts as no files.
        return files == null ? new File[0] : files;
    }

    private static ExportActivity start() {
        return Robolectric.buildActivity(ExportActivity.class).setup().get();
    }

    @Test
    public void exportWritesAllEntriesNewestFirstAndCloses() throws Exception {
        // Inserted out of order, so the expected file proves the sort: 2 March first, then 1
        // March, then 28 February.
        insert(at(2026, 3, 1, 8, 5), 1, 0, "PATCH", null);
        insert(at(2026, 3, 2, 21, 40), 5, 4, null, "note");
        insert(at(2026, 2, 28, 12, 0), 3, 2, "SINAMET+", null);
        ExportActivity activity = start();
        activity.findViewById(R.id.btnExportCsv).performClick();

        String toast = waitForToast();
        File[] files = exportFiles();
        assertEquals(1, files.length);
        // The name carries the export's own date and time to the second, shaped like
        // PeltaRio_YYYY-MM-DD_HH-MM-SS.txt.
        assertTrue(files[0].getName().matches("PeltaRio_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.txt"));
        assertEquals(activity.getString(R.string.export_successful) + "\nFile: " + files[0].getName(), toast);
        assertTrue(activity.isFinishing());
        List<String> lines = Files.readAllLines(files[0].toPath());
        // Lines are tab-separated; a null medication leaves an empty last field, and notes are not
        // written at all.
        assertEquals(Arrays.asList(
                "Date\tTime\tON/OFF Score\tDyskinesia Score\tMedication",
                "2026-03-02\t21:40:00\t5\t4\t",
                "2026-03-01\t08:05:00\t1\t0\tPATCH",
                "2026-02-28\t12:00:00\t3\t2\tSINAMET+"), lines);
    }

    @Test
    public void anEmptyStoreExportsNothing() {
        ExportActivity activity = start();
        activity.findViewById(R.id.btnExportCsv).performClick();

        // With no rows, the toast says so and no file appears.
        assertEquals(activity.getString(R.string.no_data_to_export), waitForToast());
        assertEquals(0, exportFiles().length);
    }

    @Test
    public void clearDeletesAllRowsOnlyAfterYes() {
        insert(at(2026, 3, 1, 8, 5), 1, 0, null, null);
        insert(at(2026, 3, 1, 9, 5), 2, 0, null, null);
        ExportActivity activity = start();
        activity.findViewById(R.id.btnClearData).performClick();
        // The negative button leaves both rows in place.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows("SELECT * FROM symptom_entries").size());

        activity.findViewById(R.id.btnClearData).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The toast is awaited before counting, so the deletion has finished when the rows are
        // read.
        assertEquals(activity.getString(R.string.clear_data_success), waitForToast());
        assertEquals(0, rows("SELECT * FROM symptom_entries").size());
    }
}

/*
 * Checks the table of one day's entries opened from the export screen: it starts on today, lists
 * only that day's rows by time, and changes day through a date picker. Rows load off the main
 * thread, so each check waits on the table's child count or the visibility of the empty-day
 * message. cell reads the text of a given row and column; row 0 is the heading row.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the day's entries as a table, from the export screen. */
public class ViewDataActivityTest extends AppTestSupport {

    private static String cell(TableLayout table, int row, int column) {
        // Data rows start at 1; column 3 is the medication and column 4 the note marker.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void showsTheDaysEntriesOldestFirstAndAnEmptyDay() {
        insert(today(9, 30), 2, 1, null, "felt stiff");
        // Inserted after the 09:30 row, so oldest-first order is shown by the sort, not by
        // insertion.
        insert(today(8, 15), 4, 3, "PATCH", null);
        insert(today(10, 0) - 24 * 60 * 60 * 1000L, 1, 1, "SINAMET", null);
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class).setup().get();
        export.findViewById(R.id.btnViewData).performClick();
        Intent started = shadowOf(export).getNextStartedActivity();
        ViewDataActivity activity = Robolectric.buildActivity(ViewDataActivity.class, started).setup().get();
        TableLayout table = activity.findViewById(R.id.tableLayout);
        // The heading plus today's two rows; yesterday's row is left out.
        waitFor(() -> table.getChildCount() == 3);

        assertEquals("08:15:00", cell(table, 1, 0));
        assertEquals("4", cell(table, 1, 1));
        assertEquals("PATCH", cell(table, 1, 3));
        // A missing note or medication shows as "-".
        assertEquals("-", cell(table, 1, 4));
        assertEquals("09:30:00", cell(table, 2, 0));
        assertEquals("-", cell(table, 2, 3));
        // A row with a note shows "i", and clicking it opens a dialog with the note's text.
        assertEquals("i", cell(table, 2, 4));
        ((TableRow) table.getChildAt(2)).getChildAt(4).performClick();
        assertEquals("felt stiff", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());

        activity.findViewById(R.id.btnSelectDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -2);
        // Two days back has no rows.
        picker.updateDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View noData = activity.findViewById(R.id.tvNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, table.getVisibility());
        // Only the heading row remains.
        assertEquals(1, table.getChildCount());
        // The button shows the chosen date in the activity's own format.
        assertEquals(activity.dateFormat.format(earlier.getTime()), ((TextView) activity.findViewById(R.id.btnSelectDate)).getText().toString());
    }
}

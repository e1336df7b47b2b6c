/*
 * Gives the Robolectric tests their shared helpers: reaching the app's Room database, reading and
 * writing symptom_entries with raw SQL, building timestamps for today, and driving the main looper
 * until background work, toasts or dialogs arrive. Subclasses seed rows, start activities, then
 * call waitFor or waitForToast before asserting, because the app's database work finishes off the
 * main thread. After each test the singleton is closed and its static field cleared by reflection,
 * so a later test does not reuse it.
 */
package com.peltario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.peltario.data.SymptomDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the database of the app under test, waiting for its threads, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /** The database is one per process; each test has a fresh app, so it gets a fresh one too. */
    @After
    public void closeDatabase() throws Exception {
        // The static field is read directly so that a test which never touched the database finds
        // null and has nothing to close.
        Field field = SymptomDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        SymptomDatabase database = (SymptomDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        // Clearing the field leaves no closed instance behind for the next test.
        field.set(null, null);
    }

    static SymptomDatabase database() {
        // Every helper below reaches the database through this call, bound to the Robolectric
        // application.
        return SymptomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Each row of the query, its columns as text (null for NULL). */
    static List<List<String>> rows(String sql) {
        List<List<String>> rows = new ArrayList<>();
        // Raw SQL on the open helper goes around Room's DAOs, and try-with-resources closes the
        // cursor even if a column read throws.
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString gives integer columns as decimal text, so a score of 3 reads back
                    // as "3" and tests compare plain strings.
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The time of day today. */
    static long today(int hour, int minute) {
        // Starting from now keeps today's date, so today(9, 30) is today at 09:30:00.000; zeroed
        // seconds and milliseconds put entries on exact minutes.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static void insert(long timestamp, int onOff, int dyskinesia, String medication, String notes) {
        // Arguments are bound, so a null medication or note is stored as SQL NULL.
        database().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO symptom_entries (timestamp, onOffScore, dyskinesiaScore, medication, notes) VALUES (?, ?, ?, ?, ?)",
                new Object[]{timestamp, onOff, dyskinesia, medication, notes});
    }

    /** Runs the main looper until the condition holds: Room works on its own threads. */
    static void waitFor(BooleanSupplier condition) {
        // A ten-second deadline turns a condition that never holds into a failed test instead of a
        // hang.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs callbacks posted back from background threads; checking only afterwards
            // lets work that is already done pass without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives background threads real time to finish, since idling runs
                // only what is already queued.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String waitForToast() {
        // Any toast satisfies this, so callers reset ShadowToast first when an earlier toast could
        // still be the latest.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog latestDialog() {
        // Idling first lets a dialog posted to the main looper be shown before it is fetched; the
        // cast throws if the latest dialog is not an androidx AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AlertDialog) dialog;
    }

    static void press(AlertDialog dialog, int which) {
        // which is a DialogInterface.BUTTON_ constant; idling afterwards runs what the click
        // posts, such as showing the next dialog.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

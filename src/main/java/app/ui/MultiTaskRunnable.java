/*
 * Runs one of several unrelated tasks, chosen by kind, on the objects held in target and argument.
 * Kinds 0 and 4 run a command and then advance a Room TransactionExecutor, kind 1 hands a typeface
 * to a font callback, and kind 2 posts a delayed profile-install task on the main thread. Kind 3
 * notifies registered table observers, kind 5 shows a file-picking dialog in ExportActivity, kind
 * 6 rebuilds the records table in ViewDataActivity, and any other kind shows an error toast.
 * Fields are final, so an instance always repeats the same task with the same objects.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.TransactionExecutor;

import app.arch.SafeIterator;
import app.callbacks.ActionClickListener;
import app.callbacks.ExportDialogListener;
import app.callbacks.SelectionClickListener;
import app.database.DatabaseConstants;
import app.database.DatabaseContext;
import app.database.ObserverWrapper;
import androidx.room.InvalidationTracker;
import app.database.TableObserverRegistry;
import androidx.core.os.HandlerCompat;
import app.symptom.data.SymptomEntry;

import com.peltario.ExportActivity;
import com.peltario.R;
import com.peltario.ViewDataActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.collections.CollectionsKt;

import textlines.ChecksKt;

public final class MultiTaskRunnable implements Runnable {

    // selects which task run() performs
    public final int kind;
    /**
     * What argument and target hold depends on kind; run() casts them to the types its case
     * expects, so a mismatched pair fails with ClassCastException only when run() is called.
     */
    public final Object argument;
    public final Object target;

    /**
     * Always kind 4: run the command, then schedule the next task.
     */
    public MultiTaskRunnable(TransactionExecutor target, Runnable argument) {
        this.kind = 4;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TransactionExecutor executor = (TransactionExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                // getClass() only dereferences the executor, so a null executor throws
                // NullPointerException before the command runs.
                executor.getClass();
                // The next task is scheduled in finally, so a task that throws still schedules it.
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 1: {
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                break;
            }
            case 2: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                initializer.getClass();
                // From API 28 the main-looper handler is made asynchronous through HandlerCompat;
                // older versions get a plain Handler on the same looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the install task is
                // posted 5000 to 5999 ms later, e.g. 437 gives 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallRunnable(context, 1), nextInt + 5000);
                break;
            }
            case 3: {
                DatabaseContext context = (DatabaseContext) this.target;
                String[] tables = (String[]) this.argument;
                int value = DatabaseConstants.value;
                ChecksKt.checkNotNullParameter(context, "this$0");
                ChecksKt.checkNotNullParameter(tables, "$tables");
                TableObserverRegistry registry = context.registry;
                // Arrays.copyOf gives the wrappers a separate array, so changes to the caller's
                // tables array do not reach them.
                String[] copy = Arrays.copyOf(tables, tables.length);
                registry.getClass();
                ChecksKt.checkNotNullParameter(copy, "tables");
                // Observers are walked while holding their lock; each wrapper is told of the tables.
                synchronized (registry.observers) {
                    Iterator iterator = registry.observers.iterator();
                    while (true) {
                        SafeIterator safeIterator = (SafeIterator) iterator;
                        if (!safeIterator.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) safeIterator.next();
                        ChecksKt.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = (InvalidationTracker.Observer) entry.getKey();
                        ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                        // getClass() only dereferences the observer key, so a null key throws
                        // before its wrapper is notified.
                        observer.getClass();
                        wrapper.notifyByTableNames(copy);
                    }
                }
                break;
            }
            case 4: {
                Runnable command = (Runnable) this.argument;
                TransactionExecutor executor = (TransactionExecutor) this.target;
                ChecksKt.checkNotNullParameter(command, "$command");
                ChecksKt.checkNotNullParameter(executor, "this$0");
                // scheduleNext() runs whether or not command completes; if command throws, the
                // exception still leaves run() after scheduleNext() returns.
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 5: {
                List<File> list = (List<File>) this.target;
                ExportActivity activity = (ExportActivity) this.argument;
                // With no files found, the dialog offers to browse all files instead; its negative
                // button has a null listener, so Cancel only dismisses.
                if (list.isEmpty()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle("No PeltaRio Files Found");
                    dialog.setMessage("No PeltaRio files found in Downloads folder. Would you like to browse all files?");
                    dialog.setPositiveButton("Browse All Files", new ExportDialogListener(activity, 3));
                    dialog.setNegativeButton("Cancel", null);
                    dialog.show();
                } else {
                    // The list is presized to the number of files, since each file yields exactly
                    // one label.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (File file : list) {
                        String name = file.getName();
                        long length = file.length();
                        int flags = ExportActivity.NO_FLAGS;
                        activity.getClass();
                        String unit;
                        // Sizes use 1024-based units with integer division: 800 gives "800 B",
                        // 1536 gives "1 KB", 5000000 gives "4 MB".
                        if (length < 1024) {
                            unit = length + " B";
                        } else if (length < 1048576) {
                            unit = (length / 1024) + " KB";
                        } else {
                            unit = (length / 1048576) + " MB";
                        }
                        names.add(name + " (" + unit + ")");
                    }
                    // Labels are built in list order, so item position i in the dialog names
                    // list.get(i), and the listener is given that same list.
                    String[] items = (String[]) names.toArray(new String[0]);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle("Select PeltaRio File");
                    CharSequence[] sequences = (CharSequence[]) items;
                    SelectionClickListener listener = new SelectionClickListener(0, activity, list);
                    dialog.setItems(sequences, listener);
                    dialog.setNegativeButton("Cancel", null);
                    dialog.show();
                }
                break;
            }
            case 6: {
                ViewDataActivity activity = (ViewDataActivity) this.target;
                List<SymptomEntry> records = (List<SymptomEntry>) this.argument;
                ViewGroup dataTable = activity.dataTable;
                // An unset dataTable throws an uninitialized-property exception, so this must run
                // only after the activity has assigned its views.
                if (dataTable == null) {
                    ChecksKt.throwUninitializedPropertyAccessException("tableLayout");
                    throw null;
                }
                int childCount = dataTable.getChildCount();
                // Every child but the first is removed, keeping child 0: with 5 children,
                // removeViews(1, 4) leaves one.
                if (childCount > 1) {
                    ViewGroup table = activity.dataTable;
                    if (table == null) {
                        ChecksKt.throwUninitializedPropertyAccessException("tableLayout");
                        throw null;
                    }
                    table.removeViews(1, childCount - 1);
                }

                // An empty record list shows the no-data view and hides the table; otherwise the
                // reverse, then one row is added per record.
                if (records.isEmpty()) {
                    View noDataView = activity.noDataView;
                    if (noDataView == null) {
                        ChecksKt.throwUninitializedPropertyAccessException("tvNoData");
                        throw null;
                    }
                    // Only one of the message and the table
                    // shows at a time.
                    noDataView.setVisibility(View.VISIBLE);
                    View table = activity.dataTable;
                    if (table == null) {
                        ChecksKt.throwUninitializedPropertyAccessException("tableLayout");
                        throw null;
                    }
                    table.setVisibility(View.GONE);
                } else {
                    View noDataView = activity.noDataView;
                    if (noDataView == null) {
                        ChecksKt.throwUninitializedPropertyAccessException("tvNoData");
                        throw null;
                    }
                    noDataView.setVisibility(View.GONE);
                    View table = activity.dataTable;
                    if (table == null) {
                        ChecksKt.throwUninitializedPropertyAccessException("tableLayout");
                        throw null;
                    }
                    table.setVisibility(View.VISIBLE);
                    for (var record : records) {
                        TableRow row = new TableRow(activity);
                        row.setPadding(8, 8, 8, 8);
                        // The timestamp is formatted with the activity's timeFormat for the first
                        // column, followed by the on/off score, dyskinesia score and medication.
                        String time = activity.timeFormat.format(record.timestamp);
                        ChecksKt.checkNotNullExpressionValue(time, "format(...)");
                        row.addView(activity.createCell(time));
                        row.addView(activity.createCell(String.valueOf(record.onOffScore)));
                        row.addView(activity.createCell(String.valueOf(record.dyskinesiaScore)));
                        String medication = record.medication;
                        // A null medication shows as "-" so the column is never blank.
                        if (medication == null) {
                            medication = "-";
                        }
                        row.addView(activity.createCell(medication));

                        var notesCell = new TextView(activity);
                        notesCell.setPadding(6, 8, 6, 8);
                        notesCell.setTextSize(12.0f);
                        notesCell.setTextColor(ContextCompat.getColor(activity, R.color.text_primary));
                        notesCell.setGravity(Gravity.CENTER);
                        // The minimum width is 50 dp converted to pixels: at density 2.0 that is
                        // 100 px.
                        notesCell.setMinWidth((int) (50 * notesCell.getResources().getDisplayMetrics().density));

                        String notes = record.notes;
                        // Non-empty notes get a clickable 20 dp "i" badge that hands the record to
                        // an ActionClickListener; null or empty notes show "-" with no listener.
                        if (notes != null && notes.length() != 0) {
                            notesCell.setText("i");
                            notesCell.setTextSize(12.0f);
                            notesCell.setTextColor(ContextCompat.getColor(activity, R.color.text_white));
                            notesCell.setTypeface(Typeface.DEFAULT_BOLD);
                            notesCell.setOnClickListener(new ActionClickListener(1, activity, record));
                            notesCell.setBackground(ContextCompat.getDrawable(activity, R.drawable.notes_icon_background));
                            notesCell.setWidth((int) (20 * activity.getResources().getDisplayMetrics().density));
                            notesCell.setHeight((int) (20 * activity.getResources().getDisplayMetrics().density));
                        } else {
                            notesCell.setText("-");
                        }
                        row.addView(notesCell);

                        ViewGroup rowTable = activity.dataTable;
                        if (rowTable == null) {
                            ChecksKt.throwUninitializedPropertyAccessException("tableLayout");
                            throw null;
                        }
                        // The count is read before this row is added, so with only the kept first
                        // child the first record (count 1) stays plain and the second (count 2)
                        // gets the card background.
                        if (rowTable.getChildCount() % 2 == 0) {
                            row.setBackgroundColor(ContextCompat.getColor(activity, R.color.card_background));
                        }
                        TableLayout targetTable = activity.dataTable;
                        if (targetTable == null) {
                            ChecksKt.throwUninitializedPropertyAccessException("tableLayout");
                            throw null;
                        }
                        targetTable.addView(row);
                    }
                }
                break;
            }
            default: {
                // Any kind outside 0 to 6 lands here; the target must be a ViewDataActivity and
                // the argument an Exception, whose message is shown for Toast duration 0, the
                // short length.
                Toast.makeText((ViewDataActivity) this.target, "Error loading data: " + ((Exception) this.argument).getMessage(), 0).show();
                break;
            }
        }
    }

    /**
     * No check ties kind to the types of target and argument; run() relies on the caller pairing
     * them.
     */
    public MultiTaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}

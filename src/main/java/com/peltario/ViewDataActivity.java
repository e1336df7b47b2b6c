/*
 * Shows recorded data for a single chosen day. The constructor sets a calendar to the current
 * moment and builds three formatters for a short date, a time and a long date. onCreate looks up
 * the views, writes the date labels from the calendar, wires the date and back buttons to one
 * listener class with codes 0 and 1, and finally launches a coroutine in the lifecycle scope.
 * createCell builds uniformly styled table cells, and updateDateLabels has to run again whenever
 * the calendar changes.
 */
package com.peltario;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LazyInitializer;

import com.peltario.data.SymptomDatabase;

import app.callbacks.ViewDataClickListener;
import app.callbacks.ViewDataLoadContinuation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewDataActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Holds the chosen day and starts at the moment the activity is constructed; the labels render
     * its current time.
     */
    public final Calendar calendar;
    public final SimpleDateFormat dateFormat;
    public Button selectDateButton;
    public final SimpleDateFormat longDateFormat;
    public TextView noDataView;
    public TableLayout dataTable;
    public TextView selectedDateLabel;
    public final SimpleDateFormat timeFormat;
    // Created on first access
    public final Lazy<SymptomDatabase> database = LazyKt.lazy((Function0) new LazyInitializer(5, this));

    public ViewDataActivity() {
        Calendar calendar = Calendar.getInstance();
        this.calendar = calendar;
        // Formatters follow the device locale, which sets the month and day names in the long
        // format; SimpleDateFormat is not synchronized, so these shared instances should be used
        // from one thread at a time.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        this.longDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());
    }

    /**
     * Builds a centered, 12sp cell with pixel padding; every cell made here looks the same
     * whatever text it holds.
     */
    public final TextView createCell(String text) {
        TextView cell = new TextView(this);
        cell.setText(text);
        cell.setPadding(6, 8, 6, 8);
        cell.setTextSize(12.0f);
        cell.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        cell.setGravity(Gravity.CENTER);
        return cell;
    }

    /**
     * Dereferences selectDateButton and selectedDateLabel, so it can run only after onCreate has
     * assigned them.
     */
    public final void updateDateLabels() {
        Button button = this.selectDateButton;
        Date time = this.calendar.getTime();
        button.setText(this.dateFormat.format(time));

        TextView dateLabel = this.selectedDateLabel;
        Date time2 = this.calendar.getTime();
        // The long form gives the label wording such as "Data for " followed by the full weekday,
        // month, day and year.
        dateLabel.setText("Data for " + this.longDateFormat.format(time2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_data);

        View selectButton = findViewById(R.id.btnSelectDate);
        this.selectDateButton = (Button) selectButton;
        View tableView = findViewById(R.id.tableLayout);
        this.dataTable = (TableLayout) tableView;
        View selectedLabel = findViewById(R.id.tvSelectedDate);
        this.selectedDateLabel = (TextView) selectedLabel;
        View emptyView = findViewById(R.id.tvNoData);
        this.noDataView = (TextView) emptyView;

        // Placed after the view lookups it depends on, so the labels show the starting day before
        // any click.
        updateDateLabels();

        Button dateButton = this.selectDateButton;
        dateButton.setOnClickListener(new ViewDataClickListener(this, 0));
        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new ViewDataClickListener(this, 1));

        // Launched last, after every view field is set, and cancelled with the lifecycle scope
        // when the activity is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ViewDataLoadContinuation(this, (Continuation) null)
        );
    }
}

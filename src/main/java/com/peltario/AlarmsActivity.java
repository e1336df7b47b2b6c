/*
 * Shows a list of alarm schedules and keeps it in SharedPreferences. onCreate finds the views and
 * binds the in-memory alarms list to the ListView through an ArrayAdapter. It then hands button
 * clicks and row long-presses to listener objects that receive this activity, and rebuilds the
 * list from the stored string. saveAlarms writes the list back as a single string that onCreate
 * can split again. updateSelectedTimeLabel renders selectedHour and selectedMinute; these are
 * public fields, so the listeners can reach them.
 */
package com.peltario;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.callbacks.AlarmCsvFormatter;
import app.callbacks.AlarmDeleteListener;
import app.callbacks.AlarmSchedule;
import app.callbacks.AlarmTimeType;
import app.callbacks.AlarmsClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import textlines.ChecksKt;

import kotlin.collections.CollectionsKt;

public final class AlarmsActivity extends AppCompatActivity {
    /**
     * The adapter displays this very list, so it has to be changed in place, followed by
     * notifyDataSetChanged on alarmsAdapter, for the ListView to refresh.
     */
    public final ArrayList<AlarmSchedule> alarms = new ArrayList<>();
    public EditText etHours;
    public EditText etMinutes;
    public Switch switchAlarmEnabled;
    public ArrayAdapter<AlarmSchedule> alarmsAdapter;
    public Button btnAddRelative;
    public Button btnBack;
    public Button btnSetTime;
    public ListView lvAlarms;
    /**
     * With selectedMinute defaulting to 0, the first label reads "Selected: 08:00".
     */
    public int selectedHour = 8;
    public int selectedMinute;
    public TextView tvSelectedTime;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarms);
        View setTimeView = findViewById(R.id.btnSetTime);
        ChecksKt.checkNotNullExpressionValue(setTimeView, "findViewById(...)");
        this.btnSetTime = (Button) setTimeView;
        View addRelativeView = findViewById(R.id.btnAddRelative);
        ChecksKt.checkNotNullExpressionValue(addRelativeView, "findViewById(...)");
        this.btnAddRelative = (Button) addRelativeView;
        View backView = findViewById(R.id.btnBack);
        ChecksKt.checkNotNullExpressionValue(backView, "findViewById(...)");
        this.btnBack = (Button) backView;
        View selectedTimeView = findViewById(R.id.tvSelectedTime);
        ChecksKt.checkNotNullExpressionValue(selectedTimeView, "findViewById(...)");
        this.tvSelectedTime = (TextView) selectedTimeView;
        View hoursView = findViewById(R.id.etHours);
        ChecksKt.checkNotNullExpressionValue(hoursView, "findViewById(...)");
        this.etHours = (EditText) hoursView;
        View minutesView = findViewById(R.id.etMinutes);
        ChecksKt.checkNotNullExpressionValue(minutesView, "findViewById(...)");
        this.etMinutes = (EditText) minutesView;
        View enabledSwitchView = findViewById(R.id.switchAlarmEnabled);
        ChecksKt.checkNotNullExpressionValue(enabledSwitchView, "findViewById(...)");
        this.switchAlarmEnabled = (Switch) enabledSwitchView;
        View alarmsListView = findViewById(R.id.lvAlarms);
        ChecksKt.checkNotNullExpressionValue(alarmsListView, "findViewById(...)");
        this.lvAlarms = (ListView) alarmsListView;
        // Each row shows its item's toString through simple_list_item_1. The adapter must exist
        // before setAdapter below receives it.
        this.alarmsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.alarms);
        ListView listView = this.lvAlarms;
        ArrayAdapter<AlarmSchedule> arrayAdapter = null;
        if (listView == null) {
            ChecksKt.throwUninitializedPropertyAccessException("lvAlarms");
            listView = null;
        }
        listView.setAdapter(this.alarmsAdapter);
        Button button = this.btnSetTime;
        if (button == null) {
            ChecksKt.throwUninitializedPropertyAccessException("btnSetTime");
            button = null;
        }
        // All three buttons use one listener class and differ only by the selector 0, 1 or 2, so
        // that integer is what tells their handlers apart.
        button.setOnClickListener(new AlarmsClickListener(this, 0));
        Button addRelativeButton = this.btnAddRelative;
        if (addRelativeButton == null) {
            ChecksKt.throwUninitializedPropertyAccessException("btnAddRelative");
            addRelativeButton = null;
        }
        addRelativeButton.setOnClickListener(new AlarmsClickListener(this, 1));
        Button backButton = this.btnBack;
        if (backButton == null) {
            ChecksKt.throwUninitializedPropertyAccessException("btnBack");
            backButton = null;
        }
        backButton.setOnClickListener(new AlarmsClickListener(this, 2));
        ListView longClickListView = this.lvAlarms;
        if (longClickListView == null) {
            ChecksKt.throwUninitializedPropertyAccessException("lvAlarms");
            longClickListView = null;
        }
        longClickListView.setOnItemLongClickListener(new AlarmDeleteListener(this));
        // Mode 0 is Context.MODE_PRIVATE. The file name "alarms" and key "alarms_list" must match
        // saveAlarms, or saved alarms are never found.
        SharedPreferences prefs = getSharedPreferences("alarms", 0);
        String saved = prefs.getString("alarms_list", "");
        if (saved == null) {
            saved = "";
        }
        // An empty or missing value skips loading, which leaves the list empty and the adapter
        // untouched.
        if (saved.length() > 0) {
            this.alarms.clear();
            // Entries are separated by "|" and fields by ",", so "a|b" yields two entries. An
            // entry without exactly eight fields is skipped silently. A field rejected by
            // Integer.parseInt or AlarmTimeType.valueOf throws out of onCreate.
            for (Object entry : StringsKt.split(saved, new String[]{"|"}, false, 0)) {
                List parts = StringsKt.split((String) entry, new String[]{","}, false, 0);
                if (parts.size() == 8) {
                    // Field order is an int, an AlarmTimeType constant name, four ints, a string,
                    // then a boolean. Boolean.parseBoolean yields false for anything but "true" in
                    // any case.
                    this.alarms.add(new AlarmSchedule(
                            Integer.parseInt((String) parts.get(0)),
                            AlarmTimeType.valueOf((String) parts.get(1)),
                            Integer.parseInt((String) parts.get(2)),
                            Integer.parseInt((String) parts.get(3)),
                            Integer.parseInt((String) parts.get(4)),
                            Integer.parseInt((String) parts.get(5)),
                            (String) parts.get(6),
                            Boolean.parseBoolean((String) parts.get(7))
                    ));
                }
            }
            ArrayAdapter<AlarmSchedule> loadedAdapter = this.alarmsAdapter;
            if (loadedAdapter == null) {
                ChecksKt.throwUninitializedPropertyAccessException("alarmsAdapter");
            } else {
                arrayAdapter = loadedAdapter;
            }
            // A single refresh after the whole load, not one per entry.
            arrayAdapter.notifyDataSetChanged();
        }
        // Runs even when nothing was loaded, so the label always starts filled in.
        updateSelectedTimeLabel();
    }

    public final void saveAlarms() {
        SharedPreferences.Editor editor = getSharedPreferences("alarms", 0).edit();
        // Joins the alarms with "|", turning each into text with AlarmCsvFormatter. Limit -1 means
        // no truncation, so "..." never appears. The formatter's output must split into exactly
        // eight comma fields to survive a reload.
        String alarmsString = CollectionsKt.joinToString(this.alarms, "|", "", "", -1, "...", AlarmCsvFormatter.INSTANCE);
        editor.putString("alarms_list", alarmsString);
        editor.apply();
    }

    public final void updateSelectedTimeLabel() {
        // Zero-padded to two digits: hour 8 and minute 5 give "08:05".
        String format = "%02d:%02d";
        Object[] args = {Integer.valueOf(this.selectedHour), Integer.valueOf(this.selectedMinute)};
        String timeString = String.format(format, Arrays.copyOf(args, args.length));
        ChecksKt.checkNotNullExpressionValue(timeString, "format(format, *args)");

        TextView textView = this.tvSelectedTime;
        if (textView == null) {
            ChecksKt.throwUninitializedPropertyAccessException("tvSelectedTime");
            textView = null;
        }
        textView.setText("Selected: ".concat(timeString));
    }

}

/*
 * Shows one day of symptom scores and medication doses together on a single chart, with the scores
 * as lines and the doses as bars. onCreate inflates the layout, gets the DAO and wires the three
 * buttons to GraphClickListener instances with the codes 0, 1 and 2. It then styles the chart
 * once. renderGraph is static and takes the activity. It turns a list of SymptomEntry and a
 * day-start time into two line series, plus one bar series per medication on an hour-based X axis,
 * rebuilds the view-based legend and shows a summary Toast. renderGraph reads
 * activity.combinedChart, so onCreate must have run first.
 */
package com.peltario;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.GraphClickListener;
import app.callbacks.TimeAxisFormatter;
import app.symptom.data.SymptomDaoImpl;
import app.symptom.data.SymptomEntry;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.peltario.data.SymptomDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The widgets, calendar, formats and DAO are public instance fields, so code outside this class,
 * such as the static renderGraph and the listener objects handed this activity, can read them
 * directly.
 */
public final class GraphActivity extends AppCompatActivity {
    /**
     * Assigned only in onCreate from R.id.lineChart, so it is null until onCreate runs, and
     * renderGraph would fail on it before then.
     */
    public CombinedChart combinedChart;
    public Button selectDateButton;
    public Button generateGraphButton;
    public Button backButton;
    /**
     * Holds the date shown on selectDateButton; onCreate resets it to the current time before the
     * first label is written.
     */
    public final Calendar calendar = Calendar.getInstance();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Set only in onCreate and null before that.
     */
    public SymptomDaoImpl dao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        // The DAO must be fetched after super.onCreate, because getInstance is passed this
        // activity as its Context.
        SymptomDatabase db = com.peltario.data.SymptomDatabase.Companion.getInstance(this);
        dao = db.symptomDao();

        selectDateButton = findViewById(R.id.btnSelectDate);
        generateGraphButton = findViewById(R.id.btnGenerateGraph);
        backButton = findViewById(R.id.btnBack);
        combinedChart = findViewById(R.id.lineChart);

        // This must come before updateDateButtonText, which formats whatever time the calendar
        // holds at that moment.
        calendar.setTime(new Date());
        updateDateButtonText();

        // Each listener gets the activity and a distinct integer, so the buttons can share one
        // listener class: 0 for date selection, 1 for generating the graph and 2 for going back.
        selectDateButton.setOnClickListener(new GraphClickListener(this, 0));
        generateGraphButton.setOnClickListener(new GraphClickListener(this, 1));
        backButton.setOnClickListener(new GraphClickListener(this, 2));

        // Runs after findViewById so that combinedChart is already bound; only styling happens
        // here, and data arrives later through renderGraph.
        setupCombinedChart();
    }

    private void updateDateButtonText() {
        // Uses the "MMM dd, yyyy" pattern in the device's default locale, so the month
        // abbreviation follows the user's language.
        selectDateButton.setText(dateFormat.format(calendar.getTime()));
    }

    private void setupCombinedChart() {
        Description description = combinedChart.getDescription();
        description.setEnabled(false);

        combinedChart.setTouchEnabled(true);
        combinedChart.setDragEnabled(true);
        // Order matters here: setScaleEnabled sets both axes at once, and the two calls after it
        // then turn X scaling back on. Moving setScaleEnabled(false) below them would disable
        // horizontal zoom as well.
        combinedChart.setScaleEnabled(false);  // Disable scaling on both axes
        combinedChart.setScaleXEnabled(true);  // Enable only horizontal scaling
        combinedChart.setScaleYEnabled(false); // Disable vertical scaling
        combinedChart.setPinchZoom(false);
        combinedChart.setBackgroundColor(Color.WHITE);

        // Set draw order - bars first (behind), then lines (in front)
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
            CombinedChart.DrawOrder.BAR,     // Draw bars first (behind)
            CombinedChart.DrawOrder.LINE     // Draw lines last (in front)
        });

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGranularity(1f); // Set to 1 hour
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(25); // Up to 25 labels (0 to 24)
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.BLACK);
        // Keeps the labels at the 0 and 24 ends inside the chart bounds instead of cutting them
        // off at the edges.
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // The left axis is fixed at 0–5 rather than fitted to the data. Score values outside that
        // range fall off the visible area, and the medication bars of height 5 fill it from bottom
        // to top.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(5f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.BLACK);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The library's built-in legend is hidden because updateMedicationLegend builds the legend
        // from ordinary views instead.
        combinedChart.getLegend().setEnabled(false);
    }

    /**
     * Draws the symptom lines and medication bars of the given entries,
     * with X values in hours since dayStartEpochMs.
     */
    public static final void renderGraph(GraphActivity activity, List<SymptomEntry> entries, long dayStartEpochMs) {
        // Each SymptomEntry adds exactly one point to both of these lists, in the order the
        // entries arrive. An empty list gives two empty line series.
        ArrayList<Entry> onOffEntries = new ArrayList<>();
        ArrayList<Entry> dyskinesiaEntries = new ArrayList<>();

        for (SymptomEntry entry : entries) {
            long entryTimeMs = entry.getTimestamp().getTime();
            long diffMs = entryTimeMs - dayStartEpochMs;
            // X is hours since dayStartEpochMs. For example, 09:30 on that day gives a diffMs of
            // 34,200,000, which is 9.5 hours. Entries before the start give a negative X, and
            // entries a day or more later fall past 24, so neither is inside the fixed 0–24 axis
            // set below.
            float hours = (float) (diffMs) / (1000f * 60f * 60f);

            // The Y value is the raw score with no scaling, so it lines up directly with the fixed
            // 0–5 left axis.
            onOffEntries.add(new Entry(hours, entry.getOnOffScore()));

            dyskinesiaEntries.add(new Entry(hours, entry.getDyskinesiaScore()));
        }

        LineDataSet onOffDataSet = new LineDataSet(onOffEntries, "ON/OFF");
        onOffDataSet.setColor(Color.parseColor("#4CAF50"));
        onOffDataSet.setCircleColor(Color.parseColor("#4CAF50"));
        onOffDataSet.setLineWidth(3f);
        onOffDataSet.setCircleRadius(5f);
        // With circles off, the circle colour and radius set around this line have no visible
        // effect.
        onOffDataSet.setDrawCircles(false);  // Disable circles
        onOffDataSet.setValueTextSize(8f);
        onOffDataSet.setDrawValues(false);

        LineDataSet dyskinesiaDataSet = new LineDataSet(dyskinesiaEntries, "Dyskinesia");
        dyskinesiaDataSet.setColor(Color.parseColor("#E91E63"));
        dyskinesiaDataSet.setCircleColor(Color.parseColor("#E91E63"));
        dyskinesiaDataSet.setLineWidth(3f);
        dyskinesiaDataSet.setCircleRadius(5f);
        dyskinesiaDataSet.setDrawCircles(false);  // Disable circles
        dyskinesiaDataSet.setValueTextSize(8f);
        dyskinesiaDataSet.setDrawValues(false);

        // Create medication bar data
        ArrayList<SymptomEntry> medicationEntries = new ArrayList<>();
        for (SymptomEntry entry : entries) {
            // Entries whose medication is null or empty still appear in both line series but
            // produce no bar.
            if (entry.getMedication() != null && !entry.getMedication().isEmpty()) {
                medicationEntries.add(entry);
            }
        }

        // Create color mapping for medications
        Set<String> uniqueMedications = new LinkedHashSet<>();
        // The LinkedHashSet drops repeated names and keeps the order of first appearance, and that
        // order decides which palette colour each name receives.
        for (SymptomEntry entry : medicationEntries) {
            uniqueMedications.add(entry.getMedication());
        }

        java.util.Map<String, Integer> medicationColorMap = new java.util.HashMap<>();

        // Predefined colors for common medications
        java.util.Map<String, Integer> predefinedColors = new java.util.HashMap<>();
        predefinedColors.put("SINAMET", Color.GREEN);
        predefinedColors.put("SINAMET+", Color.parseColor("#FF8F00")); // Dark yellow/orange
        predefinedColors.put("PATCH", Color.parseColor("#2196F3")); // Blue

        // Palette for medications without a predefined color
        int[] colorPalette = {
            Color.RED, Color.MAGENTA, Color.CYAN, Color.parseColor("#9C27B0"), // Purple
            Color.parseColor("#FF5722"), Color.parseColor("#795548"), Color.parseColor("#607D8B"),
            Color.parseColor("#E91E63"), Color.parseColor("#00BCD4"), Color.parseColor("#4CAF50"),
            Color.parseColor("#FF9800"), Color.parseColor("#3F51B5")
        };

        int colorIndex = 0;
        // The three predefined names take their fixed colours and do not use up palette slots. For
        // example, the names PATCH, X and Y give PATCH blue, X RED and Y MAGENTA. The 13th name
        // without a predefined colour wraps back to RED through the modulo.
        for (String medication : uniqueMedications) {
            int color;
            if (predefinedColors.containsKey(medication)) {
                color = predefinedColors.get(medication);
            } else {
                color = colorPalette[colorIndex % colorPalette.length];
                colorIndex++;
            }
            medicationColorMap.put(medication, color);
        }

        // Group medications by type and create separate datasets
        java.util.Map<String, ArrayList<BarEntry>> medicationGroups = new LinkedHashMap<>();
        // Every unique name gets an empty list up front, so the lookup below always finds a group
        // for any medication entry.
        for (String medication : uniqueMedications) {
            medicationGroups.put(medication, new ArrayList<>());
        }

        // Group entries by time (within 3-minute tolerance)
        java.util.Map<Float, List<SymptomEntry>> timeGroups = new java.util.HashMap<>();

        for (SymptomEntry medEntry : medicationEntries) {
            long entryTimeMs = medEntry.getTimestamp().getTime();
            long diffMs = entryTimeMs - dayStartEpochMs;
            float hours = (float) (diffMs) / (1000f * 60f * 60f);

            // Round to nearest 3-minute increment (0.05 hours)
            float roundedTime = Math.round(hours * 20f) / 20f;
            timeGroups.computeIfAbsent(roundedTime, k -> new ArrayList<>()).add(medEntry);
        }

        // Create bar entries with offsets to prevent overlapping
        for (SymptomEntry medEntry : medicationEntries) {
            long entryTimeMs = medEntry.getTimestamp().getTime();
            long diffMs = entryTimeMs - dayStartEpochMs;
            float hours = (float) (diffMs) / (1000f * 60f * 60f);

            // The filter above guarantees this name is non-null and non-empty, so the string
            // switch below cannot throw on it.
            String medicationName = medEntry.getMedication();

            // Calculate offset based on medication type to prevent exact overlapping
            float baseOffset = 0.15f; // 0.15 hour (9 minutes) base offset
            float medicationOffset = 0f;

            // Assign different offsets for each medication to prevent exact overlapping
            switch (medicationName) {
                case "SINAMET":
                    medicationOffset = -baseOffset / 3; // Left side
                    break;
                case "SINAMET+":
                    medicationOffset = baseOffset / 3;  // Slightly right
                    break;
                case "PATCH":
                    medicationOffset = -baseOffset;     // Far left
                    break;
                default:
                    medicationOffset = baseOffset;      // Far right for other medications
                    break;
            }

            // Worked example: a SINAMET dose at 08:00 gives hours 8.0 and an offset of -0.15/3 =
            // -0.05, so finalX is 7.95. A PATCH dose at the same time goes to 7.85, a SINAMET+
            // dose to 8.05 and any other name to 8.15. Doses of different medications at the same
            // minute therefore sit side by side instead of stacking.
            float finalX = hours + medicationOffset;
            // Every bar has the same height and only marks when a dose was taken; the dose amount
            // is not encoded.
            float barHeight = 5.0f; // Same as the left axis maximum

            // Add to medication group
            ArrayList<BarEntry> medicationGroup = medicationGroups.get(medicationName);
            // Because groups were created from the same set of names, this check always passes for
            // entries from medicationEntries.
            if (medicationGroup != null) {
                medicationGroup.add(new BarEntry(finalX, barHeight));
            }

            // Debug bar placement
            System.out.println("DEBUG: Added " + medicationName + " bar at time " + finalX + " (offset: " + medicationOffset + ") with height " + barHeight);
        }

        // Create separate BarDataSet for each medication
        ArrayList<BarDataSet> barDataSets = new ArrayList<>();
        // The bar datasets are built in natural String order, which differs from the custom legend
        // order used in updateMedicationLegend.
        List<String> sortedMedications = new ArrayList<>(uniqueMedications);
        java.util.Collections.sort(sortedMedications);

        for (String medicationName : sortedMedications) {
            ArrayList<BarEntry> medicationEntries_group = medicationGroups.get(medicationName);
            // Each name in uniqueMedications came from at least one medication entry, so every
            // group here has one or more bars.
            if (medicationEntries_group != null && !medicationEntries_group.isEmpty()) {
                BarDataSet barDataSet = new BarDataSet(medicationEntries_group, medicationName);

                // Each unique name was given a colour above, so the GRAY default is not reached
                // for names that come from this loop.
                int medColor = medicationColorMap.getOrDefault(medicationName, Color.GRAY);
                barDataSet.setColor(medColor);

                // Every branch of the switch below sets the same 2-pixel white border, which
                // separates adjacent bars of the same colour.
                barDataSet.setDrawValues(false);

                // Add border to make bars clearly visible against color backgrounds
                switch (medicationName) {
                    case "SINAMET":
                        barDataSet.setBarBorderWidth(2f); // Thicker border for visibility
                        barDataSet.setBarBorderColor(Color.WHITE); // White border on color background
                        break;
                    case "SINAMET+":
                        barDataSet.setBarBorderWidth(2f); // Thicker border for visibility
                        barDataSet.setBarBorderColor(Color.WHITE); // White border on color background
                        break;
                    case "PATCH":
                        barDataSet.setBarBorderWidth(2f); // Thicker border for visibility
                        barDataSet.setBarBorderColor(Color.WHITE); // White border on color background
                        break;
                    default:
                        barDataSet.setBarBorderWidth(2f); // Thicker border for visibility on other colors
                        barDataSet.setBarBorderColor(Color.WHITE); // White border for other medications
                        break;
                }

                barDataSets.add(barDataSet);
                System.out.println("DEBUG: Added " + medicationName + " dataset with " + medicationEntries_group.size() + " entries, color: " + medicationColorMap.get(medicationName));
            }
        }

        // Create combined data
        CombinedData combinedData = new CombinedData();
        // Line data is set even when there are no entries, so the chart always has a LineData
        // object, possibly with empty series.
        combinedData.setData(new LineData(onOffDataSet, dyskinesiaDataSet));

        // Add bar data if we have any bar datasets
        if (!barDataSets.isEmpty()) {
            // Create simple BarData
            BarData barData = new BarData();
            // setBarWidth on BarData stores a single width, so the later call with 0.06 overrides
            // this 0.85. Bars end up 0.06 hours wide, which is about 3.6 minutes on the hour-based
            // X axis.
            barData.setBarWidth(0.85f);

            // Add each dataset and debug
            for (BarDataSet ds : barDataSets) {
                if (ds != null) {
                    // Datasets are added in the alphabetical order built above, which is also the
                    // order in which the bar groups are drawn.
                    barData.addDataSet(ds);
                }
                System.out.println("DEBUG: Added dataset '" + ds.getLabel() + "' with " + ds.getValues().size() + " entries");

                // Debug bar coordinates
                for (int i = 0; i < ds.getValues().size(); i++) {
                    BarEntry entryAfter = ds.getEntryForIndex(i);
                    System.out.println("DEBUG: " + ds.getLabel() + " bar at X=" + entryAfter.getX() + ", Y=" + entryAfter.getY());
                }
            }

            // Set bar width to 0.06 hours
            barData.setBarWidth(0.06f);

            // Bar data is attached only when at least one medication exists. Without any, the
            // combined data holds lines only.
            combinedData.setData(barData);
            System.out.println("DEBUG: Created BarData with " + barDataSets.size() + " datasets, barWidth: " + 0.06f);
        }

        // notifyDataSetChanged makes the chart recompute its ranges from the new data before
        // invalidate requests a redraw.
        activity.combinedChart.setData(combinedData);
        activity.combinedChart.notifyDataSetChanged();
        activity.combinedChart.invalidate();

        // Update legend with medication colors
        activity.updateMedicationLegend(medicationColorMap);

        // Configure X-axis for time display
        XAxis xAxis = activity.combinedChart.getXAxis();

        // The formatter is given the same dayStartEpochMs used to compute every X value, so its
        // labels are worked out relative to that day start.
        xAxis.setValueFormatter(new TimeAxisFormatter(dayStartEpochMs, activity));

        // Set X-axis range - ALWAYS span the full day (24 hours)
        xAxis.setAxisMinimum(0f);
        // Fixing the range to 0–24 keeps the axis the same length on every render, whatever the
        // timestamps in the entries are.
        xAxis.setAxisMaximum(24f);

        // Set viewport constraints
        activity.combinedChart.setVisibleXRangeMaximum(6f); // 6 hours visible max
        // Together with X-only scaling, the user can zoom horizontally only between a 2-hour and a
        // 6-hour window.
        activity.combinedChart.setVisibleXRangeMinimum(2f); // Minimum 2 hours visible

        // Scroll the view to 8 hours
        activity.combinedChart.moveViewToX(8f);

        // Force chart redraw
        activity.combinedChart.invalidate();

        // Debug statistics
        int totalBars = medicationGroups.values().stream().mapToInt(ArrayList::size).sum();
        // The counts here come from the raw entries and are grouped in order of first appearance.
        // They should match the per-group bar counts below, because each medication entry added
        // exactly one bar.
        Map<String, ArrayList<SymptomEntry>> countMap = new LinkedHashMap<>();
        for (SymptomEntry entry : entries) {
            if (entry.getMedication() != null && !entry.getMedication().isEmpty()) {
                countMap.computeIfAbsent(entry.getMedication(), k -> new ArrayList<>()).add(entry);
            }
        }

        // Show debug info to user
        StringBuilder debugInfo = new StringBuilder();
        // The summary reports the total entry count, the doses per medication, the bars per
        // medication and the total number of bars. Maps print in their {name=count} form.
        debugInfo.append("Graph: ").append(entries.size()).append(" data points\n");
        Map<String, Integer> medCounts = new LinkedHashMap<>();
        for (Map.Entry<String, ArrayList<SymptomEntry>> entry : countMap.entrySet()) {
            medCounts.put(entry.getKey(), entry.getValue().size());
        }
        Map<String, Integer> barCounts = new LinkedHashMap<>();
        for (Map.Entry<String, ArrayList<BarEntry>> entry : medicationGroups.entrySet()) {
            barCounts.put(entry.getKey(), entry.getValue().size());
        }
        debugInfo.append("Medications: ").append(medCounts).append("\n");
        debugInfo.append("Bars created: ").append(barCounts).append("\n");
        debugInfo.append("Total bars: ").append(totalBars);

        // LENGTH_LONG keeps this multi-line summary on screen for the longer of the two standard
        // Toast durations.
        Toast.makeText(activity, debugInfo.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Update the medication legend with colored indicators.
     * Safe to call multiple times.
     */
    private void updateMedicationLegend(Map<String, Integer> medicationColorMap) {
        try {
            // The lookup runs on each call rather than being cached in a field. If the layout has
            // no such container, the method prints a message and returns without touching the
            // legend.
            LinearLayout container = findViewById(R.id.medicationLegendContainer);
            if (container == null) {
                System.out.println("DEBUG: Legend container is null in updateMedicationLegend");
                return;
            }
            // Clearing the container first means repeated renders replace the legend instead of
            // adding duplicate items.
            container.removeAllViews();

            // Add medications with their colors (sorted)
            List<String> sortedMedications = new ArrayList<>(medicationColorMap.keySet());
            // Worked example: the names {PATCH, B, SINAMET, A, SINAMET+} sort to SINAMET,
            // SINAMET+, PATCH, A, B. The three fixed names lead in that order, and all other names
            // follow in natural String order.
            java.util.Collections.sort(sortedMedications, (a, b) -> {
                // Custom sort: SINAMET, SINAMET+, PATCH, then alphabetical
                if (a.equals("SINAMET") && !b.equals("SINAMET")) return -1;
                if (!a.equals("SINAMET") && b.equals("SINAMET")) return 1;
                if (a.equals("SINAMET+") && !b.equals("SINAMET+")) return -1;
                if (!a.equals("SINAMET+") && b.equals("SINAMET+")) return 1;
                if (a.equals("PATCH") && !b.equals("PATCH")) return -1;
                if (!a.equals("PATCH") && b.equals("PATCH")) return 1;
                return a.compareTo(b);
            });

            for (String medication : sortedMedications) {
                int color = medicationColorMap.getOrDefault(medication, Color.GRAY);

                // Create colored square using a simple View
                View colorSquare = new View(this);
                // Sizes are given in dp and converted with the display density. At a density of
                // 2.0, the square is 16 px wide and 24 px tall, with a 4 px gap before its label.
                int sizeInPixels = (int) (8 * colorSquare.getResources().getDisplayMetrics().density);
                int marginInPixels = (int) (2 * colorSquare.getResources().getDisplayMetrics().density);

                LinearLayout.LayoutParams squareParams = new LinearLayout.LayoutParams(
                    sizeInPixels, (int) (12 * colorSquare.getResources().getDisplayMetrics().density));
                squareParams.setMarginEnd(marginInPixels);
                colorSquare.setLayoutParams(squareParams);
                colorSquare.setBackgroundColor(color);

                // Create text label
                TextView textView = new TextView(this);
                textView.setText(medication);
                textView.setTextSize(9);
                // The two-argument getColor overload takes a Theme, null here, and requires API
                // level 23 or higher.
                textView.setTextColor(textView.getResources().getColor(android.R.color.black, null));
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textParams.setMarginEnd((int)(8 * textView.getResources().getDisplayMetrics().density));
                textView.setLayoutParams(textParams);

                // Each medication adds a swatch followed by its label, so the container holds
                // pairs of views in the sorted order.
                container.addView(colorSquare);
                container.addView(textView);
            }

                System.out.println("DEBUG: Updated legend with " + medicationColorMap.size() + " medications");
        } catch (Exception e) {
                // Any exception while building the legend is printed and swallowed, so a legend
                // failure never stops the chart from being shown.
                System.out.println("DEBUG: Error in updateMedicationLegend: " + e.getMessage());
            e.printStackTrace();
        }
    }
}

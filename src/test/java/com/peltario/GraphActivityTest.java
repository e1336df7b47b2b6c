/*
 * Checks the chart for today that the export screen's graph button leads to. Five rows are seeded,
 * one of them yesterday, and only today's four may be counted. GraphActivity is built from the
 * intent the export screen sent, then its generate button fills a CombinedChart whose line sets,
 * bar sets, colours, legend and x axis are inspected.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 7: the day's scores as lines and its medications as bars. */
public class GraphActivityTest extends AppTestSupport {

    @Test
    public void generateDrawsTheDaysLinesAndOneBarSetPerMedication() {
        insert(today(9, 30), 4, 1, "SINAMET", null);
        insert(today(12, 0), 2, 3, "PATCH", null);
        insert(today(15, 45), 3, 0, "Azilect", null);
        insert(today(18, 0), 1, 2, null, null);
        // One day before 10:00 today, a row that must not be drawn.
        insert(today(10, 0) - 24 * 60 * 60 * 1000L, 5, 5, "SINAMET", null);
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class).setup().get();
        export.findViewById(R.id.btnPlotGraph).performClick();
        // The intent is only recorded, not launched, so it is replayed through buildActivity to
        // carry whatever it holds.
        Intent started = shadowOf(export).getNextStartedActivity();
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class, started).setup().get();
        activity.findViewById(R.id.btnGenerateGraph).performClick();
        assertTrue(waitForToast().startsWith("Graph: 4 data points"));

        CombinedChart chart = activity.findViewById(R.id.lineChart);
        LineData lines = chart.getData().getLineData();
        assertEquals("ON/OFF", lines.getDataSetByIndex(0).getLabel());
        assertEquals("Dyskinesia", lines.getDataSetByIndex(1).getLabel());
        assertEquals(4, lines.getDataSetByIndex(0).getEntryCount());
        // X is the hour of day as a fraction: 09:30 gives 9 + 30/60 = 9.5.
        assertEquals(9.5f, lines.getDataSetByIndex(0).getEntryForIndex(0).getX(), 0.001f);
        assertEquals(4f, lines.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        // The second dyskinesia point is the 12:00 entry, whose score is 3.
        assertEquals(3f, lines.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);

        BarData bars = chart.getData().getBarData();
        // Three named medications give three bar sets, and the row with no medication gives none;
        // the expected order is Azilect, PATCH, SINAMET.
        assertEquals(3, bars.getDataSetCount());
        assertEquals("Azilect", bars.getDataSetByIndex(0).getLabel());
        assertEquals(Color.RED, bars.getDataSetByIndex(0).getColor());
        assertEquals("PATCH", bars.getDataSetByIndex(1).getLabel());
        assertEquals(Color.parseColor("#2196F3"), bars.getDataSetByIndex(1).getColor());
        // The PATCH bar sits 0.15 left of its hour, at 12 - 0.15 = 11.85.
        assertEquals(12f - 0.15f, bars.getDataSetByIndex(1).getEntryForIndex(0).getX(), 0.001f);
        assertEquals(Color.GREEN, bars.getDataSetByIndex(2).getColor());

        // Six child views are expected in the legend container for the three bar sets.
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.medicationLegendContainer)).getChildCount());
        // The formatter turns 9.5 back into 09:30.
        assertEquals("09:30", chart.getXAxis().getValueFormatter().getFormattedValue(9.5f));
        assertEquals(24f, chart.getXAxis().getAxisMaximum(), 0f);
        // The axis runs to hour 24 while the view opens with 08:00 as its leftmost visible hour.
        assertEquals(8f, chart.getLowestVisibleX(), 0.001f);
    }
}

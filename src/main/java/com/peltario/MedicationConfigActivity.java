/*
 * Edits the list of custom medication names kept in the "custom_medications" preferences under
 * "medications_list", the same key MainActivity reads. onCreate splits the stored "|"-joined
 * string into medications, dropping empty pieces, wires the add and back buttons to one listener
 * class with codes 0 and 1, and renders the list. renderMedicationList turns each entry into a row
 * with a Remove button whose listener gets the entry's index and name. saveMedications joins
 * medications back into one string, so list order is kept across save and load.
 */
package com.peltario;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.callbacks.RemoveMedicationClickListener;
import app.callbacks.MedicationAddListener;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MedicationConfigActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public LinearLayout customMedicationContainer;
    public EditText medicationNameInput;
    public SharedPreferences sharedPrefs;
    /**
     * The in-memory list that both rendering and saving read; the screen and the stored value only
     * change when those methods are called after an edit.
     */
    public final ArrayList<String> medications = new ArrayList<>();

    /**
     * Rebuilds the container from scratch, so it must be called again after every change to
     * medications; each Remove listener's index is its position at render time.
     */
    public final void renderMedicationList() {
        LinearLayout container = this.customMedicationContainer;
        container.removeAllViews();
        // An empty list shows a placeholder text instead of rows.
        if (this.medications.isEmpty()) {
            TextView emptyText = new TextView(this);
            emptyText.setText("No custom medications added yet");
            emptyText.setTextSize(14.0f);
            emptyText.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
            // Padding values here and below are raw pixels, not dp.
            emptyText.setPadding(16, 16, 16, 16);
            LinearLayout emptyTextContainer = this.customMedicationContainer;
            emptyTextContainer.addView((View) emptyText);
            return;
        }

        int index = 0;
        for (Object element : this.medications) {
            int nextIndex = index + 1;
            String medication = (String) element;
            LinearLayout row = new LinearLayout(this);
            // 0 is horizontal orientation; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            row.setOrientation(0);
            row.setPadding(8, 8, 8, 8);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            TextView nameView = new TextView(this);
            nameView.setText(medication);
            nameView.setTextSize(16.0f);
            nameView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
            // Zero width with weight 1 lets the name take the remaining space and pushes the
            // Remove button to the right edge.
            nameView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            nameView.setPadding(12, 12, 12, 12);

            Button removeButton = new Button(this);
            removeButton.setText("Remove");
            removeButton.setTextSize(12.0f);
            removeButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            removeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.clear_data_button_background));
            removeButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            removeButton.setPadding(16, 8, 16, 8);
            removeButton.setOnClickListener(new RemoveMedicationClickListener(this, index, medication));

            row.addView((View) nameView);
            row.addView((View) removeButton);
            LinearLayout rowContainer = this.customMedicationContainer;
            rowContainer.addView((View) row);
            index = nextIndex;
        }
    }

    public final void saveMedications() {
        // Limit -1 means no truncation, so "..." never appears: ["A", "B"] becomes "A|B", and an
        // empty list becomes "", which both loaders treat as no medications.
        String serialized = CollectionsKt.joinToString(this.medications, "|", "", "", -1, "...", null);
        SharedPreferences sharedPreferences = this.sharedPrefs;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString("medications_list", serialized).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_config);

        View containerView = findViewById(R.id.customMedicationContainer);
        this.customMedicationContainer = (LinearLayout) containerView;
        View inputView = findViewById(R.id.etMedicationName);
        this.medicationNameInput = (EditText) inputView;

        SharedPreferences prefs = getSharedPreferences("custom_medications", 0);
        this.sharedPrefs = prefs;

        String savedMedications = prefs.getString("medications_list", "");
        // A missing or empty value skips loading and leaves the list empty, so the placeholder is
        // shown.
        if (savedMedications != null && savedMedications.length() != 0) {
            this.medications.clear();
            Iterable parts = StringsKt.split(savedMedications, new String[]{"|"}, false, 0);
            Collection nonEmptyParts = new ArrayList();
            for (Object element : parts) {
                if (((String) element).length() > 0) {
                    nonEmptyParts.add(element);
                }
            }
            ArrayList arrayList = this.medications;
            arrayList.addAll(nonEmptyParts);
        }

        ((Button) findViewById(R.id.btnAddMedication)).setOnClickListener(new MedicationAddListener(this, 0));
        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new MedicationAddListener(this, 1));
        renderMedicationList();
    }
}

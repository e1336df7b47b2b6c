/*
 * Runs the main symptom-logging screen, with two rows of six level buttons, three built-in
 * medication buttons and custom medication buttons rebuilt from the "medications_list" preference
 * that MedicationConfigActivity writes. onCreate starts a coroutine in the lifecycle scope, looks
 * up the views and wires each button to a listener told apart by its index or code, then builds
 * the custom buttons. onResume rebuilds those buttons so edits made on other screens show up. The
 * selection fields and customButtons are shared state: clearSelections resets all of them and
 * selectMedication keeps at most one medication button selected.
 */
package com.peltario;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LazyInitializer;

import com.peltario.data.SymptomDatabase;

import app.callbacks.ActionClickListener;
import app.callbacks.SymptomButtonClickListener;
import app.callbacks.MainMenuClickListener;
import app.callbacks.AddNotesColumnCoroutine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    public List<Button> dyskinesiaButtons;
    /**
     * Null after clearSelections; otherwise meant as a position 0–5 in dyskinesiaButtons.
     */
    public Integer dyskinesiaSelection;
    public List<Button> medicationButtons;
    public List<Button> onOffButtons;
    public Integer onOffSelection;
    /**
     * Set by selectMedication to "PATCH", "SINAMET", "SINAMET+" or a custom name, and reset to
     * null by clearSelections.
     */
    public String selectedMedication;
    public LinearLayout customMedicationContainer;
    public SharedPreferences sharedPrefs;
    // Created on first access
    public final Lazy<SymptomDatabase> database = LazyKt.lazy((Function0) new LazyInitializer(4, this));
    /**
     * The buttons loadCustomMedications last built, in stored order; kept so they can later be
     * detached from the container and deselected.
     */
    public final ArrayList<Button> customButtons = new ArrayList<>();

    /**
     * Clears all three groups: buttons are deselected and the stored choice is set to null. The
     * medication group holds the three built-in buttons and those in customButtons.
     */
    public static final void clearSelections(MainActivity activity) {
        for (View button : activity.onOffButtons) {
            button.setSelected(false);
        }
        activity.onOffSelection = null;

        for (View dyskinesiaButton : activity.dyskinesiaButtons) {
            dyskinesiaButton.setSelected(false);
        }
        activity.dyskinesiaSelection = null;

        for (View medicationButton : activity.medicationButtons) {
            medicationButton.setSelected(false);
        }
        for (View customButton : activity.customButtons) {
            customButton.setSelected(false);
        }
        activity.selectedMedication = null;
    }

    /**
     * Rebuilds the custom medication buttons from preferences. The old buttons are removed first,
     * so calling it again does not add duplicates, and an emptied list leaves none.
     */
    public final void loadCustomMedications() {
        SharedPreferences sharedPreferences = this.sharedPrefs;
        // A missing key gives "", which splits into one empty piece that the filter below drops,
        // so no buttons are built.
        String medicationsString = sharedPreferences.getString("medications_list", "");
        if (medicationsString == null) {
            return;
        }

        // The list is stored as a single "|"-separated string
        Iterable medicationsList = StringsKt.split(medicationsString, new String[]{"|"}, false, 0);
        // Empty pieces come from leading, trailing or doubled separators: "A||B|" splits into A,
        // "", B, "" and only A and B are kept.
        Collection nonEmptyMedications = new ArrayList();
        for (Object element : medicationsList) {
            if (((String) element).length() > 0) {
                nonEmptyMedications.add(element);
            }
        }
        // Old buttons are detached before the list is cleared, because clearing first would leave
        // them on screen with no reference left to remove them.
        Iterator it = this.customButtons.iterator();
        while (it.hasNext()) {
            LinearLayout container = this.customMedicationContainer;
            container.removeView((View) it.next());
        }
        this.customButtons.clear();

        Iterable nonEmptyMedicationList = (List) nonEmptyMedications;
        for (Object element2 : nonEmptyMedicationList) {
            String medication = (String) element2;
            Button button = new Button(this);
            button.setText(medication);

            // Sizes are dp scaled by screen density, with casts truncating fractions: at density
            // 2.0 this gives 360 x 88 px and a 16 px bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (180 * button.getResources().getDisplayMetrics().density),
                    (int) (44 * button.getResources().getDisplayMetrics().density)
            );
            params.setMargins(0, 0, 0, (int) (8 * button.getResources().getDisplayMetrics().density));
            button.setLayoutParams(params);
            button.setTextSize(14.0f);
            button.setTypeface(Typeface.DEFAULT_BOLD);
            button.setTextColor(ContextCompat.getColor(this, R.color.text_white));
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.medication_button_selector));
            button.setClickable(true);
            button.setFocusable(true);
            // Each button's listener captures its own medication name along with the activity.
            button.setOnClickListener(new ActionClickListener(0, this, medication));

            // The list and the container gain buttons in the same order, so they stay aligned for
            // the next rebuild.
            this.customButtons.add(button);
            LinearLayout container = this.customMedicationContainer;
            container.addView((View) button);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new AddNotesColumnCoroutine(this, (Continuation) null)
        );

        View containerView = findViewById(R.id.customMedicationContainer);
        this.customMedicationContainer = (LinearLayout) containerView;
        // Mode 0 is MODE_PRIVATE; MedicationConfigActivity opens the same file and key.
        SharedPreferences prefs = getSharedPreferences("custom_medications", 0);
        this.sharedPrefs = prefs;

        // List order fixes the index each button is given below: btnOnOff0 gets 0 and btnOnOff5
        // gets 5.
        this.onOffButtons = CollectionsKt.listOf(new Button[]{
                (Button) findViewById(R.id.btnOnOff0), (Button) findViewById(R.id.btnOnOff1),
                (Button) findViewById(R.id.btnOnOff2), (Button) findViewById(R.id.btnOnOff3),
                (Button) findViewById(R.id.btnOnOff4), (Button) findViewById(R.id.btnOnOff5)
        });
        this.dyskinesiaButtons = CollectionsKt.listOf(new Button[]{
                (Button) findViewById(R.id.btnDyskinesia0), (Button) findViewById(R.id.btnDyskinesia1),
                (Button) findViewById(R.id.btnDyskinesia2), (Button) findViewById(R.id.btnDyskinesia3),
                (Button) findViewById(R.id.btnDyskinesia4), (Button) findViewById(R.id.btnDyskinesia5)
        });
        this.medicationButtons = CollectionsKt.listOf(new Button[]{
                (Button) findViewById(R.id.btnPatch), (Button) findViewById(R.id.btnSinamet62),
                (Button) findViewById(R.id.btnSinamet125)
        });

        // The second listener argument is the button's position and the third separates the
        // groups: 0 for on/off and 1 for dyskinesia.
        int index = 0;
        for (Object element : this.onOffButtons) {
            int i = index + 1;
            ((Button) element).setOnClickListener(new SymptomButtonClickListener(this, index, 0));
            index = i;
        }

        int index2 = 0;
        for (Object dyskinesiaButton : this.dyskinesiaButtons) {
            int i2 = index2 + 1;
            ((Button) dyskinesiaButton).setOnClickListener(new SymptomButtonClickListener(this, index2, 1));
            index2 = i2;
        }

        ((Button) findViewById(R.id.btnPatch)).setOnClickListener(new MainMenuClickListener(this, 0));
        ((Button) findViewById(R.id.btnSinamet62)).setOnClickListener(new MainMenuClickListener(this, 1));
        ((Button) findViewById(R.id.btnSinamet125)).setOnClickListener(new MainMenuClickListener(this, 2));
        ((ImageButton) findViewById(R.id.btnSettings)).setOnClickListener(new MainMenuClickListener(this, 3));
        ((Button) findViewById(R.id.btnSave)).setOnClickListener(new MainMenuClickListener(this, 4));
        ((Button) findViewById(R.id.btnExport)).setOnClickListener(new MainMenuClickListener(this, 5));
        ((Button) findViewById(R.id.btnAlarms)).setOnClickListener(new MainMenuClickListener(this, 6));
        ((Button) findViewById(R.id.btnAddNote)).setOnClickListener(new MainMenuClickListener(this, 7));
        // Must follow the assignment of sharedPrefs and customMedicationContainer, which
        // loadCustomMedications dereferences without checks.
        loadCustomMedications();
    }

    /**
     * Deselects every built-in and custom button first, so at most one stays selected; a name that
     * matches nothing leaves all deselected and selectedMedication unchanged.
     */
    public final void selectMedication(String medication) {
        for (View button : this.medicationButtons) {
            button.setSelected(false);
        }
        Iterator customIterator = this.customButtons.iterator();
        while (customIterator.hasNext()) {
            ((View) customIterator.next()).setSelected(false);
        }

        // Built-in medications have fixed buttons; anything else is looked up among the custom ones
        switch (medication.hashCode()) {
            // A string switch compares hash codes first and then equals, so a name sharing a hash
            // with a built-in falls through to the custom search.
            case -1482630509:
                if (medication.equals("SINAMET")) {
                    ((Button) findViewById(R.id.btnSinamet62)).setSelected(true);
                    this.selectedMedication = "SINAMET";
                    return;
                }
                break;
            case 75900968:
                if (medication.equals("PATCH")) {
                    ((Button) findViewById(R.id.btnPatch)).setSelected(true);
                    this.selectedMedication = "PATCH";
                    return;
                }
                break;
            case 1283094520:
                if (medication.equals("SINAMET+")) {
                    ((Button) findViewById(R.id.btnSinamet125)).setSelected(true);
                    this.selectedMedication = "SINAMET+";
                    return;
                }
                break;
        }

        // The search stops at the first custom button whose text equals the name, so with
        // duplicate names only the earliest is selected.
        Object matchedCustomButton = null;
        for (Object element : this.customButtons) {
            if (Objects.equals(((Button) element).getText(), medication)) {
                matchedCustomButton = element;
                break;
            }
        }
        Button customButton = (Button) matchedCustomButton;
        if (customButton != null) {
            customButton.setSelected(true);
            this.selectedMedication = medication;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first start this follows onCreate's own call; the rebuild is what brings in
        // medications added or removed on the configuration screen.
        loadCustomMedications();
    }
}

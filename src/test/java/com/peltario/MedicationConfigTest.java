/*
 * Covers custom medication names: they are added and removed on the configuration screen, stored
 * in SharedPreferences as one string joined by |, and shown on the main screen as buttons that set
 * the medication of the next saved entry. add types a name, clicks add and returns the latest
 * toast, while stored reads the raw preference value. Tests reach the configuration screen either
 * through the main screen's settings popup or directly, and check refused names, removal behind a
 * confirmation dialog and the settings screen's two buttons.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-5: custom medications and the settings screen. */
public class MedicationConfigTest extends AppTestSupport {

    private static String add(MedicationConfigActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.etMedicationName)).setText(name);
        activity.findViewById(R.id.btnAddMedication).performClick();
        // Read at once, so add's toast is expected straight after the click.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String stored() {
        // Mode 0 is MODE_PRIVATE; null means nothing has been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("custom_medications", 0)
                .getString("medications_list", null);
    }

    @Test
    public void addedNamesBecomeButtonsThatSetTheMedication() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        // Runs the configure item of the popup menu that the settings button opened.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_configure_medication, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        MedicationConfigActivity config = Robolectric.buildActivity(MedicationConfigActivity.class, started).setup().get();

        // The name is trimmed before it is stored.
        assertEquals("Medication added successfully", add(config, "  Rasagiline "));
        add(config, "Amantadine");
        // Names are joined with | in the order they were added.
        assertEquals("Rasagiline|Amantadine", stored());

        // A new MainActivity is built after the names were stored.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = again.findViewById(R.id.customMedicationContainer);
        // One button per stored name, in stored order.
        assertEquals(2, container.getChildCount());
        Button amantadine = (Button) container.getChildAt(1);
        assertEquals("Amantadine", amantadine.getText().toString());
        amantadine.performClick();
        assertTrue(amantadine.isSelected());
        again.findViewById(R.id.btnOnOff0).performClick();
        again.findViewById(R.id.btnDyskinesia2).performClick();
        // Reset so the toast awaited is the save's own.
        ShadowToast.reset();
        again.findViewById(R.id.btnSave).performClick();

        waitForToast();
        assertEquals(Arrays.asList(Arrays.asList("Amantadine")), rows("SELECT medication FROM symptom_entries"));
        // Saving clears the custom button's selection as well.
        assertFalse(amantadine.isSelected());
    }

    @Test
    public void emptyDuplicateAndLongNamesAreRefused() {
        MedicationConfigActivity config = Robolectric.buildActivity(MedicationConfigActivity.class).setup().get();
        add(config, "Azilect");
        assertEquals("Please enter a medication name", add(config, "   "));
        assertEquals("This medication already exists", add(config, "Azilect"));
        // "A name of twenty-one!" is 21 characters, one over the limit.
        assertEquals("Medication name too long (max 20 characters)", add(config, "A name of twenty-one!"));
        // Refused names leave the stored list unchanged.
        assertEquals("Azilect", stored());
    }

    @Test
    public void removeAsksFirst() {
        MedicationConfigActivity config = Robolectric.buildActivity(MedicationConfigActivity.class).setup().get();
        add(config, "Azilect");
        add(config, "Xadago");
        // Kept as a controller so the main screen can be paused and resumed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout row = (LinearLayout) ((ViewGroup) config.findViewById(R.id.customMedicationContainer)).getChildAt(0);
        // The second child of each row is the remove control; row 0 is Azilect.
        row.getChildAt(1).performClick();
        // The negative button keeps both names.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Azilect|Xadago", stored());

        row.getChildAt(1).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Xadago", stored());
        assertEquals("Medication removed", ShadowToast.getTextOfLatestToast());

        // With the last name removed, the main screen shows no custom button when it returns
        row = (LinearLayout) ((ViewGroup) config.findViewById(R.id.customMedicationContainer)).getChildAt(0);
        row.getChildAt(1).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The main screen is paused and resumed as if the user came back to it.
        main.pause().resume();
        assertEquals(0, ((ViewGroup) main.get().findViewById(R.id.customMedicationContainer)).getChildCount());
    }

    @Test
    public void settingsOpensTheConfigurationAndBackCloses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btnConfigureMedication).performClick();
        // The started intent's component names the configuration activity.
        assertEquals(MedicationConfigActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.btnBack).performClick();
        // Back finishes the settings screen.
        assertTrue(settings.isFinishing());
    }
}

/*
 * Popup-menu handler that opens MedicationConfigActivity for the configure-medication item and
 * reports every other item as not handled.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.peltario.MainActivity;
import com.peltario.MedicationConfigActivity;
import com.peltario.R;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        MainActivity activity = this.activity;
        boolean handled;
        if (it.getItemId() == R.id.menu_configure_medication) {
            activity.startActivity(new Intent((Context)activity, MedicationConfigActivity.class));
            handled = true;
        } else {
            // Returning false tells the popup menu that this click was not consumed.
            handled = false;
        }

        return handled;
    }
}

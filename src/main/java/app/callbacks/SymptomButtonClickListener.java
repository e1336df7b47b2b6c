/*
 * Click handler that makes one group of buttons behave like radio buttons: kind 0 works on the
 * ON/OFF buttons and any other kind on the dyskinesia buttons. Each click deselects the whole
 * group, selects the button at index and stores that index as the score. MainMenuClickListener
 * later reads that score when saving.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;

import com.peltario.MainActivity;

public final class SymptomButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;
    public final int index;

    public SymptomButtonClickListener(MainActivity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                int index = this.index;
                MainActivity activity = this.activity;

                // Clear all ON/OFF selections
                for (Button button : activity.onOffButtons) {
                    button.setSelected(false);
                }

                // Select the clicked button
                activity.onOffButtons.get(index).setSelected(true);
                // The button's position is the score: clicking index 2 leaves only that button
                // selected and sets onOffSelection to 2. An index outside the list throws on get
                // before this point.
                activity.onOffSelection = index;
                return;
            }
            default: {
                int index = this.index;
                MainActivity activity = this.activity;

                // Clear all Dyskinesia selections
                for (Button button : activity.dyskinesiaButtons) {
                    button.setSelected(false);
                }

                // Select the clicked button
                activity.dyskinesiaButtons.get(index).setSelected(true);
                activity.dyskinesiaSelection = index;
                return;
            }
        }
    }
}

package app.callbacks;

import android.view.View;

import app.symptom.data.SymptomEntry;

import textlines.c_2;

import com.peltario.MainActivity;
import com.peltario.ViewDataActivity;

import app.ui.i_2;
import app.ui.m_2;

/**
 * Kind picks both the target's activity type and the payload's type.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final m_2 target;
    public final Object payload;

    public ActionClickListener(int kind, m_2 target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 0 needs a MainActivity target and a String payload. Any other kind needs a
            // ViewDataActivity and a SymptomEntry. Other types throw ClassCastException.
            case 0: {
                MainActivity activity = (MainActivity) target;
                String medicationName = (String) payload;
                activity.selectMedication(medicationName);
                return;
            }
            default: {
                ViewDataActivity activity = (ViewDataActivity) target;
                SymptomEntry entry = (SymptomEntry) payload;
                String note = entry.notes;
                c_2.w(note);
                i_2 builder = new i_2(activity);
                builder.f("Note");
                builder.c(note);
                builder.e("Close", null);
                builder.g();
                return;
            }
        }
    }
}

package app.callbacks;

import textlines.c_2;

import com.peltario.MainActivity;
import com.peltario.data.SymptomDatabase;

import d3.p_2;

import l3.v_2;

import t2.f_2;

import w2.e_2;

import y2.g_2;

public final class AddNotesColumnCoroutine extends g_2 implements p_2 {

    public final MainActivity activity;

    @Override
    public final Object c(Object p1, Object p2) {
        AddNotesColumnCoroutine coroutine = (AddNotesColumnCoroutine)this.a((v_2) p1, (e_2) p2);
        f_2 unit = f_2.a;
        coroutine.g(unit);
        return unit;
    }

    public AddNotesColumnCoroutine(MainActivity activity, e_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final e_2 a(Object value, e_2 completion) {
        return new AddNotesColumnCoroutine(activity, completion);
    }

    @Override
    public final Object g(Object result) {
        c_2.z1(result);

        // The state holder must yield a SymptomDatabase, or the cast throws.
        SymptomDatabase database = (SymptomDatabase)this.activity.stateHolder.a();
        c_2.z(database, "database");

        // Every exception is ignored, so this can run on each start and always completes with
        // f_2.a.
        try {
            database.e().n().m("ALTER TABLE symptom_entries ADD COLUMN notes TEXT");
        } catch (Exception e) {
            // Column likely already exists
        }

        return f_2.a;
    }
}

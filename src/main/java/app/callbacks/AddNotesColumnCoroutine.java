/*
 * Coroutine body that adds a notes TEXT column to the symptom_entries table of the activity's
 * database. invoke builds a fresh instance through create and calls invokeSuspend on it directly.
 * The body has no suspension point, so the ALTER TABLE has finished by the time invoke returns
 * Unit.
 */
package app.callbacks;

import textlines.ChecksKt;

import com.peltario.MainActivity;
import com.peltario.data.SymptomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddNotesColumnCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        AddNotesColumnCoroutine coroutine = (AddNotesColumnCoroutine)this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public AddNotesColumnCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not kept; each new instance carries only the activity and the
        // completion.
        return new AddNotesColumnCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the database is touched.
        ChecksKt.throwOnFailure(result);

        SymptomDatabase database = this.activity.database.getValue();
        ChecksKt.checkNotNullParameter(database, "database");

        // Every exception is ignored, so this can run on each start and always completes with
        // Unit.INSTANCE.
        try {
            database.getOpenHelper().getWritableDatabase().execSQL("ALTER TABLE symptom_entries ADD COLUMN notes TEXT");
        } catch (Exception e) {
            // Column likely already exists
        }

        return Unit.INSTANCE;
    }
}

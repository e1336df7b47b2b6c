/*
 * Gives Java callers one static class for Kotlin runtime checks, text reading, lifecycle scopes
 * and coroutine launching. Every method except launch passes its arguments on unchanged. launch
 * picks its context from a default mask and always starts with CoroutineStart.DEFAULT.
 */
package textlines;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.Reader;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The Kotlin runtime checks and helpers that the Java files call, each handing on to the library.
 */
public final class ChecksKt {
    /**
     * The private constructor keeps the class from being instantiated; it has only static members.
     */
    private ChecksKt() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when value is null, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int compareValues(Comparable first, Comparable second) {
        // A null sorts before any non-null value; two non-null values are ordered by compareTo.
        return ComparisonsKt.compareValues(first, second);
    }

    public static void forEachLine(Reader reader, Function1 action) {
        // Reads to the end, calling action once per line without its terminator, and closes the
        // reader afterwards.
        TextStreamsKt.forEachLine(reader, action);
    }

    public static void throwOnFailure(Object result) {
        // Throws the exception held by a failed Result; a successful value passes silently.
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // The returned scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Bit 0 of defaults stands for the default context, as Kotlin's default mask does. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Example: defaults 1 drops the given context and launches in the scope's own context;
        // defaults 0 or 2 keeps the given context.
        CoroutineContext chosen = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, chosen, CoroutineStart.DEFAULT, block);
    }
}

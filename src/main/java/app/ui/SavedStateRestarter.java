/*
 * Supplies a Bundle to a SavedStateRegistry when state is saved, with kind selecting what goes in
 * it. Kind 0 holds an AppCompatActivity and returns an empty bundle after looking up its delegate.
 * Kind 1 registers itself under "androidx.savedstate.Restarter" when constructed and saves its set
 * of class names under "classes_to_restore".
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import textlines.ChecksKt;

public final class SavedStateRestarter implements SavedStateProvider {

    // 0: payload is an AppCompatActivity; 1: payload is the set of class names to restore
    public final int kind;
    public final Object payload;

    public SavedStateRestarter(AppCompatActivity host) {
        this.kind = 0;
        this.payload = host;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Bundle bundle = new Bundle();
                AppCompatDelegate delegate = ((AppCompatActivity) payload).getDelegate();
                // getClass() only dereferences the delegate, so a null delegate throws before the
                // empty bundle is returned.
                delegate.getClass();
                return bundle;
            }
            default: {
                Bundle bundle = new Bundle();
                // The set is copied into a list in iteration order, which a LinkedHashSet keeps as
                // insertion order, and any name added twice appears once.
                bundle.putStringArrayList("classes_to_restore", new ArrayList((Set) payload));
                return bundle;
            }
        }
    }

    public SavedStateRestarter(SavedStateRegistry registry) {
        this.kind = 1;
        ChecksKt.checkNotNullParameter(registry, "registry");
        this.payload = new LinkedHashSet();
        // Registration happens before the constructor ends, so the registry holds this instance
        // while its set is still empty.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }
}

package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import textlines.ChecksKt;

/**
 * Builds view models from registered class-to-initializer entries.
 */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory
{
    public final InitializerEntry[] initializers;

    @Override
    public final ViewModel create(final Class modelClass, final CreationExtras extras) {
        InitializerEntry[] entries = this.initializers;
        ViewModel viewModel = null;
        // The last entry registered for the class wins.
        for (InitializerEntry entry : entries){
            // A later match whose result is not a ViewModel resets the result to null.
            if (Intrinsics.areEqual(entry.clazz, modelClass)) {
                Object created = entry.initializer.invoke(extras);
                viewModel = created instanceof ViewModel ? (ViewModel) created : null;
            }
        }

        // Null here means no entry matched, or the last match produced no ViewModel.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        } else {
            return viewModel;
        }
    }

    public InitializerViewModelFactory(InitializerEntry... initializers) {
        ChecksKt.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }
}

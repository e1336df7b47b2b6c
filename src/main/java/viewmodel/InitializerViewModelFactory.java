package viewmodel;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

import textlines.c_2;

/**
 * Builds view models from registered class-to-initializer entries.
 */
public final class InitializerViewModelFactory implements s0_2
{
    public final InitializerEntry[] initializers;

    @Override
    public final q0_2 c(final Class modelClass, final CopiedCreationExtras extras) {
        InitializerEntry[] entries = this.initializers;
        q0_2 viewModel = null;
        // The last entry registered for the class wins.
        for (InitializerEntry entry : entries){
            // A later match whose result is not a q0_2 resets the result to null.
            if (c_2.k(entry.clazz, modelClass)) {
                Object created = entry.initializer.d(extras);
                viewModel = created instanceof q0_2 ? (q0_2) created : null;
            }
        }

        // Null here means no entry matched, or the last match produced no q0_2.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        } else {
            return viewModel;
        }
    }

    public InitializerViewModelFactory(InitializerEntry... initializers) {
        c_2.z(initializers, "initializers");
        this.initializers = initializers;
    }
}

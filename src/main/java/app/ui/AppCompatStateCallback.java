package app.ui;

import app.contextaware.SaveStateCallback;

public final class AppCompatStateCallback implements SaveStateCallback {

    public final ActivityHost host;

    public AppCompatStateCallback(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void saveAppCompatState() {
        ActivityHost host = this.host;
        SavedStateDelegate delegate = host.getSavedStateDelegate();
        delegate.beforeSave();
        // Consuming clears the restored entry for this key; the delegate brackets the call with
        // beforeSave and afterSave.
        host.savedStateRegistryController.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");
        delegate.afterSave();
    }
}

package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatStateCallback implements OnContextAvailableListener {

    public final AppCompatActivity host;

    public AppCompatStateCallback(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity host = this.host;
        AppCompatDelegate delegate = host.getDelegate();
        delegate.installViewFactory();
        // Consuming clears the restored entry for this key; the delegate installs its view factory
        // first and is created from the consumed state.
        Bundle state = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }
}

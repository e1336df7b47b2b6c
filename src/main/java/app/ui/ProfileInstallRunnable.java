package app.ui;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

// Stands for ProfileInstallerInitializer's private lambda (kind 1): writeInBackground(context).
public final class ProfileInstallRunnable implements Runnable {
    public final Context context;

    public ProfileInstallRunnable(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        // The profile is written off the main thread.
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}

package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.VibrationEffect;

/**
 * API 26 calls of AlarmReceiver and AlarmFullScreenActivity, kept out of line.
 */
public abstract class x_2
{
    public static final NotificationChannel d() {
        return new NotificationChannel("medication_alarms", "Medication Alarms", NotificationManager.IMPORTANCE_HIGH);
    }

    public static final void k(NotificationChannel channel) {
        channel.setDescription("Medication reminder alarms");
    }

    public static final void u(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static final void w(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static final Notification.Builder c(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static final Notification.Builder b(Notification.Builder builder) {
        return builder.setBadgeIconType(0);
    }

    public static final Notification.Builder t(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static final Notification.Builder v(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static final Notification.Builder x(Notification.Builder builder) {
        return builder.setTimeoutAfter(0);
    }

    public static final Notification.Builder j(Notification.Builder builder) {
        return builder.setGroupAlertBehavior(0);
    }

    public static final VibrationEffect f(long[] pattern, int[] amplitudes) {
        return VibrationEffect.createWaveform(pattern, amplitudes, -1);
    }

    public static final VibrationEffect e(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, -1);
    }
}

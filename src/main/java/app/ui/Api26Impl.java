/*
 * Static helpers that each make one notification or vibration call. NotificationChannel, the
 * two-argument Notification.Builder constructor and VibrationEffect exist only from API 26, so
 * these methods may only run on such devices. The channel id medication_alarms is fixed here and
 * has to match the channelId passed to createBuilder for a notification to land on this channel.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.VibrationEffect;

/**
 * API 26 calls of AlarmReceiver and AlarmFullScreenActivity, kept out of line.
 */
public abstract class Api26Impl
{
    public static final NotificationChannel createNotificationChannel() {
        // HIGH importance lets the channel's notifications sound and peek on screen; once a
        // channel exists the app cannot raise its importance, so changing this value does not
        // affect installs that already created it.
        return new NotificationChannel("medication_alarms", "Medication Alarms", NotificationManager.IMPORTANCE_HIGH);
    }

    public static final void setDescription(NotificationChannel channel) {
        channel.setDescription("Medication reminder alarms");
    }

    public static final void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static final void setLockscreenVisibility(NotificationChannel channel) {
        // PUBLIC shows the full notification content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static final Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static final Notification.Builder setBadgeIconType(Notification.Builder builder) {
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static final Notification.Builder setSettingsText(Notification.Builder builder) {
        // Passing null clears this field on the builder.
        return builder.setSettingsText(null);
    }

    public static final Notification.Builder setShortcutId(Notification.Builder builder) {
        // Passing null leaves the notification tied to no shortcut.
        return builder.setShortcutId(null);
    }

    public static final Notification.Builder setTimeoutAfter(Notification.Builder builder) {
        // A timeout of 0 is the builder's default and means no automatic cancel.
        return builder.setTimeoutAfter(0);
    }

    public static final Notification.Builder setGroupAlertBehavior(Notification.Builder builder) {
        return builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static final VibrationEffect createWaveform(long[] pattern, int[] amplitudes) {
        // A repeat index of -1 plays the pattern once; pattern and amplitudes must be the same
        // length or createWaveform throws IllegalArgumentException.
        return VibrationEffect.createWaveform(pattern, amplitudes, -1);
    }

    public static final VibrationEffect createWaveform(long[] pattern) {
        // Timings alternate off and on, starting with off, and the pattern also plays once.
        return VibrationEffect.createWaveform(pattern, -1);
    }
}

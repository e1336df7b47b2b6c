/*
 * Robolectric tests that drive the alarms screen through its buttons, time picker and list. They
 * then check the adapter, the alarms_list string in the alarms preferences and the alarms held by
 * the shadow AlarmManager. Firing, snoozing and dismissing are checked through the shadow
 * NotificationManager, the next started activity and the shadow MediaPlayer. The main looper is
 * idled after each add and each broadcast, so posted work has finished before the assertions run.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11-15: daily and relative alarms, deleting one, an alarm firing, dismiss and snooze. */
public class AlarmsTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm scheduled through the application's AlarmManager, so tests
     * read scheduled alarms from it rather than from the activity.
     */
    private final ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private static AlarmsActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAlarms).performClick();
        // Builds AlarmsActivity from the intent MainActivity actually started, so the screen gets
        // whatever that button puts on it.
        return Robolectric.buildActivity(AlarmsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void addDaily(AlarmsActivity activity, int hour, int minute) {
        activity.findViewById(R.id.btnSetTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the time and then pressing the positive button mimics a user picking and
        // confirming, which runs the dialog's OnTimeSetListener.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Alarm ids are taken from the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    private static void addRelative(AlarmsActivity activity, String hours, String minutes) {
        ((EditText) activity.findViewById(R.id.etHours)).setText(hours);
        ((EditText) activity.findViewById(R.id.etMinutes)).setText(minutes);
        activity.findViewById(R.id.btnAddRelative).performClick();
        // Idles 5 ms as addDaily does, so two adds made back to back are not given the same time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    private String stored() {
        // Mode 0 is MODE_PRIVATE, and an empty string comes back when nothing is stored; records
        // are separated by | and fields by commas, as the patterns below expect.
        return app.getSharedPreferences("alarms", 0).getString("alarms_list", "");
    }

    @Test
    public void dailyAndRelativeAlarmsAreListedStoredAndScheduled() {
        AlarmsActivity activity = start();
        long before = System.currentTimeMillis();
        addDaily(activity, 7, 45);
        addRelative(activity, "1", "30");

        assertEquals(2, activity.alarmsAdapter.getCount());
        assertEquals("Daily at 07:45", activity.alarmsAdapter.getItem(0).toString());
        assertEquals("Relative alarm in 1h30m", activity.alarmsAdapter.getItem(1).toString());
        // In each record the first field accepts any id, negative included; 7,45 then 0,0 hold the
        // daily time, and 0,0 then 1,30 hold the relative hours and minutes.
        assertTrue(stored().matches("-?\\d+,FIXED_TIME,7,45,0,0,Daily at 07:45,true\\|-?\\d+,RELATIVE_TIME,0,0,1,30,Relative alarm in 1h30m,true"));

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmManager.getScheduledAlarms();
        assertEquals(2, alarms.size());
        // The test does not rely on the shadow's ordering: the daily alarm is the one with a
        // repeat interval, and the relative alarm is the other one.
        ShadowAlarmManager.ScheduledAlarm daily = alarms.get(0).getIntervalMs() > 0 ? alarms.get(0) : alarms.get(1);
        ShadowAlarmManager.ScheduledAlarm relative = daily == alarms.get(0) ? alarms.get(1) : alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, daily.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(daily.getTriggerAtMs());
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, next.get(Calendar.MINUTE));
        // The next 07:45 falls within one day after the test started; for example, a start at
        // 08:00 gives tomorrow's 07:45, 23h45m later.
        assertTrue(daily.getTriggerAtMs() > before && daily.getTriggerAtMs() <= before + AlarmManager.INTERVAL_DAY);
        long delay = relative.getTriggerAtMs() - before;
        // 1h30m is 90 minutes; the one-minute window absorbs the time between reading before and
        // scheduling, including the 5 ms idles.
        assertTrue(delay >= 90 * 60 * 1000L && delay < 91 * 60 * 1000L);

        // The list is read back on the next start
        AlarmsActivity again = start();
        assertEquals(2, again.alarmsAdapter.getCount());
    }

    @Test
    public void zeroDelayIsRefusedAndALongPressDeletes() {
        AlarmsActivity activity = start();
        // The empty hours field and 0 minutes give a zero delay.
        addRelative(activity, "", "0");
        assertEquals("Please enter hours and/or minutes", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.alarmsAdapter.getCount());

        addDaily(activity, 21, 0);
        addRelative(activity, "0", "20");
        ListView list = activity.findViewById(R.id.lvAlarms);
        // Calls the long-click listener directly for position 0, the 21:00 daily alarm added
        // first.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);

        assertEquals("Alarm deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.alarmsAdapter.getCount());
        // Only the relative record remains and the one scheduled alarm has interval 0, so deleting
        // also cancelled the repeating daily alarm.
        assertTrue(stored().endsWith("RELATIVE_TIME,0,0,0,20,Relative alarm in 0h20m,true"));
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        assertEquals(0, alarmManager.getScheduledAlarms().get(0).getIntervalMs());
    }

    @Test
    public void aFiredRelativeAlarmNotifiesOpensTheAlarmAndLeavesTheOthers() {
        AlarmsActivity activity = start();
        addDaily(activity, 6, 0);
        addRelative(activity, "0", "45");
        // The relative alarm is picked as the one with no repeat interval.
        ShadowAlarmManager.ScheduledAlarm relative = alarmManager.getScheduledAlarms().stream()
                .filter(alarm -> alarm.getIntervalMs() == 0).findFirst().get();
        alarmManager.fireAlarm(relative);
        // Running the posted work lets the receiver post its notification and start the
        // full-screen activity before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("medication_alarms", posted.get(0).getChannelId());
        assertEquals("Relative alarm in 0h45m", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmFullScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Relative alarm in 0h45m", opened.getStringExtra("alarm_message"));
        // After firing, the one-shot relative record is gone from storage, while the daily one
        // stays.
        assertTrue(stored().matches("-?\\d+,FIXED_TIME,6,0,0,0,Daily at 06:00,true"));
        AlarmsActivity again = start();
        assertEquals(1, again.alarmsAdapter.getCount());
        assertEquals("Daily at 06:00", again.alarmsAdapter.getItem(0).toString());

        AlarmFullScreenActivity alarm = Robolectric.buildActivity(AlarmFullScreenActivity.class, opened).setup().get();
        assertEquals("Relative alarm in 0h45m", ((TextView) alarm.findViewById(R.id.tvAlarmMessage)).getText().toString());
        // The count is taken before snoozing, so the test can tell that snoozing adds exactly one
        // alarm.
        int scheduled = alarmManager.getScheduledAlarms().size();
        long before = System.currentTimeMillis();
        alarm.findViewById(R.id.btnSnoozeAlarm).performClick();
        assertTrue(alarm.isFinishing());
        // Snoozing also cancels the posted notification.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(scheduled + 1, alarmManager.getScheduledAlarms().size());
        // The snooze alarm is looked for between 5 and 6 minutes after the click: a five-minute
        // snooze with a minute of slack.
        ShadowAlarmManager.ScheduledAlarm snooze = alarmManager.getScheduledAlarms().stream()
                .filter(a -> a.getTriggerAtMs() >= before + 5 * 60 * 1000L && a.getTriggerAtMs() < before + 6 * 60 * 1000L).findFirst().get();
        // The snooze's pending intent carries the message, prefixed with Snoozed:, under
        // alarm_text, the key the next test sends to AlarmReceiver.
        assertEquals("Snoozed: Relative alarm in 0h45m", shadowOf(snooze.operation).getSavedIntent().getStringExtra("alarm_text"));
    }

    @Test
    public void dismissCancelsTheNotificationAndCloses() {
        // Sends the broadcast directly, with an id and text of the test's choosing, so no alarm
        // has to be scheduled.
        Intent fired = new Intent(app, AlarmReceiver.class).putExtra("alarm_id", 42).putExtra("alarm_text", "Take SINAMET");
        app.sendBroadcast(fired);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());

        AlarmFullScreenActivity alarm = Robolectric.buildActivity(AlarmFullScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Robolectric has no sound to play: the player that could not be set up is still released
        MediaPlayer player = alarm.getMediaPlayer();
        // Dismiss is pressed after getting the player, so the test still holds it once the
        // activity lets go.
        alarm.findViewById(R.id.btnDismissAlarm).performClick();
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(alarm.isFinishing());
        // END is the state release() leaves a MediaPlayer in, so this shows dismiss released the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}

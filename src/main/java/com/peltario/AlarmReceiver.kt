package com.peltario

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import app.ui.Api26Impl

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing id gives 0, which is also the PendingIntent request code and the notification
        // id. All such alarms therefore share one slot.
        val alarmId = intent.getIntExtra("alarm_id", 0)
        val alarmText = intent.getStringExtra("alarm_text") ?: "Medication Reminder"
        val isRelativeAlarm = intent.getBooleanExtra("is_relative_alarm", false)

        // If it's a relative alarm, it should be removed after firing once
        if (isRelativeAlarm) {
            try {
                val prefs = context.getSharedPreferences("alarms", Context.MODE_PRIVATE)
                val saved = prefs.getString("alarms_list", "") ?: ""
                val alarms = saved
                    .split("|")
                    .filter { it.trim().isNotEmpty() }
                    .map {
                        // Records as AlarmsActivity writes them: id,TYPE,h,m,rh,rm,text,enabled.
                        val parts = it.split(",")
                        val id = parts[0].toIntOrNull() ?: -1
                        val isRelative = (parts[1] == "RELATIVE_TIME")
                        // Removes only entries whose id equals alarmId and whose type is
                        // RELATIVE_TIME. A missing or non-numeric id becomes -1, so such entries
                        // are kept unless alarmId is -1.
                        if (id != alarmId || !isRelative) it else null
                    }
                    .filterNotNull()

                val editor = prefs.edit()
                // The other records go back unchanged, joined by "|" as AlarmsActivity saves them.
                editor.putString("alarms_list", alarms.joinToString("|"))
                // Commits asynchronously. If parsing throws, nothing is written and the stored
                // list stays as it was.
                editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val fullScreenIntent = Intent(context, AlarmFullScreenActivity::class.java).apply {
            putExtra("alarm_message", alarmText)
            putExtra("alarm_id", alarmId)
            // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP with
            // SINGLE_TOP reuses an instance already on top instead of stacking another.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Request code alarmId gives one PendingIntent per alarm id. FLAG_UPDATE_CURRENT
        // overwrites the extras of an earlier one with the same id.
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context,
            alarmId,
            fullScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = Api26Impl.createNotificationChannel().apply {
                Api26Impl.setDescription(this)
                Api26Impl.enableVibration(this)
                Api26Impl.setLockscreenVisibility(this)
                setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
            }
            // Re-creating an existing channel does not change its sound or importance, so edits
            // here never reach an already-created channel.
            notificationManager.createNotificationChannel(channel)
        }

        val actions = ArrayList<Any>()
        val persons = ArrayList<Any>()
        val invisibleActions = ArrayList<Any>()
        val mNotification = Notification()
        mNotification.`when` = System.currentTimeMillis()
        mNotification.audioStreamType = Notification.STREAM_DEFAULT
        val extraPeople = ArrayList<String>()
        var people: List<*>? = extraPeople

        // Title and text are capped at 5120 characters
        var contentTitle: CharSequence = "PD Tracker - Medication Reminder"
        // The fixed title is far below 5120 characters, so only alarmText can be cut, keeping its
        // first 5120.
        if ("PD Tracker - Medication Reminder".length > 5120) {
            contentTitle = "PD Tracker - Medication Reminder".subSequence(0, 5120)
        }
        var contentText: CharSequence = alarmText
        if (alarmText.length > 5120) {
            contentText = alarmText.subSequence(0, 5120)
        }

        mNotification.icon = android.R.drawable.ic_dialog_alert
        // Kotlin infix and/or have equal precedence and apply left to right: ((flags or
        // HIGH_PRIORITY) and not AUTO_CANCEL) or ONGOING. The result is high priority and ongoing,
        // with auto-cancel cleared.
        mNotification.flags = (mNotification.flags or Notification.FLAG_HIGH_PRIORITY) and
                Notification.FLAG_AUTO_CANCEL.inv() or Notification.FLAG_ONGOING_EVENT
        mNotification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        mNotification.audioStreamType = Notification.STREAM_DEFAULT
        mNotification.audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        // Same 2750 ms pattern as the full-screen activity: four 500 ms pulses with 250 ms gaps.
        mNotification.vibrate = longArrayOf(0, 500, 250, 500, 250, 500, 250, 500)
        ArrayList<Any>()
        val extras = Bundle()

        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Impl.createBuilder(context, "medication_alarms")
        } else {
            Notification.Builder(context)
        }

        builder.setWhen(mNotification.`when`)
            .setSmallIcon(mNotification.icon, mNotification.iconLevel)
            .setContent(mNotification.contentView)
            .setTicker(mNotification.tickerText, null)
            .setVibrate(mNotification.vibrate)
            .setLights(mNotification.ledARGB, mNotification.ledOnMS, mNotification.ledOffMS)
            .setOngoing((mNotification.flags and Notification.FLAG_ONGOING_EVENT) != 0)
            .setOnlyAlertOnce((mNotification.flags and Notification.FLAG_ONLY_ALERT_ONCE) != 0)
            .setAutoCancel((mNotification.flags and Notification.FLAG_AUTO_CANCEL) != 0)
            .setDefaults(mNotification.defaults)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentInfo(null)
            .setContentIntent(null)
            .setDeleteIntent(mNotification.deleteIntent)
            .setFullScreenIntent(
                fullScreenPendingIntent,
                (mNotification.flags and Notification.FLAG_HIGH_PRIORITY) != 0
            )
            .setLargeIcon(null as Bitmap?)
            .setNumber(0).setProgress(0, 0, false)

        builder.setSubText(null)
            .setUsesChronometer(false)
            .setPriority(Notification.PRIORITY_MAX)

        val actionIterator = actions.iterator()
        if (actionIterator.hasNext()) {
            actionIterator.next()
            throw NullPointerException()
        }

        builder.setShowWhen(true)

        builder.setLocalOnly(false)
            .setGroup(null).setGroupSummary(false).setSortKey(null)
        builder.setCategory("alarm").setColor(0).setVisibility(Notification.VISIBILITY_PRIVATE)
            .setPublicVersion(null)
            .setSound(mNotification.sound, mNotification.audioAttributes)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val personUris = ArrayList<String>(persons.size)
            val personIterator = persons.iterator()
            if (personIterator.hasNext()) {
                personIterator.next()
                throw NullPointerException()
            }
            people = personUris + extraPeople
        }
        if (people != null && !people.isEmpty()) {
            for (person in people) {
                builder.addPerson(person as String)
            }
        }

        val carExtender: Bundle?
        if (invisibleActions.size > 0) {
            carExtender = Bundle()
            var carBundle = carExtender.getBundle("android.car.EXTENSIONS")
            if (carBundle == null) {
                carBundle = Bundle()
            }
            val carBundleCopy = Bundle(carBundle)
            val invisibleActionsBundle = Bundle()
            if (invisibleActions.size > 0) {
                0.toString()
                invisibleActions[0]
                Bundle()
                throw NullPointerException()
            }
            carBundle.putBundle("invisible_actions", invisibleActionsBundle)
            carBundleCopy.putBundle("invisible_actions", invisibleActionsBundle)
            carExtender.putBundle("android.car.EXTENSIONS", carBundle)
            extras.putBundle("android.car.EXTENSIONS", carBundleCopy)
        } else {
            carExtender = null
        }

        builder.setExtras(carExtender).setRemoteInputHistory(null as Array<CharSequence>?)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Impl.setGroupAlertBehavior(
                Api26Impl.setTimeoutAfter(
                    Api26Impl.setShortcutId(Api26Impl.setSettingsText(Api26Impl.setBadgeIconType(builder)))))
            // The literal is non-empty, so on O and later this always clears per-notification
            // sound, lights and vibration, leaving them to the channel.
            if (!TextUtils.isEmpty("medication_alarms")) {
                builder.setSound(null)
                    .setDefaults(0)
                    .setLights(0, 0, 0)
                    .setVibrate(null)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val personIterator = persons.iterator()
            if (personIterator.hasNext()) {
                personIterator.next()
                throw NullPointerException()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setAllowSystemGeneratedContextualActions(true)
            builder.setBubbleMetadata(null)
        }

        val notification = builder.build()

        // Reusing alarmId replaces an earlier notification with the same id. From Android 10, a
        // direct activity start from the background may be blocked, leaving the full-screen intent
        // as the way to open the screen.
        notificationManager.notify(alarmId, notification)

        // Launch the fullscreen activity
        context.startActivity(fullScreenIntent)

        // Additional vibration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            val pattern = longArrayOf(0, 500, 250, 500, 250, 500, 250, 500)
            // One amplitude per timing entry, eight each: 0 for gaps, 255 (the maximum) for
            // pulses.
            val amplitudes = intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)
            vibrator.vibrate(Api26Impl.createWaveform(pattern, amplitudes))
        } else {
            @Suppress("DEPRECATION")
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val pattern = longArrayOf(0, 500, 250, 500, 250, 500, 250, 500)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(Api26Impl.createWaveform(pattern))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, -1)
            }
        }
    }
}

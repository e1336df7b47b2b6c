package com.peltario

import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Button
import android.widget.TextView
import app.callbacks.AlarmFullScreenClickListener
import app.callbacks.AlarmWindowHelper
import androidx.appcompat.app.AppCompatActivity
import app.ui.Api26Impl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlarmFullScreenActivity : AppCompatActivity() {
    companion object {
        const val defaultFlags = 0
    }

    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    var alarmId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AlarmWindowHelper.showWhenLocked(this)
            AlarmWindowHelper.turnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        // Keep-screen-on is added on every release because the O_MR1 branch sets no window flags.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.activity_alarm_fullscreen)

        val alarmMessage = intent.getStringExtra("alarm_message") ?: "Medication Reminder"
        alarmId = intent.getIntExtra("alarm_id", 0)

        val tvMessage = findViewById<TextView>(R.id.tvAlarmMessage)!!
        val tvTime = findViewById<TextView>(R.id.tvAlarmTime)!!
        val btnDismiss = findViewById<Button>(R.id.btnDismissAlarm)!!
        val btnSnooze = findViewById<Button>(R.id.btnSnoozeAlarm)!!

        tvMessage.text = alarmMessage

        // Shows the time this screen opened, not the scheduled time, in 24-hour form.
        val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        tvTime.text = currentTime

        btnDismiss.setOnClickListener(AlarmFullScreenClickListener(this, 0))
        btnSnooze.setOnClickListener(AlarmFullScreenClickListener(this, 1))

        try {
            // Falls back from alarm to notification to ringtone sound. If all URIs are null or
            // setup throws, mediaPlayer holds the player unstarted, and stopAlarmSound releases it.
            // Only vibration remains.
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(this@AlarmFullScreenActivity, soundUri)
                setAudioStreamType(android.media.AudioManager.STREAM_ALARM)
                // Loops until stopAlarmSound. prepare() blocks the main thread until the source is
                // ready.
                isLooping = true
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vm.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        // Starts at once, then four 500 ms pulses with 250 ms gaps, 2750 ms in total. On the pre-O
        // path, repeat index 0 replays the whole pattern until cancel() in onDestroy.
        val pattern = longArrayOf(0, 500, 250, 500, 250, 500, 250, 500)
        vibrator?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(Api26Impl.createWaveform(pattern))
            } else {
                @Suppress("DEPRECATION")
                it.vibrate(pattern, 0)
            }
        }
    }

    /**
     * Stop happens only while playing, release always follows, and the field is nulled, so repeat
     * calls do nothing.
     */
    fun stopAlarmSound() {
        mediaPlayer?.also {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mediaPlayer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAlarmSound()
        vibrator?.cancel()
    }

    /**
     * Back is ignored and super is not called, so the activity is not finished here.
     */
    override fun onBackPressed() {
    }
}

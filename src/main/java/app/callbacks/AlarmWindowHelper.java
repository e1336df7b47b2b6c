/*
 * Static wrappers that let an AlarmFullScreenActivity show over the lock screen and turn the
 * screen on.
 */
package app.callbacks;

import com.peltario.AlarmFullScreenActivity;

public abstract class AlarmWindowHelper
{
    public static final void showWhenLocked(AlarmFullScreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static final void turnScreenOn(AlarmFullScreenActivity activity) {
        activity.setTurnScreenOn(true);
    }
}

/*
 * Drives SysService through broadcasts. A TIME_TICK compares the stored PUSH_TIME with the clock
 * and, once due, posts notification 2 with PUSH_TEXT. Screen off and on broadcasts reach
 * overridable hooks, which a subclass records.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.EvmeNex.HostTest;
import com.EvmeNex.Log.PushConstant;
import com.EvmeNex.Log.PushRelaxUtils;
import com.EvmeNex.TuTuRun.egame.bd.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SysServiceTest extends HostTest {

    /**
     * Records the hook calls in order, so the test sees which broadcast reached which hook.
     */
    public static class ScreenProbe extends SysService {
        String screen = "";

        @Override
        protected void onScreenWakeup() {
            screen += "on ";
        }

        @Override
        protected void onScreenSleep() {
            screen += "off ";
        }
    }

    /**
     * Sets the due time dueIn milliseconds from now, sends a tick and drains the main looper so
     * the receiver has run before the notification is read. A null result means nothing was
     * posted.
     */
    private Notification reminderAfterTick(long dueIn) {
        PushRelaxUtils.getInstance(app).commit(PushConstant.PUSH_TIME, System.currentTimeMillis() + dueIn);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
    }

    @Test
    public void aDueReminderBecomesANotificationThatOpensTheGameOnce() {
        PushRelaxUtils.getInstance(app).commit(PushConstant.PUSH_TEXT, "Come back");
        SysService service = Robolectric.buildService(SysService.class).create().startCommand(0, 1).get();
        // Starting the command puts the service in the foreground with its own notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Due in a minute, the reminder is not shown yet. Due a millisecond ago, it is shown and
        // opens MainActivity.
        assertNull(reminderAfterTick(60_000));

        Notification shown = reminderAfterTick(-1);
        assertEquals("Come back", shadowOf(shown).getContentText());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        app.getSystemService(NotificationManager.class).cancel(2);
        // Even with a fresh past-due time, no second reminder is posted once the first has been
        // cancelled.
        assertNull(reminderAfterTick(-1));
    }

    @Test
    public void screenBroadcastsReachTheHooks() {
        // create alone is enough for both screen hooks to fire.
        ScreenProbe probe = Robolectric.buildService(ScreenProbe.class).create().get();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("off on ", probe.screen);
    }
}

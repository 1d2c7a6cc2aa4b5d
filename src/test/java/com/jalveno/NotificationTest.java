/*
 * Checks push and reminder notifications. Push messages go straight into the messaging service's
 * onMessageReceived, and the notification it posts under id 666 is unwrapped to the intent it
 * would open. A new push token is sent to the backend under the stored user id. The launcher
 * schedules a daily alarm whose receiver posts a reminder built from the stored preferences.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.jalveno.A.MA;
import com.jalveno.N.FirebaseNotificationService;
import com.jalveno.N.TimeAlarm;
import com.jalveno.launcher.LauncherActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class NotificationTest extends HostTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds a data-only message with a fixed title and body plus the given redirect fields,
     * delivers it, and returns the intent saved in the posted notification's content
     * PendingIntent, or null when nothing is posted under id 666.
     */
    private static Intent push(String redirectType, String redirectTo) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Hello");
        data.put("message", "New posts");
        data.put("redirect_type", redirectType);
        data.put("redirect_to", redirectTo);
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf(notifications()).getNotification(666);
        return shown == null ? null : shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void pushMessageRedirectsByItsType() {
        Intent inner = push("inner", "3");
        assertEquals(MA.class.getName(), inner.getComponent().getClassName());
        // An inner redirect opens the home screen with the target parsed to an int, so "3" arrives
        // as 3.
        assertEquals(3, inner.getIntExtra("inner_redirect", -1));
        assertTrue(inner.getBooleanExtra("fuck_webview", false));
        assertEquals("Hello", shadowOf(shadowOf(notifications()).getNotification(666)).getContentTitle());

        // A url redirect carries the target as the intent's data, while "app" and a missing type
        // both open the launcher.
        assertEquals("http://127.0.0.1:18089/page/news", push("url", "http://127.0.0.1:18089/page/news").getDataString());
        assertEquals(LauncherActivity.class.getName(), push("app", "").getComponent().getClassName());
        assertEquals(LauncherActivity.class.getName(), push(null, null).getComponent().getClassName());
        // Every earlier push reused id 666, so clearing them first makes a null result mean this
        // message posted nothing.
        notifications().cancelAll();
        assertNull(push("event", "purchase"));
    }

    @Test
    public void newPushTokenIsUploaded() throws Exception {
        prefs().edit().putString("userId", "1001").commit();
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onNewToken("push-token-1");
        // The upload is asynchronous; the backend must record the token under the user id stored
        // just before.
        assertTrue(await(() -> "push-token-1".equals(backend.pushTokens.get("1001"))));
    }

    @Test
    public void launchSchedulesTheReminderThatShowsAStoredMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE);
        // The alarm is set during the launcher's startup work, so it is awaited before it is read.
        assertTrue(await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(TimeAlarm.class.getName(), fired.getComponent().getClassName());

        // With no stored reminders, the receiver falls back to a default text.
        prefs().edit().remove("reminders").commit();
        new TimeAlarm().onReceive(context, fired);
        // The receiver posts under the id carried in the alarm intent's notId extra.
        Notification shown = shadowOf(notifications()).getNotification(fired.getIntExtra("notId", -1));
        assertEquals("We like toasts, you too?", shadowOf(shown).getContentText());

        // The stored reminder is split at the slash: "Your feed has new posts" becomes the text
        // and "Token Shop" the title.
        prefs().edit().putString("reminders", "Your feed has new posts/Token Shop").commit();
        new TimeAlarm().onReceive(context, fired);
        shown = shadowOf(notifications()).getNotification(fired.getIntExtra("notId", -1));
        assertEquals("Token Shop", shadowOf(shown).getContentTitle());
        assertEquals("Your feed has new posts", shadowOf(shown).getContentText());
    }
}

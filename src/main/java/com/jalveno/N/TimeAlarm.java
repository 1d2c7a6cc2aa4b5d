/*
 * Posts a local notification each time an alarm broadcast arrives, showing one random message from
 * a list kept in shared preferences. The sender supplies the notification id in the "notId" extra.
 * Alarms with different ids therefore stack, while repeats of one id replace each other. The
 * channel setup matches FirebaseNotificationService, and a tap always opens LauncherActivity.
 */
package com.jalveno.N;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.jalveno.cards.CPL;
import com.jalveno.launcher.LauncherActivity;
import com.jalveno.R;

import java.util.Random;

public class TimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing notId yields -1, which is then used as the notification id like any other
        // value.
        Integer notId = intent.getIntExtra("notId",-1);

        SharedPreferences prefs = context.getSharedPreferences(CPL.NativeCalls.x1(),Context.MODE_PRIVATE);
        String toasts = prefs.getString(CPL.NativeCalls.x37(),"We like toasts, you too?");
        // Entries are "message/heading" pairs joined by "|". For example, "Hi/Title|Bye/Later"
        // gives two candidates. An entry without a "/", such as the default, has no heading.
        String[] toasts_list = toasts.split("\\|");
        Random rand = new Random();
        // The index is uniform over the entries, from 0 to length minus 1.
        int index = rand.nextInt(toasts_list.length);
        String random_toast = toasts_list[index];
        // Parts after a second "/" are ignored. For "A/B/C" the message is A and the heading is B.
        String[] parts = random_toast.split("/");
        String message = parts[0];
        // A null heading leaves the notification title blank.
        String heading = parts.length > 1 ? parts[1] : null;

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        // Same channel as FirebaseNotificationService; below API 26 the channel id is ignored.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("3000", "Channel Name", importance);
            channel.setDescription("Chanel Description");
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(channel);
            builder =  new NotificationCompat.Builder(context, channel.getId());
        }
        else{
            builder =  new NotificationCompat.Builder(context, "Tokenshop notification");
        }

        PendingIntent pending;
        android.content.Intent launcherIntent = new Intent(context, LauncherActivity.class);
        // Flags 0 reuse any matching PendingIntent for LauncherActivity as it is.
        pending=PendingIntent.getActivity(context,0,launcherIntent,0);
        //Time to make some notifications

        builder.setSmallIcon(R.drawable.heart_on)
                .setContentTitle(heading)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setColor(Color.BLUE)
                .setContentIntent(pending);

        // Uses the caller's id, so different alarms do not overwrite each other.
        notificationManager.notify(notId, builder.build());


    }
}

/*
 * Turns incoming Firebase Cloud Messaging data messages into one tappable system notification, and
 * reports each new registration token to the backend. onMessageReceived reads title, message,
 * redirect_type and redirect_to from the data payload. It picks the activity a tap should open,
 * wraps that in a PendingIntent and posts the notification. An "event" message instead sends a
 * Kochava tracking event and posts nothing. onNewToken uploads the token together with the user id
 * stored in shared preferences. The notification setup matches TimeAlarm, and both use channel id
 * "3000", so on Android 8.0 and later they share one channel.
 */
package com.jalveno.N;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.kochava.base.Tracker;
import com.jalveno.A.MA;
import com.jalveno.cards.CPL;
import com.jalveno.launcher.LauncherActivity;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;

import java.util.Map;

public class FirebaseNotificationService extends FirebaseMessagingService {

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public final void onMessageReceived(RemoteMessage data) {

        super.onMessageReceived(data);

        Map<String, String> dataMap = data.getData();

        Context context = getApplicationContext();
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        // Channels exist only from API 26; on older platforms NotificationCompat ignores the
        // channel id passed to the builder.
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
        // Any of these keys may be absent; get then returns null, and a null title or text is
        // simply left off the notification.
        String title = dataMap.get("title");
        String text = dataMap.get("message");
        String redirectType = dataMap.get("redirect_type");
        android.content.Intent intent = null;

        // The redirect_type value decides what a tap opens; a missing one counts as "app". For
        // "event", a tracking event is sent and no notification is shown.
        switch (redirectType == null ? "app" : redirectType){
            case "app": break;
            case "event": dataMap.get("redirect_to"); Tracker.Event purchaseEvent = new Tracker.Event(6).setName("Purchase - jak ktos zrobi zakup, tam chyba mozna jakies wartosci podac czy cos (nie wiem czy nie potrzebujesz Marka do tego)"); Tracker.sendEvent(purchaseEvent); return;
            // Hands redirect_to to whatever app handles a view of that URI, such as a browser.
            case "url": String redirect = dataMap.get("redirect_to"); intent = new  android.content.Intent(Intent.ACTION_VIEW);intent.setData(Uri.parse(redirect)); break;
            // Here redirect_to must be a decimal integer, since a non-numeric value makes
            // Integer.valueOf throw NumberFormatException. For example, "5" puts 5 under both
            // redirect_to and inner_redirect.
            case "inner": Integer redirectInner = dataMap.get("redirect_to") == null ? null : Integer.valueOf(dataMap.get("redirect_to")); intent = new android.content.Intent(context, MA.class); intent.putExtra("bonus",true); intent.putExtra("fuck_webview",true); intent.putExtra("redirect_to",redirectInner); if(dataMap.get("redirect_to")!=null) {  intent.putExtra("inner_redirect",Integer.valueOf(dataMap.get("redirect_to"))); } break;
        }

        // Any type that sets no intent, such as "app", falls back to opening LauncherActivity.
        if(intent==null){ intent = new Intent(context, LauncherActivity.class); }

        // With request code 0 and FLAG_UPDATE_CURRENT, a later message aimed at an equal intent
        // reuses this PendingIntent and replaces its extras. Only the newest redirect is kept.
        pending=PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        //Time to make some notifications

        builder.setSmallIcon(R.drawable.heart_on)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setColor(Color.BLUE)
                .setContentIntent(pending);

        // The fixed id means each push replaces the one before instead of stacking.
        notificationManager.notify(666, builder.build());


    }

    @Override
    public final void onNewToken(String s) {
        super.onNewToken(s);
        Context context = getApplicationContext();
        // When no userId is stored, the token is still uploaded, with "0" as the user id.
        SharedPreferences prefs = context.getSharedPreferences(CPL.NativeCalls.x1(),Context.MODE_PRIVATE);
        String userId = prefs.getString("userId","0");
        ApiClient.uploadFirebaseToken(s,userId);
    }

}

/*
 * Prepares sign-in. onCreate wires the Login and Demo buttons and starts the settings fetch; that
 * fetch ends in showLoginOrStart, which sets the daily reminder, refills the form from saved
 * values and only then shows the form. Login checks both fields and passes the id to ApiClient,
 * which reports back through onResult. On success, onResult saves the name, opens MA and closes
 * this screen.
 */
package com.jalveno.launcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalveno.A.MA;
import com.jalveno.N.TimeAlarm;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.jalveno.cards.AnswerListener;
import com.jalveno.cards.CPL;
import com.jalveno.fragments.MAF;
import com.loopj.android.http.RequestParams;

/**
 * Start screen: fetches the app settings, schedules the daily reminder, then shows the login form (a stand-in for
 * the sign-in service: a user id, a user name, Login and Demo).
 */
public class LauncherActivity extends AppCompatActivity implements AnswerListener {
    EditText userIdInput;
    EditText userNameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        userIdInput = findViewById(R.id.launcher_user_id);
        userNameInput = findViewById(R.id.launcher_user_name);

        findViewById(R.id.launcher_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = userIdInput.getText().toString().trim();
                // Both fields are trimmed, so text of only spaces counts as empty. The id is
                // checked first, so only one toast shows at a time.
                if (userId.isEmpty()) {
                    Toast.makeText(LauncherActivity.this, "User id not set!", Toast.LENGTH_SHORT).show();
                } else if (userNameInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(LauncherActivity.this, "User name not set!", Toast.LENGTH_SHORT).show();
                } else {
                    ApiClient.loginUser(userId, LauncherActivity.this, LauncherActivity.this);
                }
            }
        });
        findViewById(R.id.launcher_demo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LauncherActivity.this, MAF.class));
            }
        });

        // ApiClient receives this activity so its answer can call showLoginOrStart. Until then the
        // form stays hidden.
        ApiClient.fetchSettings(this, new RequestParams());
    }

    /**
     * Called once the settings answer is read; false when it could not be fetched or parsed.
     */
    public void showLoginOrStart(boolean settingsLoaded) {
        // A failed load only shows a toast. The reminder and the form still go ahead, so the user
        // can still try to log in.
        if (!settingsLoaded) {
            Toast.makeText(this, "Settings could not be loaded!", Toast.LENGTH_SHORT).show();
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, and
        // AlarmManager replaces an alarm set for a matching PendingIntent. Each visit therefore
        // resets the one reminder instead of adding another. It first fires a day from now, and
        // RTC does not wake the device.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0,
                new Intent(this, TimeAlarm.class).putExtra("notId", 1), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
        SharedPreferences prefs = getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
        userIdInput.setText(prefs.getString("userId", ""));
        userNameInput.setText(prefs.getString("username", ""));
        findViewById(R.id.launcher_form).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Boolean loggedIn) {
        if (loggedIn) {
            getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).edit()
                    .putString("username", userNameInput.getText().toString().trim()).apply();
            startActivity(new Intent(this, MA.class));
            // Finishing removes the login screen, so Back from MA does not return to it.
            finish();
        } else {
            Toast.makeText(this, "Login failed!", Toast.LENGTH_SHORT).show();
        }
    }
}

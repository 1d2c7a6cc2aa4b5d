package com.jalveno.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalveno.A.MA;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.jalveno.cards.AnswerListener;
import com.jalveno.cards.CPL;
import com.jalveno.fragments.MAF;
import com.loopj.android.http.RequestParams;

/**
 * Start screen: fetches the app settings, then shows the login form (a stand-in for the sign-in service: a user
 * id, Login and Demo).
 */
public class LauncherActivity extends AppCompatActivity implements AnswerListener {
    EditText userIdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        userIdInput = findViewById(R.id.launcher_user_id);

        findViewById(R.id.launcher_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = userIdInput.getText().toString().trim();
                if (userId.isEmpty()) {
                    Toast.makeText(LauncherActivity.this, "User id not set!", Toast.LENGTH_SHORT).show();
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

        ApiClient.fetchSettings(this, new RequestParams());
    }

    /**
     * Called once the settings answer is read; false when it could not be parsed.
     */
    public void showLoginOrStart(boolean settingsLoaded) {
        if (!settingsLoaded) {
            Toast.makeText(this, "Settings could not be loaded!", Toast.LENGTH_SHORT).show();
        }
        userIdInput.setText(getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString("userId", ""));
        findViewById(R.id.launcher_form).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Boolean loggedIn) {
        if (loggedIn) {
            startActivity(new Intent(this, MA.class));
            finish();
        }
    }
}

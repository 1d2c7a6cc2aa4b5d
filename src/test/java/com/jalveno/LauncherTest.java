package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalveno.A.MA;
import com.jalveno.launcher.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends HostTest {

    @Test
    public void launchStoresSettingsThenLoginOpensHome() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(await(() -> launcher.findViewById(R.id.launcher_form).getVisibility() == View.VISIBLE));
        assertEquals("2", prefs().getString("like_prize", null));
        assertEquals(30, prefs().getInt("intersitial_rate", 0));

        ((EditText) launcher.findViewById(R.id.launcher_user_id)).setText("777");
        launcher.findViewById(R.id.launcher_login).performClick();
        assertTrue(await(launcher::isFinishing));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MA.class.getName(), next.getComponent().getClassName());
        assertEquals("777", prefs().getString("userId", null));
        assertEquals(50, prefs().getInt("tokens", 0));
        assertTrue(prefs().getString("shop_url", "").endsWith("?user_id=777&app_id=tokenshop"));
        assertTrue(backend.users.containsKey("777"));
    }
}

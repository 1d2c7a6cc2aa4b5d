/*
 * Drives the launcher screen against the test backend. At launch it fetches settings into the
 * shared preferences, the login form sends the entered id and name, and a successful login
 * finishes the launcher and starts the home screen. Each test builds its own launcher and uses
 * await to run the main looper until the asynchronous results arrive. Failures are checked through
 * the latest toast and the backend's user map.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // The form only becomes visible once the settings request has finished, so waiting for it
        // also waits for the stored settings checked below.
        assertTrue(await(() -> launcher.findViewById(R.id.launcher_form).getVisibility() == View.VISIBLE));
        assertEquals("2", prefs().getString("like_prize", null));
        assertEquals("http://127.0.0.1:18089/page/logout", prefs().getString("logout_url", null));
        assertEquals(30, prefs().getInt("intersitial_rate", 0));

        ((EditText) launcher.findViewById(R.id.launcher_user_id)).setText("777");
        ((EditText) launcher.findViewById(R.id.launcher_user_name)).setText("ann");
        launcher.findViewById(R.id.launcher_login).performClick();
        assertTrue(await(launcher::isFinishing));
        // After a login, the next intent the launcher started is the one that opens the home
        // screen.
        Intent next = started(launcher);
        assertEquals(MA.class.getName(), next.getComponent().getClassName());
        assertEquals("777", prefs().getString("userId", null));
        assertEquals("ann", prefs().getString("username", null));
        // A new user starts with 50 tokens, and the shop URL is built from the entered user id.
        assertEquals(50, prefs().getInt("tokens", 0));
        assertEquals("http://127.0.0.1:18089/page/shop?user_id=777&app_id=tokenshop", prefs().getString("shop_url", ""));
        assertTrue(backend.users.containsKey("777"));
    }

    @Test
    public void unreadableSettingsAreReportedAndEmptyIdOrNameIsRefused() throws Exception {
        // Removing this one setting from the backend's reply makes the launcher report the
        // settings as not loaded.
        backend.settings.remove("swipe_delay");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(await(() -> launcher.findViewById(R.id.launcher_form).getVisibility() == View.VISIBLE));
        assertEquals("Settings could not be loaded!", toast());

        launcher.findViewById(R.id.launcher_login).performClick();
        // The id is checked before the name, so each click reports only the first empty field.
        assertEquals("User id not set!", toast());
        ((EditText) launcher.findViewById(R.id.launcher_user_id)).setText("777");
        launcher.findViewById(R.id.launcher_login).performClick();
        assertEquals("User name not set!", toast());
        // The fresh store holds two users, so the unchanged count shows that neither refused click
        // created a user.
        assertEquals(2, backend.users.size());
    }

    @Test
    public void anUnreachableBackendIsReportedAtStartAndLogin() throws Exception {
        backend.stop();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(await(() -> launcher.findViewById(R.id.launcher_form).getVisibility() == View.VISIBLE));
        assertEquals("Settings could not be loaded!", toast());

        ((EditText) launcher.findViewById(R.id.launcher_user_id)).setText("777");
        ((EditText) launcher.findViewById(R.id.launcher_user_name)).setText("ann");
        launcher.findViewById(R.id.launcher_login).performClick();
        // The login failure arrives asynchronously, so the toast is awaited rather than read at
        // once; the launcher must stay open for another try.
        assertTrue(await(() -> "Login failed!".equals(toast())));
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void demoOpensTheDemoHome() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.launcher_demo).performClick();
        // The demo home is matched by its class name string.
        assertEquals("com.jalveno.fragments.MAF", started(launcher).getComponent().getClassName());
    }
}

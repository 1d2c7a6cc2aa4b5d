/*
 * Drives LauncherActivity as a user would and prints what each screen shows. run() waits for each
 * screen to reach its state before calling show(), which walks the view tree from the window's
 * decor view.
 */
package com.jalveno;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalveno.launcher.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Starts the app in its host (README): the backend stand-in, then LauncherActivity under Robolectric; prints the
 * activity shown and its visible texts. With -Dlogin=ID (and -Dname=NAME) it logs in and prints the home screen too.
 */
public class AppRunner extends HostTest {

    @Test
    public void run() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The form becomes visible only in showLoginOrStart, so this waits until the settings
        // answer has been handled.
        await(() -> launcher.findViewById(R.id.launcher_form).getVisibility() == View.VISIBLE);
        show(launcher);
        String login = System.getProperty("login");
        if (login != null) {
            ((EditText) launcher.findViewById(R.id.launcher_user_id)).setText(login);
            ((EditText) launcher.findViewById(R.id.launcher_user_name)).setText(System.getProperty("name", "ann"));
            launcher.findViewById(R.id.launcher_login).performClick();
            // The launcher finishes only after a successful login, so this wait also marks
            // success. The home screen is then built from the class named in the intent the
            // launcher started.
            await(launcher::isFinishing);
            Activity home = Robolectric.buildActivity(Class.forName(Shadows.shadowOf(launcher).getNextStartedActivity()
                    .getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
            // This condition is never true, so await only lets queued work run for its full wait
            // before the home screen is printed.
            await(() -> false);
            show(home);
        }
    }

    private static void show(Activity activity) {
        System.out.println("Shown: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree. EditText and Button are TextViews too, so
        // their text is printed, while views with empty text are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

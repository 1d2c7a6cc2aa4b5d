package com.jalveno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;

import com.jalveno.A.MA;
import com.jalveno.cards.CPL;
import com.jalveno.launcher.LauncherActivity;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The host's part for every test: the backend stand-in with a fresh store, Picasso's provider, the looper. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class HostTest {
    protected BackendServer backend;

    @Before
    public void startHost() throws Exception {
        backend = BackendServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MA.counter = 0;
    }

    @After
    public void stopHost() {
        backend.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds or 10 s pass. */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The user name every login through the form gives. */
    protected static final String NAME = "ann";

    /** Logs in through the launcher's form, as a user does, and opens the home screen it starts. */
    protected MA home(String userId) throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> launcher.findViewById(R.id.launcher_form).getVisibility() == View.VISIBLE);
        ((EditText) launcher.findViewById(R.id.launcher_user_id)).setText(userId);
        ((EditText) launcher.findViewById(R.id.launcher_user_name)).setText(NAME);
        launcher.findViewById(R.id.launcher_login).performClick();
        await(launcher::isFinishing);
        return Robolectric.buildActivity(MA.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** The card on top of a swipe stack. */
    protected static View topCard(ViewGroup swipeView) {
        return swipeView.getChildAt(swipeView.getChildCount() - 1);
    }

    protected static String loaded(View webView) {
        return shadowOf((WebView) webView).getLastLoadedUrl();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
    }
}

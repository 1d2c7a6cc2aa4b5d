package com.jalveno;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import backend.BackendServer;

import com.jalveno.A.MA;
import com.jalveno.cards.CPL;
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

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
    }
}

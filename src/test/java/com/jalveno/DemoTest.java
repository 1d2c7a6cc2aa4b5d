/*
 * Exercises MAF, the demo home that needs no sign-in. The tests check its five pages, the
 * two-press exit, demo decks whose rewards never reach the backend, and order, support and
 * settings controls that only answer with toasts or go back to the launcher.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalveno.fragments.MAF;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DemoTest extends HostTest {

    @Test
    public void demoHomeHasItsBannerAndNeedsTwoBacksToLeave() {
        MAF demo = Robolectric.buildActivity(MAF.class).setup().get();
        assertEquals(View.VISIBLE, demo.findViewById(R.id.demo_layout).getVisibility());
        // The demo has the same five pages as the signed-in home.
        assertEquals(5, ((ViewPager) demo.findViewById(R.id.pager_main)).getAdapter().getCount());

        // The first Back press only warns. The second starts a home-screen intent instead of
        // returning to an earlier screen.
        demo.onBackPressed();
        assertEquals("Please click BACK again to exit", toast());
        demo.onBackPressed();
        assertTrue(started(demo).hasCategory(Intent.CATEGORY_HOME));

        // Tapping the banner opens the launcher and finishes the demo.
        demo.findViewById(R.id.iv_demo).performClick();
        assertEquals("com.jalveno.launcher.LauncherActivity", started(demo).getComponent().getClassName());
        assertTrue(demo.isFinishing());
    }

    @Test
    public void demoFeedsCountTwoForALikeAndTenForAFollow() throws Exception {
        MAF demo = Robolectric.buildActivity(MAF.class).setup().get();
        SwipePlaceHolderView likes = demo.findViewById(R.id.svlil);
        SwipePlaceHolderView follows = demo.findViewById(R.id.swipeView);
        // The likes deck holds three cards and the follows deck holds two.
        assertTrue(await(() -> likes.getChildCount() == 3 && follows.getChildCount() == 2));

        topCard(likes).findViewById(R.id.blfolu).performClick();
        // Going by the test's name, a like adds 2 and a follow adds 10, so "12323" and "12331"
        // both trace back to a starting value of 12321.
        assertTrue(await(() -> ((TextView) demo.findViewById(R.id.tvut)).getText().toString().equals("12323")));
        topCard(follows).findViewById(R.id.blfolu).performClick();
        assertTrue(await(() -> ((TextView) demo.findViewById(R.id.tvutflu)).getText().toString().equals("12331")));
        // the overlay holds for the 2000 ms delay before a timer tick lifts it
        View blocker = ((View) follows.getParent().getParent().getParent()).findViewById(R.id.overlayBlocker);
        // At 1500 ms the 2000 ms delay has not passed, so the overlay is still up. After another
        // 1000 ms, 2500 ms in total, a tick has run and hidden it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, blocker.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, blocker.getVisibility());
        // Neither demo card sent a reaction to the backend.
        assertEquals(0, backend.reactions.size());
    }

    @Test
    public void demoOrderTabsOnlyExplain() {
        MAF demo = Robolectric.buildActivity(MAF.class).setup().get();
        GridView photos = demo.findViewById(R.id.logvo);
        // The photo grid has six tiles. Tapping one, or the order button, only shows a toast, and
        // the follow orders list shows eleven rows.
        assertEquals(6, photos.getAdapter().getCount());
        photos.getAdapter().getView(0, null, photos).performClick();
        assertEquals("You cannot make an order in demo version! ", toast());
        demo.findViewById(R.id.orfogolo).performClick();
        assertEquals("You cannot make an order as DEMO ACCOUNT! Log in to proceed.", toast());
        assertEquals(11, ((ListView) demo.findViewById(R.id.lofolv)).getAdapter().getCount());
    }

    @Test
    public void demoSettingsExplainLogOutAndSwipe() {
        MAF demo = Robolectric.buildActivity(MAF.class).setup().get();
        ViewPager pager = demo.findViewById(R.id.pager_main);
        pager.setCurrentItem(4);
        demo.findViewById(R.id.conseto).performClick();
        assertEquals("You cannot contact support as DEMO USER! Log in to proceed.", toast());

        // From page 4, the last page, a left swipe on the settings page's container brings the
        // pager back to page 0.
        PagesTest.swipeLeft(demo.findViewById(R.id.dbholo).getParent().getParent());
        assertEquals(0, pager.getCurrentItem());

        demo.findViewById(R.id.btn_logout).performClick();
        assertEquals("com.jalveno.launcher.LauncherActivity", started(demo).getComponent().getClassName());
    }
}

/*
 * Runs MA for user 777 against the HostTest backend and checks visible effects. The tests cover
 * the navigation and pager moving together, the web panel, notification redirects, and rewards
 * paid from earn and follow cards. They also cover deck refetch, a failed login, and events that
 * arrive after the views or the activity are gone.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.jalveno.A.MA;
import com.jalveno.Q.FQ;
import com.jalveno.cards.CPL;
import com.jalveno.main.FollowFragment;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends HostTest {

    @Test
    public void navigationAndPagesMoveTogetherAndWebPanelCloses() throws Exception {
        MA ma = home("777");
        ViewPager pager = ma.findViewById(R.id.pager_main);
        BottomNavigationView nav = ma.findViewById(R.id.bottom_navigation);
        assertEquals(5, pager.getAdapter().getCount());
        // tokenshop is the app id string in the tests, and it is appended to x68 the same way MA
        // does it.
        assertEquals(CPL.NativeCalls.x68() + "?app_id=tokenshop", loaded(ma.findViewById(R.id.wegesta)));

        nav.setSelectedItemId(R.id.nav_shop);
        // nav_shop is the third menu item, so the pager shows page 2. Page 4 selects the last
        // item, nav_more.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertEquals(R.id.nav_more, nav.getSelectedItemId());

        ma.findViewById(R.id.cloweb).performClick();
        assertEquals(View.GONE, ma.findViewById(R.id.flgelsta).getVisibility());
    }

    @Test
    public void notificationRedirectSelectsItsPageWithThePanelClosed() throws Exception {
        prefs().edit().putString("userId", "777").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MA.class)
                .putExtra("fuck_webview", true).putExtra("inner_redirect", 3);
        MA ma = Robolectric.buildActivity(MA.class, intent).setup().get();
        ViewPager pager = ma.findViewById(R.id.pager_main);
        // The redirect is posted to run after layout, so the test waits for it instead of checking
        // at once.
        assertTrue(await(() -> pager.getCurrentItem() == 3));
        assertEquals(View.GONE, ma.findViewById(R.id.flgelsta).getVisibility());
    }

    @Test
    public void likingAnEarnCardPaysThePrizeAndSkippingSubmits() throws Exception {
        MA ma = home("777");
        SwipePlaceHolderView deck = ma.findViewById(R.id.svlil);
        assertTrue(await(() -> deck.getChildCount() == 3));
        TextView tokens = ma.findViewById(R.id.tvut);
        assertEquals("@" + NAME, ((TextView) ma.findViewById(R.id.tvun)).getText().toString());

        topCard(deck).findViewById(R.id.blfolu).performClick();
        // The like pays out: tokens become 52 in the preferences, on screen and in the backend's
        // user record. The first order's reactions_left drops to 9 and the counter becomes 1.
        assertTrue(await(() -> prefs().getInt("tokens", 0) == 52));
        assertTrue(await(() -> tokens.getText().toString().equals("52")));
        assertEquals(9, backend.orders.get(0).get("reactions_left").getAsInt());
        assertEquals(52, backend.users.get("777").get("tokens").getAsInt());
        assertEquals(1, (int) MA.counter);

        topCard(deck).findViewById(R.id.bsfo).performClick();
        assertEquals(2, (int) MA.counter);
        // The deck had three cards; the like swiped one in and the skip swiped one out, leaving
        // one. Only the like was recorded as a reaction.
        assertEquals(1, deck.getChildCount());
        assertEquals(1, backend.reactions.size());
    }

    @Test
    public void emptiedDeckRefetchesAndAnEmptyFeedShowsThePanel() throws Exception {
        MA ma = home("777");
        SwipePlaceHolderView deck = ma.findViewById(R.id.svlil);
        assertTrue(await(() -> deck.getChildCount() == 3));
        deck.doSwipe(false);
        deck.doSwipe(false);
        // the web card locks the deck for 3 s when it comes on top
        assertTrue(await(() -> {
            // Swiping inside await retries until the head lock lifts. At zero cards the deck
            // refetches, and the empty answer swaps likeContainer for noFeedContainer.
            deck.doSwipe(false);
            return deck.getChildCount() == 0;
        }));
        assertTrue(await(() -> ma.findViewById(R.id.noFeedContainer).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, ma.findViewById(R.id.likeContainer).getVisibility());
    }

    @Test
    public void anAnswerAfterAFailedLoginIsStillCounted() throws Exception {
        // An empty user record makes the login fail, yet the skip below still moves the counter to
        // 1 and leaves two cards.
        backend.users.put("777", new JsonObject());
        prefs().edit().putString("userId", "777").commit();
        MA ma = Robolectric.buildActivity(MA.class).setup().get();
        SwipePlaceHolderView deck = ma.findViewById(R.id.svlil);
        assertTrue(await(() -> deck.getChildCount() == 3));
        topCard(deck).findViewById(R.id.bsfo).performClick();
        assertEquals(1, (int) MA.counter);
        assertEquals(2, deck.getChildCount());
    }

    @Test
    public void leavingWhileCardsUnblockDoesNoHarm() throws Exception {
        prefs().edit().putString("userId", "777").commit();
        ActivityController<MA> home = Robolectric.buildActivity(MA.class).setup();
        SwipePlaceHolderView earn = home.get().findViewById(R.id.svlil);
        SwipePlaceHolderView follow = home.get().findViewById(R.id.swipeView);
        assertTrue(await(() -> earn.getChildCount() == 3 && follow.getChildCount() == 2));
        // The activity is destroyed while unblock timers are pending, and then one second of
        // main-looper time runs them. The test passes as long as no callback throws on the
        // destroyed views.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aFollowPageShownBeforeItsViewExistsStillLoads() throws Exception {
        prefs().edit().putString("userId", "777").commit();
        FQ host = Robolectric.buildActivity(FQ.class).setup().get();
        FollowFragment page = new FollowFragment();
        page.initialize(host, "777");
        // The page is marked visible before it is added, so it has no view yet. Its deck still
        // fills to two cards once the view exists.
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SwipePlaceHolderView deck = page.getView().findViewById(R.id.swipeView);
        assertTrue(await(() -> deck.getChildCount() == 2));
    }

    @Test
    public void followCardPaysTheFollowPrize() throws Exception {
        MA ma = home("777");
        SwipePlaceHolderView deck = ma.findViewById(R.id.swipeView);
        assertTrue(await(() -> deck.getChildCount() == 2));
        TextView action = topCard(deck).findViewById(R.id.blfolu);
        assertEquals("Follow", action.getText().toString());
        action.performClick();
        // Following pays out 55 tokens, and the fourth order drops to 19 reactions left.
        assertTrue(await(() -> prefs().getInt("tokens", 0) == 55));
        assertEquals(19, backend.orders.get(3).get("reactions_left").getAsInt());
    }
}

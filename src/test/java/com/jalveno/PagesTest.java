/*
 * Covers the shop, get-likes and settings pages of the home screen, plus the FAQ and extra tokens
 * screens. Most tests log in through home and then check which URL each WebView last loaded and
 * which intent each button started. Settings link buttons come from preferences written before
 * login. The coupon test waits on the backend's asynchronous replies, and swipeLeft feeds raw
 * touch events to check that a left swipe on the last page returns to the first.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalveno.A.MA;
import com.jalveno.A.extra_tokens.ETActivity;
import com.jalveno.Q.FQ;
import com.jalveno.cards.CPL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The shop, get likes and settings pages of the home screen, and the FAQ and extra tokens screens. */
public class PagesTest extends HostTest {

    @Test
    public void shopPageShowsTheShopAndItsAd() throws Exception {
        MA ma = home("777");
        assertEquals(prefs().getString("shop_url", null), loaded(ma.findViewById(R.id.weresh)));
        // The ad button is visible from the start; clicking it shows the floweals layout and loads
        // the ad page into its WebView.
        Button adButton = ma.findViewById(R.id.bftoloak);
        assertEquals(View.VISIBLE, adButton.getVisibility());
        adButton.performClick();
        assertEquals(View.VISIBLE, ma.findViewById(R.id.floweals).getVisibility());
        assertEquals(CPL.NativeCalls.x88(), loaded(ma.findViewById(R.id.adsoqw)));
    }

    @Test
    public void getLikesPageHasTheThreeOrderTabs() throws Exception {
        MA ma = home("777");
        ViewPager tabs = ma.findViewById(R.id.pager);
        // The pager holds three order tabs; only the first and last titles are checked.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("Likes", tabs.getAdapter().getPageTitle(0));
        assertEquals("Orders", tabs.getAdapter().getPageTitle(2));
    }

    @Test
    public void settingsPageLinksMailsAndLogsOut() throws Exception {
        // Link buttons are built from preferences when the screen starts, so they are stored
        // before login: one button whose text and URL come from the button0 keys.
        prefs().edit().putInt("how_many_buttons", 1).putString("button0text", "Blog")
                .putString("button0url", "http://127.0.0.1:18089/page/blog").commit();
        MA ma = home("777");
        // The support page gets the user id appended as a query parameter.
        assertEquals(CPL.NativeCalls.x73() + "?user_id=777", loaded(ma.findViewById(R.id.wesuap)));
        LinearLayout links = ma.findViewById(R.id.dbholo);
        assertEquals("Blog", ((TextView) links.getChildAt(0)).getText().toString());
        links.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1:18089/page/blog", started(ma).getDataString());

        ma.findViewById(R.id.conseto).performClick();
        // The mail button starts a chooser, and the actual mail intent sits in its EXTRA_INTENT
        // extra.
        Intent mail = started(ma).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(CPL.NativeCalls.x72(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        ma.findViewById(R.id.falqol).performClick();
        assertEquals(FQ.class.getName(), started(ma).getComponent().getClassName());
        ma.findViewById(R.id.etob).performClick();
        assertEquals(ETActivity.class.getName(), started(ma).getComponent().getClassName());

        // a left swipe on the settings page goes to the first page
        ViewPager pager = ma.findViewById(R.id.pager_main);
        // Page 4 is the settings page; the swipe is sent to the view two levels above the link
        // list.
        pager.setCurrentItem(4);
        swipeLeft(links.getParent().getParent());
        assertEquals(0, pager.getCurrentItem());

        WebView profile = ma.findViewById(R.id.loglofl);
        assertEquals(CPL.NativeCalls.x57() + "/" + NAME, loaded(profile));
        // Robolectric's WebView does not fire its client's callbacks, so the page-finished call is
        // made by hand before logout.
        shadowOf(profile).getWebViewClient().onPageFinished(profile, loaded(profile));
        ma.findViewById(R.id.btn_logout).performClick();
        // Logout loads the stored logout URL into the profile WebView, starts the launcher and
        // finishes the home screen.
        assertEquals(prefs().getString("logout_url", null), loaded(profile));
        assertEquals("com.jalveno.launcher.LauncherActivity", started(ma).getComponent().getClassName());
        assertTrue(ma.isFinishing());
    }

    @Test
    public void faqShowsTheFaqPage() {
        FQ faq = Robolectric.buildActivity(FQ.class).setup().get();
        assertEquals(CPL.NativeCalls.x74(), loaded(faq.findViewById(R.id.fqwew)));
    }

    @Test
    public void couponIsRedeemedOnceWithTheServersMessages() throws Exception {
        prefs().edit().putString("userId", "1001").commit();
        ETActivity extra = Robolectric.buildActivity(ETActivity.class).setup().get();
        // The promotion text shown on this screen comes from x81.
        assertEquals(CPL.NativeCalls.x81(), ((TextView) extra.findViewById(R.id.pcode)).getText().toString());
        ((EditText) extra.findViewById(R.id.eect)).setText("WELCOME10");
        extra.findViewById(R.id.bets).performClick();
        assertTrue(await(() -> extra.findViewById(R.id.lleto).getVisibility() == View.VISIBLE));
        // A valid coupon shows the success layout and adds 10 tokens: 120 + 10 = 130.
        assertEquals("10 tokens are yours!", ((TextView) extra.findViewById(R.id.etome)).getText().toString());
        assertEquals(130, backend.users.get("1001").get("tokens").getAsInt());

        extra.findViewById(R.id.bets).performClick();
        // Redeeming the same coupon again shows the server's refusal message as a toast.
        assertTrue(await(() -> "This coupon is already used".equals(toast())));
        ((EditText) extra.findViewById(R.id.eect)).setText("NOPE");
        extra.findViewById(R.id.bets).performClick();
        assertTrue(await(() -> "Unknown coupon".equals(toast())));
        // With the backend stopped, the failure text is not fixed; the test only checks that
        // exactly one more toast appears.
        int shown = ShadowToast.shownToastCount();
        backend.stop();
        extra.findViewById(R.id.bets).performClick();
        assertTrue(await(() -> ShadowToast.shownToastCount() == shown + 1));
    }

    /** A quick fling from right to left over the view. */
    static void swipeLeft(Object view) {
        View target = (View) view;
        long now = SystemClock.uptimeMillis();
        // The gesture is a down at x 400, a move to 250 after 20 ms and an up at 100 after 40 ms,
        // all at y 100: 300 px leftward in 40 ms.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 100, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 250, 100, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}

/*
 * Tests the order screen for likes and follows. Each test logs in as user 1001, whose balance in
 * the fresh store is 120 tokens, and opens the order activity with an order type. It then moves
 * from the shop page to the confirm page and checks the price, the balance shown and what the
 * backend records. The store starts with five orders, so a new order sits at index 5.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalveno.cards.CPL;
import com.jalveno.order.WOAC;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class OrderTest extends HostTest {

    /**
     * A likes order names its post through the "dic" extra, a JSON object whose key is the post
     * path and whose value is its image URL.
     */
    private static Intent likesIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), WOAC.class).putExtra("type", "like")
                .putExtra("dic", "{\"key\":\"/p/9\",\"value\":\"http://127.0.0.1:18089/page/post/9.png\"}");
    }

    private WOAC likesOrder() throws Exception {
        return order(likesIntent());
    }

    /**
     * Shared setup: the first pager page shows the stored shop URL, and the bcontor button moves
     * to page 1, the confirm page.
     */
    private WOAC order(Intent intent) throws Exception {
        home("1001");
        WOAC order = Robolectric.buildActivity(WOAC.class, intent).setup().get();
        assertEquals(prefs().getString("shop_url", null), loaded(order.findViewById(R.id.resolpl)));
        order.findViewById(R.id.bcontor).performClick();
        assertEquals(1, ((ViewPager) order.findViewById(R.id.wViewPager)).getCurrentItem());
        return order;
    }

    @Test
    public void likesOrderTakesTheBillAndStoresTheNewBalance() throws Exception {
        WOAC order = likesOrder();
        assertEquals("My tokens: 120", ((TextView) order.findViewById(R.id.cmtok)).getText().toString());
        ((EditText) order.findViewById(R.id.conamo)).setText("10");
        // Likes cost 3 tokens each: 10 likes cost 30, which leaves 120 - 30 = 90.
        assertEquals("Buy for 30 tokens", ((TextView) order.findViewById(R.id.ctpri)).getText().toString());
        assertEquals("My tokens after purchase: 90", ((TextView) order.findViewById(R.id.ctapu)).getText().toString());

        order.findViewById(R.id.orclop).performClick();
        // The new balance is stored only after the backend answers, so the test waits for it
        // before checking the backend's user and order records.
        assertTrue(await(() -> prefs().getInt("tokens", 0) == 90));
        assertEquals(90, backend.users.get("1001").get("tokens").getAsInt());
        assertEquals("like", backend.orders.get(5).get("type").getAsString());
        assertEquals(10, backend.orders.get(5).get("reactions_left").getAsInt());
        assertEquals("Your likes order is placed!", toast());
    }

    @Test
    public void followOrderTargetsTheSignedInName() throws Exception {
        WOAC order = order(new Intent(RuntimeEnvironment.getApplication(), WOAC.class).putExtra("type", "follow"));
        ((EditText) order.findViewById(R.id.conamo)).setText("2");
        order.findViewById(R.id.orclop).performClick();
        assertTrue(await(() -> backend.orders.size() == 6));
        // A follow order names no post; its URL is built from x57 and the name given at login.
        assertEquals(CPL.NativeCalls.x57() + "/" + NAME, backend.orders.get(5).get("url").getAsString());
        assertEquals(CPL.NativeCalls.x53(), backend.orders.get(5).get("type").getAsString());
    }

    @Test
    public void recreatedConfirmPageKeepsItsOrder() throws Exception {
        home("1001");
        ActivityController<WOAC> order = Robolectric.buildActivity(WOAC.class, likesIntent()).setup();
        // The activity is recreated before the pager is touched, so the later price shows that the
        // order type survives: 10 likes still cost 30 tokens.
        order.recreate();
        ((ViewPager) order.get().findViewById(R.id.wViewPager)).setCurrentItem(1);
        ((EditText) order.get().findViewById(R.id.conamo)).setText("10");
        assertEquals("Buy for 30 tokens", ((TextView) order.get().findViewById(R.id.ctpri)).getText().toString());
    }

    @Test
    public void orderBeyondTheBalanceOrWithoutAmountIsRefused() throws Exception {
        WOAC order = likesOrder();
        ((EditText) order.findViewById(R.id.conamo)).setText("41");
        // 41 likes cost 123 tokens, more than the 120 held, so the button is disabled, and a click
        // on it still gives the balance toast.
        assertFalse(order.findViewById(R.id.orclop).isEnabled());
        order.findViewById(R.id.orclop).performClick();
        assertEquals("Not enought tokens!", toast());
        ((EditText) order.findViewById(R.id.conamo)).setText("1000000000");
        // 1000000000 likes cost 3000000000 tokens, beyond the int range; the test expects that
        // full price rather than a wrapped one.
        assertEquals("Buy for 3000000000 tokens", ((TextView) order.findViewById(R.id.ctpri)).getText().toString());
        assertFalse(order.findViewById(R.id.orclop).isEnabled());
        ((EditText) order.findViewById(R.id.conamo)).setText("10000000000");
        // Ten billion no longer fits an int as an amount, and the button must still stay disabled.
        assertFalse(order.findViewById(R.id.orclop).isEnabled());

        ((EditText) order.findViewById(R.id.conamo)).setText("");
        order.findViewById(R.id.orclop).performClick();
        assertEquals("Amount not set!", toast());
        // There are still five orders, so none of the refused clicks reached the backend.
        assertEquals(5, backend.orders.size());
    }
}

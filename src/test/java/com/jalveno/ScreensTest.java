/*
 * Checks the in-app product shop and three screens that mostly show one page. The shop fragment is
 * attached to a bare FQ activity after a login as 1001, and its WebViews use the stored shop URL
 * and user id. The other screens are checked through the URL their WebView loaded and the activity
 * their button starts.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalveno.A.MA;
import com.jalveno.P.MNLP;
import com.jalveno.Q.FQ;
import com.jalveno.S.SWWA;
import com.jalveno.cards.CPL;
import com.jalveno.shop.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The in-app product shop and the screens that only show a page. */
public class ScreensTest extends HostTest {

    @Test
    public void productsComeFromBillingAndBuyingStaysUnpaid() throws Exception {
        // Logging in first stores the user id and the shop URL that the fragment reads.
        home("1001");
        FQ host = Robolectric.buildActivity(FQ.class).setup().get();
        ShopFragment shop = new ShopFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        ListView products = shop.getView().findViewById(R.id.lvinapa);
        assertEquals(6, products.getAdapter().getCount());
        View row = products.getAdapter().getView(0, null, products);
        assertEquals("Product 1", ((TextView) row.findViewById(R.id.ipteit)).getText().toString());
        Button buy = row.findViewById(R.id.iibi);
        assertEquals("Buy: 66.6$", buy.getText().toString());
        buy.performClick();
        // A click on buy leaves the list at six products; the test expects no purchase to
        // complete.
        assertEquals(6, products.getAdapter().getCount());
        assertEquals(prefs().getString("shop_url", null), loaded(shop.getView().findViewById(R.id.webview_big_store)));
        // The banner URL carries the logged-in user id 1001.
        assertEquals("http://127.0.0.1:18089/page/banner?user_id=1001", loaded(shop.getView().findViewById(R.id.wwban)));
    }

    @Test
    public void purchasePagesWithoutLoginFollowTheirType() {
        // The nologin extra picks the page: "like" loads x76 and "follow" loads x77.
        Intent like = new Intent(RuntimeEnvironment.getApplication(), MNLP.class).putExtra("nologin", "like");
        Intent follow = new Intent(like).putExtra("nologin", "follow");
        assertEquals(CPL.NativeCalls.x76(), loaded(Robolectric.buildActivity(MNLP.class, like).setup().get().findViewById(R.id.wwnlp)));
        assertEquals(CPL.NativeCalls.x77(), loaded(Robolectric.buildActivity(MNLP.class, follow).setup().get().findViewById(R.id.wwnlp)));
    }

    @Test
    public void startPageShowsItsUrlAndLeadsHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SWWA.class).putExtra("url", "http://127.0.0.1:18089/page/welcome");
        SWWA start = Robolectric.buildActivity(SWWA.class, intent).setup().get();
        assertEquals("http://127.0.0.1:18089/page/welcome", loaded(start.findViewById(R.id.wwstara)));
        start.findViewById(R.id.wwstabo).performClick();
        // The start page loads the URL from its url extra, and its button opens the home screen.
        assertTrue(started(start).getComponent().getClassName().equals(MA.class.getName()));
    }
}

/*
 * Calls ApiClient methods directly against the HostTest backend, with user 1001 stored as the
 * signed-in id, and checks what the backend or the list shows.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.jalveno.Q.FQ;
import com.jalveno.actions.ApiClient;
import com.jalveno.cards.FeedItem;
import com.jalveno.fragments.order.OrderProgressFragment;
import com.loopj.android.http.RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The calls no screen makes itself: order history, reports and signed params. */
public class ApiClientTest extends HostTest {

    @Test
    public void historyShowsTheUsersOrdersWithProgress() throws Exception {
        prefs().edit().putString("userId", "1001").commit();
        FQ host = Robolectric.buildActivity(FQ.class).setup().get();
        OrderProgressFragment orders = new OrderProgressFragment();
        // commitNow creates the fragment's view at once, so lofolv already exists when
        // fetchHistory fills it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        ApiClient.fetchHistory(orders);
        ListView list = orders.getView().findViewById(R.id.lofolv);
        // The history holds three orders, and the first row's progress reads "0 / 10".
        assertTrue(await(() -> list.getAdapter().getCount() == 3));
        TextView progress = list.getAdapter().getView(0, null, list).findViewById(R.id.item_progres_text);
        assertEquals("0 / 10", progress.getText().toString());
    }

    @Test
    public void reportsAndSignedParamsReachTheBackend() throws Exception {
        prefs().edit().putString("userId", "1001").commit();
        ApiClient.reportOrder(RuntimeEnvironment.getApplication(), new FeedItem("u", "like", "1002", "2", "r", "m"));
        ApiClient.reportOrderById(RuntimeEnvironment.getApplication(), "4");
        RequestParams params = new RequestParams();
        params.put("purchase", "token-9");
        ApiClient.postSignedParams(params);
        assertTrue(await(() -> backend.reports.size() == 2 && backend.signedParams.size() == 1));
        // The first report carries the FeedItem's id, the fourth constructor argument, "2". The
        // second report is sent by id alone yet still carries user 1001 from the preferences. The
        // signed params keep the purchase value unchanged.
        assertEquals("2", backend.reports.get(0).get("order_id"));
        assertEquals("1001", backend.reports.get(1).get("user_id"));
        assertEquals("token-9", backend.signedParams.get(0).get("purchase"));
    }
}

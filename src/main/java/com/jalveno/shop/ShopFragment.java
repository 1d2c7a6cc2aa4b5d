/*
 * Builds an in-app shop screen: optional store and banner web pages driven by shared preferences,
 * plus a ListView of products. The products live in a ChangeNotifyingList whose onChanged builds a
 * fresh ProductAdapter and resizes the ListView on every add or remove. After the views are set
 * up, a BillingClient is built with this fragment as its listener, connected, and asked for
 * details of three fixed product ids. a(BillingResult, List) fills the list with six fixed rows
 * and then one row per returned SkuDetails, and onBillingServiceDisconnected reconnects.
 */
package com.jalveno.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.cards.CPL;
import com.jalveno.R;

import java.util.ArrayList;
import java.util.List;

public final class ShopFragment extends Fragment implements BillingClientStateListener, PurchasesUpdatedListener, SkuDetailsResponseListener {

    ChangeNotifyingList<ProductItem> products;
    Integer counter = 0;
    ListView productList;
    private BillingClient billingClient;
    BottomNavigationView bottomNavigation;

    ShopFragment shopFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment keeps itself in shopFragment so the anonymous list subclass and the billing
        // builder can refer to it.
        shopFragment = this;
        return inflater.inflate(R.layout.fragment_inapp_shop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to "-1" when no user id is stored, giving "?user_id=-1".
        String userQuery = "?user_id=" + getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString("userId", "-1");

        // The store page is shown only when the value under CPL.NativeCalls.x39() is anything
        // other than "false"; its URL comes from "shop_url" without the user query.
        if (!getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString(CPL.NativeCalls.x39(), "false").equals("false")) {
            WebView storeWebView = (WebView) view.findViewById(R.id.webview_big_store);
            WebSettings webSettings = storeWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUserAgentString(
                    getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"));
            storeWebView.setVisibility(View.VISIBLE);
            storeWebView.loadUrl(getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString("shop_url", "false"));
        }
        String bannerBaseUrl = getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString(CPL.NativeCalls.x38(), "false");
        // The banner appears only when a base address other than "false" is stored, and it gets
        // the user query appended.
        if (!bannerBaseUrl.equals("false")) {
            WebView bannerWebView = (WebView) view.findViewById(R.id.wwban);
            WebSettings webSettings = bannerWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUserAgentString(
                    getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"));
            bannerWebView.setVisibility(View.VISIBLE);
            bannerWebView.loadUrl((bannerBaseUrl + userQuery));
        }

        // onChanged runs before the element is actually inserted, so the adapter's count here is
        // one short of the new size, which is why both products below add one.
        products = new ChangeNotifyingList<ProductItem>() {
            @Override
            protected void onChanged() {
                final ProductAdapter adapter = new ProductAdapter(shopFragment, this, billingClient);
                productList.setAdapter(adapter);
                int desiredWidth = 0;
                if (adapter.getCount() > 0) {
                    // Stretch the list so every row (including the one being added) is visible
                    View mView = adapter.getView(0, null, productList);
                    // measure(0, 0) passes UNSPECIFIED specs, so the first row reports its natural
                    // height, which is used for every row.
                    mView.measure(0, 0);
                    desiredWidth += (mView.getMeasuredHeight() * (adapter.getCount() + 1));
                    ViewGroup.LayoutParams params = productList.getLayoutParams();
                    // For example, a 100 px row, 3 rows already present and a 2 px divider give
                    // 100 × 4 = 400, then 400 + 2 × 4 = 408 px.
                    params.height = desiredWidth + (productList.getDividerHeight() * (adapter.getCount() + 1));
                    productList.setLayoutParams(params);
                    productList.requestLayout();
                    productList.setLayoutParams(params);
                }
            }
        };

        // The list view is looked up after products is created; that is enough because onChanged
        // only touches it once rows are added, later in a().
        productList = (ListView) view.findViewById(R.id.lvinapa);
        productList.setAdapter(new ProductAdapter(this, products, billingClient));
        // Pending purchases are enabled, and purchase updates are delivered to this fragment as
        // its PurchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(getContext())
                .enablePendingPurchases()
                .setListener(shopFragment)
                .build();
        // Registers this fragment with the billing client. onBillingServiceDisconnected repeats the same
        // call.
        billingClient.startConnection(this);


        // The requested ids are fixed here; the results come back through a(BillingResult, List) on
        // this fragment.
        List<String> skuList = new ArrayList<>();
        skuList.add("testProductId1");
        skuList.add("testProductId2");
        skuList.add("testProductId3");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The query asks for the "inapp" product type.
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), this);
    }

    @Override
    public void a(BillingResult result, List<SkuDetails> purchases) {
        // The six fixed rows are added on every call, whatever the response code, and each add
        // rebuilds the adapter and resizes the list; their flow parameters are null.
        products.add(new ProductItem("Product 1", "66.6$", null));
        products.add(new ProductItem("Product 2", "66.6$", null));
        products.add(new ProductItem("Product 3", "66.6$", null));
        products.add(new ProductItem("Product 4", "66.6$", null));
        products.add(new ProductItem("Product 5", "66.6$", null));
        products.add(new ProductItem("Marvel pack 6", "666$", null));
        // Returned products are added only when the response code is OK and the list is non-null,
        // after the fixed rows.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (SkuDetails purchase : purchases) {
                String productId = purchase.getSku();
                // Uses the product's id as the row name and its price text.
                products.add(new ProductItem(productId, purchase.getPrice(), BillingFlowParams.newBuilder().setSkuDetails(purchase).build()));
            }
        }
    }

    public final void setBottomNavigation(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public void onBillingServiceDisconnected() {
        this.billingClient.startConnection(this);
    }
}

/*
 * Feeds shop rows to a ListView straight from a ChangeNotifyingList rather than from
 * ArrayAdapter's own storage. getView inflates or reuses a row, fills in the product's name and
 * price, and wires the buy button to launch a billing flow on the fragment's activity.
 */
package com.jalveno.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.jalveno.R;

public final class ProductAdapter extends ArrayAdapter {
    private ChangeNotifyingList<ProductItem> products;
    private BillingClient billingClient;
    private ShopFragment shopFragment;

    /**
     * The private constructor only fixes the row layout; the public one adds the list, fragment
     * and billing client.
     */
    private ProductAdapter(Context context) {
        super(context, R.layout.inapp_item);
    }

    public ProductAdapter(ShopFragment shopFragment, ChangeNotifyingList<ProductItem> productList, BillingClient billingClient) {
        this(shopFragment.getContext());
        this.products = productList;
        this.shopFragment = shopFragment;
        this.billingClient = billingClient;

    }

    @Override
    public final int getCount() {
        // Count and items come from the shared products list, so later changes to that list show
        // up without calling the adapter's add methods.
        return this.products.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.products.get(position);
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ProductItem item = (ProductItem) this.getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.shopFragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;
        // A recycled row from the ListView is reused as is; only a null convertView causes a new
        // inflate.
        if (convertView == null) {
            view = inflater.inflate(R.layout.inapp_item, parent, false);
        }

        Button buyButton = view.findViewById(R.id.iibi);
        TextView headerTextView = view.findViewById(R.id.ipteit);
        headerTextView.setText(item.getName());
        buyButton.setText("Buy: " + item.getPrice());

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The item is read when the row is built, so each button launches the flow with
                // the flow parameters of the product in that row.
                ProductAdapter.this.billingClient.launchBillingFlow(ProductAdapter.this.shopFragment.getActivity(), item.getFlowParams());
            }
        });
        return view;
    }
}

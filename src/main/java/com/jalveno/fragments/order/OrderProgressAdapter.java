/*
 * Turns ReactionOrder objects into list rows showing a thumbnail, a creation date, a done/desired
 * text and a matching progress bar. The same list is passed to ArrayAdapter and kept in orders.
 * Because of that, getCount from the superclass and the lookups in getItem and getView all read
 * one list.
 */
package com.jalveno.fragments.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalveno.cards.ReactionOrder;
import com.jalveno.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class OrderProgressAdapter extends ArrayAdapter {
    ArrayList<ReactionOrder> orders;
    Context context;

    public OrderProgressAdapter(Context context, ArrayList<ReactionOrder> objects) {
        super(context, R.layout.item_order, objects);
        this.orders = objects;
        this.context = context;
    }

    private ReactionOrder getOrderAt(int i) {
        // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        return orders.get(i);
    }

    public final int getCount() {
        // Counts the list handed to ArrayAdapter, which is the same object stored in orders.
        return super.getCount();
    }

    public final Object getItem(int position) {
        ReactionOrder reactionOrder = getOrderAt(position);
        return reactionOrder;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ReactionOrder order = getOrderAt(position);
        // Each row is inflated anew and convertView is not reused.
        View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_order, parent, false);
        TextView itemDate = (TextView) itemView.findViewById(R.id.item_date);
        TextView itemProgressText = (TextView) itemView.findViewById(R.id.item_progres_text);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progers_bar_item);
        ImageView image = (ImageView) itemView.findViewById(R.id.imageItem);
        Picasso.get().load(order.getThumbnail()).into(image);
        itemDate.setText(order.getCreated());
        // Done is desired minus left, so 3 desired with 0 left reads "3 / 3" and 120 desired with
        // 24 left reads "96 / 120".
        itemProgressText.setText(String.format("%d / %d",
                order.getReactionsDesired() - order.getReactionsLeft(),
                        order.getReactionsDesired()));
        // Both counts must be non-null, because unboxing null throws a NullPointerException.
        // With 150 desired and 39 left, the bar fills 111 of 150.
        progressBar.setMax(order.getReactionsDesired());
        progressBar.setProgress(order.getReactionsDesired() - order.getReactionsLeft());
        return itemView;
    }
}

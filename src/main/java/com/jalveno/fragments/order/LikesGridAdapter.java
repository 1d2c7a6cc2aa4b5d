/*
 * Adapts a list of KeyValue pairs to grid cells. Each cell loads its pair's value as an image URL
 * with Picasso and answers a tap with a demo-only toast. The list is held by reference rather than
 * copied, and getCount and getItem read it directly.
 */
package com.jalveno.fragments.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalveno.cards.KeyValue;
import com.jalveno.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class LikesGridAdapter extends BaseAdapter {
    private final Context context;
    ArrayList<KeyValue> items;

    public LikesGridAdapter(ArrayList<KeyValue> items, Context context) {
        this.context = context;
        this.items = items;
    }

    private KeyValue getItemAt(int position) {
        return items.get(position);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The position doubles as the id, so an id stays stable only while the list order does not
     * change.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        final KeyValue item = getItemAt(position);
        // A new cell is inflated on every call and convertView is ignored, so scrolled-away cells
        // are not reused.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_grid_view, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.gvImageView);
        // Only getValue() is read, and each pair's key plays no part in rendering.
        Picasso.get().load(item.getValue()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "You cannot make an order in demo version! ", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}

/*
 * Supplies list rows from an internal list of ItemInfo objects, which replaceItems swaps as a
 * whole. Each row inflates list_item_menu once and keeps its title and icon views in a holder
 * stored in the view tag, so recycled rows are only rebound. Item ids are plain positions.
 */
package com.gardador.mp3.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardador.mp3.player.Object.ItemInfo;
import com.gardador.mp3.player.R;

import java.util.ArrayList;

/**
 * Adapter for the side menu: each row shows an ItemInfo's name as text and its iconId field as an
 * icon resource id.
 */
public final class MenuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: callers' lists are copied into it, not kept.
     */
    private ArrayList items = new ArrayList();

    public MenuAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies newItems in, so later changes to the caller's list are not seen until the next call.
     * A null argument throws inside the try after clear, which leaves the menu empty.
     */
    public final void replaceItems(ArrayList newItems) {
        try {
            this.items.clear();
            this.items.addAll(newItems);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the copy failed, so the list redraws with the current contents.
        this.notifyDataSetChanged();
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        // The cast makes a non-ItemInfo element fail here with ClassCastException.
        return (ItemInfo) this.items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions, so they are not stable across replaceItems.
        return position;
    }

    @SuppressLint("InflateParams")
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuAdapter.MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuAdapter.MenuViewHolder();
            // With a null parent, the root's layout_ attributes from XML are not applied; the
            // InflateParams lint warning is suppressed for this.
            convertView = this.inflater.inflate(R.layout.list_item_menu, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvOption);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
            convertView.setTag(holder);
        } else {
            holder = (MenuAdapter.MenuViewHolder) convertView.getTag();
        }

        try {
            Log.e("title", ((ItemInfo) this.items.get(position)).name + "");
            holder.titleView.setText(((ItemInfo) this.items.get(position)).name);
            // The iconId field is used as a drawable resource id, so it must hold a valid resource
            // id or the call throws.
            holder.iconView.setImageResource(((ItemInfo) this.items.get(position)).iconId);
        } catch (Exception e) {
            // A binding error is printed, and the row is returned partly bound.
            e.printStackTrace();
        }

        return convertView;
    }

    public final class MenuViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}

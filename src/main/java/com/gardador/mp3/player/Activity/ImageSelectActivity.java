/*
 * Builds the background chooser's entries, marks the one that matches the stored preferences, and
 * shows them in a grid whose taps go to ImageItemClickListener with the entry's position. A
 * gallery pick comes back through onActivityResult. That method writes both preferences and
 * appends the picked URI as a new entry when no equal entry exists. It then moves the mark to that
 * entry and redraws the grid. ImageAdapter reads the activity's items list directly, so every
 * change to the list must be followed by notifyDataSetChanged.
 */
package com.gardador.mp3.player.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.gardador.mp3.player.PreferenceHelper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardador.mp3.player.Object.ItemSelection;
import com.gardador.mp3.player.R;

import java.util.ArrayList;

/**
 * Chooser for the main screen's background: entry 0 picks an image from the gallery, then the
 * bundled backgrounds (their drawable id in position), then an image picked before (its URI in the
 * label). The choice is stored in the "DRAWABLEIMAGE" and "FILEIMAGE" preferences.
 */
public class ImageSelectActivity extends AppCompatActivity {
    /**
     * This order gives grid entries 1 to 4, and each entry's position holds the drawable id itself
     * rather than an index.
     */
    private static final int[] BACKGROUNDS = {R.drawable.bg_sky, R.drawable.bg_mint,
            R.drawable.bg_lavender, R.drawable.bg_rose};
    ArrayList<ItemSelection> items = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_select_activity);
        // Entry 0 is the gallery tile; it keeps its default fields and is never marked here,
        // because the marking loop below starts at 1.
        items.add(new ItemSelection());
        for (int background : BACKGROUNDS) {
            ItemSelection item = new ItemSelection();
            item.setPosition(background);
            items.add(item);
        }
        // A stored pick, if there is one, becomes the last entry, after the four bundled
        // backgrounds.
        String fileImage = PreferenceHelper.getString(getApplicationContext(), "FILEIMAGE");
        if (!fileImage.equalsIgnoreCase("")) {
            ItemSelection item = new ItemSelection();
            item.setLabel(fileImage);
            items.add(item);
        }
        int drawableImage = PreferenceHelper.getDrawableId(getApplicationContext(), "DRAWABLEIMAGE");
        // A non-empty FILEIMAGE wins, and only the entry with that label is marked; otherwise the
        // bundled entry whose id equals DRAWABLEIMAGE is marked. Example: with FILEIMAGE empty and
        // DRAWABLEIMAGE equal to bg_mint, only entry 2 is marked.
        for (int c = 1; c < items.size(); c++) {
            ItemSelection item = items.get(c);
            item.setSelected(fileImage.equalsIgnoreCase("")
                    ? item.getLabel().equalsIgnoreCase("") && item.getPosition() == drawableImage
                    : item.getLabel().equals(fileImage));
        }
        adapter = new ImageAdapter();
        ((GridView) findViewById(R.id.imageSelectGrid)).setAdapter(adapter);
        findViewById(R.id.imageSelectBack).setOnClickListener(new ImageSelectBackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000: the gallery pick of ImageItemClickListener; stored as the URI string that
        // BackgroundImageLoader parses back.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            String uri = data.getData().toString();
            // DRAWABLEIMAGE is reset to 0 so that the stored choice is the picked file, not a
            // bundled background.
            PreferenceHelper.putInt(getApplicationContext(), "DRAWABLEIMAGE", 0);
            PreferenceHelper.putString(getApplicationContext(), "FILEIMAGE", uri);
            ItemSelection picked = new ItemSelection();
            picked.setLabel(uri);
            // Relies on ItemSelection.equals so that picking the same image twice does not add a
            // second entry.
            if (!items.contains(picked)) {
                items.add(picked);
            }
            // Unlike the loop in onCreate, this one starts at 0, so it clears every other mark,
            // including the mark of an earlier pick.
            for (int c = 0; c < items.size(); c++) {
                items.get(c).setSelected(items.get(c).equals(picked));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid of the chooser's entries; the selected one shows a marker.
     */
    public final class ImageAdapter extends BaseAdapter {
        ImageSelectActivity activity;

        public ImageAdapter() {
            this.activity = ImageSelectActivity.this;
        }

        @Override
        public int getCount() {
            return activity.items.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled, so each visible property is set below and none carries over from
            // another position.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.image_select_item, parent, false);
            }
            ImageView thumb = (ImageView) convertView.findViewById(R.id.imageSelectThumb);
            ItemSelection item = activity.items.get(position);
            convertView.findViewById(R.id.imageSelectLabel).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // The thumbnail is cleared for entry 0 so that a recycled cell does not keep another
            // entry's image.
            if (position == 0) {
                thumb.setImageDrawable(null);
            } else if (item.getLabel().equalsIgnoreCase("")) {
                thumb.setImageResource(item.getPosition());
            } else {
                thumb.setImageURI(Uri.parse(item.getLabel()));
            }
            convertView.findViewById(R.id.imageSelectMarker).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            convertView.setOnClickListener(new ImageItemClickListener(this, position));
            return convertView;
        }
    }
}

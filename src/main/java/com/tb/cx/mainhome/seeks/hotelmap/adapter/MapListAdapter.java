/*
 * Feeds the map screen's list of nearby places: each row is inflated once, its views kept in a
 * ViewHolder tag, then refilled with the place's name and address on every bind. Tapping a row's
 * go button reports that row's position through MapBack. The list is stored as passed in, so
 * changes to it appear once the caller notifies the adapter.
 */
package com.tb.cx.mainhome.seeks.hotelmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotelmap.bean.beans;

import java.util.List;

/**
 * List adapter for the places near the hotel on the map screen: each row shows the name and the
 * address, and its "go" button hands the row's position to the MapBack.
 */
public class MapListAdapter extends BaseAdapter {

    private Context context;
    private List<beans> list;
    private MapBack mapBack;

    public MapListAdapter(Context context, List<beans> list, MapBack mapBack) {
        this.context = context;
        this.list = list;
        this.mapBack = mapBack;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a place when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder, so inflating and view lookups happen only
        // for new rows.
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_list, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_map_list_name);
            holder.text = (TextView) convertView.findViewById(R.id.item_map_list_text);
            holder.go = convertView.findViewById(R.id.item_map_list_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        beans bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.text.setText(bean.getText());
        // A fresh listener is set on every bind so a recycled row reports its current position,
        // not the one it was first built for.
        holder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no MapBack given, taps on go do nothing.
                if (mapBack != null) {
                    mapBack.back(position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        TextView text;
        View go;
    }

    /**
     * Told the position of the row whose "go" button was tapped.
     */
    public interface MapBack {
        /**
         * The position is an index into the list handed to the adapter's constructor.
         */
        void back(int position);
    }
}

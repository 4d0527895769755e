/*
 * Shows area names and pin codes from a list of PinCode items in find_pin_adapter rows and narrows
 * that list as the user types. The constructor copies every item into arraylist as the full
 * source. filter rebuilds data from that copy, and getCount and getView read only data.
 */
package com.fenvazo.hscall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylafen.mobilelocation.tracker.R;
import com.fenvazo.hdcall.model.PinCode;

import java.util.ArrayList;
import java.util.Locale;

public class FindPinAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    Context context;
    private ArrayList<PinCode> arraylist;

    ArrayList<PinCode> data;

    public FindPinAdapter(Context a, ArrayList<PinCode> d) {
        // data is the caller's own list, so filter clears and refills that list as well.
        data = d;
        context = a;
        // Keeps the full, unfiltered list for filtering
        arraylist = new ArrayList<PinCode>();
        arraylist.addAll(data);

        try {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (NullPointerException e) {

        }
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        if (convertView == null) {
            // Views are recycled through the ViewHolder in the tag, and both texts are set again
            // on every bind.
            vi = inflater.inflate(R.layout.find_pin_adapter, null);
            holder = new ViewHolder();
            holder.txtAreaName = (TextView) vi.findViewById(R.id.txtAreaName);
            holder.txtAreaCode = (TextView) vi
                    .findViewById(R.id.txtAreaCode);

            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        holder.txtAreaName.setText(data.get(position).getAreaName());
        holder.txtAreaCode.setText(data.get(position).getAreaPinCode());

        return vi;
    }

    public static class ViewHolder {
        public TextView txtAreaName;
        public TextView txtAreaCode;
    }

    /**
     * Matches the query as a substring of either the pin code or the area name, ignoring case
     * under the default locale; an empty query restores every item. For example, "56" keeps an
     * item with pin "560001" and also any item whose name contains "56".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        data.clear();
        if (charText.length() == 0) {
            data.addAll(arraylist);
        } else {
            for (PinCode stDetail : arraylist) {
                if (stDetail.getAreaPinCode().toLowerCase(Locale.getDefault()).contains(charText) || stDetail.getAreaName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    data.add(stDetail);
                }
            }
        }
        // Needed so the list view reads getCount and getView again after data changes.
        notifyDataSetChanged();
    }
}

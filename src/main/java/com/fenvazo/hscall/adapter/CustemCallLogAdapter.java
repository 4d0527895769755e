/*
 * Binds a list of call log entries to rows of the logitem layout, showing the number, the call
 * type with its icon, the duration, the date and an icon for the number's mobile operator. The
 * constructor opens MobileCircleDatabase once to read getAll4Digit into all, then closes it.
 * getView reopens the database for each row to look up the operator from the number's first four
 * digits, and operatorLogo turns the operator name found there into a drawable id. Rows are
 * recycled through a ViewHolder kept in the view's tag, so every field shown has to be set again
 * on each bind.
 */
package com.fenvazo.hscall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylafen.mobilelocation.tracker.MobileCircleDatabase;
import com.sylafen.mobilelocation.tracker.R;
import com.fenvazo.hdcall.model.CallLogModel;

import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CustemCallLogAdapter extends BaseAdapter {
    MobileCircleDatabase db;
    List<String> all;
    /**
     * Like comName, this is overwritten by each getView call and carries no state from one row to
     * the next.
     */
    Vector<String> loc;
    private LayoutInflater inflater;
    /**
     * Backing list read by getCount, getItem and getView. It is the caller's list rather than a
     * copy, so changes made to it appear after notifyDataSetChanged.
     */
    private List<CallLogModel> objects;
    String comName;

    public CustemCallLogAdapter(Context context, List<CallLogModel> objects) {
        this.inflater = LayoutInflater.from(context);
        this.objects = objects;
        db = new MobileCircleDatabase(context);
        db.open();
        all = db.getAll4Digit();
        db.close();

    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public CallLogModel getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, so an id does not stay with its entry if the list changes
        // order.
        return position;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    private class ViewHolder {

        TextView callNumber, callType, callDuration, callDate;
        ImageView callTypeImage, operatorimg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder stored in the tag; otherwise the holder stored there is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.logitem, null);

            viewHolder.callNumber = (TextView) convertView
                    .findViewById(R.id.callNumber);
            viewHolder.callType = (TextView) convertView
                    .findViewById(R.id.callType);
            viewHolder.callDuration = (TextView) convertView
                    .findViewById(R.id.callDuration);
            viewHolder.callDate = (TextView) convertView
                    .findViewById(R.id.callDate);
            viewHolder.callTypeImage = (ImageView) convertView
                    .findViewById(R.id.callTypeImage);
            viewHolder.operatorimg = (ImageView) convertView
                    .findViewById(R.id.oprtrimg);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.callNumber.setText("" + objects.get(position).getNumber());

        // Strips a leading "+91" or a single leading "0" before the lookup. For example,
        // "+919812345678" becomes "9812345678" (10 characters), and "9812" is looked up. Numbers
        // with 9 or fewer characters after stripping skip the lookup and show no operator icon.
        String number = "" + objects.get(position).getNumber();
        Log.d("Anand", number);
        if (number.startsWith("+91")) {
            number = number.substring(3, number.length());
        } else if (number.startsWith("0")) {
            number = number.substring(1, number.length());
        }
        if (number.length() > 9) {
            db.open();
            // Only a result of exactly three elements is used, and index 1 holds the operator
            // name. A null result or one of any other size falls back to the generic contact icon.
            loc = db.getLocation(number.substring(0, 4));
            if (loc != null && loc.size() == 3) {
                comName = loc.get(1);

                Log.e("Anand", comName);
                // An unknown name yields 0, and setBackgroundResource(0) removes the background,
                // so no operator icon shows.
                int operator = operatorLogo(comName);
                Log.i("anand",""+operator);
                viewHolder.operatorimg.setBackgroundResource(operator);
            } else {
                viewHolder.operatorimg.setBackgroundResource(R.drawable.contact_icon);

            }
        } else {
            // Clearing with 0 matters because this row may be recycled from one that showed an
            // operator icon.
            viewHolder.operatorimg.setBackgroundResource(0);
        }
        db.close();


        String type = objects.get(position).getCallType();
        // Codes "1", "2" and "3" are checked in separate ifs, and at most one can match. For any
        // other code, the type text and icon stay as they were last set on this recycled row.
        if (type.equals("1")) {
            viewHolder.callType.setText("Incoming Call");
            viewHolder.callTypeImage.setBackgroundResource(R.drawable.incoming_call_icon);
        }
        if (type.equals("2")) {
            viewHolder.callType.setText("OutGoing Call");
            viewHolder.callTypeImage.setBackgroundResource(R.drawable.outgoing_call_icon);
        }
        if (type.equals("3")) {
            viewHolder.callType.setText("Missed Call");
            viewHolder.callTypeImage.setBackgroundResource(R.drawable.missed_call_icon);
        }
        viewHolder.callDuration.setText("" + objects.get(position).getDuration());
        // getDate holds a millisecond count as text. Long.valueOf throws NumberFormatException if
        // that text is not numeric, and the resulting Date is shown in its default toString
        // format.
        Date callDayTime = new Date(Long.valueOf(objects.get(position)
                .getDate()));
        viewHolder.callDate.setText("" + callDayTime);
        return convertView;
    }

    /**
     * Compares the name against a fixed set of exact, case-sensitive strings. The strings are
     * distinct, so at most one branch fires, and two names share one drawable. Anything else,
     * including lower case or extra spaces, returns 0.
     */
    public int operatorLogo(String comName) {
        int operator = 0;
        if (comName.equals("AIRCEL")) operator = R.drawable.aircel;
        if (comName.equals("AIRTEL")) operator = R.drawable.airtel;
        if (comName.equals("CELLONE CDMA")) operator = R.drawable.bsnl;
        if (comName.equals("CELLONE GSM")) operator = R.drawable.bsnl;
        if (comName.equals("DATACOM")) operator = R.drawable.datacom;
        if (comName.equals("DOLPHIN")) operator = R.drawable.dolphin;
        if (comName.equals("ETISALAT")) operator = R.drawable.etisalat;
        if (comName.equals("IDEA")) operator = R.drawable.idea;
        if (comName.equals("LOOP MOBILE")) operator = R.drawable.loop;
        if (comName.equals("MTS CDMA")) operator = R.drawable.mts;
        if (comName.equals("PING CDMA")) operator = R.drawable.ping;
        if (comName.equals("RELIANCE CDMA")) operator = R.drawable.relaincecdma;
        if (comName.equals("RELIANCE GSM")) operator = R.drawable.relaincegsm;
        if (comName.equals("SPICE")) operator = R.drawable.spice;
        if (comName.equals("S TEL")) operator = R.drawable.stel;
        if (comName.equals("T24 (BIG BAZAAR)")) operator = R.drawable.ttwentyfour;
        if (comName.equals("TATA DOCOMO")) operator = R.drawable.tatadocomo;
        if (comName.equals("TATA INDICOM")) operator = R.drawable.tataindicom;
        if (comName.equals("UNINOR")) operator = R.drawable.uninor;
        if (comName.equals("VIRGIN MOBILE CDMA")) operator = R.drawable.virgencdma;
        if (comName.equals("VIRGIN MOBILE GSM")) operator = R.drawable.virgingsm;
        if (comName.equals("VODAFONE")) operator = R.drawable.vodafone;

        return operator;
    }

}

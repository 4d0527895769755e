/*
 * Fills each contat_item row with a contact's name, number and an operator icon looked up in
 * MobileCircleDatabase from the number's first four digits. The lookup strips a leading "+91" or
 * "0" and needs more than nine remaining characters. It uses only a three-element result whose
 * index 1 is the operator name, which the private operatorLogo maps to a drawable id. Unlike the
 * call log adapter, getView inflates a new row on every call and never reuses convertView.
 */
package com.fenvazo.hscall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylafen.mobilelocation.tracker.MobileCircleDatabase;
import com.sylafen.mobilelocation.tracker.R;
import com.fenvazo.hdcall.model.ContactModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Custom adapter for displaying contacts with their operator icon.
 */
public class CustemContactAdapter extends ArrayAdapter<ContactModel> {
    /**
     * The context used for inflating the layout.
     */
    Context context;
    MobileCircleDatabase db;
    List<String> all;
    Vector<String> loc;
    String comName;
    /**
     * Same list that is handed to super, so the base ArrayAdapter and getView read one list.
     */
    private ArrayList<ContactModel> objects;

    /**
     * The constructor.
     *
     * @param context The current context.
     * @param object  The contacts to display in the list.
     */
    public CustemContactAdapter(Context context, ArrayList<ContactModel> object) {
        super(context, R.layout.contat_item, object);
        this.context = context;
        this.objects = object;
        // Opened and closed here only to read getAll4Digit; getView reopens the connection for
        // each row that needs a lookup.
        db = new MobileCircleDatabase(context);
        db.open();
        all = db.getAll4Digit();
        db.close();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated even when convertView could be reused, so no view state carries
        // over between rows.
        View rowView = inflater.inflate(R.layout.contat_item, parent, false);
        TextView contactName = (TextView) rowView
                .findViewById(R.id.contactName);

        TextView contactNumber = (TextView) rowView.findViewById(R.id.cntktnmbr);
        ImageView imageView = (ImageView) rowView
                .findViewById(R.id.contactPic);

        contactName.setText(objects.get(position).getContactName());
        contactNumber.setText(objects.get(position).getContactNo());

        // For example, "09812345678" loses its "0", leaving ten characters, and "9812" is looked
        // up. "12345" is too short, so the database is not opened and the image keeps its layout
        // default.
        String number = "" + objects.get(position).getContactNo();
        Log.d("Anand", number);
        if (number.startsWith("+91")) {
            number = number.substring(3, number.length());
        } else if (number.startsWith("0")) {
            number = number.substring(1, number.length());
        }
        if (number.length() > 9) {
            db.open();
            loc = db.getLocation(number.substring(0, 4));
            if (loc != null && loc.size() == 3) {
                comName = loc.get(1);

                Log.e("Anand", comName);
                int operator = operatorLogo(comName);
                Log.i("anand", "" + operator);
                // The operator icon is set as the image, while the fallback below is set as the
                // background. An unknown name passes 0, which leaves no image.
                imageView.setImageResource(operator);
            } else {
                imageView.setBackgroundResource(R.drawable.contact_icon);

            }
            // Closed only inside this branch, matching the open above.
            db.close();
        }
        return rowView;
    }

    /**
     * Same name-to-drawable table as in CustemCallLogAdapter; unmatched names or names in other
     * cases return 0.
     */
    private int operatorLogo(String comName) {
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

/*
 * Holds the app's call, message, color, font and theme settings in one shared object and moves
 * them to and from the private SharedPreferences file named by MYPREF. Callers read and write the
 * public fields of the single instance from getInstance(). loadPref fills those fields from
 * storage, and savePref writes every field back. The field initializers act as defaults: loadPref
 * passes each field's current value as the fallback, so a key that has never been saved leaves its
 * field unchanged. The static string constants are the storage keys, and saved values are only
 * found again while those keys stay the same.
 */
package com.fenvazo.hdcall.custempreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.sylafen.mobilelocation.tracker.R;

public class CustemPreference {
    /**
     * Name of the preferences file; changing it makes both methods use a new, empty file.
     */
    public static String MYPREF = "khem";
    public static String INCOMING = "isIncoming";
    public static String OUTGOING = "isOutgoing";
    public static String MISSED = "isMissed";
    public static String CALLLOG = "iscalllog";
    public static String SMS = "isSms";
    public static String IMAGEPOSITION = "imageposition";
    public static String CUSTEMCOLOR = "custemcolor";
    public static String THEMEIMAGEID = "themeimageid";
    public static String IMAGEPHOTO = "imagephoto";

    public static String INCOMINGCALLCALLER = "incomingcallcaller";
    public static String MISSEDCALLCALLER = "missedcallcaller";
    public static String MESSAGECALLER = "messagecaller";
    /**
     * This is the key for the float field mono. savePref writes it with putFloat and loadPref
     * reads it with getFloat, so storing another type under this key would make getFloat throw
     * ClassCastException.
     */
    public static String FONTTYPEMONO = "mono";
    public static String FONTCOLOR = "isfontcolor";
    public static String FONTSIZE = "isfontsize";
    public static String OUTGOINGNUMBER = "outgoingnumber";

    public boolean isIncoming = false;
    public boolean isOutgoing = false;
    public boolean isMissed = false;
    public boolean isSms = false;
    public boolean iscalllog = false;
    public boolean isfontcolor = false;
    public boolean isfontsize = false;

    public int imageposition = 0;
    public int custemcolor = Color.WHITE;
    public int imagephoto = R.drawable.back1;

    // background default colors
    public int incomingcallcaller = Color.BLUE;
    public int missedcallcaller = Color.WHITE;
    public int messagecaller = Color.WHITE;
    public float mono = 10f;
    public String themeimageid = "";
    /**
     * Has no initializer, so it stays null until a stored value is loaded or a caller sets it.
     */
    public String outgoingnumber;

    /**
     * Created when the class loads; getInstance returns this same object on every call, so all
     * callers share one set of fields.
     */
    public static final CustemPreference instance = new CustemPreference();
    /**
     * Replaced with a fresh editor on each savePref call.
     */
    public static SharedPreferences.Editor shavedEditor;

    public static final CustemPreference getInstance() {
        return instance;
    }

    public void loadPref(Context c) {
        SharedPreferences sharedpreference = c.getSharedPreferences(MYPREF,
                Context.MODE_PRIVATE);
        // Each read passes the field's current value as the default, so a missing key keeps
        // whatever the field already holds: the initializer value on first use, or any change made
        // since.
        isIncoming = sharedpreference.getBoolean(INCOMING, isIncoming);
        isOutgoing = sharedpreference.getBoolean(OUTGOING, isOutgoing);
        isMissed = sharedpreference.getBoolean(MISSED, isMissed);
        iscalllog = sharedpreference.getBoolean(CALLLOG, iscalllog);
        isSms = sharedpreference.getBoolean(SMS, isSms);
        themeimageid = sharedpreference.getString(THEMEIMAGEID, themeimageid);
        imageposition = sharedpreference.getInt(IMAGEPOSITION, imageposition);
        custemcolor = sharedpreference.getInt(CUSTEMCOLOR, custemcolor);
        imagephoto = sharedpreference.getInt(IMAGEPHOTO, imagephoto);
        incomingcallcaller = sharedpreference.getInt(INCOMINGCALLCALLER, incomingcallcaller);
        missedcallcaller = sharedpreference.getInt(MISSEDCALLCALLER, missedcallcaller);
        messagecaller = sharedpreference.getInt(MESSAGECALLER, messagecaller);
        isfontcolor = sharedpreference.getBoolean(FONTCOLOR, isfontcolor);
        isfontsize = sharedpreference.getBoolean(FONTSIZE, isfontsize);
        outgoingnumber = sharedpreference.getString(OUTGOINGNUMBER, outgoingnumber);
        mono = sharedpreference.getFloat(FONTTYPEMONO, mono);

    }

// //// save

    public boolean savePref(Context c) {
        SharedPreferences sharedpreference = c.getSharedPreferences(MYPREF,
                Context.MODE_PRIVATE);
        shavedEditor = sharedpreference.edit();
        shavedEditor.putBoolean(INCOMING, isIncoming);
        shavedEditor.putBoolean(OUTGOING, isOutgoing);
        shavedEditor.putBoolean(MISSED, isMissed);
        shavedEditor.putBoolean(SMS, isSms);
        shavedEditor.putBoolean(CALLLOG, iscalllog);
        shavedEditor.putInt(IMAGEPOSITION, imageposition);
        shavedEditor.putInt(CUSTEMCOLOR, custemcolor);
        shavedEditor.putString(THEMEIMAGEID, themeimageid);
        shavedEditor.putInt(IMAGEPHOTO, imagephoto);
        shavedEditor.putInt(INCOMINGCALLCALLER, incomingcallcaller);
        shavedEditor.putInt(MISSEDCALLCALLER, missedcallcaller);
        shavedEditor.putInt(MESSAGECALLER, messagecaller);
        shavedEditor.putFloat(FONTTYPEMONO, mono);
        shavedEditor.putBoolean(FONTCOLOR, isfontcolor);
        shavedEditor.putBoolean(FONTSIZE, isfontsize);
        shavedEditor.putString(OUTGOINGNUMBER, outgoingnumber);
        // All sixteen keys go out in one batch; commit writes synchronously and returns true only
        // if the new values reached storage.
        return shavedEditor.commit();
    }
}

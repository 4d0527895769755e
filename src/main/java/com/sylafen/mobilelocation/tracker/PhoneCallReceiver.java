/*
 * Handles phone-state broadcasts. When the state is ringing, it ends the call if the caller
 * matches a stored blocked number, then shows a toast with the location found for the caller's
 * number prefix. It calls ITelephony through reflection on TelephonyManager's getITelephony, reads
 * blocked numbers from DBA and location rows from MobileCircleDatabase, then closes both. Any
 * exception in that sequence is caught and printed, and the remaining steps, the close calls among
 * them, are skipped.
 */
package com.sylafen.mobilelocation.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.List;

public class PhoneCallReceiver extends BroadcastReceiver {
	private static final String TAG = "Phone call";
	private ITelephony telephonyService;
	private AudioManager audioManager;
	String incomingNumber;
	Context context = null;
	public DBA db;
	MobileCircleDatabase dbc;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v(TAG, "Receving....");
		// Without extras the broadcast is ignored.
		Bundle b = intent.getExtras();
		if (b != null) {
		 incomingNumber = b.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
		  String state = b.getString(TelephonyManager.EXTRA_STATE);
			// Only the ringing state triggers blocking and lookup; other states do nothing.
			if (state
					.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
				TelephonyManager telephony = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				try {
					// getITelephony is looked up on the runtime class, then setAccessible allows
					// it to be called even though it is not public.
					Class c = Class.forName(telephony.getClass().getName());
					Method m = c.getDeclaredMethod("getITelephony");
					m.setAccessible(true);
					telephonyService = (ITelephony) m.invoke(telephony);
					db = new DBA(context);
					dbc = new MobileCircleDatabase(context);
					audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					context.getSharedPreferences("BlockedList", Context.MODE_PRIVATE);
					dbc.open();
					db.open();
					List<String> list=db.getAllBlockedCalNumbers();
					// The loop does not stop on a match, so a number stored twice makes endCall
					// run twice.
					for(int i=0;i<list.size();i++){
						String str=list.get(i);
						// Stored numbers are normalised to +91 form before comparing, e.g. "098765
						// 43210" -> "09876543210" -> "9876543210" -> "+919876543210". A stored
						// "919876543210" gives the same result, and a ten-digit "9198765432" keeps
						// its 91.
						str=str.replaceAll("[^\\d.]", "");
						  if (str.startsWith("91") && str.length() > 10)
						  {
						   str=str.substring(2, str.length());
						  }else if(str.startsWith("0")){
						   str=str.substring(1, str.length());
						  }
						  // The match is a case-insensitive string comparison, so it only succeeds
						  // if incomingNumber arrives in the same "+91" followed by digits form.
						  str="+91"+str;
						  if(str.equalsIgnoreCase(incomingNumber)){
								telephonyService.endCall();
						  }
					}
				
					// Characters 3 to 6 of the incoming number are the lookup key, e.g.
					// "+919876543210" gives "9876".
					List<String> loc = dbc.getLocation(incomingNumber.substring(3, 7));
					String output;
					  // Only a result of exactly three entries counts; its first entry becomes the
					  // value to match.
					  if(loc!=null && loc.size()==3){
					    output = loc.get(0);
					  }else{
					    output = "No result found";
					  }
					// Each list entry equal to output shows the toast twice; with "No result
					// found", entries normally do not match and no toast appears.
					for(int i=0;i<loc.size();i++){
						 if(output.equals(loc.get(i).toString())){
							 for(int iloop=0;iloop<2;iloop++){
                                 // The whole list is appended through its toString, e.g. "Incoming
                                 // Call from[a, b, c]".
                                 Toast toast = Toast.makeText(context, "Incoming Call from"+loc, 3000);
                                     // The default toast view is cast to a LinearLayout whose
                                     // first child is taken as its TextView, so it can be restyled
                                     // red at 15sp.
                                     LinearLayout toastLayout = (LinearLayout) toast.getView();
                                     TextView toastTV = (TextView) toastLayout.getChildAt(0);
                                     toastTV.setBackgroundColor(Color.RED); 
                                     toastTV.setTextSize(15);
                                     toast.show();
							  }
					  }
					}
					dbc.close();
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	
	}

	
	
}

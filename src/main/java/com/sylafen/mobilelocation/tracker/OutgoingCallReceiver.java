/*
 * Handles broadcasts that carry extras: it looks up the dialled number's prefix in
 * MobileCircleDatabase and shows the result as red toasts. The EXTRA_PHONE_NUMBER value loses its
 * first three characters, and the next four form the lookup key. A three-item result makes the
 * place the text to match, otherwise "No result found" is used. Each result item equal to that
 * text shows the toast twice.
 */
package com.sylafen.mobilelocation.tracker;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

@SuppressLint("ShowToast")
public class OutgoingCallReceiver extends BroadcastReceiver
{
	Context ctx;
    @SuppressLint("ShowToast")
	@Override
    public void onReceive(Context context, Intent intent) 
    {
    	ctx=context;
        Bundle bundle = intent.getExtras();      
        if (null != bundle) 
        {
            try 
            {  db = new DBA(context);
  		       dbc = new MobileCircleDatabase(context);
            	  phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            	  // For example, "abc1234567" becomes "1234567" and the key below is "1234"; a
            	  // number shorter than seven characters throws, and the catch prints it and skips
            	  // the remaining steps.
            	  phoneNumber = phoneNumber.substring(3);
           	     dbc.open();
            	 db.open();
            	 List<String> loc = dbc.getLocation(phoneNumber.substring(0,4));
            	
            	 String output = null;
            	 if (loc != null && loc.size() == 3) 
            	 {
            		 output = loc.get(0);
            	 }
            	 else
            	 {
            		 output = "No result found" ;
            	 }
            	Toast toast;
            	 
            	 // Comparing against output limits the toasts to items equal to the place, or to
            	 // the "No result found" text.
            	 for ( int i=0;i<loc.size();i++)
            	 {
            		  if(output.equals(loc.get(i).toString()))
            		  {
            			  for(int iloop=0;iloop<2;iloop++)
            			  {
            		    toast=  Toast.makeText(context, "outgoing Call from"+loc, 3000);
                 			LinearLayout av = (LinearLayout) toast.getView();
        					TextView tv = (TextView) av.getChildAt(0);
        					tv.setBackgroundColor(Color.RED);
        					tv.setTextSize(15);
        					toast.show();
            			  } 
            		  } 
            	 }
            dbc.close();
            db.close();
            
               
            }
            catch(Exception e) 
            {
                    e.printStackTrace(); 
            } 
            
        }
    }
    SharedPreferences save;
	String phoneNumber;
	public DBA db ;
	MobileCircleDatabase dbc ;
    
    /**
     * Returns the "Password" entry from save, or an empty string when that key is absent.
     */
    public String getPass()
	{
		return save.getString("Password", "");
	}
}

/*
 * Stand-in for the hidden platform interface that PhoneCallReceiver reaches by reflection, so that
 * the app compiles. At run time the platform's own ITelephony is loaded instead of this one.
 */
package com.android.internal.telephony;

public interface ITelephony {

	boolean endCall();
}

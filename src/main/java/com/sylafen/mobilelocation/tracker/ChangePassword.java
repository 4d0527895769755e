/*
 * Holds one static password string shared across the process, null until assigned.
 */
package com.sylafen.mobilelocation.tracker;

public class ChangePassword {
	public static String password = null;
}

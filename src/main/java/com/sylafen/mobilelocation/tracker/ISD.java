package com.sylafen.mobilelocation.tracker;

/**
 * Countries with their ISD codes, on STD's screen.
 */
public class ISD extends STD {

	@Override
	protected int codes() {
		return R.array.isd_codes;
	}
}

/*
 * Holds one permission name string, MAPS_RECEIVE, inside a nested permission class.
 */
package com.sylafen.mobilelocation.tracker;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.sylafen.mobilelocationcom.sylafen.mobilelocation.permission.MAPS_RECEIVE";
    }
}

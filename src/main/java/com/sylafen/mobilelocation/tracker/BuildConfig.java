package com.sylafen.mobilelocation.tracker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

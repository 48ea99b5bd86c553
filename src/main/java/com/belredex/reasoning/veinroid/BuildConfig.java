package com.belredex.reasoning.veinroid;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

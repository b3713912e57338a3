package com.jaldelio.bmquiz;

public final class BuildConfig {

    public final static boolean	DEBUG = true;
}

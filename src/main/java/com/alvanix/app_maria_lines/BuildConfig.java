package com.alvanix.app_maria_lines;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

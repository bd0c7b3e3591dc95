package com.topjohnwu.magisk.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.topjohnwu.magisk.core";
    public static final String BUILD_TYPE = "release";
    public static final String APP_PACKAGE_NAME = "io.github.x0eg0.magisk";
    public static final int APP_VERSION_CODE = 30700;
    public static final String APP_VERSION_NAME = "30.7-kitsune";
    public static final String APP_COMMIT_HASH = "46f5f839";
    public static final int STUB_VERSION = 40;
}

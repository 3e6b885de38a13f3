package com.priberio.cleaner.utils;

public class ConstanUtils {
    /**
     * Package name of the Android framework itself.
     */
    public static final String SYSTEM_PACKAGE_NAME = "android";
}

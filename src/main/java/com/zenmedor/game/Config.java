package com.zenmedor.game;

// Settings read from the manifest's meta-data by MyApplication.parseBuildConfig.
public class Config {
    public static String channel;
    public static String appKey;
    public static String AD_OPEN_ID;
    public static String AD_BANNER_ID;
    public static String AD_Interstitial_ID;
    public static String AD_RewardedVideo_ID;
    public static boolean isDebug;
    public static boolean isPortrait;
    // The Unity object and method that receive ad results.
    public static String UnityObject;
    public static String UnityMethod;
}

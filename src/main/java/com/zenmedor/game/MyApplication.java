/*
 * Reads ad and engine settings from the manifest's meta-data into static Config fields when the
 * process starts, then initializes MixSDK and fills CommonData's branding fields. onCreate calls
 * parseBuildConfig first so that Config is set before anything reads it. The Unity activity later
 * uses Config.UnityObject and Config.UnityMethod to address its messages.
 */
package com.zenmedor.game;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenmedor.common.CommonData;
import com.zenmedor.mix.MixSDK;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化参数
        parseBuildConfig();
        Log.i(TAG, "onCreate");
        MixSDK.sdkInit(this);
        CommonData.companyStr = "Example Studio";
        CommonData.startIcon = R.mipmap.ic_launcher;
        CommonData.companyCodeStr = "0000SR0000000";
    }

    private void parseBuildConfig() {
        try {
            // 从manifest的meta-data读取配置
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // The assignments run in order. Any exception, such as missing meta-data or an
            // engineCallback with no semicolon, stops them at that point and is only logged, so
            // the remaining Config fields keep their previous values.
            Config.channel = appInfo.metaData.getString("channel");
            Config.appKey = appInfo.metaData.getString("AD_KEY");
            Config.AD_OPEN_ID = appInfo.metaData.getString("AD_OPENID");
            Config.AD_BANNER_ID = appInfo.metaData.getString("AD_BANNERID");
            Config.AD_Interstitial_ID = appInfo.metaData.getString("AD_INSERTID");
            Config.AD_RewardedVideo_ID = appInfo.metaData.getString("AD_VIDEOID");
            Config.isDebug = appInfo.metaData.getBoolean("AD_DEGUG");
            Config.isPortrait = appInfo.metaData.getBoolean("screenOrientation");
            // engineCallback is split on ";" into an object name and a method name; for example
            // "GameRoot;OnReward" gives UnityObject "GameRoot" and UnityMethod "OnReward".
            Config.UnityObject = appInfo.metaData.getString("engineCallback").split(";")[0];
            Config.UnityMethod = appInfo.metaData.getString("engineCallback").split(";")[1];
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }
}

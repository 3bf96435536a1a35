// Stand-in for the ad SDK, which no registry serves. It serves no ads: with an activity given,
// a show counts as watched to the end.
package com.zenmedor.mix;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.zenmedor.iaasdk.callback.AdShowCallback;

public class MixSDK {
    private static MixSDK instance;
    private Activity activity;

    public static void sdkInit(Application application) {
        instance = new MixSDK();
    }

    public static MixSDK getInstance() {
        return instance;
    }

    public static void init(Activity activity, boolean unused) {
        instance.activity = activity;
    }

    public void onResume(Activity activity) {
        this.activity = activity;
    }

    public void showReward(AdShowCallback callback) {
        showCustom(callback);
    }

    public void showCustom(AdShowCallback callback) {
        if (activity == null) {
            callback.onError("no activity");
            return;
        }
        Log.i("MixSDK", "ad shown");
        callback.onShow();
        callback.onReward(true);
    }
}

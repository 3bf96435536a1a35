// Stand-in for the ad SDK's show callback, which no registry serves.
package com.zenmedor.iaasdk.callback;

public interface AdShowCallback {
    void onShow();

    void onError(String msg);

    void onReward(boolean isNormalFinish);
}

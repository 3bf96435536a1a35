/*
 * A Unity activity that bridges game calls to MixSDK ads. Pay and ShowRewardVideoAd both run the
 * same rewarded-ad flow. That flow shows a full-screen loading overlay until the ad appears or
 * fails, then sends the outcome to the Unity object and method named in Config. showLoading and
 * hideLoading can be called from any thread and move their view work onto the UI thread. MixSDK is
 * initialized in onCreate and told of each resume.
 */
package com.zenmedor.game;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenmedor.iaasdk.callback.AdShowCallback;
import com.zenmedor.mix.MixSDK;
import com.unity3d.player.UnityPlayer;

public class ZenmedorUnity extends UnityPlayerActivity {
    @Override
    protected void onResume() {
        super.onResume();
        MixSDK.getInstance().onResume(this);
    }

    private static final String TAG = "ZenmedorUnity";
    /**
     * Set by Pay and cleared by ShowRewardVideoAd; the reward flow itself does not read it.
     */
    private String payId;

    public void ShowCustomAd(){
        MixSDK.getInstance().showCustom(new AdShowCallback() {
            @Override
            public void onShow() {}

            @Override
            public void onError(String msg) {}

            @Override
            public void onReward(boolean isNormalFinish) {}
        });
    }
    public void ShowBanner(int position){

    }
    public void HideBanner(){

    }
    public void ShowRewardVideoAd() {
        this.payId = null;
        showRewardAd();
    }
    private void showRewardAd(){
        // The overlay stays up until onShow or onError hides it; onReward leaves it as it is.
        showLoading();
        MixSDK.getInstance().showReward(new AdShowCallback() {
            @Override
            public void onShow() {
                hideLoading();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                // A failed ad is reported to Unity as "0", so the game still gets an answer when
                // nothing was shown.
                postAdReward(false);
            }

            @Override
            public void onReward(boolean isNormalFinish) {
                postAdReward(isNormalFinish);
            }
        });
    }
    // Reports the reward result to Unity as "1" or "0"
    private void postAdReward(boolean isSuccess){
        Log.i(TAG, "postAdReward");
        // The target object and method come from the engineCallback meta-data parsed in
        // MyApplication; for example, a normally finished ad sends "1".
        UnityPlayer.UnitySendMessage(Config.UnityObject, Config.UnityMethod, "" + (isSuccess?1 : 0));
    }
    public  void Pay(String payId) {
        Log.i(TAG, "payId = " + payId);
        this.payId = payId;
        showRewardAd();
    }
    public String IsRewardVideoAdReady() {
        // Returns "1" without querying MixSDK.
        return "1";
    }
    public String request(String var) {
        return "111";
    }
    public String getPrice(String var) {
        return "Watch";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.i(TAG, "onCreate");
        MixSDK.init(this, false);
    }


    private void showLoading(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                View loadingView = findViewById(R.id.loadingView);
                // The overlay is inflated and added over the content only on first use; later
                // calls find it by id and just make it visible.
                if(loadingView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater)ZenmedorUnity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = layoutInflater.inflate(R.layout.loading_layout, null);
                    ZenmedorUnity.this.addContentView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    loadingView = findViewById(R.id.loadingView);
                }
                loadingView.setVisibility(View.VISIBLE);
            }
        };
        // Runs the view work inline on the main thread and otherwise posts it there, because views
        // may only be touched from the UI thread.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            runnable.run();
        }else{
            runOnUiThread(runnable);
        }
    }
    private void hideLoading(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                View loadingView = findViewById(R.id.loadingView);
                // Null when showLoading has never run, so there is nothing to hide.
                if(loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        };
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            runnable.run();
        }else{
            runOnUiThread(runnable);
        }
    }

}

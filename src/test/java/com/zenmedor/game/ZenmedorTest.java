/*
 * Checks under Robolectric that app start copies manifest meta-data into Config and CommonData. It
 * also checks that the activity's Unity-facing calls send the expected reward message to Unity.
 * Messages bound for Unity are read back from log lines tagged UnityPlayer.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.zenmedor.common.CommonData;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZenmedorTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * A field initializer builds the activity for each test instance, and setup() runs create,
     * start and resume before the test body.
     */
    private final ZenmedorUnity game = Robolectric.buildActivity(ZenmedorUnity.class).setup().get();

    /**
     * Joins the message of every UnityPlayer log line with spaces. With no messages the result is
     * an empty string, and a second message would fail any exact single-message comparison.
     */
    private static String sentToGame() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream()
                .map(item -> item.msg).collect(Collectors.joining(" "));
    }

    /**
     * Expects exactly one message, built as object.method(message) from the Main and OnReward
     * values, and expects the loading view to end up hidden.
     */
    private void assertRewardSent(String message) {
        assertEquals("Main.OnReward(" + message + ")", sentToGame());
        assertEquals(View.GONE, game.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void appStartReadsManifest() {
        assertEquals("ch", Config.channel);
        assertEquals("key", Config.appKey);
        assertEquals("open", Config.AD_OPEN_ID);
        assertEquals("banner", Config.AD_BANNER_ID);
        assertEquals("insert", Config.AD_Interstitial_ID);
        assertEquals("video", Config.AD_RewardedVideo_ID);
        assertFalse(Config.isDebug);
        assertTrue(Config.isPortrait);
        assertEquals("Main", Config.UnityObject);
        assertEquals("OnReward", Config.UnityMethod);
        assertEquals("Example Studio", CommonData.companyStr);
        assertEquals(R.mipmap.ic_launcher, CommonData.startIcon);
        assertEquals("0000SR0000000", CommonData.companyCodeStr);
    }

    @Test
    public void appStartWithoutSeparatorLogsAndLeavesMethodUnset() throws Exception {
        // Replaces engineCallback with a value that has no separator, so the rerun of onCreate
        // should set only the object part and log the index failure under MyApplication instead of
        // throwing it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("engineCallback", "Main");
        // Both fields are cleared first, so the assertions can pass only if onCreate sets them
        // again.
        Config.UnityObject = null;
        Config.UnityMethod = null;
        ShadowLog.clear();
        app.onCreate();
        assertEquals("Main", Config.UnityObject);
        assertNull(Config.UnityMethod);
        Throwable failure = ShadowLog.getLogsForTag("MyApplication").get(0).throwable;
        assertTrue(failure instanceof ArrayIndexOutOfBoundsException);
    }

    @Test
    public void rewardedVideoOnGameScreen() {
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        game.ShowRewardVideoAd();
        assertRewardSent("1");
    }

    @Test
    public void rewardedVideoFailureSendsZero() {
        // A second app start after the activity exists is expected to make the show fail, so Unity
        // should receive 0 instead of 1.
        app.onCreate();
        game.ShowRewardVideoAd();
        assertRewardSent("0");
    }

    @Test
    public void payShowsRewardAd() {
        game.Pay("coins_100");
        assertRewardSent("1");
    }

    @Test
    public void otherCallsSendNothing() {
        game.ShowCustomAd();
        game.ShowBanner(0);
        game.HideBanner();
        assertEquals("", sentToGame());
        // The query methods are expected to return these fixed strings for the argument x.
        assertEquals("1", game.IsRewardVideoAdReady());
        assertEquals("111", game.request("x"));
        assertEquals("Watch", game.getPrice("x"));
    }

    @Test
    public void rewardedVideoFromUnityThread() throws Exception {
        // The call is made off the main thread, as Unity would make it, and the reward is expected
        // only after the main looper has run its queued work.
        Thread unity = new Thread(game::ShowRewardVideoAd);
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertRewardSent("1");
    }
}

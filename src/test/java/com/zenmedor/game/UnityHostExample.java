/*
 * Builds a fully started ZenmedorUnity activity under Robolectric and calls each of its
 * Unity-facing methods once. It prints the three return values, and anything sent to Unity shows
 * up as UnityPlayer log lines on standard output.
 */
package com.zenmedor.game;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: plays Unity's part; what the game receives shows in the UnityPlayer log lines.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @BeforeClass
    public static void logToStdout() {
        // Echoing logs to the console makes every log line visible when the test runs, including
        // those written during activity setup.
        ShadowLog.stream = System.out;
    }

    @Test
    public void play() {
        ZenmedorUnity game = Robolectric.buildActivity(ZenmedorUnity.class).setup().get();
        System.out.println("IsRewardVideoAdReady: " + game.IsRewardVideoAdReady());
        System.out.println("getPrice: " + game.getPrice("coins"));
        System.out.println("request: " + game.request("coins"));
        game.ShowRewardVideoAd();
        game.Pay("coins_100");
        game.ShowCustomAd();
        game.ShowBanner(0);
        game.HideBanner();
    }
}

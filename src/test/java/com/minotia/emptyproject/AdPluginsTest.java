/*
 * Drives the three plugins that MainActivity registers as Dart would: method calls go in through
 * invokeFromDart, and platform views come from the engine's controller. Whatever the plugins
 * answer or send is caught in Reply objects or Dart handlers. Dialogs and toasts are read from
 * Robolectric's shadows, and the main looper is idled so that work posted to it runs before any
 * check.
 */
package com.minotia.emptyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fh.library.advert.loader.AdvertLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays Dart against MainActivity's engine: each plugin that it registers is reached through its
 * channel or its platform view.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginsTest {
    private FlutterEngine engine;

    /** What Dart reads back from one call. */
    static class Reply implements MethodChannel.Result {
        /**
         * Each answer is appended, so a test sees both what came back and how many times.
         */
        final List<Object> values = new ArrayList<>();

        @Override
        public void success(Object result) {
            values.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            values.add(errorCode);
        }

        @Override
        public void notImplemented() {
            values.add("notImplemented");
        }
    }

    @Before
    public void launch() {
        // setup() runs onCreate, which makes the engine and calls configureFlutterEngine, so every
        // plugin is attached before a test runs.
        engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    private Reply callFromDart(String channel, String method, Map<String, Object> args) {
        Reply reply = new Reply();
        engine.getDartExecutor().invokeFromDart(channel, new MethodCall(method, args), reply);
        // Runs whatever the call posted to the main looper before the reply is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private static Map<String, Object> ad(String type, String location) {
        Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("location", location);
        args.put("width", "320");
        args.put("height", "180");
        args.put("userId", "u1");
        return args;
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // AdvertLoader sets the ad's TextView as the dialog's content view, so it is the first
        // child of android.R.id.content.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void activityChannelShowsAnInsertOverTheActivity() {
        callFromDart("TTActivityAdChannel", "activity", ad("insert", "home_insert"));
        assertEquals("Insert ad: home_insert", latestDialogText());
    }

    @Test
    public void videoChannelAnswersTrueOnlyForAWatchedVideo() {
        Reply skipped = callFromDart("TTVideoAdChannel", "incentiveVideo", ad("reward", "unlock"));
        assertEquals("Reward video: unlock", latestDialogText());
        Dialog skippedVideo = ShadowDialog.getLatestDialog();
        // A second call comes while the first video is still on screen.
        Reply watched = callFromDart("TTVideoAdChannel", "incentiveVideo", ad("reward", "unlock"));
        // The second loadReward reset the shared rewardWatched flag and replaced rewardDialog with
        // the second video, so closing the first one reads the flag as false and answers skipped.
        skippedVideo.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), skipped.values);
        assertEquals("未完成任务，无法获取奖励", ShadowToast.getTextOfLatestToast());

        // watchReward sets the flag and dismisses rewardDialog, which is now the second video, so
        // only the second call's reply gets true.
        AdvertLoader.get().watchReward();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), watched.values);
        assertEquals("奖励已发放，功能已解锁", ShadowToast.getTextOfLatestToast());

        // An empty location fails in hasAd before any dialog opens, so the reply comes at once;
        // the toast puts the error code and message side by side.
        Reply failed = callFromDart("TTVideoAdChannel", "incentiveVideo", ad("reward", ""));
        assertEquals(List.of(false), failed.values);
        assertEquals("40001no ad for this location", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adViewsFillTheirContainerAndTellDartWhenASplashEnds() {
        Reply dart = new Reply();
        // Records what a view sends to Dart as its method name and actionType, in arrival order.
        MethodChannel.MethodCallHandler toDart =
                (call, result) -> dart.success(call.method + " " + call.argument("actionType"));
        // A view's channel is the view type's name, then an underscore and the view id, so views 1
        // and 2 get these handlers.
        engine.getDartExecutor().setDartHandler("plugins.fanghe.top/TTAdView_1", toDart);
        engine.getDartExecutor().setDartHandler("plugins.fanghe.top/TTAdView_2", toDart);

        ViewGroup splash = createView(1, ad("splashAd", "launch"));
        assertEquals("Splash ad: launch", ((TextView) splash.getChildAt(0)).getText().toString());
        // The splash's finish is posted 3000 ms ahead, so nothing reaches Dart until that much
        // looper time passes.
        assertTrue(dart.values.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdvertLoader.SPLASH_MILLIS));
        assertEquals(List.of("TTAdViewActions onAdTimeOver"), dart.values);

        // With no location the load fails at once, and the view reports a skip with no wait.
        createView(2, ad("splashAd", ""));
        assertEquals(List.of("TTAdViewActions onAdTimeOver", "TTAdViewActions onAdSkip"), dart.values);

        ViewGroup banner = createView(3, ad("bannerAd", "home_banner"));
        assertEquals("Banner ad: home_banner", ((TextView) banner.getChildAt(0)).getText().toString());
        // cardAd goes through FhBannerLoader, which writes the text on the banner view itself.
        ViewGroup card = createView(4, ad("cardAd", "home_card"));
        assertEquals("Card ad: home_card", ((TextView) card.getChildAt(0)).getText().toString());
        createView(5, ad("quitAd", "quit"));
        assertEquals("Insert ad: quit", latestDialogText());
    }

    private ViewGroup createView(int id, Map<String, Object> params) {
        return (ViewGroup) engine.getPlatformViewsController()
                .createView("plugins.fanghe.top/TTAdView", id, params).getView();
    }
}

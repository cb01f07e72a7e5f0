/*
 * Walks through a run end to end and prints each step: the provider's values, then an insert, a
 * skipped reward video and a splash view driven through MainActivity's engine. Each step builds on
 * the one before, since they share one engine and one AdvertLoader; nothing is asserted.
 */
package com.minotia.emptyproject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fh.library.config.FhLibInit;
import com.fh.library.config.FhLibProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The README's start, not part of the test suite: Android's part (the provider at process start,
 * then MainActivity) and the host's part, Dart's calls through the engine stand-in, printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void start() {
        // Runs first so FhLibInit holds the manifest values; otherwise the line below prints null
        // and 0.
        Robolectric.buildContentProvider(FhLibProvider.class).create();
        System.out.println("start-up: " + FhLibInit.getPackageName() + " " + FhLibInit.getVersionName()
                + " (" + FhLibInit.getVersionCode() + "), channel " + FhLibInit.getChannel()
                + ", label " + FhLibInit.getAppName());
        FlutterEngine engine = Robolectric.buildActivity(MainActivity.class).setup().get()
                .getFlutterEngine();
        DartExecutor dart = engine.getDartExecutor();

        // Map.of refuses null keys and values, and here width and height go as ints where the
        // tests send strings.
        dart.invokeFromDart("TTActivityAdChannel", new MethodCall("activity",
                Map.of("location", "home_insert", "width", 300, "height", 200)), printReply("activity"));
        System.out.println("activity: an insert shows over the activity: " + ShadowDialog.getLatestDialog().isShowing());
        // Closing the insert runs loadInsert's onFinish.
        ShadowDialog.getLatestDialog().dismiss();

        dart.invokeFromDart("TTVideoAdChannel", new MethodCall("incentiveVideo",
                Map.of("location", "unlock")), printReply("incentiveVideo"));
        System.out.println("incentiveVideo: the user closes the video");
        // Cancelling before any watchReward call makes the video answer skipped; the idle then
        // runs work posted to the main looper before the toast is read.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // Prints what view 1 sends to Dart.
        dart.setDartHandler("plugins.fanghe.top/TTAdView_1",
                (call, result) -> System.out.println("Dart got " + call.method + " " + call.arguments));
        engine.getPlatformViewsController().createView("plugins.fanghe.top/TTAdView", 1,
                Map.of("type", "splashAd", "location", "launch", "width", 1080, "height", 1920));
        System.out.println("splashAd: shown in its view; its time runs");
        // Three seconds is SPLASH_MILLIS, so the posted finish runs and view 1's message prints
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Prints each outcome under the method's name, whether success, error or notImplemented.
     */
    private static MethodChannel.Result printReply(String method) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(method + " replied " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(method + " failed " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " is not implemented");
            }
        };
    }
}

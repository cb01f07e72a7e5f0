/*
 * Hosts one advert inside a Flutter platform view, with a FrameLayout as the native view. The
 * constructor opens a channel for this view's id and reads type, location, width and height from
 * the creation params. It then picks a loader by type, and an unknown type leaves the container
 * empty. Only the splash loader reports back to Dart, through adViewActions; the other types do
 * not notify Dart. dispose only detaches the channel handler.
 */
package com.minotia.emptyproject.toutiaoad.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fh.library.advert.callback.BaseLoadCallback;
import com.fh.library.advert.loader.AdvertLoader;
import com.fh.xbanner.FhBanner;
import com.fh.xbanner.FhBannerLoader;
import com.fh.xbanner.callback.InnerPageCallBack;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class TTAdView implements PlatformView, MethodChannel.MethodCallHandler {
    private Activity activity;
    private FrameLayout container;
    private final MethodChannel methodChannel;


    TTAdView(Activity activity, BinaryMessenger messenger, int id, Map<String, Object> params) {
        this.activity = activity;//存储Android Activity对象
        // The container has to exist before the switch below, because the splash, banner and card
        // loaders draw into it.
        if (container == null) {
            container = new FrameLayout(activity);
        }
        // Appending the view id gives each view its own channel, e.g. id 3 uses
        // "plugins.fanghe.top/TTAdView_3", so Dart can tell the views apart.
        methodChannel = new MethodChannel(messenger, "plugins.fanghe.top/TTAdView_" + id);
        methodChannel.setMethodCallHandler(this);

        // All four keys are required: a missing one throws when toString is called on null, and
        // width and height must parse as integers.
        String type = params.get("type").toString();
        String location = params.get("location").toString();
        Integer width = Integer.parseInt(params.get("width").toString());
        Integer height = Integer.parseInt(params.get("height").toString());

        switch (type){
            case "bannerAd":
                createBannerAd(location,width,height);
                break;
            case "splashAd":
                createSplashAd(location,width,height);
                break;
            case "h5tabAd":
                // Only the h5tab and card types read userId, so that key is required just for
                // them.
                createH5tabAd(location,width,height,params.get("userId").toString());
                break;
            case "cardAd":
                createCardAd(location,width,height,params.get("userId").toString());
                break;
            case "quitAd":
                createQuitAd(location,width,height);
                break;
            default:

                break;
        }
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    }

    @Override
    public void dispose() {
        methodChannel.setMethodCallHandler(null);
    }

    private void createSplashAd(String location, Integer width, Integer height) {
        AdvertLoader.get().loadSplash(location, activity, container, new BaseLoadCallback() {
            @Override
            public void onFinish() {
                Log.d("csjSDKLog", "showOpenAdvert onFinish()");
                // Dart receives "onAdTimeOver" when the splash finishes and "onAdSkip" when
                // loading fails, so it hears back on success and on failure alike.
                adViewActions("onAdTimeOver");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
//拉取广告失败回调
                Log.e("csjSDKLog", "showOpenAdvert onError() errorCode : " + errorCode + " ; errorMsg : " + errorMsg);
                adViewActions("onAdSkip");
            }
        });
    }


    /**
     * Sends a TTAdViewActions call to Dart with the one-entry map {"actionType": actionType}. The
     * reply handler ignores success, error and notImplemented, so Dart's answer never changes this
     * view.
     */
    void adViewActions(String actionType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("actionType", actionType);
        methodChannel.invokeMethod("TTAdViewActions", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
            }

            @Override
            public void notImplemented() {
            }
        });
    }


    void createQuitAd(String location, Integer width, Integer height) {
        AdvertLoader.get().loadInsert(location, activity, new BaseLoadCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    void createBannerAd(String location, Integer width, Integer height) {
        // The banner is drawn into container, which getView returns to Flutter.
        AdvertLoader.get().loadBanner(location, activity, container, new BaseLoadCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    void createH5tabAd(String location, Integer width, Integer height, String userId) {

    }

    void createCardAd(String location, Integer width, Integer height, String userId) {
        // The FhBanner is added to container before initBanner runs, so it is already part of the
        // view returned by getView when the loader fills it.
        FhBanner bannerView = new FhBanner(activity);
        container.addView(bannerView);
        FhBannerLoader.get().initBanner(location,
                bannerView,
                activity, userId, new InnerPageCallBack() {
                    @Override
                    public void goInnerPage(String type, String targetUrl) {

                    }
                }
        );
    }
}

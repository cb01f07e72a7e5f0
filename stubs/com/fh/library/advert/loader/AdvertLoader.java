// Stand-in for the ad service's client library, which can't be had here: each ad is a plain
// placeholder that names its location, and it answers through the callbacks. It never grants a
// reward by itself: only a test's own call to watchReward() does.
package com.fh.library.advert.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fh.library.advert.callback.BaseLoadCallback;
import com.fh.library.advert.callback.RewardLoadCallback;

public class AdvertLoader {
    public static final int ERROR_NO_AD = 40001;
    public static final String ERROR_NO_AD_MSG = "no ad for this location";
    public static final long SPLASH_MILLIS = 3000;
    private static final AdvertLoader INSTANCE = new AdvertLoader();
    private Dialog rewardDialog;
    private boolean rewardWatched;

    public static AdvertLoader get() {
        return INSTANCE;
    }

    /** Shown in the container; finishes when its display time has run. */
    public void loadSplash(String location, Activity activity, ViewGroup container,
                           BaseLoadCallback callback) {
        if (hasAd(location, callback)) {
            container.addView(placeholder(activity, "Splash ad: " + location, 0xFF1565C0), -1, -1);
            new Handler(Looper.getMainLooper()).postDelayed(callback::onFinish, SPLASH_MILLIS);
        }
    }

    /** Shown in the container; finishes once it is there. */
    public void loadBanner(String location, Activity activity, ViewGroup container,
                           BaseLoadCallback callback) {
        if (hasAd(location, callback)) {
            container.addView(placeholder(activity, "Banner ad: " + location, 0xFF2E7D32), -1, -1);
            callback.onFinish();
        }
    }

    /** Shown over the activity; finishes when it is closed. */
    public void loadInsert(String location, Activity activity, BaseLoadCallback callback) {
        if (hasAd(location, callback)) {
            showOver(activity, placeholder(activity, "Insert ad: " + location, 0xFFEF6C00),
                    dialog -> callback.onFinish());
        }
    }

    /** Shown over the activity; closed unwatched, it answers skipped. */
    public void loadReward(String location, Activity activity, RewardLoadCallback callback) {
        if (hasAd(location, callback)) {
            rewardWatched = false;
            rewardDialog = showOver(activity,
                    placeholder(activity, "Reward video: " + location, 0xFF6A1B9A), dialog -> {
                        if (rewardWatched) {
                            callback.onFinish();
                        } else {
                            callback.onSkip();
                        }
                    });
        }
    }

    /** A test's own call: the reward video on screen is watched to its end and closes. */
    public void watchReward() {
        rewardWatched = true;
        rewardDialog.dismiss();
    }

    private static boolean hasAd(String location, BaseLoadCallback callback) {
        if (location == null || location.isEmpty()) {
            callback.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
            return false;
        }
        return true;
    }

    private static Dialog showOver(Activity activity, TextView ad,
                                   DialogInterface.OnDismissListener onClosed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(onClosed);
        dialog.show();
        return dialog;
    }

    private static TextView placeholder(Context context, String text, int color) {
        TextView ad = new TextView(context);
        ad.setText(text);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(48, 48, 48, 48);
        return ad;
    }
}

// Stand-in for the ad service's banner library, which can't be had here: the banner shows a plain
// placeholder that names its location; with no location it stays empty. The placeholder leads to
// no inner page.
package com.fh.xbanner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;

import com.fh.xbanner.callback.InnerPageCallBack;

public class FhBannerLoader {
    private static final FhBannerLoader INSTANCE = new FhBannerLoader();

    public static FhBannerLoader get() {
        return INSTANCE;
    }

    public void initBanner(String location, FhBanner bannerView, Activity activity, String userId,
                           InnerPageCallBack innerPageCallBack) {
        if (location != null && !location.isEmpty()) {
            bannerView.setText("Card ad: " + location);
            bannerView.setTextColor(Color.WHITE);
            bannerView.setBackgroundColor(0xFF00838F);
            bannerView.setGravity(Gravity.CENTER);
        }
    }
}

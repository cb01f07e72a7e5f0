/*
 * Builds one TTAdView per platform view that Dart creates, handing it the activity, the messenger
 * and the decoded creation params.
 */
package com.minotia.emptyproject.toutiaoad.view;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Makes a TTAdView for each view id, with the creation params that Dart gives.
 */
public class TTAdViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;
    private final Activity activity;

    public TTAdViewFactory(BinaryMessenger messenger, Activity activity) {
        // StandardMessageCodec turns Dart's creation params into a Java Map, which create then
        // casts.
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        // The context that the engine passes is set aside for the stored activity, since the ads
        // open dialogs over an activity.
        return new TTAdView(activity, messenger, viewId, (Map<String, Object>) args);
    }
}

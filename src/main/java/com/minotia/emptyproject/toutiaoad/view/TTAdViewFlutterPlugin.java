/*
 * Registers the factory that builds TTAdView platform views under the view type
 * "plugins.fanghe.top/TTAdView". registerWith stores the host Activity. onAttachedToEngine then
 * passes that Activity, together with the engine's binary messenger, to TTAdViewFactory.
 */
package com.minotia.emptyproject.toutiaoad.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class TTAdViewFlutterPlugin implements FlutterPlugin {

    private Activity activity;

    /**
     * Private, so the Activity is always set through registerWith.
     */
    private TTAdViewFlutterPlugin(Activity activity) {
        this.activity = activity;//存储Android Activity对象
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        binding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "plugins.fanghe.top/TTAdView",
                        new TTAdViewFactory(binding.getBinaryMessenger(),activity));
    }

    public static void registerWith(
            PluginRegistry registry, Activity activity){
        registry.add(
            new TTAdViewFlutterPlugin(activity)
        );
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

    }

}

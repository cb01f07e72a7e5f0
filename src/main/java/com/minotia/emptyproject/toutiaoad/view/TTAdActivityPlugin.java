/*
 * Exposes an insert advert load to Dart over the "TTActivityAdChannel" method channel. The host
 * adds an instance through registerWith with the current Activity. The engine then calls
 * onAttachedToEngine, which creates the channel and routes calls to onMethodCall. An "activity"
 * call goes to createActivityAd, which asks AdvertLoader to load the advert over the stored
 * Activity and answers Dart with true or false.
 */
package com.minotia.emptyproject.toutiaoad.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fh.library.advert.callback.BaseLoadCallback;
import com.fh.library.advert.loader.AdvertLoader;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TTAdActivityPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public static String CHANNEL="TTActivityAdChannel";
    /**
     * Static, so every instance shares it: attaching a second instance replaces it, and detaching
     * any instance sets it to null.
     */
    static MethodChannel channel;
    static TTAdActivityPlugin _instance;
    private Activity activity;
    private FrameLayout container;
    private Context _context;



    /**
     * Private, so instances come only from registerWith, which supplies the Activity the advert is
     * loaded over.
     */
    private TTAdActivityPlugin(Activity activity, Context context) {
        this.activity = activity;//存储Android Activity对象
        _context = context;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    public static void registerWith(
            PluginRegistry registry,Activity activity,Context context){
        registry.add(
                new TTAdActivityPlugin(activity,context)
        );
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if(call.method.equals("activity")){
            // Width and height are parsed from their string form, so 300 and "300" both give 300,
            // but 300.0 throws; a missing key throws before any load starts.
            createActivityAd(call.argument("location"),Integer.parseInt(call.argument("width").toString()),Integer.parseInt(call.argument("height").toString()),result);
        } else {
            result.notImplemented();
        }
    }

    void createActivityAd(String location,Integer width,Integer height,MethodChannel.Result result){
        // Failure is reported as success(false) rather than result.error, so Dart always receives
        // a boolean from this path.
        AdvertLoader.get().loadInsert(location,activity, new BaseLoadCallback() {
            @Override
            public void onFinish() {
                result.success(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                result.success(false);
            }
        });
    }
}

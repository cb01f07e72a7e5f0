/*
 * Plays a reward video advert on request from Dart over the "TTVideoAdChannel" method channel and
 * reports whether the reward was earned. After registerWith adds an instance and the engine
 * attaches it, an "incentiveVideo" call stores its result in finishResult and starts createVideoAd
 * with the requested location. The load callback answers true when the video finishes, and false
 * when it is skipped or fails. Each of these callbacks also shows a short toast on the stored
 * context.
 */
package com.minotia.emptyproject.toutiaoad.view;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fh.library.advert.callback.RewardLoadCallback;
import com.fh.library.advert.loader.AdvertLoader;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TTAdVideoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public static String CHANNEL="TTVideoAdChannel";
    /**
     * Holds the result of the latest "incentiveVideo" call. Each load keeps its own copy, so its
     * callbacks answer the call that started it.
     */
    MethodChannel.Result finishResult;
    /**
     * Static and shared across instances, so detaching any instance sets it to null for all of
     * them.
     */
    static MethodChannel channel;
    private Activity activity;
    private Context _context;


    private TTAdVideoPlugin(Activity activity, Context context) {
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
            PluginRegistry registry, Activity activity, Context context){
        registry.add(
                new TTAdVideoPlugin(activity,context)
        );
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if(call.method.equals("incentiveVideo")){
            String location = call.argument("location");
            // Must be stored before the load starts, because createVideoAd reads the result from
            // this field rather than taking it as an argument.
            finishResult = result;
            createVideoAd(location);
        } else {
            result.notImplemented();
        }
    }

    private  void createVideoAd(String location){
        // Without this local copy, a second call arriving before the first video ends would make
        // both callbacks reply to the second call, leaving the first unanswered.
        final MethodChannel.Result finishResult = this.finishResult;
        AdvertLoader.get().loadReward(location,activity, new RewardLoadCallback() {
            @Override
            public void onFinish() {
                finishResult.success(true);
                Toast.makeText(_context,"奖励已发放，功能已解锁" ,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSkip() {
                finishResult.success(false);
                Toast.makeText(_context, "未完成任务，无法获取奖励",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                finishResult.success(false);
                // The code and message are joined with no separator, e.g. code 40001 with
                // "timeout" shows "40001timeout".
                Toast.makeText(_context, errorCode +errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }
}

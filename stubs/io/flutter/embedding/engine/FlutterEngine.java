// Stand-in for Flutter's engine: no Dart runs; the host plays Dart through getDartExecutor() and
// getPlatformViewsController(). Adding a plugin attaches it to the engine, as Flutter does.
package io.flutter.embedding.engine;

import android.view.ViewGroup;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController;
    private final PluginRegistry plugins;

    public FlutterEngine(ViewGroup flutterView) {
        platformViewsController = new PlatformViewsController(flutterView);
        FlutterPlugin.FlutterPluginBinding binding =
                new FlutterPlugin.FlutterPluginBinding(dartExecutor, platformViewsController);
        plugins = plugin -> plugin.onAttachedToEngine(binding);
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}

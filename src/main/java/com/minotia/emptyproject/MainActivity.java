/*
 * Hooks the ad plugins into the engine when the activity configures it, which is how Dart's
 * channel calls and platform views reach them.
 */
package com.minotia.emptyproject;

import androidx.annotation.NonNull;

import com.minotia.emptyproject.toutiaoad.view.TTAdActivityPlugin;
import com.minotia.emptyproject.toutiaoad.view.TTAdVideoPlugin;
import com.minotia.emptyproject.toutiaoad.view.TTAdViewFlutterPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * The app's start: registers the ad plugins on the engine, with this activity as their activity
 * and context.
 */
public class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The tests reach every plugin right after setup(), so registration has to stay inside
        // this method, which onCreate calls.
        PluginRegistry plugins = flutterEngine.getPlugins();
        TTAdViewFlutterPlugin.registerWith(plugins, this);
        TTAdActivityPlugin.registerWith(plugins, this, this);
        TTAdVideoPlugin.registerWith(plugins, this, this);
    }
}

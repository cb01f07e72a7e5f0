// Stand-in for Flutter's FlutterActivity (no registry serves Flutter's embedding): a plain
// FrameLayout takes the place of the Flutter view, and the engine is made at onCreate.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout flutterView = new FrameLayout(this);
        setContentView(flutterView);
        flutterEngine = new FlutterEngine(flutterView);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    /** The host's way in: the engine that plays Dart's side. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}

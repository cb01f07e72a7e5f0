// Stand-in for Flutter's PlatformViewsController: the host creates a view of a registered type, as
// Dart's widget does, and it is embedded in the Flutter view.
package io.flutter.plugin.platform;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController implements PlatformViewRegistry {
    private final ViewGroup flutterView;
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public PlatformViewsController(ViewGroup flutterView) {
        this.flutterView = flutterView;
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    public PlatformView createView(String viewTypeId, int viewId, Object creationParams) {
        PlatformView view = factories.get(viewTypeId)
                .create(flutterView.getContext(), viewId, creationParams);
        flutterView.addView(view.getView());
        return view;
    }
}

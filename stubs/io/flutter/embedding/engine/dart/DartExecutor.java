// Stand-in for Flutter's Dart executor: the messenger between the plugins and Dart's side, which
// the host plays. Calls travel as MethodCall objects, not encoded bytes.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> androidHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            androidHandlers.remove(channel);
        } else {
            androidHandlers.put(channel, handler);
        }
    }

    /** Android to Dart: the call goes to what Dart listens with on the channel. */
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(dartHandlers.get(channel), call, reply);
    }

    /** Dart to Android: the host calls a plugin's channel and reads the reply. */
    public void invokeFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(androidHandlers.get(channel), call, reply);
    }

    /** Dart listens on a channel for what the plugins invoke. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call,
                                MethodChannel.Result reply) {
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}

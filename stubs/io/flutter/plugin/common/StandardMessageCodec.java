// Stand-in for Flutter's StandardMessageCodec, the codec a platform view factory is built with.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}

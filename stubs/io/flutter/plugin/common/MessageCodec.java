// Stand-in for Flutter's MessageCodec: the stand-in engine hands creation params on as objects.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}

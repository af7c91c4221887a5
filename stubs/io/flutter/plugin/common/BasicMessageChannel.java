/*
 * Stands in for the Flutter engine's BasicMessageChannel: plain messages between Dart and a plugin
 * on a named channel, in the channel's codec, each answered by a reply.
 */
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec<T> codec;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /** Sends a message to Dart. */
  public void send(T message) {
    messenger.send(name, codec.encodeMessage(message), null);
  }

  /**
   * Sets the handler of Dart's messages, or removes it for null. A RuntimeException out of the
   * handler answers null.
   */
  public void setMessageHandler(MessageHandler<T> handler) {
    messenger.setMessageHandler(
        name,
        handler == null
            ? null
            : (message, reply) -> {
              try {
                handler.onMessage(
                    codec.decodeMessage(message),
                    answer -> reply.reply(codec.encodeMessage(answer)));
              } catch (RuntimeException e) {
                reply.reply(null);
              }
            },
        null);
  }

  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  public interface Reply<T> {
    void reply(T reply);
  }
}

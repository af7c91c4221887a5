package unnamed;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.ArrayList;

/** Answers one review request on its channel, with the result as the one item of a list. */
public final class ReplyHandler {
  private final ArrayList<Object> wrapped;
  private final Reply<Object> reply;

  public ReplyHandler(ArrayList<Object> wrapped, Reply<Object> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  public void reply(ReviewResult result) {
    wrapped.add(0, result);
    reply.reply(wrapped);
  }
}

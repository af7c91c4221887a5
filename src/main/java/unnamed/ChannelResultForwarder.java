/*
 * Sends exactly one reply to a Flutter MethodChannel.Result for each value it accepts, with the
 * kind fixed at construction deciding whether the value is a success payload or a Throwable to
 * report. Kinds 3, 8, 10 and 11 use the fixed error code "exception". Kinds 5, 13 and any unlisted
 * kind use the throwable's class name as the code.
 */
package unnamed;

import android.util.Pair;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ChannelResultForwarder implements Consumer {
    private final int kind;
    public final MethodChannel.Result result;

    public ChannelResultForwarder(MethodChannel.Result result, int i) {
        this.kind = i;
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        // If a cast fails or the kind 7 loop throws, no reply is sent for this value.
        switch (this.kind) {
            case 1:
                // Kinds 1 and 4 encode the list as a TokenOptions message and reply with its
                // bytes.
                this.result.success(((TokenOptions) ProtoUtils.toProtoList((FrozenList) obj, null).build()).toByteArray());
                return;
            case 2:
                ResultReplies.send(this.result, (OperationResult) obj);
                return;
            case 3:
            case 8:
                this.result.error("exception", ((Throwable) obj).getMessage(), (Throwable) obj);
                return;
            case 4:
                this.result.success(((TokenOptions) ProtoUtils.toProtoList((FrozenList) obj, null).build()).toByteArray());
                return;
            case 5:
                Throwable th = (Throwable) obj;
                this.result.error(th.getClass().getName(), th.getMessage(), th);
                return;
            case 6:
                this.result.success((String) obj);
                return;
            case 7:
                Pair pair = (Pair) obj;
                // Kind 7: a status other than 1 replies with the carried error, and break leaves
                // the switch, which ends the method.
                if (((OperationResult) pair.first).status != 1) {
                    this.result.error("exception", ((OperationResult) pair.first).error.getMessage(), ((OperationResult) pair.first).error);
                    break;
                } else {
                    HashMap hashMap = new HashMap();
                    for (ThreadEntry entry : (List<ThreadEntry>) ((ThreadSnapshot) pair.second).entries) {
                        String str = entry.key.value;
                        int state = entry.state;
                        if (state == 0) {
                            throw null;
                        }
                        int mapped;
                        // Each state s is stored as the table result minus one: state 1 gives 0,
                        // state 2 gives 2 and state 3 gives 1. State 0 throws NullPointerException
                        // and any state above 3 throws RuntimeException, so one bad entry stops
                        // the whole reply.
                        switch (state - 1) {
                            case 0:
                                mapped = 1;
                                break;
                            case 1:
                                mapped = 3;
                                break;
                            case 2:
                                mapped = 2;
                                break;
                            default:
                                throw new RuntimeException(null, null);
                        }

                        hashMap.put(str, mapped - 1);
                    }
                    this.result.success(hashMap);
                    return;
                }
            case 9:
                ResultReplies.send(this.result, (OperationResult) obj);
                return;
            case 10:
                this.result.error("exception", ((Throwable) obj).getMessage(), (Throwable) obj);
                return;
            case 11:
                this.result.error("exception", ((Throwable) obj).getMessage(), (Throwable) obj);
                return;
            case 12:
                this.result.success(null);
                return;
            case 13:
                Throwable th2 = (Throwable) obj;
                this.result.error(th2.getClass().getName(), th2.getMessage(), th2);
                return;
            case 14:
                // Kind 14 still requires a Boolean through the cast, but it replies with null
                // whatever the value is.
                Boolean bool = (Boolean) obj;
                this.result.success((Object) null);
                return;
            default:
                Throwable th3 = (Throwable) obj;
                this.result.error(th3.getClass().getName(), th3.getMessage(), th3);
                return;
        }
    }
}

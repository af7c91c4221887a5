/*
 * Runs one job chosen by the integer type given at construction, casting the untyped holder and
 * input fields to whatever that job needs. Several jobs serve plugin method calls: they read named
 * arguments from a MethodCall, parse protocol-buffer bytes, and then either call a store or
 * registry directly or pass a request to Futures.getUnchecked. Other jobs remove or look up
 * accounts, delete a file, finish a broadcast, build process stats, insert or replace a thread
 * record, or write a flag snapshot. Each type must be paired with the matching holder and input
 * classes, because a mismatch fails only at a cast inside call(). Any throwable escaping a job,
 * checked or not, reaches the caller unwrapped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.mobstore.DeleteFileRequest;
import com.google.android.libraries.appdoctor.AppDoctorReceiver;
import com.google.android.libraries.notifications.internal.storage.impl.room.ChimePerAccountRoomDatabase;

import io.flutter.plugin.common.MethodCall;

import java.time.Instant;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.logging.Level;
import com.google.android.gms.tasks.Tasks;

/**
 * Implemented as a raw Callable, so call() returns Object and each branch's value goes back to
 * whoever runs the task as it is.
 */
public final class ChannelCallTask implements Callable {

    /**
     * Selects the branch in call(); any value not listed runs the close-then-getDone path, the
     * same as 19.
     */
    private final int taskType;
    /**
     * Usually the object that owns the service being used, but in case 11 it is the Uri of the
     * file to delete.
     */
    public final Object holder;
    /**
     * Usually the MethodCall or the argument of the job, but in case 11 it carries the config
     * holder chain.
     */
    public final Object input;

    /**
     * Stores the fields as given; taskType is not checked here, so an unknown type only shows up
     * as the default branch at call time.
     */
    public ChannelCallTask(Object holder, Object input, int taskType) {
        this.taskType = taskType;
        this.holder = holder;
        this.input = input;
    }

    // Takes the input first; the byte[] only tells this overload apart.
    public ChannelCallTask(Object input, Object holder, int taskType, byte[] marker) {
        this.taskType = taskType;
        this.input = input;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        try {
            return switch (this.taskType) {
                case 0 -> {
                    // Sends an SDK message for the account and returns the String taken from the
                    // send request.
                    MethodCall methodCall = (MethodCall) this.input;
                    Number expiration = (Number) methodCall.argument("expirationTimestampUsec");
                    Number timeout = (Number) methodCall.argument("timeout");
                    String accountName = (String) methodCall.argument("accountName");
                    // TextUtils.isEmpty covers null too, so a missing or empty name maps to
                    // SignedOutAccountId. Cases 3 to 7 always build a NamedAccountId.
                    AccountId accountId =
                            TextUtils.isEmpty(accountName)
                                    ? SignedOutAccountId.INSTANCE
                                    : new NamedAccountId(accountName);
                    String threadId = (String) methodCall.argument("threadId");
                    String typeId = (String) methodCall.argument("typeId");
                    // androidSdkMessage is required: a null array fails at its length with
                    // NullPointerException.
                    byte[] messageBytes = (byte[]) methodCall.argument("androidSdkMessage");
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    // Parsed with an empty extension registry, and checkInitialized then rejects
                    // bytes that lack required fields, so a partial message never reaches the
                    // request.
                    MessageBuilderBase parsed =
                            MessageBuilderBase.parsePartialFrom(
                                    SdkMessage.DEFAULT_INSTANCE, messageBytes, 0, messageBytes.length, registry);
                    MessageBuilderBase.checkInitialized(parsed);
                    SdkMessage sdkMessage = (SdkMessage) parsed;
                    // A missing expirationTimestampUsec becomes 0; a value of 1500 becomes 1500L.
                    Long expirationUsec = expiration == null ? 0L : expiration.longValue();
                    byte[] payloadBytes = (byte[]) methodCall.argument("payload");
                    Uri2 uri2 = null;
                    // payload is optional: when it is absent, uri2 stays null and the request is
                    // built without it.
                    if (payloadBytes != null) {
                        ExtensionRegistryLite payloadRegistry = ExtensionRegistryLite.getEmptyRegistry();
                        int length = payloadBytes.length;
                        MessageBuilderBase parsedPayload =
                                MessageBuilderBase.parsePartialFrom(
                                        Uri2.DEFAULT_INSTANCE, payloadBytes, 0, length, payloadRegistry);
                        MessageBuilderBase.checkInitialized(parsedPayload);
                        uri2 = (Uri2) parsedPayload;
                    }
                    // A null timeout argument selects TimeoutPolicy.none(), while a number such as
                    // 30 becomes TimeoutPolicy.of(30L). The send factory is unwrapped from the
                    // plugin's Result field before use.
                    yield (String)
                            Futures.getUnchecked(
                                    new SendRequest(
                                            (TaskFactory)
                                                    ((Result)
                                                                    ((PushMessagingPlugin) this.holder)
                                                                            .taskFactory)
                                                            .value,
                                            accountId,
                                            threadId,
                                            typeId,
                                            sdkMessage,
                                            expirationUsec,
                                            uri2,
                                            timeout == null
                                                    ? TimeoutPolicy.none()
                                                    : TimeoutPolicy.of(timeout.longValue()),
                                            null));
                }
                case 1 -> {
                    // Looks up the key named by the input string and hands over the holder's own
                    // callback. No channel arguments are involved.
                    ApiKeyHolder apiKeyHolder =
                            (ApiKeyHolder) ((ProviderHolder) this.holder).apiKeyState.holder;
                    yield (KeyResult)
                            new KeyLookup(apiKeyHolder, (String) this.input)
                                    .execute((KeyCallback) apiKeyHolder.callback);
                }
                case 2 -> {
                    // Updates thread state for the named account, which is passed here as a raw
                    // String rather than an AccountId. Each versioned identifier is converted
                    // through NotificationChannelMapper(3).
                    MethodCall methodCall = (MethodCall) this.input;
                    String accountName = (String) methodCall.argument("accountName");
                    List identifiers =
                            Lists.transform(
                                    (List) methodCall.argument("versionedIdentifiers"),
                                    new NotificationChannelMapper(3));
                    // threadStateUpdate is required in the same way: null fails at its length.
                    byte[] updateBytes = (byte[]) methodCall.argument("threadStateUpdate");
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    MessageBuilderBase update =
                            MessageBuilderBase.parsePartialFrom(
                                    ThreadStateUpdate.DEFAULT_INSTANCE,
                                    updateBytes,
                                    0,
                                    updateBytes.length,
                                    registry);
                    MessageBuilderBase.checkInitialized(update);
                    yield (OperationResult)
                            Futures.getUnchecked(
                                    new ThreadStateRequest(
                                            ((PushMessagingPlugin) this.holder).inboxRepository,
                                            accountName,
                                            (ThreadStateUpdate) update,
                                            identifiers,
                                            null,
                                            3));
                }
                case 3 -> {
                    MethodCall methodCall = (MethodCall) this.input;
                    String accountName = (String) methodCall.argument("accountName");
                    List threadIds = (List) methodCall.argument("threadIds");
                    // The registry's listThreads result is returned unchanged to the caller.
                    yield ((PushMessagingPlugin) this.holder)
                            .inboxListenerRegistry.listThreads(
                                    new NamedAccountId(accountName), threadIds);
                }
                case 4 -> {
                    MethodCall methodCall = (MethodCall) this.input;
                    String accountName = (String) methodCall.argument("accountName");
                    // limitToCurrentDevice is required: a missing value unboxes null and throws
                    // NullPointerException.
                    boolean limitToCurrentDevice =
                            ((Boolean) methodCall.argument("limitToCurrentDevice"))
                                    .booleanValue();
                    Result threadStore =
                            ((PushMessagingPlugin) this.holder).threadStore;
                    // Both branches pass a fresh empty list, so the flag only decides which
                    // ThreadStore method is called.
                    if (limitToCurrentDevice) {
                        yield ((ThreadStore) ((Result) threadStore).value)
                                .removeThreadsForDevice(
                                        new NamedAccountId(accountName),
                                        new ArrayList<>());

                    } else {
                        yield ((ThreadStore) ((Result) threadStore).value)
                                .removeThreads(
                                        new NamedAccountId(accountName),
                                        new ArrayList<>());
                    }
                }
                case 5 -> {
                    MethodCall methodCall = (MethodCall) this.input;
                    String accountName = (String) methodCall.argument("accountName");
                    Map map = (Map) methodCall.argument("preferenceUpdates");
                    ArrayList updates = new ArrayList<>();
                    // One PreferenceUpdate is built per key, in the map's iteration order. An
                    // empty map produces an empty UpdateRequest.
                    for (String key : (Set<String>) map.keySet()) {
                        PreferenceBuilder preferenceBuilder = new PreferenceBuilder();
                        preferenceBuilder.setKey(key);
                        Preference preference = preferenceBuilder.build();
                        // Each value must be an Integer. WireFormatHelper.enumFromNumber returns a
                        // code b, and a code of 0 is rejected by throw null, which raises
                        // NullPointerException.
                        Integer num = (Integer) map.get(key);

                        int b = WireFormatHelper.enumFromNumber(num);

                        if (b == 0) {
                            throw null;
                        }

                        // Maps the channel's preference value to the update type.
                        final int updateType;
                        // Codes 1, 2 and 3 map to update types 1, 3 and 2. For example, b = 2
                        // gives b - 1 = 1, so updateType = 3. Any code above 3 throws
                        // RuntimeException.
                        switch (b - 1) {
                            case 0:
                                updateType = 1;
                                break;
                            case 1:
                                updateType = 3;
                                break;
                            case 2:
                                updateType = 2;
                                break;
                            default:
                                throw new RuntimeException(null, null);
                        }

                        updates.add(new PreferenceUpdate(preference, updateType));
                    }
                    PushMessagingPlugin plugin =
                            (PushMessagingPlugin) this.holder;
                    // Read only after the loop, so a bad preference value fails before a missing
                    // flag is noticed.
                    boolean limitToCurrentDevice =
                            ((Boolean) methodCall.argument("limitToCurrentDevice"))
                                    .booleanValue();
                    Result threadStore = plugin.threadStore;

                    // Both branches wrap the same updates list in a new UpdateRequest; the flag
                    // only picks which ThreadStore method receives it.
                    yield limitToCurrentDevice
                            ? ((ThreadStore) ((Result) threadStore).value)
                                    .updatePreferencesForDevice(
                                            new NamedAccountId(accountName),
                                            new UpdateRequest(updates))
                            : ((ThreadStore) ((Result) threadStore).value)
                                    .updatePreferences(
                                            new NamedAccountId(accountName),
                                            new UpdateRequest(updates));
                }
                // Clears the account in the listener registry and always yields true; a failure
                // shows up only as a thrown exception.
                case 6 -> {
                    ((PushMessagingPlugin) this.holder)
                            .inboxListenerRegistry.clearAccount(
                                    new NamedAccountId(
                                            (String)
                                                    ((MethodCall) this.input)
                                                            .argument("accountName")));
                    yield true;
                }
                case 7 -> {
                    // Returns the registry's hasAccount answer for the named account.
                    yield ((PushMessagingPlugin) this.holder)
                            .inboxListenerRegistry.hasAccount(
                                    new NamedAccountId(
                                            (String)
                                                    ((MethodCall) this.input)
                                                            .argument("accountName")));
                }
                case 8 -> {
                    // Removes the account named by the input string and yields null, so the caller
                    // learns only of completion or an exception.
                    Context context = ((AuthHelper) this.holder).context;
                    AccountUtils.removeAccount(context, (String) this.input);
                    yield null;
                }
                case 9 -> {
                    yield ((AccountManagerHelper) this.holder).authHelper.lookup((String) this.input);
                }
                case 10 -> {
                    // The reply has two keys: id, which is the lookup result and may be null
                    // because HashMap accepts null values, and email, which is the input string
                    // itself.
                    HashMap reply = new HashMap<>();
                    Object id =
                            ((AccountManagerHelper) this.holder).authHelper.lookup(
                                    (String) this.input);
                    reply.put("id", id);
                    reply.put("email", (String) this.input);
                    yield reply;
                }
                case 11 -> {
                    // The config manager is reached through two holder layers inside input, while
                    // the file to delete comes from holder.
                    ConfigManager client =
                            (ConfigManager)
                                    ((ConfigWrapper) ((ConfigHolder) this.input).holder).holder;
                    DeleteFileRequest request = new DeleteFileRequest((Uri) this.holder);
                    ApiCallBuilder builder = new ApiCallBuilder();
                    // The delete request, the required feature list and the method key are all
                    // attached to the builder before build().
                    builder.request = new RequestCall(request, 5);
                    builder.features = new Feature[] {MobStoreFeatures.DELETE};
                    builder.methodKey = 7802;
                    // Tasks.await blocks the calling thread until the task finishes and must not
                    // be called on the main thread. A failed task surfaces as ExecutionException,
                    // which the outer catch rethrows unwrapped.
                    yield (Void) Tasks.await(client.execute(builder.build()));
                }
                case 12 -> {
                    // holder must be the broadcast's PendingResult and input the future to wait
                    // on; the branch then yields null.
                    AppDoctorReceiver.finish(
                            (ListenableFuture) this.input,
                            (BroadcastReceiver.PendingResult) this.holder);
                    yield null;
                }
                case 13 -> {
                    LoggerFactory logger = GnpComponent.LOGGER;
                    // Copies each field of the template builder held in holder into a fresh
                    // builder instead of changing the template. It then sets labels again from the
                    // input future's value.
                    ProcessStatsBuilder processStatsBuilder =
                            new ProcessStatsBuilder();
                    ProcessStatsBuilder threadCallback = (ProcessStatsBuilder) this.holder;
                    processStatsBuilder.setLabels(threadCallback.labels);
                    processStatsBuilder.source = threadCallback.source;
                    processStatsBuilder.setTag(threadCallback.tag);
                    processStatsBuilder.setDetail(threadCallback.detail);
                    processStatsBuilder.flags = threadCallback.flags;
                    processStatsBuilder.extra = threadCallback.extra;
                    // Future.get blocks until the input future completes, and its value must be a
                    // Map. This call runs after the template's labels were set above.
                    processStatsBuilder.setLabels((Map) ((ListenableFuture) this.input).get());

                    yield processStatsBuilder.build();
                }
                case 14 -> {
                    // Inserts the record, or replaces the stored one when it has an older version.
                    long epochMilli = Instant.now().toEpochMilli();
                    // The copy stamps the current time in epoch milliseconds; 0L and 127 are
                    // passed to copyWith unchanged.
                    ThreadRecord record =
                            ThreadRecord.copyWith((ThreadRecord) this.input, 0L, epochMilli, 127);
                    String key = record.key;
                    ChimePerAccountRoomDatabase database =
                            ((ChimeThreadStorage) this.holder).database;
                    // First looks for a stored record with the new record's key.
                    ThreadRecord existing =
                            (ThreadRecord)
                                    RoomQueries.perform(
                                            ((ThreadRecordDaoImpl) database.threadRecordDao()).database,
                                            true,
                                            false,
                                            new DaoCall(key, 8));
                    // When no record is stored, the new one is inserted and INSERTED is reported;
                    // the returned Long is unboxed and dropped.
                    if (existing == null) {
                        ((Long)
                                        RoomQueries.perform(
                                                ((ThreadRecordDaoImpl) database.threadRecordDao()).database,
                                                false,
                                                true,
                                                new DaoCall(record, 7)))
                                .longValue();
                        yield ThreadInsertionResult.INSERTED;
                    }
                    long version = record.version;
                    // Versions decide the outcome: stored 3 and new 5 gives REPLACED, and the
                    // replacement keeps existing.id so it overwrites that row. Stored 5 and new 5,
                    // or stored 7 and new 5, fall through to REJECTED_SAME_VERSION.
                    if (existing.version < version) {
                        ThreadRecordDao dao = database.threadRecordDao();
                        ThreadRecord replacement =
                                ThreadRecord.copyWith(record, existing.id, 0L, 254);
                        RoomQueries.perform(
                                ((ThreadRecordDaoImpl) dao).database,
                                false,
                                true,
                                new UpdateRecordCall(dao, replacement, 0));
                        yield ThreadInsertionResult.REPLACED;
                    }
                    yield ThreadInsertionResult.REJECTED_SAME_VERSION;
                }
                case 15 -> {
                    // Cases 15 to 17 each delegate one call and return its result; in 16 the input
                    // is the processor and holder is the request.
                    yield ((SyncHelper) this.holder)
                            .queryAllThreads((OwnerInfo) this.input);
                }
                case 16 -> {
                    yield ((TaskProcessor) this.input).process((TaskRequest) this.holder);
                }
                case 17 -> {
                    yield RequestRunner.runProcess(
                            (RequestRunner) this.holder, (Event) this.input);
                }
                case 18 -> {
                    // Writes an update into the flag snapshot file, with a fresh PreferenceBuilder
                    // passed as the opener's only option.
                    PreferenceBuilder option = new PreferenceBuilder();
                    Object update = this.input;
                    Object snapshotHolder = this.holder;
                    try {
                        FileStorage storage =
                                ((FlagStorageProvider) ((SnapshotHolder) snapshotHolder).storageProvider)
                                        .fileStorage();
                        Object snapshotUri = ((SnapshotHolder) snapshotHolder).snapshotUri;
                        ProtoWriteOpener opener = new ProtoWriteOpener((UpdateCallback) update);
                        opener.options = new PreferenceBuilder[] {option};
                        Void unused = (Void) storage.open((Uri) snapshotUri, opener);
                    } catch (IOException | RuntimeException e) {
                        // IO and runtime failures are logged as a warning with the snapshot name
                        // and then swallowed, so this branch yields null whether or not the write
                        // succeeded.
                        SnapshotHolder failedHolder = (SnapshotHolder) snapshotHolder;
                        Object storageProvider = failedHolder.storageProvider;
                        FlagLogger.log(
                                Level.WARNING,
                                ((FlagStorageProvider) storageProvider).logContext(),
                                e,
                                "Failed to update snapshot for %s flags may be stale.",
                                failedHolder.snapshotName);
                    }
                    yield null;
                }
                case 19 -> {
                    ((Closeable) this.input).close();
                    // Closes the input first, then returns the holder future's done value; a
                    // failed close skips getDone and propagates.
                    yield SdkUtils.getDone((Future) this.holder);
                }
                // Any other taskType behaves like 19.
                default -> {
                    ((Closeable) this.input).close();
                    yield SdkUtils.getDone((Future) this.holder);
                }
            };
        } catch (Throwable th) {
            // rethrowUnchecked never returns; the throw keyword only lets the compiler see that
            // this path ends.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged.
        // Because T is inferred as RuntimeException, callers need not declare checked exceptions.
        throw (T) thrown;
    }

}

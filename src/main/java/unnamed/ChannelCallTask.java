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
 * A Callable whose work is chosen by taskType. The holder and input fields are untyped, and each
 * case casts them to the types it needs, so a task built with the wrong pair fails with
 * ClassCastException only when call() runs.
 */
public final class ChannelCallTask implements Callable {

    private final int taskType;
    public final Object holder;
    public final Object input;

    /**
     * Takes the holder first. The overload below takes the input first.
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
                    MethodCall methodCall = (MethodCall) this.input;
                    // Both numeric arguments are read as Number because the channel codec delivers
                    // an integer as Integer or Long depending on its size.
                    Number number = (Number) methodCall.argument("expirationTimestampUsec");
                    Number number2 = (Number) methodCall.argument("timeout");
                    String str = (String) methodCall.argument("accountName");
                    // TextUtils.isEmpty covers null too, so a missing or empty name maps to
                    // EmptyAccountId. Cases 3 to 7 always build a StringAccountId.
                    AccountId stringAccountId =
                            TextUtils.isEmpty(str)
                                    ? SignedOutAccountId.INSTANCE
                                    : new NamedAccountId(str);
                    String str2 = (String) methodCall.argument("threadId");
                    String str3 = (String) methodCall.argument("typeId");
                    // androidSdkMessage is required: a null array fails at bArr.length with
                    // NullPointerException.
                    byte[] bArr = (byte[]) methodCall.argument("androidSdkMessage");
                    ExtensionRegistryLite newRegistry = ExtensionRegistryLite.getEmptyRegistry();
                    MessageBuilderBase parseFrom =
                            MessageBuilderBase.parsePartialFrom(
                                    SdkMessage.DEFAULT_INSTANCE, bArr, 0, bArr.length, newRegistry);
                    MessageBuilderBase.checkInitialized(parseFrom);
                    SdkMessage sdkMessage = (SdkMessage) parseFrom;
                    // A missing expiration timestamp is sent as 0.
                    Long l = number == null ? 0L : number.longValue();
                    byte[] bArr2 = (byte[]) methodCall.argument("payload");
                    Uri2 uri2 = null;
                    // The payload is optional; without it uri2 stays null in the request.
                    if (bArr2 != null) {
                        ExtensionRegistryLite newRegistry2 = ExtensionRegistryLite.getEmptyRegistry();
                        int length = bArr2.length;
                        MessageBuilderBase parseFrom2 =
                                MessageBuilderBase.parsePartialFrom(
                                        Uri2.DEFAULT_INSTANCE, bArr2, 0, length, newRegistry2);
                        MessageBuilderBase.checkInitialized(parseFrom2);
                        uri2 = (Uri2) parseFrom2;
                    }
                    // Blocks the calling thread until the send future completes. taskFactory must
                    // hold a PresentValue, or the cast fails.
                    yield (String)
                            Futures.getUnchecked(
                                    new SendRequest(
                                            (TaskFactory)
                                                    ((Result)
                                                                    ((PushMessagingPlugin) this.holder)
                                                                            .taskFactory)
                                                            .value,
                                            stringAccountId,
                                            str2,
                                            str3,
                                            sdkMessage,
                                            l,
                                            uri2,
                                            number2 == null
                                                    ? TimeoutPolicy.none()
                                                    : TimeoutPolicy.of(number2.longValue()),
                                            null));
                }
                case 1 -> {
                    ApiKeyHolder apiKeyHolder =
                            (ApiKeyHolder) ((ProviderHolder) this.holder).apiKeyState.holder;
                    yield (KeyResult)
                            new KeyLookup(apiKeyHolder, (String) this.input)
                                    .execute((KeyCallback) apiKeyHolder.callback);
                }
                case 2 -> {
                    MethodCall methodCall2 = (MethodCall) this.input;
                    String str4 = (String) methodCall2.argument("accountName");
                    List transform =
                            Lists.transform(
                                    (List) methodCall2.argument("versionedIdentifiers"),
                                    new NotificationChannelMapper(3));
                    // threadStateUpdate is required in the same way: null fails at bArr3.length.
                    byte[] bArr3 = (byte[]) methodCall2.argument("threadStateUpdate");
                    ExtensionRegistryLite newRegistry3 = ExtensionRegistryLite.getEmptyRegistry();
                    MessageBuilderBase parseFrom3 =
                            MessageBuilderBase.parsePartialFrom(
                                    ThreadStateUpdate.DEFAULT_INSTANCE,
                                    bArr3,
                                    0,
                                    bArr3.length,
                                    newRegistry3);
                    MessageBuilderBase.checkInitialized(parseFrom3);
                    // Blocks until the thread-state request future completes.
                    yield (OperationResult)
                            Futures.getUnchecked(
                                    new ThreadStateRequest(
                                            ((PushMessagingPlugin) this.holder).inboxRepository,
                                            str4,
                                            (ThreadStateUpdate) parseFrom3,
                                            transform,
                                            null,
                                            3));
                }
                case 3 -> {
                    MethodCall methodCall3 = (MethodCall) this.input;
                    String str5 = (String) methodCall3.argument("accountName");
                    List list = (List) methodCall3.argument("threadIds");
                    yield ((PushMessagingPlugin) this.holder)
                            .inboxListenerRegistry.listThreads(
                                    new NamedAccountId(str5), list);
                }
                case 4 -> {
                    MethodCall methodCall4 = (MethodCall) this.input;
                    String str6 = (String) methodCall4.argument("accountName");
                    // limitToCurrentDevice must be present, since unboxing a null Boolean throws
                    // NullPointerException.
                    boolean booleanValue =
                            ((Boolean) methodCall4.argument("limitToCurrentDevice"))
                                    .booleanValue();
                    Result optional =
                            ((PushMessagingPlugin) this.holder).executorFactory;
                    if (booleanValue) {
                        // Both branches pass a new empty list. Only the device restriction
                        // differs.
                        yield ((ThreadStore) ((Result) optional).value)
                                .removeThreadsForDevice(
                                        new NamedAccountId(str6),
                                        new ArrayList<>());

                    } else {
                        yield ((ThreadStore) ((Result) optional).value)
                                .removeThreads(
                                        new NamedAccountId(str6),
                                        new ArrayList<>());
                    }
                }
                case 5 -> {
                    MethodCall methodCall5 = (MethodCall) this.input;
                    String str7 = (String) methodCall5.argument("accountName");
                    Map map = (Map) methodCall5.argument("preferenceUpdates");
                    ArrayList arrayList = new ArrayList<>();
                    // Values in preferenceUpdates must be Integer, or the cast on the next lines
                    // throws.
                    for (String str8 : (Set<String>) map.keySet()) {
                        PreferenceBuilder newBuilder = new PreferenceBuilder();
                        newBuilder.setKey(str8);
                        Preference build = newBuilder.build();
                        Integer num = (Integer) map.get(str8);

                        int b = WireFormatHelper.enumFromNumber(num);

                        // An enum value of 0 aborts the whole call with NullPointerException
                        // before any update is sent, not just for this key.
                        if (b == 0) {
                            throw null;
                        }

                        // Maps the channel's preference value to the update type.
                        final int updateType;
                        // Worked values: b=1 gives 1, b=2 gives 3, b=3 gives 2, and any b above 3
                        // throws.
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

                        // Updates follow the map's key iteration order.
                        arrayList.add(new PreferenceUpdate(build, updateType));
                    }
                    PushMessagingPlugin pushMessagingPlugin2 =
                            (PushMessagingPlugin) this.holder;
                    boolean booleanValue2 =
                            ((Boolean) methodCall5.argument("limitToCurrentDevice"))
                                    .booleanValue();
                    Result preferenceStore = pushMessagingPlugin2.executorFactory;

                    // Both branches send the same list of updates; only the device restriction
                    // differs.
                    yield booleanValue2
                            ? ((ThreadStore) ((Result) preferenceStore).value)
                                    .updatePreferencesForDevice(
                                            new NamedAccountId(str7),
                                            new UpdateRequest(arrayList))
                            : ((ThreadStore) ((Result) preferenceStore).value)
                                    .updatePreferences(
                                            new NamedAccountId(str7),
                                            new UpdateRequest(arrayList));
                }
                case 6 -> {
                    ((PushMessagingPlugin) this.holder)
                            .inboxListenerRegistry.clearAccount(
                                    new NamedAccountId(
                                            (String)
                                                    ((MethodCall) this.input)
                                                            .argument("accountName")));
                    // Yields true whenever clearAccount returns without throwing.
                    yield true;
                }
                case 7 -> {
                    yield ((PushMessagingPlugin) this.holder)
                            .inboxListenerRegistry.hasAccount(
                                    new NamedAccountId(
                                            (String)
                                                    ((MethodCall) this.input)
                                                            .argument("accountName")));
                }
                case 8 -> {
                    Context context = ((AuthHelper) this.holder).context;
                    String str9 = AuthConstants.TAG;
                    AccountUtils.removeAccount(context, (String) this.input);
                    yield null;
                }
                case 9 -> {
                    yield ((AccountManagerHelper) this.holder).authHelper.lookup((String) this.input);
                }
                // The reply map holds "id" from the lookup and "email" as the input string itself.
                case 10 -> {
                    HashMap hashMap = new HashMap<>();
                    Object str10 =
                            ((AccountManagerHelper) this.holder).authHelper.lookup(
                                    (String) this.input);
                    hashMap.put("id", str10);
                    hashMap.put("email", (String) this.input);
                    yield hashMap;
                }
                // Here holder is the Uri and input is the config holder.
                case 11 -> {
                    ConfigManager client =
                            (ConfigManager)
                                    ((ConfigWrapper) ((ConfigHolder) this.input).holder).holder;
                    DeleteFileRequest request = new DeleteFileRequest((Uri) this.holder);
                    ApiCallBuilder builder = new ApiCallBuilder();
                    builder.request = new RequestCall(request, 5);
                    builder.features = new Feature[] {MobStoreFeatures.DELETE};
                    builder.methodKey = 7802;
                    // Blocks until the submitted delete task completes.
                    yield (Void) Tasks.await(client.execute(builder.build()));
                }
                case 12 -> {
                    AppDoctorReceiver.finish(
                            (ListenableFuture) this.input,
                            (BroadcastReceiver.PendingResult) this.holder);
                    yield null;
                }
                case 13 -> {
                    LoggerFactory logger = GnpComponent.LOGGER;
                    ProcessStatsBuilder processStatsBuilder =
                            new ProcessStatsBuilder();
                    ProcessStatsBuilder threadCallback = (ProcessStatsBuilder) this.holder;
                    processStatsBuilder.setLabels(threadCallback.labels);
                    processStatsBuilder.source = threadCallback.source;
                    processStatsBuilder.setTag(threadCallback.tag);
                    processStatsBuilder.setDetail(threadCallback.detail);
                    processStatsBuilder.flags = threadCallback.flags;
                    processStatsBuilder.extra = threadCallback.extra;
                    // The future's map is applied after the copied fields, so this setLabels call
                    // comes last. get() blocks until the future completes.
                    processStatsBuilder.setLabels((Map) ((ListenableFuture) this.input).get());

                    yield processStatsBuilder.build();
                }
                case 14 -> {
                    // Inserts the record, or replaces the stored one when it has an older version.
                    long epochMilli = Instant.now().toEpochMilli();
                    // The copy carries the current time in epoch milliseconds.
                    ThreadRecord record =
                            ThreadRecord.copyWith((ThreadRecord) this.input, 0L, epochMilli, 127);
                    String key = record.key;
                    ChimePerAccountRoomDatabase database =
                            ((ChimeThreadStorage) this.holder).database;
                    // Looks the record up by key first; a new row is inserted only when none
                    // exists.
                    ThreadRecord existing =
                            (ThreadRecord)
                                    RoomQueries.perform(
                                            ((ThreadRecordDaoImpl) database.threadRecordDao()).database,
                                            true,
                                            false,
                                            new DaoCall(key, 8));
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
                    // Replaces only when the stored version is strictly lower. An equal or higher
                    // stored version yields REJECTED_SAME_VERSION.
                    if (existing.version < version) {
                        ThreadRecordDao dao = database.threadRecordDao();
                        // Keeps the existing row id so the update targets the stored row.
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
                    PreferenceBuilder option = new PreferenceBuilder();
                    Object update = this.input;
                    Object snapshotHolder = this.holder;
                    // A failure to open or write the snapshot is logged at WARNING and swallowed.
                    // The case yields null either way.
                    try {
                        FileStorage storage =
                                ((FlagStorageProvider) ((SnapshotHolder) snapshotHolder).storageProvider)
                                        .fileStorage();
                        Object snapshotUri = ((SnapshotHolder) snapshotHolder).snapshotUri;
                        ProtoWriteOpener opener = new ProtoWriteOpener((UpdateCallback) update);
                        opener.options = new PreferenceBuilder[] {option};
                        Void unused = (Void) storage.open((Uri) snapshotUri, opener);
                    } catch (IOException | RuntimeException e) {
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
                // Case 19 and the default do the same thing: they close the input first, then
                // yield the holder future's result.
                case 19 -> {
                    ((Closeable) this.input).close();
                    yield SdkUtils.getDone((Future) this.holder);
                }
                default -> {
                    ((Closeable) this.input).close();
                    yield SdkUtils.getDone((Future) this.holder);
                }
            };
        } catch (Throwable th) {
            // rethrowUnchecked always throws. The throw keyword only satisfies the compiler's flow
            // check.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

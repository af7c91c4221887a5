/*
 * Keeps a per-owner notification inbox in step with incoming pushes and remote status changes.
 * Each incoming notification is deleted if it is remotely deleted or expired, dropped if an
 * optional delegate intercepts it, or inserted or replaced through the dao. Every outcome sends a
 * priority-3 log event from eventFactory. A weakly held listener hears about removed ids directly
 * and about stored or updated ids through its plugin. Until setListener is called, those listener
 * calls are skipped.
 */
package unnamed

import java.lang.ref.WeakReference
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import unnamed.PushLogEvent as LogEvent

class NotificationInboxManager(
    val storage: StorageWriter,
    val remoteClient: StorageProvider,
    val dao: InboxDao,
    val eventLogger: EventLogger,
    private val delegateProvider: Provider<Result<InboxDelegate>>,
    val eventFactory: EventFactory,
    dependency: Checker,
    val coroutineContext: CoroutineContext
) : InboxSource, ResetListener {
    /**
     * Every use goes through get(), so callbacks are skipped quietly when no listener was set or
     * the referent has been collected.
     */
    private var listener: WeakReference<InboxListener>? = null

    override suspend fun processNotifications(
        owner: OwnerInfo,
        notifications: List<Notification>,
        flags: SyncFlags,
    ) {
        // Ids of notifications that were inserted or replaced, reported to the plugin in one batch
        // after the loop.
        val notificationIds: MutableList<String> = mutableListOf()

        for (notification in notifications) {
            // An expiry of zero or less means the notification never expires. For example,
            // 2_500_000 micros becomes 2_500 ms.
            val expiryTimestamp: Long? = if (notification.expiryMicros > 0) {
                TimeUnit.MILLISECONDS.convert(notification.expiryMicros, TimeUnit.MICROSECONDS)
            } else {
                null
            }
            // An expiry equal to the current millisecond already counts as expired.
            val expired = expiryTimestamp?.let { it <= Instant.now().toEpochMilli() } ?: false
            // Remote deletion is checked first, so a notification that is both deleted and expired
            // is logged as DISMISSED_REMOTE.
            val dismissReason: DismissReason? = when {
                notification.deletion == DeletionStatus.DELETED -> DismissReason.DISMISSED_REMOTE
                expired -> DismissReason.EXPIRED
                else -> null
            }

            if (dismissReason != null) {
                // The listener and the REMOVED event fire only when deleteIds returns true. The
                // continue below runs either way, so a dismissed notification is never inserted.
                if (dao.deleteIds(owner, notification.id)) {
                    listener?.get()?.onNotifications(owner, listOf(notification.id), 5)
                    val event = eventFactory.newEvent(RegistrationTarget.REMOVED)
                    event.owner(owner)
                    event.notification(notification)
                    val logEvent = event as LogEvent
                    logEvent.priority = 3
                    logEvent.dismissReason = dismissReason
                    event.send()
                }
                continue
            }

            // True means the delegate intercepted the notification. It is logged as
            // DROPPED_BY_CLIENT and never stored.
            val rejected = passesFilter(owner, notification, flags)
            if (rejected) {
                val event = eventFactory.newFailureEvent(FailureType.DROPPED_BY_CLIENT)
                event.owner(owner)
                event.notification(notification)
                (event as LogEvent).priority = 3
                event.send()
            } else {
                // A null insert result throws, which aborts the rest of the batch and the final
                // plugin report.
                val result = dao.insert(owner, notification) ?: throw NoWhenBranchMatchedException()
                when (result) {
                    StoreResult.INSERTED -> {
                        val event = eventFactory.newEvent(RegistrationTarget.ADDED_TO_STORAGE)
                        event.owner(owner)
                        event.notification(notification)
                        (event as LogEvent).priority = 3
                        event.send()
                    }

                    StoreResult.REPLACED -> {
                        val event = eventFactory.newEvent(RegistrationTarget.REPLACED_IN_STORAGE)
                        event.owner(owner)
                        event.notification(notification)
                        (event as LogEvent).priority = 3
                        event.send()
                    }

                    else -> {}
                }

                // Only these two results are reported. Any other StoreResult is neither logged nor
                // added to the ids.
                if (result == StoreResult.INSERTED || result == StoreResult.REPLACED) {
                    notificationIds.add(notification.id)
                }
            }
        }

        if (notificationIds.isNotEmpty()) {
            // The cast to PushMessagingPlugin throws ClassCastException if the listener's plugin
            // is another type.
            listener?.get()?.let {
                (it.plugin as PushMessagingPlugin).sendInboxEvent(
                    "onInboxNotificationsReceived", owner, notificationIds, 5
                )
            }
        }
    }

    /**
     * Always reports NOT_INTERCEPTED, whatever the inbox holds.
     */
    override suspend fun getInterceptionStatus(): InterceptionState {
        return InterceptionState.NOT_INTERCEPTED
    }

    override suspend fun updateTimestamp(ownerInfo: OwnerInfo, timestamp: Long) {
        dao.setTimestamp(ownerInfo, timestamp)
    }

    override suspend fun clearAccountData(ownerInfo: OwnerInfo) {
        // Taken before deleteAll, so the selection is queried while the owner's entries still
        // exist. It then becomes the REMOVED event's selection.
        val droppedEntries = dao.selectionFor(ownerInfo)
        dao.deleteAll(ownerInfo)
        val event = eventFactory.newEvent(RegistrationTarget.REMOVED)
        event.owner(ownerInfo)
        event.selection(droppedEntries)
        val logEvent = event as LogEvent
        logEvent.priority = 3
        logEvent.dismissReason = DismissReason.ACCOUNT_DATA_CLEANED
        event.send()
    }

    /**
     * Same removal as clearAccountData, with a different reason. It also tells the listener the
     * ids taken from the dropped selection.
     */
    override suspend fun dismissRemote(ownerInfo: OwnerInfo) {
        val droppedEntries = dao.selectionFor(ownerInfo)
        dao.deleteAll(ownerInfo)

        val event = eventFactory.newEvent(RegistrationTarget.REMOVED)
        event.owner(ownerInfo)
        event.selection(droppedEntries)
        val logEvent = event as LogEvent
        logEvent.priority = 3
        logEvent.dismissReason = DismissReason.DISMISSED_REMOTE
        event.send()

        listener?.get()?.let {
            val ids = droppedEntries.map { it.id }

            it.onNotifications(ownerInfo, ids, 5)
        }
    }

    override suspend fun onNotificationsUpdated(ownerInfo: OwnerInfo, notificationIds: List<String>, status: NotificationUpdate, reason: Int, dismissReason: DismissReason) {
        val ids = notificationIds.toTypedArray()
        // Unrecognised numbers map to DELETION_STATUS_UNKNOWN, which falls through to the
        // status-update branch rather than deletion.
        val deletionStatus = DeletionStatus.fromNumber(status.deletionStatus) ?: DeletionStatus.DELETION_STATUS_UNKNOWN
        if (deletionStatus == DeletionStatus.DELETED) {
            // The entries returned here feed the event's selection. The listener is given the
            // caller's ids, not these.
            val droppedIds = dao.removeReturning(ownerInfo, *ids)
            dao.deleteIds(ownerInfo, *ids)
            listener?.get()?.onNotifications(ownerInfo, notificationIds, reason)

            val event = eventFactory.newEvent(RegistrationTarget.REMOVED)
            event.owner(ownerInfo)
            event.selection(droppedIds)
            val logEvent = event as LogEvent
            logEvent.priority = 3
            logEvent.dismissReason = dismissReason
            event.send()

        } else {
            // For any status other than DELETED, the new status is written to every listed id. The
            // plugin is then told with the caller's reason.
            dao.updateStatus(ownerInfo, status, *ids)

            listener?.get()?.let {
                (it.plugin as PushMessagingPlugin).sendInboxEvent(
                    "onInboxNotificationsUpdated", ownerInfo, notificationIds, reason
                )
            }
        }
    }

    /**
     * Reset needs no work here.
     */
    override fun onReset() {
    }

    override fun getNotifications(ownerInfo: AccountInfo): FrozenList<Notification> {
        // Blocks the calling thread until the task completes, then casts its result unchecked to
        // FrozenList.
        return CoroutineBridge.runBlocking(AccountTask(this, ownerInfo, null, 5)) as FrozenList<Notification>
    }

    override fun getNotificationsFor(
        ownerInfo: AccountInfo,
        notificationIds: List<String>
    ): FrozenList<Notification> {
        // Blocks like getNotifications, but the task also receives the requested ids.
        return CoroutineBridge.runBlocking(AccountArgumentTask(this, ownerInfo, notificationIds, null, 4)) as FrozenList<Notification>
    }

    override suspend fun fetchNotifications(
        ownerInfo: AccountInfo,
        notificationIds: List<String>
    ): List<Notification> {
        // Suspending counterpart that runs the task in the injected coroutineContext instead of
        // blocking.
        return CoroutineBridge.withContext(coroutineContext, AccountArgumentTask(this, ownerInfo, notificationIds, null, 6)) as List<Notification>
    }

    override fun registerCallback(ownerInfo: AccountInfo, pushMessage: PushMessage) {
        // Blocks until the task built from the push message has finished. Any result is discarded.
        CoroutineBridge.runBlocking(AccountArgumentTask(this@NotificationInboxManager, ownerInfo, pushMessage, null, 5))
    }

    override fun refresh(ownerInfo: AccountInfo) {
        CoroutineBridge.runBlocking(AccountTask(this@NotificationInboxManager, ownerInfo, null, 6, null as ByteArray?))
    }


    /**
     * Overwrites any earlier listener. Only the latest one receives callbacks.
     */
    override fun setListener(listener: WeakReference<InboxListener>) {
        this.listener = listener
    }

    // Returns true when the optional delegate intercepts the notification, so it must not be stored.
    suspend fun passesFilter(
        userData: OwnerInfo,
        notification: Notification,
        refreshType: SyncFlags
    ): Boolean {
        // With no delegate present, nothing is intercepted and every notification goes on to
        // storage.
        if (!delegateProvider.get().isPresent) {
            return false
        }
        val delegate = delegateProvider.get().get()
        // The delegate sees a PushMessage converted from the notification, not the stored form.
        val pushMessage = NotificationConverters.toPushMessage(notification)
        SyncFlagsUtil.check(refreshType)
        val futRet = delegate.filter(
            userData,
            pushMessage
        )
        // Only the intercepted flag of the delegate's result decides the outcome.
        return futRet.intercepted
    }

    companion object {
        @JvmField
        val LOGGER = LoggerFactory.getLogger("GnpSdk")
    }

}

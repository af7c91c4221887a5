// Stands in for the push library's inbox (a bundled copy): what keeps each account's inbox
// notifications, from the push server or this device, and tells its listener of them.
package unnamed

import java.lang.ref.WeakReference

interface InboxSource {
    suspend fun processNotifications(owner: OwnerInfo, notifications: List<Notification>, flags: SyncFlags)

    suspend fun getInterceptionStatus(): InterceptionState

    suspend fun updateTimestamp(ownerInfo: OwnerInfo, timestamp: Long)

    suspend fun clearAccountData(ownerInfo: OwnerInfo)

    suspend fun dismissRemote(ownerInfo: OwnerInfo)

    suspend fun onNotificationsUpdated(
        ownerInfo: OwnerInfo,
        notificationIds: List<String>,
        status: NotificationUpdate,
        reason: Int,
        dismissReason: DismissReason
    )

    fun getNotifications(ownerInfo: AccountInfo): FrozenList<Notification>

    fun getNotificationsFor(ownerInfo: AccountInfo, notificationIds: List<String>): FrozenList<Notification>

    suspend fun fetchNotifications(ownerInfo: AccountInfo, notificationIds: List<String>): List<Notification>

    fun registerCallback(ownerInfo: AccountInfo, pushMessage: PushMessage)

    fun refresh(ownerInfo: AccountInfo)

    fun setListener(listener: WeakReference<InboxListener>)
}

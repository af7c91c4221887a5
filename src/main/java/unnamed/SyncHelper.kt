/*
 * Holds two untyped slots whose meaning is fixed by the constructor used, and each method casts
 * `first` and `second` to the types its matching constructor stored, so a method works only on an
 * instance built that way. One group of members builds SQL text with bind arguments, which
 * `toStatement` turns into a (sql, args) pair for `execSql` on a database-backed instance. Other
 * groups report registration outcomes through a request sender, cache loaded values per key under
 * the instance monitor, hold a cross-process file lock, and share pending token tasks. The rest
 * run coroutine blocks, invoke package-stats methods reflectively and assemble a process-stats
 * message.
 */
package unnamed

import android.accounts.Account
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import com.google.android.gms.common.Feature
import com.google.android.gms.mdisync.CallerInfo
import com.google.android.gms.mdisync.SyncOptions
import com.google.android.gms.mdisync.internal.SyncRequest
import com.google.firebase.iid.FirebaseInstanceId
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Method
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.time.Instant
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import com.google.android.gms.tasks.Task
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Holds two collaborators whose meaning depends on the constructor that was used.
 */
class SyncHelper {
   /**
    * Its runtime type depends on the constructor, and every method casts it without checking, so
    * calling a method meant for another layout throws ClassCastException.
    */
   @JvmField
   val first: Any?
   @JvmField
   val second: Any?

   constructor(second: Any?, first: Any?) {
      // Parameters arrive as (second, first). `acquire` relies on this: it passes the channel and
      // then the lock, so `releaseProcessLock` finds the lock in `first` and the channel in
      // `second`.
      this.second = second
      this.first = first
   }

   /**
    * The trailing array only selects this overload and is not stored.
    */
   constructor(second: Any?, first: Any?, ignored: ByteArray?) {
      this.second = second
      this.first = first
   }

   constructor(first: String, second: Any?) {
      // `toStatement` resolves to this overload because a String argument is more specific than
      // Any?. `execSql` then reads the SQL from `first` and the bind-argument array from `second`.
      this.first = first
      this.second = second
   }

   constructor(first: QueryArgs, second: Context) {
      // Layout read by `getProcessStats`, which runs a task through the QueryArgs and loads
      // process info from the Context.
      this.first = first
      this.second = second
   }

   constructor(second: Context) {
      first = ProcessMonitor()
      this.second = second
   }

   constructor(
      context: Context,
      first: ProfileSyncClient,
      account: Account,
      infoHandler: ProfileUpdateHandler,
      photoHandler: ProfileUpdateHandler
   ) {
      // `second` becomes the caller identity that `requestProfileSync` passes into each request it
      // builds.
      this.first = first
      second = CallerInfo("profile-" + "OneGoogle", 1L)
      // Receiver bound to the photo handler and this account, registered for profile-photo update
      // broadcasts.
      val photoReceiver = ProfilePhotoReceiver(photoHandler, account)
      // From API 33, receivers for broadcasts not defined by the system must declare their export
      // state, and flag 2 is Context.RECEIVER_EXPORTED. Older releases only have the two-argument
      // overload.
      if (Build.VERSION.SDK_INT >= 33) {
         context.registerReceiver(
            photoReceiver,
            IntentFilter("com.google.android.mdi.sync.profile.PROFILE_PHOTO_UPDATED"),
            2
         )
      } else {
         context.registerReceiver(
            photoReceiver,
            IntentFilter("com.google.android.mdi.sync.profile.PROFILE_PHOTO_UPDATED")
         )
      }
      // Second receiver, same pattern, for profile-info update broadcasts.
      val infoReceiver = ProfileInfoReceiver(infoHandler, account)
      if (Build.VERSION.SDK_INT >= 33) {
         context.registerReceiver(
            infoReceiver,
            IntentFilter("com.google.android.mdi.sync.profile.PROFILE_INFO_UPDATED"),
            2
         )
         // Returning here keeps the pre-33 registration below from running, so the info receiver
         // is registered only once.
         return
      }
      context.registerReceiver(infoReceiver, IntentFilter("com.google.android.mdi.sync.profile.PROFILE_INFO_UPDATED"))
   }

   constructor(context: Context, service: ScheduledExecutorService) {
      // `first` holds `MiscUtils.memoize` applied to a supplier built from the executor and
      // context. `second` wraps the same executor for `runOrSchedule`.
      val supplier = ContextSupplier(service, context, 3, null)
      first = MiscUtils.memoize(supplier)
      second = SchedulerHolder(service)
   }

   constructor(first: Executor) {
      // Layout for `getOrCreateToken`: `first` runs the final token continuation, and `second` is
      // the map of pending token tasks.
      second = RequestMap()
      this.first = first
   }

   constructor(first: DependencyProvider, second: DependencyProvider) {
      this.first = first
      this.second = second
   }

   constructor(ignored: ByteArray?) {
      // Statement-builder layout: `first` accumulates SQL text, and `second` collects bind
      // arguments as strings in the order their placeholders were appended.
      first = StringBuilder()
      second = ArrayList<String>()
   }

   constructor() {
      first = StringBuilder()
      second = ArrayList<String>()
   }

   constructor(first: SQLiteDatabase) {
      // Database layout used by `deleteRows`, `insertWithConflict`, `execSql` and `deleteWhere`.
      this.first = first
      second = CancellationSignal()
   }

   constructor(second: StorageWriter, first: StorageProvider) {
      // Layout for `updateThreadStates`: the provider in `first` looks up accounts, and the writer
      // in `second` persists thread changes.
      this.second = second
      this.first = first
   }

   constructor(first: ResultStore, second: Context) {
      // Layout for `getNotificationsCountsStore`: the Context builds the file URI, and the
      // ResultStore loads it.
      this.first = first
      this.second = second
   }

   constructor(second: RegistrationService, first: RegistrationStore, ignored: ByteArray?) {
      this.second = second
      this.first = first
   }

   constructor(second: RegistrationService, first: RegistrationStore) {
      this.second = second
      this.first = first
   }

   constructor(first: DependencyProvider, second: DependencyProvider, ignored: CharArray?) {
      this.first = first
      this.second = second
   }

   constructor(second: Loader) {
      // Cache layout for `getCachedByKey`: `first` is the map and `second` the loader. The Cache
      // constructor below stores them the other way round.
      first = HashMap<Any?, Any?>()
      this.second = second
   }

   constructor(first: Cache) {
      // Cache layout for `getCachedByAccount`: `first` loads, and `second` is the map keyed by
      // account id.
      this.first = first
      second = HashMap<Any?, Any?>()
   }

   constructor(second: RequestSender, first: ExecutorCronetService) {
      // Reporting layout: `first` creates registration requests, and `second` sends them. It is
      // used by `markRegistered` and `recordFailure`.
      this.second = second
      this.first = first
   }

   constructor(first: Provider<*>, second: Provider<*>) {
      // Layout for `selectStorage`: `second` supplies the primary storage, and `first` the
      // secondary.
      this.first = first
      this.second = second
   }

   constructor(second: DependencyProvider, first: DependencyProvider, ignored: ByteArray?) {
      this.second = second
      this.first = first
   }

   fun build(): Statement {
      // Snapshots the SQL text accumulated so far and pairs it with the argument list.
      return Statement((this.first as StringBuilder).toString(), this.second as List<*>)
   }

   fun appendText(text: String) {
      (this.first as StringBuilder).append(text)
   }

   fun addArg(value: String) {
      (this.second as ArrayList<String>).add(value)
   }

   fun appendSql(sql: String) {
      (this.first as StringBuilder).append(sql)
   }

   /**
    * Appends `sql`, then one string argument per token via toString. The SQL is appended before
    * the checks, so a thrown exception still leaves the text in the builder. Example: with 998
    * stored arguments and two tokens, 998 + 2 = 1000 > 999, so it throws before adding either
    * argument. A null token throws after the earlier tokens were already added.
    */
   fun appendWithArgs(sql: String, vararg argumentTokens: Any?) {
      (this.first as StringBuilder).append(sql)
      val arguments = this.second as MutableList<String>
      val length = argumentTokens.size
      if (arguments.size + length > 999) {
         throw IllegalArgumentException("Single SQL statements support at most 999 parameters.")
      }
      for (i in 0 until length) {
         val argument = argumentTokens[i]
            ?: throw IllegalArgumentException("Bind argument can't be null for query" + sql)
         arguments.add(argument.toString())
      }
   }

   fun whereLong(column: String, value: Long): Filter {
      // Each where-method builds a filter from the same three pieces: `second` as a String, the
      // column name, and `first` as a ColumnRef. The four methods differ only in the kind of value
      // they carry.
      return LongFilter(this.second as String, column, this.first as ColumnRef, value)
   }

   fun whereBoolean(column: String, value: Boolean): Filter {
      return BooleanFilter(this.second as String, column, this.first as ColumnRef, value)
   }

   fun whereTyped(column: String, value: FilterValue, type: String): Filter {
      return TypedFilter(this.second as String, column, this.first as ColumnRef, value, type)
   }

   fun whereNull(column: String): Filter {
      return NullFilter(this.second as String, column, this.first as ColumnRef)
   }

   fun toStatement(): SyncHelper {
      // Converts the collected arguments to an array for `execSql`, which passes them to
      // SQLiteDatabase.execSQL as bind args.
      val arguments = this.second as ArrayList<*>
      return SyncHelper((this.first as StringBuilder).toString(), arguments.toTypedArray())
   }

   fun enqueueTask(namespace: String, taskId: String) {
      // The log, metric and task enqueue methods each wrap their data in a Runnable that keeps a
      // reference to this helper, then defer to `runOrSchedule`.
      this.runOrSchedule(TaskRunnable(this, namespace, taskId, 17, null as IntArray?))
   }

   fun enqueueLog(source: String, description: String, logId: Int, destination: String, pii: Boolean) {
      this.runOrSchedule(LogTask(this, source, description, logId, destination, pii))
   }

   fun enqueueMetric(value: Double, source: String, description: String, metricId: Int, destination: String, pii: Boolean) {
      this.runOrSchedule(MetricTask(this, value, source, description, metricId, destination, pii))
   }

   /**
    * Needs the ScheduledExecutorService layout. When the holder is enabled, the work is wrapped
    * and scheduled five seconds later on the holder's executor. Otherwise it runs at once on the
    * calling thread.
    */
   fun runOrSchedule(work: Runnable) {
      val holder = this.second as SchedulerHolder
      if (holder.enabled) {
         holder.executor.schedule(DelayedRunnable(work, holder, 13, null), 5L, TimeUnit.SECONDS)
         return
      }
      work.run()
   }

   fun selectStorage(targetType: TargetType): StorageProvider {
      // The primary check comes first, so a target type that reports both kinds uses the primary
      // provider. A type that reports neither throws.
      if (targetType.isPrimary()) {
         return (this.second as Provider<*>).get() as StorageProvider
      }
      if (!targetType.isSecondary()) {
         throw IllegalStateException("Unsupported targetType for GnpAccountStorageProviderImpl")
      }
      return (this.first as Provider<*>).get() as StorageProvider
   }

   fun fetchAccountState(accountId: AccountId): ListenableFuture<*> {
      // Submits a block to the CoroutineScope in `first` and returns a future of its result. The
      // other `perform*` and `fetch*` methods follow the same pattern with different blocks.
      return CoroutineSupport.submitAsync(this.first as CoroutineScope, ScopedBlock(this, accountId, null, 18))
   }

   fun fetchAllAccounts(): ListenableFuture<*> {
      return CoroutineSupport.submitAsync(this.first as CoroutineScope, NoArgBlock(this, null, 18, null))
   }

   suspend fun syncAccounts(accounts: Map<AccountKey, AccountId>, source: Config, targetType: TargetType): Any? {
      // Suspends while the sync block runs in the CoroutineContext stored in `first`.
      return Dispatch.runIn(this.first as CoroutineContext, SyncAccountsBlock(accounts, source, this, targetType, null, 2))
   }

   /**
    * A SuccessResult carries a per-account result map. Successful entries are marked registered,
    * and failed entries are reported as FAILED_TO_REGISTER with their mapped code. When the whole
    * call failed, every account in `accounts` gets the same failure and code.
    */
   fun recordFailures(config: AccountResult, accounts: Set<AccountKey>) {
      if (config is SuccessResult) {
         for (entry in (config.results as Map<*, *>).entries) {
            if (entry.value is SuccessResult) {
               this.markRegistered(entry.key as AccountKey)
               continue
            }
            val error = entry.value as ErrorResult
            val reason: Int = errorCodeOf(error)
            this.recordFailure(FailureType.FAILED_TO_REGISTER, entry.key as AccountKey, reason, error)
         }
      } else {
         if (config !is ErrorResult) {
            // Any AccountResult other than the two handled subtypes throws
            // NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
         }

         val reason: Int = errorCodeOf(config)
         for (account in accounts) {
            this.recordFailure(FailureType.FAILED_TO_REGISTER, account, reason, config)
         }
      }
   }

   /**
    * On success every account in the map is marked registered. On error the failure type is chosen
    * per entry, and an entry with no type is marked registered instead.
    */
   fun recordResults(accounts: Map<AccountId, AccountKey>, config: AccountResult) {
      if (config is SuccessResult) {
         for (account in accounts.values) {
            this.markRegistered(account)
         }
      } else {
         if (config !is ErrorResult) {
            throw NoWhenBranchMatchedException()
         }

         val reason: Int = errorCodeOf(config)
         for (entry in accounts.entries) {
            val key = entry.key
            val value = entry.value
            val failureType: FailureType?
            if (config is AccountFilter) {
               if ((config as AccountFilter).accountFilterKey() == key) {
                  failureType = FailureType.FAILED_TO_REGISTER
               } else {
                  failureType = FailureType.FAILED_TO_REGISTER_OTHER_ACCOUNT
               }
            } else if (config is SetFilter) {
               // Only keys in the set fail. Example: set {A} with map {A→a, B→b} reports a as
               // failed and marks b registered.
               failureType = if ((config as SetFilter).keys.contains(key)) FailureType.FAILED_TO_REGISTER else null
            } else {
               failureType = FailureType.FAILED_TO_REGISTER
            }

            if (failureType != null) {
               this.recordFailure(failureType, value, reason, config)
               continue
            }
            this.markRegistered(value)
         }
      }
   }

   @Synchronized
   fun getCachedByAccount(account: AccountKey?): Any? {
      val id: Long? = account?.id
      val cache = this.second as MutableMap<Any?, Any?>
      val cached = cache[id]
      if (cached != null) {
         return cached
      }
      val loaded = (this.first as Cache).load(account)
      cache[id] = loaded
      return loaded
   }

   @Synchronized
   fun getCachedByName(key: String): Any? {
      // Converts the name to a key and delegates. The nested @Synchronized call re-enters the same
      // monitor, so it does not block.
      return this.getCachedByKey(SdkUtils.toOptionalState(key))
   }

   /**
    * Same lazy-load pattern as `getCachedByAccount`, using the Loader layout and keying by the
    * AccountId itself.
    */
   @Synchronized
   fun getCachedByKey(key: AccountId?): Any? {
      val cache = this.first as MutableMap<Any?, Any?>
      val cached = cache[key]
      if (cached == null) {
         val loaded = (this.second as Loader).load(key)
         cache[key] = loaded
         return loaded
      }
      return cached
   }

   private fun markRegistered(accountKey: AccountKey) {
      // Builds a registration request for the TARGET_REGISTERED target, attaches the account and
      // sends it.
      val request: CheckRegisterRequest = (this.first as ExecutorCronetService).registrationRequest(RegistrationTarget.TARGET_REGISTERED)
      request.setAccount(accountKey)
      (this.second as RequestSender).send(request)
   }

   private fun recordFailure(failureType: FailureType, accountKey: AccountKey, reason: Int, config: ErrorResult) {
      // The failure request carries the numeric reason from `errorCodeOf` in `version`, and the
      // simple class name of the error's cause in `errorClass`.
      val request: CheckRegisterRequest = (this.first as ExecutorCronetService).failureRequest(failureType)
      request.setAccount(accountKey)
      request.version = reason
      request.errorClass = config.cause().javaClass.simpleName
      (this.second as RequestSender).send(request)
   }

   fun queryAllThreads(account: AccountKey): List<ThreadRecord> {
      // Every query starts from `newQuery`, so only rows whose `reference` column has its lowest
      // bit set are returned.
      val selection: Selection = Selection.of(newQuery().build())
      return (this.second as ThreadStore).query(account, selection)
   }

   fun queryByGroupId(account: AccountKey, groupId: String): List<ThreadRecord> {
      val query: SyncHelper = newQuery()
      query.appendSql(" AND ")
      query.appendSql("group_id")
      // The resulting selection is "reference& ? > 0 AND group_id=?" with the arguments ["1",
      // groupId].
      query.appendWithArgs("=?", groupId)
      val selection: Selection = Selection.of(query.build())
      return (this.second as ThreadStore).query(account, selection)
   }

   fun queryByThreadIds(account: AccountKey, vararg ids: String): List<ThreadRecord> {
      // Adds a thread_id membership condition to the base statement from `newQuery`.
      val selection: Selection = SelectionUtil.inClause(newQuery().build(), "thread_id", ids)
      return (this.second as ThreadStore).query(account, selection)
   }

   fun deleteByThreadIds(account: AccountKey, vararg ids: String) {
      // Passes no base statement, so the reference-bit condition of `newQuery` is not part of the
      // delete selection.
      val selection: Selection = SelectionUtil.inClause(null, "thread_id", ids)
      (this.second as ThreadStore).delete(account, selection)
   }

   fun getNotificationsCountsStore(account: AccountKey): CountsStore {
      val pattern: Pattern = UriValidation.PATTERN
      val uriBuilder = FileUriBuilder(this.second as Context)
      uriBuilder.setModule("notifications_counts_data_store")
      // Each account gets its own file. Example: an account id of 42 gives
      // "42_StoredNotificationsCounts.pb" inside the notifications_counts_data_store module.
      uriBuilder.setRelativePath("${account.id}_StoredNotificationsCounts.pb")
      val uri: Uri = uriBuilder.build()
      val requestBuilder = ResultRequest.builder()
      requestBuilder.setUri(uri)
      requestBuilder.setProjection(CountsProjection.INSTANCE)
      requestBuilder.sort = CountsSort.INSTANCE
      val request = requestBuilder.build()
      return (this.first as ResultStore).load(request)
   }

   /**
    * Reports problems as failed OperationResult values rather than throwing. The checks run in
    * order: account, then thread list, then update, so the first missing input decides the
    * message.
    */
   suspend fun updateThreadStates(accountId: AccountId?, threadStateUpdate: ThreadStateUpdate?, threads: List<String>?): Any {
      Initializer.ensureInit()
      if (accountId == null) {
         return OperationResult.failure(IllegalArgumentException("Account must be provided."))
      }
      if (threads == null || threads.isEmpty()) {
         return OperationResult.failure(IllegalArgumentException("List of threads can't be null/empty."))
      }
      if (threadStateUpdate == null) {
         return OperationResult.failure(IllegalArgumentException("ThreadStateUpdate can't be null"))
      }
      // A storage error and a missing account value lead to different AccountException messages.
      // The cause is read but not included in the failure.
      val result = (this.first as StorageProvider).fetchAccount(accountId) as AccountResult
      if (result is ErrorResult) {
         result.cause()
         return OperationResult.failure(AccountException("Failed getting account from storage"))
      }
      val accountKey = result.value() as AccountKey?
         ?: return OperationResult.failure(AccountException("Could not fetch account from storage"))
      // Every write made through this path is tagged with the DISMISSED_BY_API dismiss reason.
      val optionsBuilder = OptionsBuilder()
      optionsBuilder.setDismissReason(DismissReason.DISMISSED_BY_API)
      val options: ThreadActionOptions = optionsBuilder.build()
      (this.second as StorageWriter).writeThreads(accountKey, threadStateUpdate, "", 4, options, threads)
      return OperationResult.SUCCESS
   }

   fun requestProfileSync(): ListenableFuture<*> {
      val payload = ByteArray(0)
      val options = SyncOptions()
      val configManager = this.first as ConfigManager
      val clientHandle = (configManager.client as Client).handle
      // The request carries the current wall-clock time in epoch milliseconds.
      val toEpochMilli = Instant.now().toEpochMilli()
      val request = SyncRequest(1, payload, options, toEpochMilli)
      val callBuilder = ApiCallBuilder()
      callBuilder.request = Request(request, this.second, 3)
      // Maps the request type to required API features: types 2–4 need SECONDARY, type 5 needs
      // PRIMARY, and any other type needs none.
      val type = request.type - 1
      callBuilder.features = if (type != 1 && type != 2 && type != 3) {
         if (type != 4) arrayOf<Feature>() else arrayOf<Feature>(SyncFeatures.PRIMARY)
      } else {
         arrayOf<Feature>(SyncFeatures.SECONDARY)
      }
      callBuilder.methodKey = 15902
      // The call is validated before `build`, so an invalid configuration fails here rather than
      // at execution.
      callBuilder.validate()
      // The Play services Task from `execute` is adapted to a future and its result mapped by the
      // response transform.
      return Futures.transform(
         TaskFutures.toFuture(configManager.execute(callBuilder.build())),
         ResponseTransform(3),
         Identity.INSTANCE
      )
   }

   fun performWithCallback(config: ThreadCallback, timeout: Listener): ListenableFuture<*> {
      return CoroutineSupport.submitAsync(this.first as CoroutineScope, CallbackBlock(this, config, timeout, null, 5))
   }

   fun performAsync(config: ThreadCallback): ListenableFuture<*> {
      return CoroutineSupport.submitAsync(this.first as CoroutineScope, ScopedBlock(this, config, null, 9))
   }

   fun performAsyncFor(job: ThreadRequest): ListenableFuture<*> {
      return CoroutineSupport.submitAsync(this.first as CoroutineScope, ScopedBlock(this, job, null, 6))
   }

   /**
    * Undoes `acquire`: the lock is released before its channel is closed. An IOException is logged
    * and swallowed, so callers always continue.
    */
   fun releaseProcessLock() {
      try {
         (this.first as FileLock).release()
         (this.second as FileChannel).close()
      } catch (e: IOException) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
      }
   }

   @Synchronized
   fun getOrCreateToken(name: String, request: InstanceIdRequest): Task<*> {
      val key = Pair(name, "*")
      val cache = this.second as MutableMap<Any?, Any?>
      val existing = cache[key] as Task<*>?
      if (existing != null) {
         return existing
      }
      val instanceId: FirebaseInstanceId = request.instanceId
      val senderId: String = request.senderId
      val scope: String = request.scope
      val callback: TokenCallback = request.callback
      val bundle = Bundle()
      // The chain is: token RPC, then a continuation on the instance-id executor, then a
      // completion listener that reports to the callback. A last continuation runs on the executor
      // in `first` and receives this helper and the key, and that last task is the one cached and
      // returned.
      val tokenTask: Task<Any> = TaskWrappers.wrap(instanceId.rpc.getToken(senderId, scope, bundle))
      val continuation = TokenContinuation(instanceId, scope)
      val continued: Task<Any> = tokenTask.continueWith(instanceId.executor, continuation)
      continued.addOnCompleteListener(CallbackExecutor(4), TokenResultListener(instanceId, callback))
      val result: Task<Any> = continued.continueWithTask(this.first as Executor, RemoveEntryCallback(this, key, 3))
      cache[key] = result
      return result
   }

   fun deleteRows(table: String, whereClause: String, vararg whereArgs: String): Int {
      // Thread.interrupted also clears the flag. The interruption is turned into an
      // InterruptedException before the database is touched.
      checkInterrupted()
      // The trace section is labeled with the full DELETE text. It is closed on both paths, and a
      // failure while closing is attached as suppressed to the original error.
      val section: DeviceSelfCheck = Tracer.beginSection(Logs.joinSql(whereClause, table, "DELETE FROM ", " WHERE "))
      val deleted = try {
         (this.first as SQLiteDatabase).delete(table, whereClause, whereArgs)
      } catch (e: Throwable) {
         try {
            section.close()
         } catch (e1: Throwable) {
            e.addSuppressed(e1)
         }
         throw e
      }
      section.close()
      return deleted
   }

   fun insertWithConflict(table: String, values: ContentValues, conflictAlgorithm: Int): Long {
      checkInterrupted()
      // Same trace-and-close pattern as `deleteRows`. The result is the new row id, and
      // SQLiteDatabase.insertWithOnConflict returns -1 on failure.
      val section: DeviceSelfCheck = Tracer.beginSection("INSERT WITH ON CONFLICT " + table)
      val rowId = try {
         (this.first as SQLiteDatabase).insertWithOnConflict(table, null, values, conflictAlgorithm)
      } catch (e: Throwable) {
         try {
            section.close()
         } catch (e1: Throwable) {
            e.addSuppressed(e1)
         }
         throw e
      }
      section.close()
      return rowId
   }

   fun execSql(dbQuery: SyncHelper) {
      checkInterrupted()
      // Expects a statement produced by `toStatement`: SQL text in `first` and an array of bind
      // args in `second`.
      val sql = dbQuery.first as String
      val section: DeviceSelfCheck = Tracer.beginSection("execSQL: " + sql)
      try {
         val bindArgs = dbQuery.second as Array<Any?>
         (this.first as SQLiteDatabase).execSQL(sql, bindArgs)
      } catch (e: Throwable) {
         try {
            section.close()
         } catch (e1: Throwable) {
            e.addSuppressed(e1)
         }
         throw e
      }
      section.close()
   }

   fun deleteWhere(query: QueryArgs): Int {
      checkInterrupted()
      val table = query.table as String
      // A null where clause makes SQLiteDatabase.delete remove every row, and the trace label then
      // reads "... WHERE null".
      val whereClause = query.whereClause as String?
      val section: DeviceSelfCheck = Tracer.beginSection("DELETE FROM " + table + " WHERE " + whereClause)
      val deleted = try {
         val whereArgs = query.args as Array<String>?
         (this.first as SQLiteDatabase).delete(table, whereClause, whereArgs)
      } catch (e: Throwable) {
         try {
            section.close()
         } catch (e1: Throwable) {
            e.addSuppressed(e1)
         }
         throw e
      }
      section.close()
      return deleted
   }

   fun invokePackageStats(pm: PackageManager, packageName: String, userId: Int, observer: IPackageStatsObserver): Boolean {
      try {
         // `first` holds the parameter types and `second` the method name, looked up as a public
         // method of the manager's runtime class. Only (String, observer) and (String, int,
         // observer) signatures are invoked, each returning true.
         val parameterTypes = this.first as Array<Class<*>>
         val method: Method = pm.javaClass.getMethod(this.second as String, *parameterTypes)
         if (parameterTypes.size == 2) {
            if (parameterTypes[0] == String::class.java && parameterTypes[1] == IPackageStatsObserver::class.java) {
               method.invoke(pm, packageName, observer)
               return true
            }
         } else if (parameterTypes[0] == String::class.java && parameterTypes[1] == Int::class.javaPrimitiveType
            && parameterTypes[2] == IPackageStatsObserver::class.java) {
            method.invoke(pm, packageName, userId, observer)
            return true
         }
         // The Throwable handler below catches this exception and logs it, so the method returns
         // false.
         throw IllegalArgumentException("Invalid parameter for PackageStatsInvocation.")
      } catch (e: NoSuchMethodException) {
         Metrics.counter
         // A missing method is logged at warning level with the exception as cause, and the method
         // returns false.
         LoggerFactory.logWithCause(
            CpuProfilingLogger.logger.atWarning(),
            "PackageStats getter not found",
            "com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture\$PackageStatsInvocation",
            "invoke",
            'u'.code,
            "PackageStatsCapture.java",
            e
         )
      } catch (e: Throwable) {
         // Only exceptions and errors are logged; anything else propagates.
         if (e !is Exception && e !is Error) {
            throw e
         }
         Metrics.counter
         val logBuilder = (CpuProfilingLogger.logger.atSevere() as LoggingApi).withInjectedLogSite(
            "com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture\$PackageStatsInvocation",
            "invoke",
            123,
            "PackageStatsCapture.java"
         ) as LoggingApi
         // The severe log records the exception type, the method name and the parameter-type list.
         logBuilder.log("%s for %s (%s) invocation", e.javaClass.simpleName, this.second, (this.first as Array<Any?>).asList())
      }
      return false
   }

   fun getProcessStats(): ProcessStats {
      // Process info is loaded from the Context. The task's Boolean result becomes `isMain` in the
      // stats.
      val processInfo: ProcessNameUtil = ProcessInfoLoader.load(this.second as Context, "getAndroidProcessStats")
      val task = ProcessStatsTask(processInfo, 7)
      return buildProcessStats((this.first as QueryArgs).runOn(task), processInfo)
   }

   companion object {
      @JvmStatic
      @Throws(InterruptedException::class)
      fun checkInterrupted() {
         if (Thread.interrupted()) {
            throw InterruptedException()
         }
      }

      @JvmStatic
      fun acquire(context: Context): SyncHelper? {
         var channel: FileChannel? = null
         var lock: FileLock? = null
         try {
            val file = File(context.filesDir, "generatefid.lock")
            channel = RandomAccessFile(file, "rw").channel
            lock = channel.lock()
            return SyncHelper(channel, lock)
         } catch (e: Throwable) {
            // Only I/O failures, errors and overlapping locks are swallowed.
            if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
               throw e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            // Partial resources are released quietly. A null return means the caller proceeds
            // without holding the lock.
            if (lock != null) {
               try {
                  lock.release()
               } catch (e2: IOException) {
               }
            }

            if (channel != null) {
               try {
                  channel.close()
               } catch (e2: IOException) {
               }
            }

            return null
         }
      }

      /**
       * Checks run in order and the first match wins. TokenError and NetworkFailure give 2,
       * QuotaError and ServerFailure give 4, ConfigError gives 3, a retryable ValidationError
       * gives 6 and any other ValidationError 5, and everything else gives 1.
       */
      private fun errorCodeOf(error: ErrorResult): Int {
         return if (error is TokenError) {
            2
         } else if (error is NetworkFailure) {
            2
         } else if (error is QuotaError) {
            4
         } else if (error is ServerFailure) {
            4
         } else if (error is ConfigError) {
            3
         } else {
            if (error is ValidationError) {
               if ((error as ValidationError).isRetryable()) {
                  return 6
               }

               return 5
            }

            1
         }
      }

      private fun newQuery(): SyncHelper {
         val query = SyncHelper(null as ByteArray?)
         query.appendSql("reference")
         // "reference" followed by "& ? > 0" yields "reference& ? > 0" with the single argument
         // "1".
         query.appendWithArgs("& ? > 0", 1L)
         return query
      }

      @JvmStatic
      fun buildProcessStats(isMain: Boolean, processInfo: ProcessNameUtil): ProcessStats {
         // Each field write first makes the builder's instance mutable, then sets the field and
         // its presence bit: 1 for CPU time, 2 for main process, 4 for thread count, 16 for OOM
         // score and 32 for process name.
         val builder: MessageBuilder<*> = ProcessStats.DEFAULT_INSTANCE.newBuilder()
         val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite()
         }
         val stats = builder.instance as ProcessStats
         stats.bitField0_ = stats.bitField0_ or 1
         stats.cpuTimeNanos_ = elapsedCpuTime
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite()
         }
         val mainStats = builder.instance as ProcessStats
         mainStats.bitField0_ = mainStats.bitField0_ or 2
         mainStats.inMainProcess_ = isMain
         val activeCount: Int = Thread.activeCount()
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite()
         }
         val threadStats = builder.instance as ProcessStats
         threadStats.bitField0_ = threadStats.bitField0_ or 4
         threadStats.threadCount_ = activeCount
         val myPid: Int = android.os.Process.myPid()
         // Example: pid 1234 reads "/proc/1234/oom_score_adj".
         val path: String = String.format(Locale.US, "/proc/%d/oom_score_adj", Integer.valueOf(myPid))
         // Disk reads are allowed under StrictMode only for this read, and the previous policy is
         // restored in `finally` whether the read succeeds or fails.
         val policy: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskReads()
         val oomScore: Result<*> = try {
            RandomAccessFile(path, "r").use { file ->
               Result.fromNullable(file.readLine()).transform(MappingFunction(3))
            }
         } catch (e: IOException) {
            // An unreadable file leaves the score absent, so bit 16 stays clear.
            Absent.INSTANCE
         } finally {
            StrictMode.setThreadPolicy(policy)
         }

         if (oomScore.isPresent()) {
            val score = oomScore.get() as Int
            if (!builder.instance.isMutable()) {
               builder.copyOnWrite()
            }
            val scoreStats = builder.instance as ProcessStats
            scoreStats.bitField0_ = scoreStats.bitField0_ or 16
            scoreStats.oomScore_ = score
         }

         // The process name is looked up only when process info is enabled. It comes from the
         // entry whose pid matches this process, and `flattenToString` gives the "package/class"
         // form.
         val component: Result<*> = if (!processInfo.enabled) {
            Absent.INSTANCE
         } else {
            MiscUtils.tryFind(processInfo.processes(), PidTask(myPid))
               .transform(ProcessFunction(19))
               .or(Absent.INSTANCE) as Result<*>
         }

         if (component.isPresent()) {
            val processName: String = (component.get() as ComponentName).flattenToString()
            if (!builder.instance.isMutable()) {
               builder.copyOnWrite()
            }
            val nameStats = builder.instance as ProcessStats
            nameStats.bitField0_ = nameStats.bitField0_ or 32
            nameStats.processName_ = processName
         }

         return builder.build() as ProcessStats
      }
   }
}

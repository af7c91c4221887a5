package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.StrictMode
import android.system.Os
import android.util.Log

import com.google.firebase.components.ComponentRegistrar


import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

open class ComponentHelper() {

    constructor(bytes: ByteArray?) : this()

    constructor(holder: Holder) : this()

    companion object {

        @JvmField
        var instance: ComponentHelper? = null

        @JvmStatic
        fun getProvider(container: ComponentContainer, cls: Class<*>): Provider<*>? {
            return container.getProvider(DependencyKey(DefaultQualifier::class.java, cls))
        }

        @JvmStatic
        suspend fun awaitSecondRegistration(
            pushMessagingHandler: PushMessagingHandler, accountId: AccountId
        ): Any? {
            val future = SdkUtils.immediateFuture(
                Result.fromNullable(
                    pushMessagingHandler.store.readDevicePayload(accountId.key())
                )
            )
            return (Coroutines.await(future) as Result<*>).orNull()
        }

        @JvmStatic
        suspend fun awaitRegistration(
            pushMessagingHandler: PushMessagingHandler, accountId: AccountId
        ): Any? {
            val store = pushMessagingHandler.store
            accountId.key()
            val future = SdkUtils.immediateFuture(
                Result.fromNullable(
                    store.lastSelectionToken
                )
            )
            return (Coroutines.await(future) as Result<*>).orNull()
        }

        @JvmStatic
        suspend fun awaitRegistrationData(
            pushMessagingHandler: PushMessagingHandler, accountId: AccountId
        ): Any? {
            val future = SdkUtils.immediateFuture(
                Result.fromNullable(
                    pushMessagingHandler.store.readSelectionTokens(
                        accountId.key()
                    )
                )
            )
            return (Coroutines.await(future) as Result<*>).orNull()
        }

        @JvmStatic
        fun describeFileError(
            storage: QueryArgs, uri: Uri?, cause: IOException?, protoName: String
        ): IOException {
            val file: File
            try {
                val resolver = UriResolver()
                resolver.configure()
                file = storage.open(uri, resolver) as File
            } catch (unused: IOException) {
                return IOException(cause)
            }
            return if (file.exists()) {
                if (file.isFile) {
                    if (file.canRead()) {
                        if (file.canWrite()) {
                            createParentFileError(file, cause, protoName)
                        } else createParentFileError(file, cause, protoName)
                    } else if (file.canWrite()) {
                        createParentFileError(file, cause, protoName)
                    } else createParentFileError(file, cause, protoName)
                } else {
                    if (file.canRead()) {
                        if (file.canWrite()) {
                            createParentFileError(file, cause, protoName)
                        } else createParentFileError(file, cause, protoName)
                    } else if (file.canWrite()) {
                        createParentFileError(file, cause, protoName)
                    } else createParentFileError(file, cause, protoName)
                }
            } else createParentFileError(file, cause, protoName)
        }

        @JvmStatic
        fun resolveRegistrationData(
            unifiedProvider: Result<*>,
            fetchProvider: Result<*>,
            fcmProvider: Result<*>,
            targetType: TargetType,
            holder: Holder
        ): RegistrationData {
            if (targetType.includesFcm()) {
                if ((holder as FlagProvider).isEnabled()) {
                    if (!unifiedProvider.isPresent()) {
                        throw IllegalStateException("GnpRegistrationDataProvider must be provided for unified registrations")
                    }
                    return unifiedProvider.get() as RegistrationData
                }
                if (!fcmProvider.isPresent()) {
                    throw IllegalStateException("GnpRegistrationDataProvider must be provided for non-unified FCM registrations")
                }
                return fcmProvider.get() as RegistrationData
            }
            if (!targetType.includesFetch()) {
                throw IllegalStateException("Unsupported targetType for RegistrationDataProviderHelper")
            }
            return (fetchProvider as Result<*>).value as RegistrationData
        }

        @JvmStatic
        fun computeHashCode(
            config: ProtoConfig?,
            list: List<*>,
            map: Map<AccountOwner, OwnerInfo>
        ): Int {
            if (config == null) {
                return 0
            }
            val configBuilder = config.dynamicMethod(5, null) as MessageBuilder<*>
            configBuilder.mergeFrom(config)
            val configDsl = Proto.configDsl(configBuilder)
            val builder = configDsl.builder as MessageBuilder<*>
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            (builder.instance as ProtoConfig).bitField =
                (builder.instance as ProtoConfig).bitField and 0x4.inv()
            (builder.instance as ProtoConfig).count = 0
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            (builder.instance as ProtoConfig).bitField =
                (builder.instance as ProtoConfig).bitField and 0x10.inv()
            (builder.instance as ProtoConfig).label = ProtoConfig.DEFAULT_INSTANCE.label
            val items = configDsl.getItems()
            val strippedItems = ArrayList<Any?>(
                Preconditions2.collectionSizeOrDefault(
                    items
                )
            )
            for (item in items) {
                val itemBuilder =
                    (item as ProtoItem).dynamicMethod(5, null) as MessageBuilder<*>
                itemBuilder.mergeFrom(item)
                val itemDsl = Proto.itemDsl(itemBuilder)
                val itemInstanceBuilder = itemDsl.builder as MessageBuilder<*>
                if (!itemInstanceBuilder.instance.isMutable()) {
                    itemInstanceBuilder.copyOnWrite()
                }
                (itemInstanceBuilder.instance as ProtoItem).bitField =
                    (itemInstanceBuilder.instance as ProtoItem).bitField and 0x1.inv()
                (itemInstanceBuilder.instance as ProtoItem).identifier =
                    ProtoItem.DEFAULT_INSTANCE.identifier
                if (!itemInstanceBuilder.instance.isMutable()) {
                    itemInstanceBuilder.copyOnWrite()
                }
                (itemInstanceBuilder.instance as ProtoItem).content = null
                (itemInstanceBuilder.instance as ProtoItem).bitField =
                    (itemInstanceBuilder.instance as ProtoItem).bitField and 0x2.inv()
                if (!itemInstanceBuilder.instance.isMutable()) {
                    itemInstanceBuilder.copyOnWrite()
                }
                (itemInstanceBuilder.instance as ProtoItem).bitField =
                    (itemInstanceBuilder.instance as ProtoItem).bitField and 0x10.inv()
                (itemInstanceBuilder.instance as ProtoItem).suffix =
                    ProtoItem.DEFAULT_INSTANCE.suffix
                strippedItems.add(itemDsl.build())
            }
            val sortedItems = Preconditions2.sortedWith(
                strippedItems,
                ItemComparator(11)
            )
            configDsl.getItems()
            configDsl.clearItems()
            configDsl.getItems()
            configDsl.addAllItems(sortedItems)
            val message = configDsl.buildMessage()
            var hash: Int = message.hashCode()
            val keyHashes = ArrayList<Int>(
                Preconditions2.collectionSizeOrDefault(
                    list
                )
            )
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                keyHashes.add(
                    (iterator.next() as AccountId).key().hashCode()
                )
            }
            val it = Preconditions2.sorted(keyHashes).iterator()
            while (it.hasNext()) {
                hash = (hash * 53) + (it.next() as Number).toInt()
            }
            val owners = ArrayList<AccountOwner>()
            for (item in list) {
                if (item is AccountOwner) {
                    owners.add(item)
                }
            }
            val ownerHashes = ArrayList<Int>(Preconditions2.collectionSizeOrDefault(owners))
            for (owner in owners) {
                val identifier = map[owner]?.id
                ownerHashes.add((owner.account.hashCode() * 53) + (identifier?.hashCode() ?: 0))
            }
            val it2 = Preconditions2.sorted(ownerHashes).iterator()
            while (it2.hasNext()) {
                hash = (hash * 53) + (it2.next() as Number).toInt()
            }
            return hash
        }

        @JvmStatic
        fun resolveTargetType(fetchDisabled: Result<Boolean>, holder: Holder): TargetType {
            return if ((holder as FlagProvider).isEnabled() && !(fetchDisabled.or(false) as Boolean)) {
                TargetType.FCM_AND_FETCH
            } else TargetType.FCM
        }

        @JvmStatic
        fun toSignInState(signInInfo: SignInInfo): SignInState {
            return when (signInInfo) {
                is SignedIn -> SignInState.SIGNED_IN
                is SignedOutZwieback, is SignedOutZwiebackAlt -> SignInState.SIGNED_OUT_ZWIEBACK
                is YoutubeVisitor -> SignInState.SIGNED_OUT_YOUTUBE_VISITOR
                is FitbitSignedIn -> SignInState.SIGNED_IN_FITBIT
                is UnknownSignIn -> SignInState.UNKNOWN
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getAccountValue(context: Context, name: String): String {
            return AccountLookup.lookup(context, name)
        }

        @JvmStatic
        @Throws(
            RemoteException::class,
            ServiceRepairableException::class,
            ServiceUnavailableException::class
        )
        fun getAccounts(context: Context): List<*> {
            return Preconditions2.toList(
                AccountsApi.getAccounts(
                    context
                ))
        }

        @JvmStatic
        fun createDefaultNotification(): NotificationBuilder {
            val builder = NotificationBuilder()
            builder.setPayload(NotificationPayload.DEFAULT_INSTANCE)
            builder.setPriority(Priority.DEFAULT)
            builder.setDeletionStatus(DeletionStatus.DELETION_STATUS_UNKNOWN)
            builder.setPrimaryState(1)
            builder.setSecondaryState(1)
            builder.setCreationTime(0)
            builder.setModificationTime(0)
            builder.setLastUpdateTime(0)
            builder.setExpirationMillis(0)
            builder.setInsertionTime(0)
            builder.setGroupId("chime_default_group")
            builder.setLastShownTime(0)
            builder.setTargets(Collections.emptyList<Any>())
            builder.setActions(Collections.emptyList<Any>())
            builder.setDeliveryState(1)
            builder.setRawPayload(ProtoByteString.EMPTY)
            builder.setTags(Collections.emptySet<Any>())
            return builder
        }

        @JvmStatic
        fun hashLong(value: Long): Int {
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun fromProto(proto: NotificationProto): NotificationModel {
            val builder = createDefaultNotification()
            builder.setId(proto.id)
            var priority = Priority.fromNumber((proto.metadata ?: NotificationMetadata.DEFAULT_INSTANCE).priorityValue)
                .let { if (it == null) Priority.DEFAULT else it }
            if (priority == null) {
                throw NullPointerException()
            }
            builder.setPriority(priority)
            builder.setDeletionStatus(
                DeletionStatus.forNumber((proto.metadata ?: NotificationMetadata.DEFAULT_INSTANCE).deletionStatusValue)
                    ?: DeletionStatus.DELETION_STATUS_UNKNOWN
            )
            val primaryState = Logs.stateFromNumber((proto.metadata ?: NotificationMetadata.DEFAULT_INSTANCE).primaryStateValue)
            builder.setPrimaryState(if (primaryState == 0) 1 else primaryState)
            val secondaryState = Logs.stateFromNumber((proto.metadata ?: NotificationMetadata.DEFAULT_INSTANCE).secondaryStateValue)
            builder.setSecondaryState(if (secondaryState == 0) 1 else secondaryState)
            builder.setCreationTime(proto.creationTime)
            builder.setModificationTime(proto.modificationTime)
            builder.setPayload(
                (if (proto.payloadCase == 12) proto.payload as NotificationPayload else NotificationPayload.DEFAULT_INSTANCE)
            )
            builder.setTargets(proto.targets)
            builder.setInsertionTime(proto.insertionTime)
            builder.setSortKey(proto.sortKey)
            builder.setUriData(proto.uriData ?: Uri2.DEFAULT_INSTANCE)
            builder.setExtra(proto.extra)
            builder.setLastUpdateTime(proto.lastUpdateTime)
            builder.setExpirationMillis(
                TimeUnit.SECONDS.toMillis((proto.expiration ?: DurationProto.DEFAULT_INSTANCE).seconds)
            )
            val deliveryState = Logs.stateFromNumber(proto.deliveryStateValue)
            builder.setDeliveryState(if (deliveryState != 0) deliveryState else 1)
            builder.attributes = proto.attributes ?: Attributes.DEFAULT_INSTANCE
            builder.bitField = builder.bitField or 0x100000
            builder.setRawPayload(proto.rawPayload)
            val groupId =
                (if (proto.payloadCase == 12) proto.payload as NotificationPayload else NotificationPayload.DEFAULT_INSTANCE).groupId
            if (groupId.length > 0) {
                builder.setGroupId(
                    (if (proto.payloadCase == 12) proto.payload as NotificationPayload else NotificationPayload.DEFAULT_INSTANCE).groupId
                )
            }
            val actionList = (if (proto.payloadCase == 12) proto.payload as NotificationPayload else NotificationPayload.DEFAULT_INSTANCE).actionList
                ?: ActionList.DEFAULT_INSTANCE
            if (actionList.actions.isNotEmpty()) {
                val actions = ArrayList<Action>()
                for (actionProto in actionList.actions) {
                    val action = Action.fromProto(actionProto as ActionProto).orNull() as Action?
                    if (action != null) {
                        actions.add(action)
                    }
                }
                builder.setActions(actions)
            }
            if (proto.tags.isNotEmpty()) {
                builder.setTags(Preconditions2.toSet(proto.tags))
            }
            return builder.build()
        }

        @JvmStatic
        fun loadHermeticOverrides(context: Context): Result<*> {
            val buildType = Build.TYPE
            val buildTags = Build.TAGS
            if (!buildType.equals("eng") && !buildType.equals("userdebug") || !buildTags.contains("dev-keys") && !buildTags.contains(
                    "test-keys"
                )
            ) {
                return Absent.INSTANCE
            }
            val storageContext = ContextHelper.unwrap(context)
            val threadPolicy = StrictMode.allowThreadDiskReads()
            return try {
                StrictMode.allowThreadDiskWrites()
                val overridesFile = try {
                    File(
                        storageContext.getDir("phenotype_hermetic", 0), "overrides.txt"
                    )
                } catch (e: RuntimeException) {
                    Log.e("HermeticFileOverrides", "no data dir", e)
                    null
                }
                val optional = if (overridesFile != null && overridesFile.exists()) {
                    Result.fromNullable(overridesFile)
                } else Absent.INSTANCE
                if (optional.isPresent()) {
                    val file = optional.get() as File
                    try {
                        val bufferedReader = BufferedReader(InputStreamReader(FileInputStream(file)))
                        try {
                            val overrides = SimpleMap<String, SimpleMap<String, String>>()
                            val decodedValues = HashMap<String, String>()
                            while (true) {
                                val line = bufferedReader.readLine() ?: break
                                val parts = line.split(" ", limit = 3)
                                if (parts.size != 3) {
                                    Log.e(
                                        "HermeticFileOverrides",
                                        Logs.concat(line, "Invalid: ")
                                    )
                                } else {
                                    val flagName = Uri.decode(
                                        String(parts[1].toCharArray())
                                    )
                                    var value = decodedValues[parts[2]]
                                    if (value == null) {
                                        val rawValue = String(parts[2].toCharArray())
                                        value = Uri.decode(rawValue)
                                        // cache short values, or values that needed no decoding
                                        if (value.length < 1024 || value === rawValue) {
                                            decodedValues[rawValue] = value
                                        }
                                    }
                                    var packageOverrides = overrides[
                                            String(parts[0].toCharArray())
                                    ]
                                    if (packageOverrides == null) {
                                        packageOverrides = SimpleMap<String, String>()
                                        overrides[String(parts[0].toCharArray())] =
                                            packageOverrides
                                    }
                                    packageOverrides[flagName] = value
                                }
                            }
                            Log.w(
                                "HermeticFileOverrides",
                                "Parsed " + file.toString() + " for Android package " + storageContext.packageName
                            )
                            val result =
                                Result.fromNullable(ConfigLoader(overrides))
                            bufferedReader.close()
                            result
                        } catch (error: Throwable) {
                            try {
                                bufferedReader.close()
                            } catch (closeError: Throwable) {
                            }
                            throw error
                        }
                    } catch (e2: IOException) {
                        throw RuntimeException(e2)
                    }
                } else Absent.INSTANCE
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
        }

        @JvmStatic
        fun buildComponentGraph(list: List<ComponentDefinition>) {
            val nodesByKey = HashMap<KeyWithFlag, HashSet<QueryArgs>>(list.size)
            for (definition in list) {
                val node = QueryArgs(definition)
                for (key in definition.providedKeys as Set<DependencyKey>) {
                    val keyWithFlag = KeyWithFlag(key, !definition.isSingleValue())
                    if (!nodesByKey.containsKey(keyWithFlag)) {
                        nodesByKey[keyWithFlag] = HashSet()
                    }
                    val nodes = nodesByKey[keyWithFlag]
                    if (!nodes!!.isEmpty() && !keyWithFlag.multipleAllowed) {
                        throw IllegalArgumentException(
                            String.format(
                                "Multiple components provide %s.", key
                            )
                        )
                    }
                    nodes.add(node)
                }
            }
            for (nodes in nodesByKey.values) {
                for (node in nodes) {
                    for (dependency in (node.component as ComponentDefinition).dependencies as Set<ComponentDependency>) {
                        if (dependency.isDirect()) {
                            val providers = nodesByKey[KeyWithFlag(dependency.key, dependency.isSet())]
                            if (providers != null) {
                                for (provider in providers) {
                                    (node.dependencies as MutableSet<QueryArgs>).add(provider)
                                    (provider.dependents as MutableSet<QueryArgs>).add(node)
                                }
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<QueryArgs>()
            for (nodes in nodesByKey.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<QueryArgs>()
            for (node in allNodes) {
                if (node.isRoot()) {
                    roots.add(node)
                }
            }
            var processed = 0
            while (!roots.isEmpty()) {
                val root = roots.iterator().next()
                roots.remove(root)
                processed++
                for (next in root.dependencies as Set<QueryArgs>) {
                    (next.dependents as MutableSet<QueryArgs>).remove(root)
                    if (next.isRoot()) {
                        roots.add(next)
                    }
                }
            }
            if (processed == list.size) return
            val cycleComponents = ArrayList<Any?>()
            for (node in allNodes) {
                if (!node.isRoot() && !(node.dependencies as Set<*>).isEmpty()) {
                    cycleComponents.add(node.component)
                }
            }
            throw DependencyCycleException(cycleComponents)
        }

        @JvmStatic
        fun computeSerializedSize(message: SizedMessage): Int {
            val builder =
                message.dynamicMethod(5, null) as MessageBuilder<*>
            builder.mergeFrom(message)
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            (builder.instance as SizedMessage).header = null
            (builder.instance as SizedMessage).bitField = (builder.instance as SizedMessage).bitField and 0x20.inv()
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            (builder.instance as SizedMessage).bitField = (builder.instance as SizedMessage).bitField and 0x1.inv()
            (builder.instance as SizedMessage).sequenceNumber = 0
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            (builder.instance as SizedMessage).bitField =
                (builder.instance as SizedMessage).bitField and 0x40.inv()
            (builder.instance as SizedMessage).tag = SizedMessage.DEFAULT_INSTANCE.tag
            if ((message.bitField and 0x4) != 0) {
                val extension = message.extension ?: Extension.DEFAULT_INSTANCE
                val extensionBuilder =
                    extension.dynamicMethod(5, null) as MessageBuilder<*>
                extensionBuilder.mergeFrom(extension)
                if (!extensionBuilder.instance.isMutable()) {
                    extensionBuilder.copyOnWrite()
                }
                (extensionBuilder.instance as Extension).bitField =
                    (extensionBuilder.instance as Extension).bitField and 0x4.inv()
                (extensionBuilder.instance as Extension).detail =
                    Extension.DEFAULT_INSTANCE.detail
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite()
                }
                (builder.instance as SizedMessage).extension = extensionBuilder.build() as Extension
                (builder.instance as SizedMessage).bitField =
                    (builder.instance as SizedMessage).bitField or 0x4
            }
            val built =
                builder.build() as SizedMessage
            return built.hashCode()
        }

        @JvmStatic
        fun instantiateRegistrar(className: String): ComponentRegistrar? {
            return try {
                val clazz = Class.forName(className)
                if (!ComponentRegistrar::class.java.isAssignableFrom(clazz)) {
                    throw ComponentDiscoveryException(
                        String.format(
                            "Class %s is not an instance of %s",
                            className,
                            "com.google.firebase.components.ComponentRegistrar"
                        )
                    )
                }
                clazz.getDeclaredConstructor().newInstance() as ComponentRegistrar
            } catch (cnfe: ClassNotFoundException) {
                Log.w(
                    "ComponentDiscovery", String.format(
                        "Class %s is not an found.", className
                    )
                )
                null
            } catch (illegalAccessException: IllegalAccessException) {
                throw ComponentDiscoveryException(
                    String.format("Could not instantiate %s.", className),
                    illegalAccessException
                )
            } catch (instantiationException: InstantiationException) {
                throw ComponentDiscoveryException(
                    String.format("Could not instantiate %s.", className),
                    instantiationException
                )
            } catch (noSuchMethodException: NoSuchMethodException) {
                throw ComponentDiscoveryException(
                    String.format("Could not instantiate %s", className), noSuchMethodException
                )
            } catch (invocationTargetException: InvocationTargetException) {
                throw ComponentDiscoveryException(
                    String.format("Could not instantiate %s", className), invocationTargetException
                )
            }
        }

        private fun createInoperableFileError(
            file: File,
            cause: IOException?,
            protoName: String
        ): IOException {
            var message = "Inoperable file:"
            return try {
                val format = java.lang.String.format(
                    Locale.US,
                    " canonical[%s] freeSpace[%d] protoName[%s]",
                    file.canonicalPath,
                    file.freeSpace,
                    protoName
                )
                message = "$message$format"
                try {
                    val stat = Os.stat(file.canonicalPath)
                    val format2 = java.lang.String.format(
                        Locale.US, " mode[%d]", stat.st_mode
                    )
                    message = "$message$format2"
                } catch (ignored: Exception) {
                }
                IOException(message, cause)
            } catch (ignored: IOException) {
                IOException(
                    "$message failed", cause)
            }
        }

        private fun createParentFileError(
            file: File,
            cause: IOException?,
            protoName: String
        ): IOException {
            val parentFile = file.parentFile
                ?: return createInoperableFileError(file, cause, protoName)
            return if (parentFile.exists()) {
                if (parentFile.isDirectory) {
                    if (parentFile.canRead()) {
                        if (parentFile.canWrite()) {
                            createInoperableFileError(file, cause, protoName)
                        } else createInoperableFileError(file, cause, protoName)
                    } else if (parentFile.canWrite()) {
                        createInoperableFileError(file, cause, protoName)
                    } else createInoperableFileError(file, cause, protoName)
                } else {
                    if (parentFile.canRead()) {
                        if (parentFile.canWrite()) {
                            createInoperableFileError(file, cause, protoName)
                        } else createInoperableFileError(file, cause, protoName)
                    } else if (parentFile.canWrite()) {
                        createInoperableFileError(file, cause, protoName)
                    } else createInoperableFileError(file, cause, protoName)
                }
            } else createInoperableFileError(file, cause, protoName)
        }

        @JvmStatic
        fun mapFuture(future: ListenableFuture<*>): ListenableFuture<*> {
            return Futures.transform(
                future,
                MapFunction(), Identity.INSTANCE
            )
        }

        @JvmStatic
        fun freezeDasList(builder: MessageBuilder<*>) {
            Collections.unmodifiableList(
                (builder.instance as DeviceAssociationSet).associations
            )
        }

        @JvmStatic
        fun freezeDatList(builder: MessageBuilder<*>) {
            Collections.unmodifiableList(
                (builder.instance as DeviceAssociation).entries
            )
        }

        @JvmStatic
        fun buildDas(builder: MessageBuilder<*>): DeviceAssociationSet {
            return builder.build() as DeviceAssociationSet
        }

        @JvmStatic
        fun registerFactory(factory: ComponentFactory, map: HashMap<String, ComponentFactory>) {
            val id: String = factory.id()
            Proto.checkArgument(
                !map.containsKey(id),
                "There is already a factory registered for the ID %s", id
            )
            map.put(id, factory)
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun appendPath(uri: Uri, suffix: String): Uri {
            return uri.buildUpon().path(uri.path.toString() + suffix).build()
        }

        @JvmStatic
        fun buildDat(builder: MessageBuilder<*>): DeviceAssociation {
            return builder.build() as DeviceAssociation
        }

        @JvmStatic
        fun validateState(holder: StateHolder?) {
            val state = holder?.processState
            if (state != null) {
                when (state.ordinal) {
                    0, 1, 2, 3, 4, 5, 6 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        @JvmStatic
        fun setName(name: String, builder: MessageBuilder<*>) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            val message = builder.instance as DeviceAssociation
            message.bitField = message.bitField or 0x4
            message.name = name
        }

        @JvmStatic
        fun setDevice(device: DeviceDescriptor, builder: MessageBuilder<*>) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            val message = builder.instance as DeviceAssociation
            message.device = device
            message.bitField = message.bitField or 0x1
        }

        @JvmStatic
        fun setKind(value: Int, builder: MessageBuilder<*>) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            val message = builder.instance as DeviceAssociation
            message.kind = value - 1
            message.bitField = message.bitField or 0x2
        }

        @JvmStatic
        fun setState(value: Int, builder: MessageBuilder<*>) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            val message = builder.instance as DeviceAssociation
            if (value == 1) {
                throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            }
            message.state = value - 2
            message.bitField = message.bitField or 0x10
        }

        @JvmStatic
        fun setStatus(value: Int, builder: MessageBuilder<*>) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite()
            }
            (builder.instance as DeviceAssociation).status = value - 1
            (builder.instance as DeviceAssociation).bitField =
                (builder.instance as DeviceAssociation).bitField or 0x8
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Null interface")
            }
        }

        @JvmStatic
        fun addComponent(component: ComponentDefinition, list: MutableList<in ComponentDefinition>) {
            list.add(component)
            return
        }

        @JvmStatic
        fun mapEnumNumber(value: Int): Int {
            if (value == 1) {
                throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            }
            return value - 2
        }

        @JvmStatic
        fun addRegistrar(
            componentRegistrar: ComponentRegistrar,
            list: MutableList<in RegistrarComponent>
        ) {
            list.add(RegistrarComponent(componentRegistrar, 0))
            return
        }

        @JvmStatic
        fun rethrowIfError(throwable: Throwable) {
            if (throwable is Error && throwable !is StackOverflowError) {
                throw throwable
            }
        }

        @JvmStatic
        fun getDependencyValue(container: ComponentContainer, key: DependencyKey): Any? {
            val provider: Provider<*>? = container.getProvider(key)
            if (provider == null) {
                return null
            }
            return provider.get()
        }

        @JvmStatic
        fun getDependencyValueByClass(container: ComponentContainer, cls: Class<*>): Any? {
            return getDependencyValue(
                container, DependencyKey(DefaultQualifier::class.java, cls)
            )
        }

        @JvmStatic
        fun logAsync(
            level: Level,
            executor: Executor,
            throwable: Throwable?,
            message: String,
            vararg args: Any?
        ) {
            executor.execute(RunnableWrappers.wrap(LogTask(level, throwable, message, args, 7)))
            return
        }

        @JvmStatic
        fun logAsyncMessage(
            level: Level,
            executor: Executor,
            message: String,
            vararg args: Any?
        ) {
            logAsync(level, executor, null, message, *args)
        }

        @JvmStatic
        fun fetchBundleResult(
            request: ServiceRequest,
            bundle: Bundle?
        ): Result<*>? {
            return Coroutines.runBlocking(
                FetchBundleCall(
                    request,
                    bundle,
                    null,
                    10
                )
            ) as Result<*>?
        }

        @JvmStatic
        fun getSetDependency(container: ComponentContainer, cls: Class<*>): Set<*> {
            val key = DependencyKey(DefaultQualifier::class.java, cls)
            val runtime = container as ComponentRuntime
            if (runtime.allowedSetKeys.contains(key)) {
                return runtime.delegate.getSetProvider(key).get() as Set<*>
            }
            throw UndeclaredDependencyException(
                String.format(
                    "Attempting to request an undeclared dependency Set<%s>.", key
                )
            )
        }

        @JvmStatic
        fun mapEnumValue(value: Int): Int {
            if (value == 0) {
                return 2
            }
            if (value != 1) {
                return if (value != 2) 0 else 4
            }
            return 3
        }

        @JvmStatic
        fun interruptCurrentThread() {
            Thread.currentThread().interrupt()
            return
        }

        @JvmStatic
        fun restoreInterruptIfNeeded(throwable: Throwable) {
            if (throwable is InterruptedException) {
                interruptCurrentThread()
            }
            return
        }

        @JvmStatic
        fun mapLegacyCode(code: Int): Int {
            if (code == 0) {
                return 2
            }
            // codes 8000000..8001277 map to the code two above, anything else to 0
            if (code in 8000000..8001277) {
                return code + 2
            }
            return 0
        }
    }
}

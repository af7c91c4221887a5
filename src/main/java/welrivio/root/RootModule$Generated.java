/*
 * Turns a module class into the binding calls that register it with a Binder. The first
 * installWith call fills a table from class name to case index, under a lock. Each later call
 * looks the class name up; an unknown name ends the call with nothing bound. A known index selects
 * one case across two switches, 0–58 and 59–117, and that case runs one or more static bind
 * methods on module classes, passing the Binder and, for some, the Context. install is installWith
 * with no module object, and putDefaults binds two fixed key-value pairs apart from the table.
 */
package welrivio.root;

import android.content.Context;

import java.util.HashMap;

import unnamed.AccountModule;
import unnamed.AuthenticatorModule;
import unnamed.Binder;
import unnamed.BinderModule;
import unnamed.ConcreteApiModule;
import unnamed.ConnectionsEaterModule;
import unnamed.DebugDumperModule;
import unnamed.DebugStateModule;
import unnamed.EventsModule;
import unnamed.GaiaConstantsModule;
import unnamed.GooglePhotoSettingsModule;
import unnamed.InsertMediaModule;
import unnamed.IntentsModule;
import unnamed.LocationHistoryModule;
import unnamed.MediaModule;
import unnamed.MediaUploadModule;
import unnamed.RealTimeChatModule;
import unnamed.SilentFeedbackModule;
import unnamed.SpamReportingModule;
import unnamed.SquareCameraGlobalsModule;
import unnamed.SquareCameraRequestResolverModule;
import unnamed.StreamSwitchesModule;
import unnamed.TikTokModule;

/**
 * Maps module class names to binding indices and installs the matching bindings.
 */
public final class RootModule$Generated implements BinderModule {

  /**
   * Name-to-case table, null until the first installWith call, then filled once with 118 entries
   * numbered 0 to 117. The code shown never clears or replaces it. Keys are the module classes'
   * string constants, compared with Class.getName() of the argument, so each value here must equal
   * a case label in one of the two switches below.
   */
  private HashMap<String, Integer> moduleIndexByClass;

  /**
   * Delegates with a null module, so nullModule is true in installWith and any class found in the
   * table gets its bindings installed. Context and registry are passed through unchanged, and an
   * unknown class still returns quietly.
   */
  @Override
  public final void install(Context context, Class<?> moduleClass,
      Binder registry) {
    installWith(context, moduleClass, null, registry);
  }

  /**
   * Flow: build the table if needed, look up the class name, pick a switch by index, then check
   * nullModule and run the binders. The module object is only tested for null; it is neither
   * stored nor handed to any binder. Context reaches only the binders whose signatures take it,
   * for example case 2 but not case 1.
   */
  @Override
  public final void installWith(Context context, Class<?> moduleClass,
      Object module, Binder registry) {
    // Worked out once before the lock so every case can test it. Each of the 118 cases opens with
    // the same guard, so a non-null module returns before any bind call for every known class, and
    // an unknown class returns even earlier.
    boolean nullModule = (module == null);
    // Locking on this instance makes the null check and the fill one step. Two threads making the
    // first call cannot both build the table, and neither sees a half-filled table from inside the
    // block. Only the build is guarded; the lookup and the bind calls run after the lock is
    // released.
    synchronized (this) {
      // The table is built lazily, so an instance that never has installWith called on it never
      // allocates the map. After the first fill this test is false, and later calls skip straight
      // past the block.
      if (moduleIndexByClass == null) {
        // HashMap rounds 158 up to a capacity of 256, which gives a resize threshold of 192 at the
        // default 0.75 load factor. The 118 puts stay under that, so the map never rehashes while
        // being filled.
        moduleIndexByClass = new HashMap<>(158);
        // Each put pairs a module name constant with the case that binds it. Put order does not
        // affect lookups, but if two constants held the same string, the later put would overwrite
        // the earlier index. Changing a number here without moving the matching case label sends
        // that class to a different binder or to the default throw.
        moduleIndexByClass.put(ConnectionsEaterModule.CONNECTIONS_EATER, Integer.valueOf(0));
        moduleIndexByClass.put(RealTimeChatModule.REAL_TIME_CHAT, Integer.valueOf(1));
        moduleIndexByClass.put(RealTimeChatModule.REAL_TIME_CHAT_DEBUG, Integer.valueOf(2));
        moduleIndexByClass.put(RealTimeChatModule.REAL_TIME_CHAT_STATS, Integer.valueOf(3));
        moduleIndexByClass.put(EventsModule.EVENTS_RPC, Integer.valueOf(4));
        moduleIndexByClass.put(EventsModule.EVENT_READ_STATE, Integer.valueOf(5));
        moduleIndexByClass.put(EventsModule.EVENTS_RESYNC, Integer.valueOf(6));
        moduleIndexByClass.put(EventsModule.EVENTS_SYNC, Integer.valueOf(7));
        moduleIndexByClass.put(GaiaConstantsModule.GAIA_CONSTANTS_ANDROID, Integer.valueOf(8));
        moduleIndexByClass.put(GaiaConstantsModule.STREAMING_NOTIFICATIONS, Integer.valueOf(9));
        moduleIndexByClass.put(GaiaConstantsModule.GAIA_CONSTANTS_API, Integer.valueOf(10));
        moduleIndexByClass.put(GaiaConstantsModule.I18N, Integer.valueOf(11));
        moduleIndexByClass.put(AccountModule.ACCOUNT_DATA_REGISTRY, Integer.valueOf(12));
        moduleIndexByClass.put(AccountModule.USER_LOCATION_REPORTING, Integer.valueOf(13));
        moduleIndexByClass.put(AccountModule.GAIA_CONSTANTS_DATABASE, Integer.valueOf(14));
        moduleIndexByClass.put(GaiaConstantsModule.GAIA_CONSTANTS_SQL, Integer.valueOf(15));
        moduleIndexByClass.put(SpamReportingModule.SPAM_REPORTING_RESULT_LIST, Integer.valueOf(16));
        moduleIndexByClass.put(SpamReportingModule.CONTACT_METHOD_STATUS_LIST, Integer.valueOf(17));
        moduleIndexByClass.put(SpamReportingModule.SPAM_REPORTING_REASON_LIST, Integer.valueOf(18));
        moduleIndexByClass.put(SpamReportingModule.UPLOADED_CONTACTS_COUNT, Integer.valueOf(19));
        moduleIndexByClass.put(SpamReportingModule.PROMO_LIST, Integer.valueOf(20));
        moduleIndexByClass.put(SpamReportingModule.REASONS_FOR_LINKED_PAGE_AD_MESSAGES, Integer.valueOf(21));
        moduleIndexByClass.put(SpamReportingModule.REASONS_FOR_LINKED_PAGE_COMMENTS, Integer.valueOf(22));
        moduleIndexByClass.put(SpamReportingModule.REASONS_FOR_LINKED_PAGE_PROFILES, Integer.valueOf(23));
        moduleIndexByClass.put(InsertMediaModule.PHOTO_FILE_UTILS, Integer.valueOf(24));
        moduleIndexByClass.put(InsertMediaModule.SHARED_CLIENT_MEDIA, Integer.valueOf(25));
        moduleIndexByClass.put(InsertMediaModule.FRONT_CAMERA_INTENT_HELPER, Integer.valueOf(26));
        moduleIndexByClass.put(InsertMediaModule.VIDEO_TYPE_HELPER, Integer.valueOf(27));
        moduleIndexByClass.put(InsertMediaModule.MEDIA_RESOLVER, Integer.valueOf(28));
        moduleIndexByClass.put(InsertMediaModule.MIME_TYPE_HELPER, Integer.valueOf(29));
        moduleIndexByClass.put(InsertMediaModule.FILE_UTILS, Integer.valueOf(30));
        moduleIndexByClass.put(InsertMediaModule.CONTACTS_PICKER_INTENT_HELPER, Integer.valueOf(31));
        moduleIndexByClass.put(InsertMediaModule.INTENT_UTILS, Integer.valueOf(32));
        moduleIndexByClass.put(InsertMediaModule.MEDIA_UTILS, Integer.valueOf(33));
        moduleIndexByClass.put(InsertMediaModule.MEDIA_SCANNER_HELPER, Integer.valueOf(34));
        moduleIndexByClass.put(InsertMediaModule.MOTION_PHOTO_UTILS, Integer.valueOf(35));
        moduleIndexByClass.put(InsertMediaModule.MEDIA_CACHE, Integer.valueOf(36));
        moduleIndexByClass.put(InsertMediaModule.MEDIA_CONTAINER_EXTRACTOR, Integer.valueOf(37));
        moduleIndexByClass.put(InsertMediaModule.PANORAMA_UTILS, Integer.valueOf(38));
        moduleIndexByClass.put(InsertMediaModule.PHOTO_FILE_UTILS_FOR_CONTENT_URIS, Integer.valueOf(39));
        moduleIndexByClass.put(InsertMediaModule.PHOTO_FILE_UTILS_FOR_EXTERNAL_STORAGE, Integer.valueOf(40));
        moduleIndexByClass.put(IntentsModule.PACKAGE_INFO, Integer.valueOf(41));
        moduleIndexByClass.put(IntentsModule.APP_INFO_FOR_INTENT_UTILS, Integer.valueOf(42));
        moduleIndexByClass.put(IntentsModule.APP_INFO_FOR_UPLOAD_HELPER, Integer.valueOf(43));
        moduleIndexByClass.put(IntentsModule.INTENTS_ACCOUNT_DATA_REGISTRY, Integer.valueOf(44));
        moduleIndexByClass.put(ConcreteApiModule.API_SERVICE_MANAGER, Integer.valueOf(45));
        moduleIndexByClass.put(ConcreteApiModule.DATABASE_HELPER, Integer.valueOf(46));
        moduleIndexByClass.put(ConcreteApiModule.NETWORK_UTILS, Integer.valueOf(47));
        moduleIndexByClass.put(ConcreteApiModule.VOLLEY_REQUEST_QUEUE_GETTER, Integer.valueOf(48));
        moduleIndexByClass.put(MediaUploadModule.MEDIA_UPLOAD_ACTION_REGISTRY, Integer.valueOf(49));
        moduleIndexByClass.put(StreamSwitchesModule.CONTEXTUAL_DEBUG_TOGGLE, Integer.valueOf(50));
        moduleIndexByClass.put(StreamSwitchesModule.FAVORITE_SETTINGS, Integer.valueOf(51));
        moduleIndexByClass.put(StreamSwitchesModule.FAVORITE_SETTINGS_SCOPE, Integer.valueOf(52));
        moduleIndexByClass.put(StreamSwitchesModule.OKR_DEBUG_ANALYTICS, Integer.valueOf(53));
        moduleIndexByClass.put(DebugStateModule.NULL_DEBUG_DUMPERS, Integer.valueOf(54));
        moduleIndexByClass.put(MediaModule.EXPERIMENT_FOR_STREAM_SCOPE, Integer.valueOf(55));
        moduleIndexByClass.put(ConcreteApiModule.NOTIFICATION_SQL_ARGUMENT_SLICE_SIZE, Integer.valueOf(56));
        moduleIndexByClass.put(DebugDumperModule.DEBUG_DUMPERS, Integer.valueOf(57));
        moduleIndexByClass.put(DebugDumperModule.DATA_SIZE, Integer.valueOf(58));
        // Index 58 is the last one handled by the first switch, and 59 starts the second. An entry
        // renumbered across this boundary must move its case to the other switch, or it reaches
        // that switch's default and throws.
        moduleIndexByClass.put(DebugDumperModule.FAVORITE_SETTINGS_DATA_SIZE, Integer.valueOf(59));
        moduleIndexByClass.put(DebugDumperModule.DATA_SIZE_DEFAULTS, Integer.valueOf(60));
        moduleIndexByClass.put(AuthenticatorModule.AUTHENTICATOR, Integer.valueOf(61));
        moduleIndexByClass.put(TikTokModule.PLUSI_API, Integer.valueOf(62));
        moduleIndexByClass.put(SquareCameraRequestResolverModule.SQUARE_CAMERA_REQUEST_RESOLVER, Integer.valueOf(63));
        moduleIndexByClass.put(DebugDumperModule.STREAM_DATA_SIZE, Integer.valueOf(64));
        moduleIndexByClass.put(MediaModule.LEGACY_STREAM_SQUARE_CAMERA, Integer.valueOf(65));
        moduleIndexByClass.put(MediaModule.STREAM_SQUARE_CAMERA, Integer.valueOf(66));
        moduleIndexByClass.put(MediaModule.TEST_SQUARE_CAMERA, Integer.valueOf(67));
        moduleIndexByClass.put(MediaModule.NULL_SQUARE_CAMERA, Integer.valueOf(68));
        moduleIndexByClass.put(MediaModule.QUACK_SQUARE_CAMERA, Integer.valueOf(69));
        moduleIndexByClass.put(MediaModule.SQUARE_CAMERA_TAGS, Integer.valueOf(70));
        moduleIndexByClass.put(MediaModule.TEST_SQUARE_CAMERA_TAGS, Integer.valueOf(71));
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB, Integer.valueOf(72));
        moduleIndexByClass.put(TikTokModule.DAGGER_BASE_APPLICATION, Integer.valueOf(73));
        moduleIndexByClass.put(TikTokModule.TIKTOK_CHANNEL, Integer.valueOf(74));
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB_MIGRATIONS, Integer.valueOf(75));
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB_OPEN_HELPER, Integer.valueOf(76));
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB_EXECUTOR, Integer.valueOf(77));
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB_LISTENERS, Integer.valueOf(78));
        moduleIndexByClass.put(MediaModule.LM_KILL, Integer.valueOf(79));
        moduleIndexByClass.put(MediaModule.LM_KILL_MONITOR, Integer.valueOf(80));
        moduleIndexByClass.put(MediaModule.LM_KILL_REPORTER, Integer.valueOf(81));
        moduleIndexByClass.put(MediaModule.NULL_MEDIA_LIBRARY, Integer.valueOf(82));
        moduleIndexByClass.put(MediaModule.MEDIA_LIBRARY, Integer.valueOf(83));
        moduleIndexByClass.put(MediaModule.MEDIA_LIBRARY_CACHE, Integer.valueOf(84));
        moduleIndexByClass.put(MediaModule.MEDIA_LOADER, Integer.valueOf(85));
        moduleIndexByClass.put(MediaModule.MEDIA_DOWNLOADER, Integer.valueOf(86));
        moduleIndexByClass.put(MediaModule.MEDIA_DECODER, Integer.valueOf(87));
        moduleIndexByClass.put(MediaModule.MEDIA_STORE, Integer.valueOf(88));
        moduleIndexByClass.put(MediaModule.MEDIA_SYNC, Integer.valueOf(89));
        moduleIndexByClass.put(MediaModule.MEDIA_PREFETCHER, Integer.valueOf(90));
        moduleIndexByClass.put(MediaModule.MEDIA_RESIZER, Integer.valueOf(91));
        moduleIndexByClass.put(MediaModule.MEDIA_FETCHER, Integer.valueOf(92));
        moduleIndexByClass.put(MediaModule.MEDIA_UPLOADER, Integer.valueOf(93));
        moduleIndexByClass.put(MediaModule.MEDIA_VIEWER, Integer.valueOf(94));
        moduleIndexByClass.put(TikTokModule.BASE_APPLICATION, Integer.valueOf(95));
        moduleIndexByClass.put(TikTokModule.APPLICATION_CONTEXT, Integer.valueOf(96));
        moduleIndexByClass.put(TikTokModule.APPLICATION_LIFECYCLE, Integer.valueOf(97));
        moduleIndexByClass.put(MediaModule.MEDIA_THUMBNAILS, Integer.valueOf(98));
        moduleIndexByClass.put(MediaModule.MEDIA_PLAYER, Integer.valueOf(99));
        moduleIndexByClass.put(MediaModule.MEDIA_SETTINGS, Integer.valueOf(100));
        moduleIndexByClass.put(MediaModule.MEDIA_METADATA, Integer.valueOf(101));
        moduleIndexByClass.put(MediaModule.MEDIA_EDITOR, Integer.valueOf(102));
        moduleIndexByClass.put(MediaModule.MEDIA_DATABASE, Integer.valueOf(103));
        moduleIndexByClass.put(MediaModule.MEDIA_NETWORK, Integer.valueOf(104));
        // The index for this key leads to a case that calls two binders from different module
        // classes, not one. A single class name here can therefore install bindings defined in
        // more than one module.
        moduleIndexByClass.put(TikTokModule.APPLICATION_MEDIA, Integer.valueOf(105));
        moduleIndexByClass.put(MediaModule.MEDIA_STATS, Integer.valueOf(106));
        moduleIndexByClass.put(SilentFeedbackModule.SILENT_FEEDBACK, Integer.valueOf(107));
        moduleIndexByClass.put(SilentFeedbackModule.SILENT_FEEDBACK_SESSION_MANAGER, Integer.valueOf(108));
        moduleIndexByClass.put(DebugDumperModule.AUTHENTICATOR_DEBUG, Integer.valueOf(109));
        moduleIndexByClass.put(TikTokModule.PLUSI_API_DEFAULTS, Integer.valueOf(110));
        moduleIndexByClass.put(SquareCameraGlobalsModule.SQUARE_CAMERA_GLOBALS, Integer.valueOf(111));
        // Indices 112, 113 and 114 each fan out to several module classes' binders, three, four
        // and five respectively. Installing one of these names registers bindings from all of
        // those modules in one call.
        moduleIndexByClass.put(MediaUploadModule.GET_EVENT, Integer.valueOf(112));
        moduleIndexByClass.put(MediaUploadModule.PUT_EVENTS, Integer.valueOf(113));
        moduleIndexByClass.put(ConcreteApiModule.CONCRETE_API, Integer.valueOf(114));
        moduleIndexByClass.put(SquareCameraRequestResolverModule.DEFAULT_REQUEST_RESOLVER, Integer.valueOf(115));
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB_CLEANUP, Integer.valueOf(116));
        // Highest index in the table. A new entry would take 118 and needs a matching case in the
        // second switch, since only the first switch is bounded by the 59 test.
        moduleIndexByClass.put(TikTokModule.TIKTOK_DB_STORAGE, Integer.valueOf(117));
      }
    }
    // Runs after the lock is released and reads the table filled above. getName gives the binary
    // class name, for example with '$' between an outer and a nested class, so a key must use that
    // form for the lookup to hit. A null moduleClass throws NullPointerException here.
    Integer index = moduleIndexByClass.get(moduleClass.getName());
    // A class with no entry returns with no binding and no exception, so callers can offer any
    // class and only the listed ones have an effect. Nothing is logged or recorded for the miss.
    if (index == null) {
      return; // We don't have this module
    }
    // Bindings are only installed when no module instance is given
    if (index < 59) {
      // The Integer is unboxed for both the comparison and the switch. Trace: for a class whose
      // name equals EventsModule.EVENTS_SYNC, the lookup gives 7; 7 < 59, so case 7 passes the
      // guard when module is null and calls bindEventsSync with the registry only.
      switch(index) {
        case 0:
          // Guard repeated in every case: a non-null module ends the call here, so nothing is
          // bound. The lookup has already happened, so the table is still built on such a call.
          if (!nullModule) return;
          ConnectionsEaterModule.bindConnectionsEater(registry);
          return;
        case 1:
          if (!nullModule) return;
          RealTimeChatModule.bindRealTimeChat(registry);
          return;
        case 2:
          if (!nullModule) return;
          // This binder takes the Context as received from the caller, while its neighbour in case
          // 1 does not. Which binders need the Context is fixed by their signatures, and the case
          // simply forwards it.
          RealTimeChatModule.bindRealTimeChatDebug(context, registry);
          return;
        case 3:
          if (!nullModule) return;
          RealTimeChatModule.bindRealTimeChatStats(context, registry);
          return;
        case 4:
          if (!nullModule) return;
          EventsModule.bindEventsRpc(registry);
          return;
        case 5:
          if (!nullModule) return;
          EventsModule.bindEventReadState(registry);
          return;
        case 6:
          if (!nullModule) return;
          EventsModule.bindEventsResync(registry);
          return;
        case 7:
          if (!nullModule) return;
          EventsModule.bindEventsSync(registry);
          return;
        case 8:
          if (!nullModule) return;
          GaiaConstantsModule.bindGaiaConstantsAndroid(registry);
          return;
        case 9:
          if (!nullModule) return;
          GaiaConstantsModule.bindStreamingNotifications(context, registry);
          return;
        case 10:
          if (!nullModule) return;
          GaiaConstantsModule.bindGaiaConstantsApi(registry);
          return;
        case 11:
          if (!nullModule) return;
          GaiaConstantsModule.bindI18n(registry);
          return;
        case 12:
          if (!nullModule) return;
          AccountModule.bindAccountDataRegistry(context, registry);
          return;
        case 13:
          if (!nullModule) return;
          AccountModule.bindUserLocationReporting(registry);
          return;
        case 14:
          if (!nullModule) return;
          AccountModule.bindGaiaConstantsDatabase(registry);
          return;
        case 15:
          if (!nullModule) return;
          GaiaConstantsModule.bindGaiaConstantsSql(registry);
          return;
        case 16:
          if (!nullModule) return;
          SpamReportingModule.bindSpamReportingResultList(context, registry);
          return;
        case 17:
          if (!nullModule) return;
          SpamReportingModule.bindContactMethodStatusList(context, registry);
          return;
        case 18:
          if (!nullModule) return;
          SpamReportingModule.bindSpamReportingReasonList(registry);
          return;
        case 19:
          if (!nullModule) return;
          SpamReportingModule.bindUploadedContactsCount(context, registry);
          return;
        case 20:
          if (!nullModule) return;
          SpamReportingModule.bindPromoList(context, registry);
          return;
        case 21:
          if (!nullModule) return;
          SpamReportingModule.bindReasonsForLinkedPageAdMessages(registry);
          return;
        case 22:
          if (!nullModule) return;
          SpamReportingModule.bindReasonsForLinkedPageComments(registry);
          return;
        case 23:
          if (!nullModule) return;
          SpamReportingModule.bindReasonsForLinkedPageProfiles(registry);
          return;
        case 24:
          if (!nullModule) return;
          InsertMediaModule.bindPhotoFileUtils(context, registry);
          return;
        case 25:
          if (!nullModule) return;
          InsertMediaModule.bindSharedClientMedia(registry);
          return;
        case 26:
          if (!nullModule) return;
          InsertMediaModule.bindFrontCameraIntentHelper(registry);
          return;
        case 27:
          if (!nullModule) return;
          InsertMediaModule.bindVideoTypeHelper(context, registry);
          return;
        case 28:
          if (!nullModule) return;
          InsertMediaModule.bindMediaResolver(registry);
          return;
        case 29:
          if (!nullModule) return;
          InsertMediaModule.bindMimeTypeHelper(context, registry);
          return;
        case 30:
          if (!nullModule) return;
          InsertMediaModule.bindFileUtils(registry);
          return;
        case 31:
          if (!nullModule) return;
          InsertMediaModule.bindContactsPickerIntentHelper(registry);
          return;
        case 32:
          if (!nullModule) return;
          InsertMediaModule.bindIntentUtils(registry);
          return;
        case 33:
          if (!nullModule) return;
          InsertMediaModule.bindMediaUtils(registry);
          return;
        case 34:
          if (!nullModule) return;
          InsertMediaModule.bindMediaScannerHelper(registry);
          return;
        case 35:
          if (!nullModule) return;
          InsertMediaModule.bindMotionPhotoUtils(registry);
          return;
        case 36:
          if (!nullModule) return;
          InsertMediaModule.bindMediaCache(registry);
          return;
        case 37:
          if (!nullModule) return;
          InsertMediaModule.bindMediaContainerExtractor(registry);
          return;
        case 38:
          if (!nullModule) return;
          InsertMediaModule.bindPanoramaUtils(registry);
          return;
        case 39:
          if (!nullModule) return;
          InsertMediaModule.bindPhotoFileUtilsForContentUris(registry);
          return;
        case 40:
          if (!nullModule) return;
          InsertMediaModule.bindPhotoFileUtilsForExternalStorage(registry);
          return;
        case 41:
          if (!nullModule) return;
          IntentsModule.bindPackageInfo(context, registry);
          return;
        case 42:
          if (!nullModule) return;
          IntentsModule.bindAppInfoForIntentUtils(registry);
          return;
        case 43:
          if (!nullModule) return;
          IntentsModule.bindAppInfoForUploadHelper(registry);
          return;
        case 44:
          if (!nullModule) return;
          IntentsModule.bindIntentsAccountDataRegistry(registry);
          return;
        case 45:
          if (!nullModule) return;
          ConcreteApiModule.bindApiServiceManager(context, registry);
          return;
        case 46:
          if (!nullModule) return;
          ConcreteApiModule.bindDatabaseHelper(context, registry);
          return;
        case 47:
          if (!nullModule) return;
          ConcreteApiModule.bindNetworkUtils(context, registry);
          return;
        case 48:
          if (!nullModule) return;
          ConcreteApiModule.bindVolleyRequestQueueGetter(registry);
          return;
        case 49:
          if (!nullModule) return;
          MediaUploadModule.bindMediaUploadActionRegistry(context, registry);
          return;
        case 50:
          if (!nullModule) return;
          StreamSwitchesModule.bindContextualDebugToggle(context, registry);
          return;
        case 51:
          if (!nullModule) return;
          StreamSwitchesModule.bindFavoriteSettings(context, registry);
          return;
        case 52:
          if (!nullModule) return;
          StreamSwitchesModule.bindFavoriteSettingsScope(context, registry);
          return;
        case 53:
          if (!nullModule) return;
          StreamSwitchesModule.bindOkrDebugAnalytics(registry);
          return;
        case 54:
          if (!nullModule) return;
          DebugStateModule.bindNullDebugDumpers(registry);
          return;
        case 55:
          if (!nullModule) return;
          MediaModule.bindExperimentForStreamScope(registry);
          return;
        case 56:
          if (!nullModule) return;
          ConcreteApiModule.bindNotificationSqlArgumentSliceSize(registry);
          return;
        case 57:
          if (!nullModule) return;
          DebugDumperModule.bindDebugDumpers(context, registry);
          return;
        case 58:
          if (!nullModule) return;
          DebugDumperModule.bindDataSize(context, registry);
          return;
        // Reached only when the table holds an index below 59 with no case here. Indices 0 to 58
        // all have cases now, so an edit that adds a table entry without its case shows up as this
        // exception on the first install of that class.
        default:
          throw new IllegalStateException(
            "Index not handled. This implies a bug in the ModuleCompiler.");
      }
    }
    // Only indices 59 and above get here, because every case of the first switch returns and its
    // default throws. Trace: index 112 fails the < 59 test and lands on case 112 below.
    switch(index) {
      case 59:
        if (!nullModule) return;
        DebugDumperModule.bindFavoriteSettingsDataSize(registry);
        return;
      case 60:
        if (!nullModule) return;
        DebugDumperModule.bindDataSizeDefaults(context, registry);
        return;
      case 61:
        if (!nullModule) return;
        AuthenticatorModule.bindAuthenticator(registry);
        return;
      case 62:
        if (!nullModule) return;
        TikTokModule.bindPlusiApi(context, registry);
        return;
      case 63:
        if (!nullModule) return;
        SquareCameraRequestResolverModule.bindSquareCameraRequestResolver(context, registry);
        return;
      case 64:
        if (!nullModule) return;
        DebugDumperModule.bindStreamDataSize(context, registry);
        return;
      case 65:
        if (!nullModule) return;
        MediaModule.bindLegacyStreamSquareCamera(context, registry);
        return;
      case 66:
        if (!nullModule) return;
        MediaModule.bindStreamSquareCamera(context, registry);
        return;
      case 67:
        if (!nullModule) return;
        MediaModule.bindTestSquareCamera(context, registry);
        return;
      case 68:
        if (!nullModule) return;
        MediaModule.bindNullSquareCamera(registry);
        return;
      case 69:
        if (!nullModule) return;
        MediaModule.bindQuackSquareCamera(context, registry);
        return;
      case 70:
        if (!nullModule) return;
        MediaModule.bindSquareCameraTags(context, registry);
        return;
      case 71:
        if (!nullModule) return;
        MediaModule.bindTestSquareCameraTags(context, registry);
        return;
      case 72:
        if (!nullModule) return;
        TikTokModule.bindTikTokDb(context, registry);
        return;
      case 73:
        if (!nullModule) return;
        TikTokModule.bindDaggerBaseApplication(context, registry);
        return;
      case 74:
        if (!nullModule) return;
        TikTokModule.bindTikTokChannel(context, registry);
        return;
      case 75:
        if (!nullModule) return;
        TikTokModule.bindTikTokDbMigrations(context, registry);
        return;
      case 76:
        if (!nullModule) return;
        TikTokModule.bindTikTokDbOpenHelper(context, registry);
        return;
      case 77:
        if (!nullModule) return;
        TikTokModule.bindTikTokDbExecutor(context, registry);
        return;
      case 78:
        if (!nullModule) return;
        TikTokModule.bindTikTokDbListeners(context, registry);
        return;
      case 79:
        if (!nullModule) return;
        MediaModule.bindLmKill(context, registry);
        return;
      case 80:
        if (!nullModule) return;
        MediaModule.bindLmKillMonitor(context, registry);
        return;
      case 81:
        if (!nullModule) return;
        MediaModule.bindLmKillReporter(context, registry);
        return;
      case 82:
        if (!nullModule) return;
        MediaModule.bindNullMediaLibrary(context, registry);
        return;
      case 83:
        if (!nullModule) return;
        MediaModule.bindMediaLibrary(context, registry);
        return;
      case 84:
        if (!nullModule) return;
        MediaModule.bindMediaLibraryCache(context, registry);
        return;
      case 85:
        if (!nullModule) return;
        MediaModule.bindMediaLoader(context, registry);
        return;
      case 86:
        if (!nullModule) return;
        MediaModule.bindMediaDownloader(context, registry);
        return;
      case 87:
        if (!nullModule) return;
        MediaModule.bindMediaDecoder(context, registry);
        return;
      case 88:
        if (!nullModule) return;
        MediaModule.bindMediaStore(context, registry);
        return;
      case 89:
        if (!nullModule) return;
        MediaModule.bindMediaSync(context, registry);
        return;
      case 90:
        if (!nullModule) return;
        MediaModule.bindMediaPrefetcher(context, registry);
        return;
      case 91:
        if (!nullModule) return;
        MediaModule.bindMediaResizer(context, registry);
        return;
      case 92:
        if (!nullModule) return;
        MediaModule.bindMediaFetcher(context, registry);
        return;
      case 93:
        if (!nullModule) return;
        MediaModule.bindMediaUploader(context, registry);
        return;
      case 94:
        if (!nullModule) return;
        MediaModule.bindMediaViewer(context, registry);
        return;
      case 95:
        if (!nullModule) return;
        TikTokModule.bindBaseApplication(registry);
        return;
      case 96:
        if (!nullModule) return;
        TikTokModule.bindApplicationContext(context, registry);
        return;
      case 97:
        if (!nullModule) return;
        TikTokModule.bindApplicationLifecycle(registry);
        return;
      case 98:
        if (!nullModule) return;
        MediaModule.bindMediaThumbnails(context, registry);
        return;
      case 99:
        if (!nullModule) return;
        MediaModule.bindMediaPlayer(context, registry);
        return;
      case 100:
        if (!nullModule) return;
        MediaModule.bindMediaSettings(registry);
        return;
      case 101:
        if (!nullModule) return;
        MediaModule.bindMediaMetadata(context, registry);
        return;
      case 102:
        if (!nullModule) return;
        MediaModule.bindMediaEditor(context, registry);
        return;
      case 103:
        if (!nullModule) return;
        MediaModule.bindMediaDatabase(context, registry);
        return;
      case 104:
        if (!nullModule) return;
        MediaModule.bindMediaNetwork(context, registry);
        return;
      // Two binders from different module classes run in the order written, both on the same
      // registry. If the first throws, the second is not called.
      case 105:
        if (!nullModule) return;
        TikTokModule.bindApplicationMedia(registry);
        MediaModule.bindApplicationMedia(registry);
        return;
      case 106:
        if (!nullModule) return;
        MediaModule.bindMediaStats(context, registry);
        return;
      case 107:
        if (!nullModule) return;
        SilentFeedbackModule.bindSilentFeedback(context, registry);
        return;
      case 108:
        if (!nullModule) return;
        SilentFeedbackModule.bindSilentFeedbackSessionManager(context, registry);
        return;
      case 109:
        if (!nullModule) return;
        DebugDumperModule.bindAuthenticatorDebug(registry);
        return;
      case 110:
        if (!nullModule) return;
        TikTokModule.bindPlusiApiDefaults(registry);
        return;
      case 111:
        if (!nullModule) return;
        SquareCameraGlobalsModule.bindSquareCameraGlobals(context, registry);
        return;
      // The three bind calls run one after another on one registry, so if an earlier one throws,
      // the later ones are not reached. Any binder whose result depends on an earlier one relies
      // on this order.
      case 112:
        if (!nullModule) return;
        MediaUploadModule.bindGetEvent(registry);
        StreamSwitchesModule.bindGetEvent(registry);
        LocationHistoryModule.bindGetEvent(registry);
        return;
      // Four module classes register for this one name, again in sequence on the same registry.
      // None of them receives the Context.
      case 113:
        if (!nullModule) return;
        MediaUploadModule.bindPutEvents(registry);
        GooglePhotoSettingsModule.bindPutEvents(registry);
        StreamSwitchesModule.bindPutEvents(registry);
        LocationHistoryModule.bindPutEvents(registry);
        return;
      // Five binders run for one name. Only StreamSwitchesModule.bindConcreteApi receives the
      // Context; the other four take just the registry. Order is as written, and a throw stops the
      // rest.
      case 114:
        if (!nullModule) return;
        ConcreteApiModule.bindConcreteApi(registry);
        StreamSwitchesModule.bindConcreteApi(context, registry);
        DebugDumperModule.bindConcreteApi(registry);
        SilentFeedbackModule.bindConcreteApi(registry);
        SquareCameraRequestResolverModule.bindConcreteApi(registry);
        return;
      case 115:
        if (!nullModule) return;
        SquareCameraRequestResolverModule.bindDefaultRequestResolver(registry);
        return;
      case 116:
        if (!nullModule) return;
        TikTokModule.bindTikTokDbCleanup(registry);
        return;
      case 117:
        if (!nullModule) return;
        TikTokModule.bindTikTokDbStorage(context, registry);
        return;
      // Reached for an index with no case in this switch, such as a value above 117 or a table
      // entry added without its case. Thrown on the calling thread after the lookup.
      default:
        throw new IllegalStateException(
          "Index not handled. This implies a bug in the ModuleCompiler.");
    }
  }

  /**
   * Binds two literal key-value pairs straight into the registry. It does not read or build the
   * table, does not check nullModule, and does not depend on install having run first.
   */
  @Override
  public final void putDefaults(Binder registry) {
    // The key strings are written out here rather than read from module constants. A binder that
    // reads these keys must use exactly the same strings to find the values 500 and 1.
    registry.bind("com.google.android.libraries.social.notifications.MAX_SQLITE_ARGUMENTS_KEY", 500);
    registry.bind("com.google.android.libraries.social.async.JOBSERVICE_ID", 1);
  }
}

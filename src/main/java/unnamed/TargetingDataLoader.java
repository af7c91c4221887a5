/*
 * Given the candidate promotions for a trigger, gathers every term in their targeting rules into
 * one TargetingData, then starts the lookups those terms need and hands the results to
 * TargetingFilterCallable. Four lookups run: clearcut event counts, VE event counts, app states
 * and permission states. Each is replaced by an immediate empty map when there is nothing to look
 * up, so the combining step always gets four futures. The component supplies the stores and the
 * context, and the TriggerInfo supplies the account name. An empty candidate list skips all of
 * this and yields an empty list at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class TargetingDataLoader implements AsyncTransform {
    public final GnpComponent component;
    public final TriggerInfo config;

    public TargetingDataLoader(GnpComponent component, TriggerInfo targetingDataConfig) {
        this.component = component;
        this.config = targetingDataConfig;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        ListenableFuture immediateFuture;
        // The input must be a List of ThreadCallback. The targeting rules of all entries are
        // merged into shared sets, so a term used by several promotions is looked up once.
        List<ThreadCallback> list = (List) obj;
        if (list.isEmpty()) {
            int i = Selection.defaultValue;
            return SdkUtils.immediateFuture(FrozenList.EMPTY);
        }
        GnpComponent gnpComponent = this.component;
        TargetingDataBuilder targetingDataBuilder = new TargetingDataBuilder();
        TargetingData build;
        if (list != null) {
            for (ThreadCallback threadCallback : list) {
                // A promotion with no targeting rule is read as the default rule instead of
                // failing.
                Body body = threadCallback.promotion.targetingRule;
                if (body == null) {
                    body = Body.DEFAULT_INSTANCE;
                }
                Iterator iterator = body.sectionLists.iterator();
                while (iterator.hasNext()) {
                    for (Section section : (Iterable<Section>) ((SectionList) iterator.next()).sections) {
                        int i2 = section.index;
                        // sectionCase maps the stored section index to a case number. Case 1 is a
                        // paragraph group of event terms, 2 an app state id and 4 a requested
                        // permission; any other case adds nothing.
                        int m = CaseMapper.sectionCase(i2);
                        if (m == 0) {
                            throw null;
                        }
                        switch (m - 1) {
                            case 0:
                                ParagraphGroup paragraphGroup;
                                // The payload is used only when the stored index matches this
                                // case's tag, 2 here; otherwise the default group is read in its
                                // place.
                                if (i2 == 2) {
                                    paragraphGroup = (ParagraphGroup) section.value;
                                } else {
                                    paragraphGroup = ParagraphGroup.DEFAULT_INSTANCE;
                                }
                                for (Paragraph paragraph : (Iterable<Paragraph>) paragraphGroup.tabStops) {
                                    int i4 = paragraph.type;
                                    // termCase splits terms into clearcut events (payload tag 1),
                                    // VE events (tag 2) and anything else, which is logged as a
                                    // warning and skipped.
                                    int l = CaseMapper.termCase(i4);
                                    if (l == 0) {
                                        throw null;
                                    }
                                    switch (l - 1) {
                                        case 0:
                                            Spacing spacing;
                                            if (i4 == 1) {
                                                spacing = (Spacing) paragraph.content;
                                            } else {
                                                spacing = Spacing.DEFAULT_INSTANCE;
                                            }
                                            // The builder is created on first use, so a rule with
                                            // no clearcut terms leaves this set to be built empty.
                                            if (targetingDataBuilder.clearcutEvents == null) {
                                                targetingDataBuilder.clearcutEvents = new FrozenSet.Builder();
                                            }
                                            targetingDataBuilder.clearcutEvents.add(spacing);
                                            break;
                                        case 1:
                                            Media media;
                                            if (i4 == 2) {
                                                media = (Media) paragraph.content;
                                            } else {
                                                media = Media.DEFAULT_INSTANCE;
                                            }
                                            if (targetingDataBuilder.veEvents == null) {
                                                targetingDataBuilder.veEvents = new FrozenSet.Builder();
                                            }
                                            targetingDataBuilder.veEvents.add(media);
                                            break;
                                        default:
                                            ((LoggingApi) ((LoggingApi) GnpComponent.LOGGER.atWarning()).withInjectedLogSite("com/google/android/libraries/internal/growth/growthkit/internal/promotions/impl/TriggeringEventProcessor", "getTargetingData", 809, "TriggeringEventProcessor.java")).log("Received an unknown targeting term, ignoring.");
                                            break;
                                    }
                                }
                                break;
                            case 1:
                                Text text;
                                if (i2 == 3) {
                                    text = (Text) section.value;
                                } else {
                                    text = Text.DEFAULT_INSTANCE;
                                }
                                // The text of a tag-3 section is taken as an app state id.
                                String str = text.text;
                                if (targetingDataBuilder.appStateIds == null) {
                                    targetingDataBuilder.appStateIds = new FrozenSet.Builder();
                                }
                                targetingDataBuilder.appStateIds.add(str);
                                break;
                            case 3:
                                Shape shape;
                                if (i2 == 5) {
                                    shape = (Shape) section.value;
                                } else {
                                    shape = Shape.DEFAULT_INSTANCE;
                                }
                                // Permission numbers with no AndroidPermissionType become the
                                // unspecified type. The notification permission is dropped when
                                // PlatformChecks.canRequestNotifications returns false for the
                                // component's context; every other permission goes on to be added
                                // by name.
                                AndroidPermissionType permission = AndroidPermissionType.forNumber(shape.permission);
                                if (permission == null) {
                                    permission = AndroidPermissionType.ANDROID_PERMISSION_TYPE_UNSPECIFIED;
                                }
                                // The notification permission is only requested where the platform supports it
                                if (permission == AndroidPermissionType.ANDROID_POST_NOTIFICATIONS && (!PlatformChecks.canRequestNotifications(gnpComponent.context) || permission != AndroidPermissionType.ANDROID_POST_NOTIFICATIONS)) {
                                    break;
                                } else {
                                    String n = PermissionNames.toPermissionString(permission);
                                    // A name is added only when not already present, so a
                                    // permission asked for by several promotions appears once.
                                    if (!targetingDataBuilder.requestedPermissionsBuilder().build().contains(n)) {
                                        targetingDataBuilder.requestedPermissionsBuilder().add(n);
                                        break;
                                    } else {
                                        break;
                                    }
                                }
                        }
                    }
                }
            }
            // Sets that were never started come out empty from build.
            build = targetingDataBuilder.build();
        } else {
            build = targetingDataBuilder.build();
        }
        TriggerInfo targetingDataConfig = this.config;
        FrozenSet clearcutEvents = build.clearcutEvents;
        if (clearcutEvents.isEmpty()) {
            immediateFuture = SdkUtils.immediateFuture(FrozenMap.EMPTY);
        } else {
            // Counts are read per account, using the TriggerInfo's account name, and only when at
            // least one clearcut event term was found.
            immediateFuture = ((ClearcutCountStore) gnpComponent.clearcutEventsProvider.get()).countEvents(targetingDataConfig.accountName, clearcutEvents);
        }
        ListenableFuture clearcutCounts = immediateFuture;
        FrozenSet veEvents = build.veEvents;
        ListenableFuture veCounts = veEvents.isEmpty() ? SdkUtils.immediateFuture(FrozenMap.EMPTY) : ((VeCountStore) gnpComponent.veEventsProvider.get()).countEvents(targetingDataConfig.accountName, veEvents);
        ListenableFuture appStates;
        FrozenSet appStateIds = build.appStateIds;
        if (appStateIds.isEmpty()) {
            appStates = SdkUtils.immediateFuture(FrozenMap.EMPTY);
        } else {
            AppStateTask appStateTask = (AppStateTask) gnpComponent.taskProvider.get();
            ListenableFuture appStateIdsFuture = SdkUtils.immediateFuture(appStateIds);
            Object delegate = appStateTask.delegate;
            // The app state lookup runs on the task's own executor, starting from an already
            // finished future of the ids.
            appStates = Futures.transformAsync(appStateIdsFuture, new AsyncStepFunction(appStateTask, targetingDataConfig, 4, null), (Executor) appStateTask.executor);
        }
        Result optional = gnpComponent.optionalCounts;
        // Permission states are read only when some permission was requested and the optional
        // reader is present; otherwise an empty map is used.
        if (build.requestedPermissions.isEmpty() || !optional.isPresent()) {
            immediateFuture = SdkUtils.immediateFuture(FrozenMap.EMPTY);
        } else {
            immediateFuture = ((PermissionStateReader) optional.get()).readStates();
        }
        ListenableFuture permissionStates = immediateFuture;
        // The callable gets the component, the config, the original candidate list and the four
        // futures, so it can filter the promotions against the gathered results; it is passed with
        // Identity.INSTANCE as the second argument.
        return SdkUtils.combineCancellingVarargs(clearcutCounts, veCounts, appStates, permissionStates).call(new TargetingFilterCallable(gnpComponent, targetingDataConfig, list, clearcutCounts, veCounts, appStates, permissionStates), Identity.INSTANCE);
    }
}

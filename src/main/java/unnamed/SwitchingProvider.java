/*
 * A single Provider that builds one of nine kinds of object, chosen by caseIndex, from six
 * ContextHolder slots. The constructors accept those slots in different parameter orders, so a
 * caller must pass them in the order of the overload it uses. get reads the slots again on every
 * call. Each slot is either resolved right away, wrapped with Lazies.lazy, or passed on as the
 * holder itself so that the built object can resolve it later. Indices 0 to 7 each give every slot
 * a fixed role, and any other index falls through to the default Futures2 construction.
 */
package unnamed;

import android.content.Context;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SwitchingProvider implements Provider {
    /**
     * Set once at construction, so a given instance always builds the same kind of object;
     * negative values and values above 7 reach the default branch.
     */
    private final int caseIndex;
    /**
     * The slots are generic holders, and each branch casts them to what it expects, so a holder of
     * the wrong type for the chosen index fails with ClassCastException inside get rather than at
     * construction.
     */
    private final ContextHolder firstProvider;
    private final ContextHolder secondProvider;
    private final ContextHolder thirdProvider;
    private final ContextHolder fourthProvider;
    private final ContextHolder fifthProvider;
    private final ContextHolder sixthProvider;

    /**
     * The base constructor takes the slots in plain first-to-sixth order, with the case index last
     * and no overload tag.
     */
    public SwitchingProvider(ContextHolder firstProvider, ContextHolder secondProvider, ContextHolder thirdProvider, ContextHolder fourthProvider, ContextHolder fifthProvider, ContextHolder sixthProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            // Builds a TaskRunner. The first and fourth slots are resolved now, the third and
            // sixth are deferred through Lazies.lazy, and the second holder is passed on
            // unresolved.
            case 0: {
                TaskExecutor taskExecutor = (TaskExecutor) firstProvider.get();
                ContextHolder packageNameProvider = fourthProvider;
                LazyValue thirdLazy = Lazies.lazy(thirdProvider);
                String packageName = (String) packageNameProvider.get();
                Clock clock = (Clock) fifthProvider.get();
                LazyValue sixthLazy = Lazies.lazy(sixthProvider);
                return new TaskRunner(taskExecutor, secondProvider, thirdLazy, packageName, sixthLazy);
            }
            // Builds a ContextService. The third and first slots must be a ScopeProvider and a
            // ContextProvider, the fourth an InstanceHolder whose instance field is read directly,
            // and the sixth and fifth are deferred. Java evaluates arguments left to right, so
            // both lazy wrappers exist before any slot is resolved.
            case 1: {
                return new ContextService(Lazies.lazy(sixthProvider), Lazies.lazy(fifthProvider), ((ScopeProvider) thirdProvider).scope(), ((ContextProvider) firstProvider).get(), ((InstanceHolder) fourthProvider).instance, (ServiceSettings) secondProvider.get());
            }
            // Builds a SyncCoordinator with all six slots resolved at once. The sixth must be an
            // EventSourceProvider and the fifth a SetProvider, and the third and fourth each
            // supply a separate SyncHelper.
            case 2: {
                SyncCoordinator coordinator = new SyncCoordinator(((EventSourceProvider) sixthProvider).eventSource(), (HandlerReference) secondProvider.get(), (SyncHelper) thirdProvider.get(), (SyncHelper) fourthProvider.get(), (SyncConfig) firstProvider.get(), ((SetProvider) fifthProvider).get());
                return coordinator;
            }
            // Builds a TaskController with a new CallbackRegistry on every call. The first slot is
            // read as a ValueHolder whose value field must hold an Optional, and the fifth holder
            // is handed over unresolved.
            case 3: {
                TaskStore taskStore = (TaskStore) sixthProvider.get();
                Scope scope = ((ScopeProvider) thirdProvider).scope();
                WorkScheduler workScheduler = ((WorkSchedulerProvider) fourthProvider).get();
                Context context = ((ContextProvider) secondProvider).get();
                CallbackRegistry callbackRegistry = new CallbackRegistry();
                Optional optional = (Optional) ((ValueHolder) firstProvider).value;
                boolean booleanValue = SwitchingSupplier.trueValue().booleanValue();
                return new TaskController(taskStore, scope, workScheduler, context, callbackRegistry, optional, fifthProvider);
            }
            // Builds a SyncRunner from the second slot as a SyncHelperProvider, the sixth as a
            // SyncStore, the fifth as a SyncClient and the first as a WorkSchedulerProvider.
            case 4: {
                SyncHelper syncHelper = ((SyncHelperProvider) secondProvider).get();
                SyncState syncState = (SyncState) fourthProvider.get();
                SyncStore syncStore = (SyncStore) sixthProvider.get();
                SyncClient syncClient = (SyncClient) fifthProvider.get();
                SyncPolicy syncPolicy = (SyncPolicy) thirdProvider.get();
                return new SyncRunner(syncHelper, syncStore, syncClient, ((WorkSchedulerProvider) firstProvider).get());
            }
            // Chains a new Futures2 onto an existing Futures2 taken from the fifth slot, so that
            // slot must yield a Futures2 or the cast fails. The third, first and sixth holders are
            // passed on unresolved.
            case 5: {
                Object previous = fifthProvider.get();
                EventRecorder eventRecorder = (EventRecorder) secondProvider.get();
                Random random = (Random) fourthProvider.get();
                return new Futures2((Futures2) previous, eventRecorder, random, thirdProvider, firstProvider, sixthProvider);
            }
            // Builds a DataLoader from the sixth, first and second slots resolved now and the
            // third deferred through Lazies.lazy.
            case 6: {
                DataSource dataSource = (DataSource) sixthProvider.get();
                EventRecorder eventRecorder = (EventRecorder) firstProvider.get();
                Executor executor = (Executor) secondProvider.get();
                LazyValue thirdLazy = Lazies.lazy(thirdProvider);
                Lazies.lazy(fourthProvider);
                Random random = (Random) fifthProvider.get();
                return new DataLoader(dataSource, eventRecorder, executor, thirdLazy);
            }
            // Builds ConfigConstants. The first slot is a DataIndexProvider, the third resolves to
            // an Executor, the fifth and second are wrapped lazily in that order, the fourth is
            // passed on raw, and the sixth is a ConfigLoaderProvider.
            case 7: {
                DataIndex dataIndex = ((DataIndexProvider) firstProvider).get();
                Executor executor = (Executor) thirdProvider.get();
                LazyValue fifthLazy = Lazies.lazy(fifthProvider);
                LazyValue secondLazy = Lazies.lazy(secondProvider);
                ConfigLoader configLoader = ((ConfigLoaderProvider) sixthProvider).get();
                return new ConfigConstants(dataIndex, executor, fifthLazy, secondLazy, fourthProvider, configLoader);
            }
            // Passes all six raw holders to Futures2 in the order third, sixth, fifth, first,
            // second, fourth, and none is resolved here.
            default:
                return new Futures2(thirdProvider, sixthProvider, fifthProvider, firstProvider, secondProvider, fourthProvider);
        }
    }

    // The array parameters only tell the constructor overloads apart; each overload takes the providers in its own order.
    public SwitchingProvider(ContextHolder sixthProvider, ContextHolder fifthProvider, ContextHolder thirdProvider, ContextHolder firstProvider, ContextHolder fourthProvider, ContextHolder secondProvider, int i, byte[] overloadTag) {
        // With the byte[] tag the sixth argument is stored as secondProvider, so under index 4
        // that argument must be a SyncHelperProvider.
        caseIndex = i;
        this.sixthProvider = sixthProvider;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With the char[] tag the fifth argument is stored as firstProvider, so under index 0 that
     * argument must yield the TaskExecutor.
     */
    public SwitchingProvider(ContextHolder sixthProvider, ContextHolder secondProvider, ContextHolder thirdProvider, ContextHolder fourthProvider, ContextHolder firstProvider, ContextHolder fifthProvider, int i, char[] overloadTag) {
        caseIndex = i;
        this.sixthProvider = sixthProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * With the float[] tag the first argument becomes sixthProvider and every later argument moves
     * down one slot; for example, the second argument is firstProvider.
     */
    public SwitchingProvider(ContextHolder sixthProvider, ContextHolder firstProvider, ContextHolder secondProvider, ContextHolder thirdProvider, ContextHolder fourthProvider, ContextHolder fifthProvider, int i, float[] overloadTag) {
        caseIndex = i;
        this.sixthProvider = sixthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * With the int[] tag the third argument becomes sixthProvider, so under index 2 it must be an
     * EventSourceProvider.
     */
    public SwitchingProvider(ContextHolder secondProvider, ContextHolder fourthProvider, ContextHolder sixthProvider, ContextHolder fifthProvider, ContextHolder thirdProvider, ContextHolder firstProvider, int i, int[] overloadTag) {
        caseIndex = i;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.sixthProvider = sixthProvider;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
    }

    /**
     * With the short[] tag the fifth argument becomes firstProvider, so under index 3 it must be a
     * ValueHolder holding an Optional.
     */
    public SwitchingProvider(ContextHolder sixthProvider, ContextHolder thirdProvider, ContextHolder fourthProvider, ContextHolder secondProvider, ContextHolder firstProvider, ContextHolder fifthProvider, int i, short[] overloadTag) {
        caseIndex = i;
        this.sixthProvider = sixthProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * With the boolean[] tag the first argument becomes fifthProvider, so under index 5 it must
     * yield the Futures2 being chained.
     */
    public SwitchingProvider(ContextHolder fifthProvider, ContextHolder secondProvider, ContextHolder fourthProvider, ContextHolder thirdProvider, ContextHolder firstProvider, ContextHolder sixthProvider, int i, boolean[] overloadTag) {
        caseIndex = i;
        this.fifthProvider = fifthProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * With the byte[][] tag the fourth argument becomes secondProvider, which index 7 wraps
     * lazily.
     */
    public SwitchingProvider(ContextHolder firstProvider, ContextHolder thirdProvider, ContextHolder fifthProvider, ContextHolder secondProvider, ContextHolder fourthProvider, ContextHolder sixthProvider, int i, byte[][] overloadTag) {
        caseIndex = i;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * With the char[][] tag the sixth argument becomes fourthProvider, so under index 1 it must be
     * an InstanceHolder.
     */
    public SwitchingProvider(ContextHolder thirdProvider, ContextHolder sixthProvider, ContextHolder fifthProvider, ContextHolder firstProvider, ContextHolder secondProvider, ContextHolder fourthProvider, int i, char[][] overloadTag) {
        caseIndex = i;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
    }
}

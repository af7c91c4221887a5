/*
 * Connects back-gesture callbacks to the FragmentManager's in-progress back-stack record.
 * handleOnBackStarted prepares the manager and enqueues a start action. handleOnBackProgressed
 * feeds gesture progress to that record's transition effects and to the registered back actions.
 * handleOnBackPressed finishes the transition and clears the record, or pops the stack directly
 * when there is no record, and handleOnBackCancelled commits the record again and runs it through.
 * All four read fragmentManager.currentBackStack, and the press and cancel paths set it back to
 * null, so they depend on the order started, progressed, then pressed or cancelled.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/** Class that allows transitions on the FragmentManager to occur in regards to a OnBackPressed. */
final class FragmentBackCallback extends OnBackPressedCallback {
  final FragmentManager fragmentManager;

  public FragmentBackCallback(FragmentManager fragmentManager) {
    super(false);
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void handleOnBackCancelled() {
    if (FragmentManager.isLoggable(3)) {
      Objects.toString(this.fragmentManager);
    }

    FragmentManager fragmentManager = this.fragmentManager;
    if (FragmentManager.isLoggable(3)) {
      Objects.toString(fragmentManager.currentBackStack);
    }

    BackStackRecord backStackRecord = fragmentManager.currentBackStack;
    // A cancel with no record from a started gesture does nothing.
    if (backStackRecord != null) {
      // The flag is cleared right before commit(), so commit() runs on a record marked as
      // uncommitted.
      backStackRecord.isCommitted = false;
      backStackRecord.commit();
      FragmentRunnable fragmentRunnable =
          new FragmentRunnable(fragmentManager, 7);
      backStackRecord = fragmentManager.currentBackStack;
      if (backStackRecord.callbacks == null) {
        backStackRecord.callbacks =
            new ArrayList();
      }

      // The runnable goes onto the record's callback list, which is created on first use, before
      // finishOps and the pending-transaction run.
      backStackRecord.callbacks.add(fragmentRunnable);
      fragmentManager.currentBackStack.finishOps();
      // The flag is raised only around executePendingTransactions and completeBackStack; it is
      // lowered before currentBackStack is set to null, which ends the gesture.
      fragmentManager.executingPendingActions = true;
      fragmentManager.executePendingTransactions(true);
      fragmentManager.completeBackStack();
      fragmentManager.executingPendingActions = false;
      fragmentManager.currentBackStack = null;
    }
  }

  @Override
  public final void handleOnBackPressed() {
    if (FragmentManager.isLoggable(3)) {
      Objects.toString(this.fragmentManager);
    }

    FragmentManager fragmentManager = this.fragmentManager;
    // Pending transactions are flushed before currentBackStack is checked, with the flag raised
    // only for the flush.
    fragmentManager.executingPendingActions = true;
    fragmentManager.executePendingTransactions(true);
    fragmentManager.executingPendingActions = false;

    if (fragmentManager.currentBackStack != null) {
      // Each back action is called once per fragment in the record, so 2 actions and 3 fragments
      // give 6 calls; the LinkedHashSet drops duplicate fragments and keeps their order.
      if (!fragmentManager.pendingActions.isEmpty()) {
        Set<Fragment> fragments =
            new LinkedHashSet(
                FragmentManager.collectFragments(fragmentManager.currentBackStack));
        for (Object listener : fragmentManager.pendingActions) {
          Iterator it = fragments.iterator();
          while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            ((BackAction) listener).onBackPressed();
          }
        }
      }

      // The mTransitioning flag is cleared on every fragment of the record before any transition
      // state is finished.
      for (Object next :
              fragmentManager.currentBackStack.operations) {
        Fragment fragment =
            ((FragmentOperation) next).fragment;
        if (fragment != null) {
          fragment.mTransitioning = false;
        }
      }

      ArrayList<BackStackRecord> arrayList = new ArrayList();
      arrayList.add(fragmentManager.currentBackStack);

      fragmentManager = this.fragmentManager;
      // Transitions are computed for this one record only.
      Set<TransitionState> set = fragmentManager.computeTransitions(arrayList, 0, 1);

      for (Object next : set) {
        TransitionState transitionState = (TransitionState) next;
        List operations = transitionState.operations;

        // Each transition state has prepareOps run before finishOps on the same operation list.
        transitionState.prepareOps(operations);
        transitionState.finishOps(operations);
      }

      for (Object next : fragmentManager.currentBackStack.operations) {
        Fragment fragment =
            ((FragmentOperation) next).fragment;
        // Only fragments whose mContainer is null get their controller completed here.
        if (fragment != null && fragment.mContainer == null) {
          fragmentManager
              .getController(fragment)
              .complete();
        }
      }

      // The record is cleared before finishBackPress runs.
      this.fragmentManager.currentBackStack = null;
      this.fragmentManager.finishBackPress();

      if (FragmentManager.isLoggable(3)) {
        this.fragmentManager.backCallback.isEnabled();
        Objects.toString(this.fragmentManager);
      }
    } else {
      // With no gesture record, an enabled callback pops the back stack at once, and a disabled
      // one hands the press back to the dispatcher.
      if (this.fragmentManager.backCallback.isEnabled()) {
        this.fragmentManager.popBackStackImmediate();
      } else {
        this.fragmentManager.backDispatcher.onBackPressed();
      }
    }
  }

  @Override
  public final void handleOnBackProgressed(BackEventCompat backEventCompat) {
    if (FragmentManager.isLoggable(2)) {
      Objects.toString(this.fragmentManager);
    }

    FragmentManager fragmentManager = this.fragmentManager;
    BackStackRecord backStackRecord = fragmentManager.currentBackStack;

    // Progress events that arrive with no started record are ignored.
    if (backStackRecord != null) {
      ArrayList<BackStackRecord> arrayList = new ArrayList<>();
      arrayList.add(backStackRecord);

      Set set = fragmentManager.computeTransitions(arrayList, 0, 1);

      for (Object next : set) {
        TransitionState transitionState = (TransitionState) next;

        // The event is dereferenced here, so a null event fails as soon as there is any transition
        // state.
        backEventCompat.getClass();
        if (FragmentManager.isLoggable(2)) {
          float progress = backEventCompat.progress;
        }

        ArrayList effects = new ArrayList();
        for (Object operation : transitionState.operations) {
          Preconditions2.addAll(effects, ((TransitionOperation) operation).effects);
        }

        // Effects from all operations of a state are flattened into one unmodifiable list, and
        // each effect gets the same progress event.
        List distinctEffects = Preconditions2.asUnmodifiable(Preconditions2.flatten(effects));

        int size = distinctEffects.size();
        for (int i = 0; i < size; i++) {
          TransitionEffect transitionEffect = (TransitionEffect) distinctEffects.get(i);
          ViewGroup container = transitionState.container;
          transitionEffect.onProgress(backEventCompat);
        }
      }

      // Back actions are told about progress only after every effect has been updated.
      List pendingActions = fragmentManager.pendingActions;
      int size = pendingActions.size();
      for (int i = 0; i < size; i++) {
        ((BackAction) pendingActions.get(i)).onBackProgressed();
      }
    }
  }

  @Override
  public final void handleOnBackStarted(BackEventCompat backEventCompat) {
    if (FragmentManager.isLoggable(3)) {
      Objects.toString(this.fragmentManager);
    }

    // prepareBackStart runs right away, while the BackStartAction is handed to enqueueAction
    // instead of being run here.
    this.fragmentManager.prepareBackStart();

    FragmentManager fragmentManager =
        this.fragmentManager;
    BackStartAction backAction = new BackStartAction(fragmentManager);
    fragmentManager.enqueueAction(backAction, false);
  }
}

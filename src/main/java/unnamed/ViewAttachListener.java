/*
 * On each attach of the watched view, syncs the presenter's state and then completes all pending
 * effects for the container of the presenter's component view. The container's effects are fetched
 * or created through ContainerEffects with the owner's manager. Detach does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class ViewAttachListener implements View.OnAttachStateChangeListener {
  final ComponentInflaterFactory owner;
  final ComponentStateManager presenter;

  public ViewAttachListener(ComponentInflaterFactory owner, ComponentStateManager presenter) {
    this.owner = owner;
    this.presenter = presenter;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    ComponentStateManager presenter = this.presenter;
    // State is synced before the effects are completed, so the effects run against the updated
    // state.
    presenter.syncState();
    // The container comes from the presenter's component view, not from the view passed to this
    // callback.
    ViewGroup parent = (ViewGroup) ((HostedComponent) presenter.component).mView.getParent();
    ContainerEffects effects = ContainerEffects.getOrCreate(parent, owner.manager);
    effects.completeAll();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {}
}

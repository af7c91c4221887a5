package com.google.android.apps.playconsole.clearcut;

import unnamed.InteractionEvent;
import unnamed.ViewEvent;

/**
 * Records exceptions, interactions and views as log events.
 */
public interface EventRecorder {

  void recordException(Throwable th);

  void recordInteraction(InteractionEvent interactionEvent);

  void recordView(ViewEvent viewEvent);
}

package com.google.android.apps.playconsole.clearcut;

import unnamed.AnalyticsEvent;
import unnamed.InteractionEvent;
import unnamed.ViewEvent;

/**
 * Records exceptions, interactions and views as log events.
 */
public interface EventRecorder {

  void recordException(Throwable th);

  void recordInteraction(InteractionEvent interactionEvent);

  void recordView(ViewEvent viewEvent);

  /** Records a user's action, such as a share, with the screen it was taken from. */
  default void logEvent(AnalyticsEvent event, String screenName) {
    InteractionEvent interaction = new InteractionEvent();
    interaction.type = event.type;
    interaction.screenName = screenName;
    recordInteraction(interaction);
  }

  /** Records an interaction of the type, with its detail. */
  default void trackEvent(int type, int detail) {
    InteractionEvent event = new InteractionEvent();
    event.type = type;
    event.detail = Integer.toString(detail);
    recordInteraction(event);
  }
}

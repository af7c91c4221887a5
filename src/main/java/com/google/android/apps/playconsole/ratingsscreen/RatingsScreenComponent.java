/*
 * Connects the ratings screen to the navigation layer. The nested Factory takes the caller's
 * builder provider and RatingsScreenArgs, wraps the presenter, resources and config arguments in
 * modules, and builds the component. The navigation layer then hands the component the inflated
 * view through bindView, which passes it on to bindScreen.
 */
package com.google.android.apps.playconsole.ratingsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.PresenterModule;
import unnamed.RatingsScreenArgs;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class RatingsScreenComponent implements ScreenComponent {

  @Override
  public final void bindView(View view) {
    // The cast throws ClassCastException if any other view is passed, so this component only binds
    // a RatingsScreenAndroidView.
    bindScreen((RatingsScreenAndroidView) view);
  }

  /**
   * Implemented by subclasses to inject the screen's dependencies; bindView is its only caller
   * here.
   */
  public abstract void bindScreen(RatingsScreenAndroidView screen);

  /** Builder interface for a {@link RatingsScreenComponent}'s modules. */
  public interface Builder {

    Builder withPresenterModule(PresenterModule presenterModule);

    Builder withResourcesModule(ResourcesModule resourcesModule);
    
    Builder withConfigModule(ConfigModule configModule);
    
    RatingsScreenComponent build();
  }

  /** {@link ScreenComponentFactory} which simply delegates to the given builder. */
  public static final class Factory implements ScreenComponentFactory {

    @Override
    public final ScreenComponent create(
        Object builderProvider, ScreenComponentArgs screenArgs) {
      // Both arguments are cast: builderProvider must implement BuilderProvider and screenArgs
      // must be RatingsScreenArgs, or a ClassCastException is thrown. Each module wraps one field
      // of the arguments, and build is called only after all three are set.
      return ((BuilderProvider) builderProvider)
          .ratingsScreenComponentBuilder()
          .withPresenterModule(new PresenterModule(((RatingsScreenArgs) screenArgs).presenterArg))
          .withResourcesModule(new ResourcesModule(((RatingsScreenArgs) screenArgs).resourcesArgs))
          .withConfigModule(new ConfigModule(((RatingsScreenArgs) screenArgs).configArgs))
          .build();
    }
  }

  /** Accessor interface that exposes a {@link Builder}. */
  public interface BuilderProvider {

    Builder ratingsScreenComponentBuilder();
  }
}

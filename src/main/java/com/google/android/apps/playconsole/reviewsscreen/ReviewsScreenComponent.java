/*
 * Builds the reviews screen's dependency component. Factory.create casts the opaque provider to
 * BuilderProvider and gets a builder. It sets presenter, resources and config modules, each
 * wrapped from the same-named ReviewsScreenArgs field, then calls build(). The component later
 * receives the screen's view, narrowed by bindView(View) to ReviewsScreenAndroidView.
 */
package com.google.android.apps.playconsole.reviewsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ReviewsScreenArgs;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class ReviewsScreenComponent implements ScreenComponent {

  public abstract void bindView(ReviewsScreenAndroidView view);

  /**
   * Any View that is not a ReviewsScreenAndroidView throws ClassCastException before the typed
   * overload runs.
   */
  @Override public final void bindView(View view) {
    bindView((ReviewsScreenAndroidView) view);
  }

  /**
   * Setters return the builder for chaining; Factory.create supplies all three modules before
   * build().
   */
  public interface ReviewsScreenBuilder {

    ReviewsScreenComponent build();

    ReviewsScreenBuilder withPresenterModule(PresenterModule depModule);

    ReviewsScreenBuilder withResourcesModule(ResourcesModule depModule);

    ReviewsScreenBuilder withConfigModule(ConfigModule depModule);
  }

  /**
   * The first argument of Factory.create must implement this interface.
   */
  public interface BuilderProvider {

    ReviewsScreenBuilder getReviewsScreenBuilder();
  }

  public static final class Factory
      implements ScreenComponentFactory {

    /**
     * Expects a BuilderProvider and ReviewsScreenArgs, or the casts throw
     * ClassCastException. Each module wraps its own args field.
     */
    @Override public final ScreenComponent create(Object builderProvider,
        ScreenComponentArgs screenArgs) {
      return ((ReviewsScreenComponent.BuilderProvider) builderProvider)
          .getReviewsScreenBuilder()
          .withPresenterModule(new PresenterModule(((ReviewsScreenArgs) screenArgs).presenterModule))
          .withResourcesModule(new ResourcesModule(((ReviewsScreenArgs) screenArgs).resourcesModule))
          .withConfigModule(new ConfigModule(((ReviewsScreenArgs) screenArgs).configModule))
          .build();
    }
  }
}

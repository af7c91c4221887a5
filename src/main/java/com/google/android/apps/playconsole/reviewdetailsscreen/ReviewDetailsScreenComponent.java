/*
 * Builds the review details screen's component. Factory.create casts the opaque provider to
 * BuilderProvider and takes a fresh builder from it. It then sets presenter, resources, config,
 * data and review-details modules, each wrapped from the matching field of
 * ReviewDetailsScreenArgs, and builds. The resulting component is later given the screen's view
 * through bindView. Its View overload narrows to ReviewDetailsScreenAndroidView before delegating
 * to the abstract typed overload.
 */
package com.google.android.apps.playconsole.reviewdetailsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ReviewDetailsModule;
import unnamed.ReviewDetailsScreenArgs;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class ReviewDetailsScreenComponent implements ScreenComponent {

  public abstract void bindView(ReviewDetailsScreenAndroidView view);

  /**
   * Passing any other View subtype throws ClassCastException here, before the typed binding runs.
   */
  @Override public final void bindView(View view) {
    bindView((ReviewDetailsScreenAndroidView) view);
  }

  /**
   * Every with... method returns the builder so calls chain; in Factory.create build() comes last,
   * after all five modules are set.
   */
  public interface ReviewDetailsScreenBuilder {

    ReviewDetailsScreenComponent build();

    ReviewDetailsScreenBuilder withPresenterModule(PresenterModule depModule);

    ReviewDetailsScreenBuilder withResourcesModule(ResourcesModule depModule);

    ReviewDetailsScreenBuilder withConfigModule(ConfigModule depModule);

    ReviewDetailsScreenBuilder withDataModule(DataModule depModule);

    ReviewDetailsScreenBuilder withReviewDetailsModule(ReviewDetailsModule depModule);
  }

  /**
   * The only route Factory.create uses to obtain a builder; its first argument must implement this
   * interface.
   */
  public interface BuilderProvider {

    ReviewDetailsScreenBuilder getReviewDetailsScreenBuilder();
  }

  public static final class Factory
      implements ScreenComponentFactory {

    /**
     * Needs a BuilderProvider and ReviewDetailsScreenArgs, or the casts throw
     * ClassCastException. All five modules are taken from their args fields before build().
     */
    @Override public final ScreenComponent create(Object builderProvider,
        ScreenComponentArgs screenArgs) {
      // The args object is cast once per module, five times in all, so a wrong args type fails on
      // the first cast, before any module is set.
      return ((ReviewDetailsScreenComponent.BuilderProvider) builderProvider)
          .getReviewDetailsScreenBuilder()
          .withPresenterModule(
              new PresenterModule(((ReviewDetailsScreenArgs) screenArgs).presenterModule))
          .withResourcesModule(
              new ResourcesModule(((ReviewDetailsScreenArgs) screenArgs).resourcesModule))
          .withConfigModule(
              new ConfigModule(((ReviewDetailsScreenArgs) screenArgs).configModule))
          .withDataModule(
              new DataModule(((ReviewDetailsScreenArgs) screenArgs).dataModule))
          .withReviewDetailsModule(new ReviewDetailsModule(((ReviewDetailsScreenArgs) screenArgs).reviewDetailsModule))
          .build();
    }
  }
}

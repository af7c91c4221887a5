/*
 * Builds the stack traces screen's dependency component. Factory.create casts the provider to
 * BuilderProvider and obtains a builder via getBuilder(). It sets presenter, resources, config and
 * data modules, each wrapped from the matching StackTracesScreenArgs field, then builds. The
 * component is then bound to the screen's view through bindView, which narrows the View to
 * StackTracesScreenAndroidView.
 */
package com.google.android.apps.playconsole.stacktracesscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;
import unnamed.StackTracesScreenArgs;

public abstract class StackTracesScreenComponent implements ScreenComponent {

  public abstract void bindView(StackTracesScreenAndroidView view);

  /**
   * A View of any other type throws ClassCastException here.
   */
  @Override public final void bindView(View view) {
    bindView((StackTracesScreenAndroidView) view);
  }

  /**
   * Setters chain by returning the builder; all four are set before build() in Factory.create.
   */
  public interface StackTracesScreenBuilder {

    StackTracesScreenComponent build();

    StackTracesScreenBuilder withPresenterModule(PresenterModule depModule);

    StackTracesScreenBuilder withResourcesModule(ResourcesModule depModule);

    StackTracesScreenBuilder withConfigModule(ConfigModule depModule);

    StackTracesScreenBuilder withDataModule(DataModule depModule);
  }

  public interface BuilderProvider {

    StackTracesScreenBuilder getBuilder();
  }

  public static final class Factory
      implements ScreenComponentFactory {

    /**
     * builderProvider must implement BuilderProvider and screenArgs must be StackTracesScreenArgs,
     * or the casts throw ClassCastException.
     */
    @Override public final ScreenComponent create(Object builderProvider,
        ScreenComponentArgs screenArgs) {
      // The args are cast again for every module, so each module reads its own field of the same
      // args object.
      return ((StackTracesScreenComponent.BuilderProvider) builderProvider)
          .getBuilder()
          .withPresenterModule(
              new PresenterModule(((StackTracesScreenArgs) screenArgs).presenterModule))
          .withResourcesModule(
              new ResourcesModule(((StackTracesScreenArgs) screenArgs).resourcesModule))
          .withConfigModule(
              new ConfigModule(((StackTracesScreenArgs) screenArgs).configModule))
          .withDataModule(
              new DataModule(((StackTracesScreenArgs) screenArgs).dataModule))
          .build();
    }
  }
}

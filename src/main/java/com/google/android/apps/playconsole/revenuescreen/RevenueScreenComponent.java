/*
 * Builds the revenue screen's dependency component. Factory.create casts the opaque provider to
 * BuilderProvider and takes a builder from it. It gives that builder presenter, resources and
 * config modules, each wrapped from the matching RevenueScreenArgs field, then calls build(). The
 * component is later handed the screen's view, and the generic bindView(View) narrows it to
 * RevenueScreenAndroidView first.
 */
package com.google.android.apps.playconsole.revenuescreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.RevenueScreenArgs;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class RevenueScreenComponent implements ScreenComponent {

  public abstract void bindView(RevenueScreenAndroidView view);

  /**
   * Casts, then delegates to the abstract typed overload; any other View type throws
   * ClassCastException here.
   */
  @Override public final void bindView(View view) {
    bindView((RevenueScreenAndroidView) view);
  }

  /**
   * Each with... method returns the builder so the calls chain; Factory.create sets all three
   * modules before build().
   */
  public interface RevenueScreenBuilder {

    RevenueScreenComponent build();

    RevenueScreenBuilder withPresenterModule(PresenterModule depModule);

    RevenueScreenBuilder withResourcesModule(ResourcesModule depModule);

    RevenueScreenBuilder withConfigModule(ConfigModule depModule);
  }

  /**
   * Implemented by whatever object Factory.create receives as its first argument.
   */
  public interface BuilderProvider {

    RevenueScreenBuilder getRevenueScreenBuilder();
  }

  public static final class Factory
      implements ScreenComponentFactory {

    /**
     * builderProvider must implement BuilderProvider and screenArgs must be
     * RevenueScreenArgs, or the casts throw. Each module is built from the matching args field.
     */
    @Override public final ScreenComponent create(Object builderProvider,
        ScreenComponentArgs screenArgs) {
      return ((RevenueScreenComponent.BuilderProvider) builderProvider)
          .getRevenueScreenBuilder()
          .withPresenterModule(new PresenterModule(((RevenueScreenArgs) screenArgs).presenterModule))
          .withResourcesModule(new ResourcesModule(((RevenueScreenArgs) screenArgs).resourcesModule))
          .withConfigModule(new ConfigModule(((RevenueScreenArgs) screenArgs).configModule))
          .build();
    }
  }
}

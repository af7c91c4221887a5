/*
 * Builds and binds the dependency component for the app screen. Factory.create takes an untyped
 * provider and generic screen arguments and casts them to BuilderProvider and AppScreenArgs. It
 * wraps the presenter, resources, config and data values in their modules and asks the builder for
 * the component. Once built, the component is tied to a view through bindView, which narrows the
 * plain View to AppScreenAndroidView before calling the abstract bind.
 */
package com.google.android.apps.playconsole.appscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.AppScreenArgs;
import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class AppScreenComponent implements ScreenComponent {

  public static interface Builder {

    AppScreenComponent build();

    Builder withConfigModule(ConfigModule configModule);

    Builder withResourcesModule(ResourcesModule resourcesModule);

    Builder withDataModule(DataModule dataModule);

    Builder withPresenterModule(PresenterModule presenterModule);
  }

  public interface BuilderProvider {

    Builder builder6();
  }

  public static final class Factory implements ScreenComponentFactory {

    @Override
    public final ScreenComponent create(Object builderProvider, ScreenComponentArgs args) {
      // Both casts throw ClassCastException if the provider is not a BuilderProvider or the
      // arguments are not AppScreenArgs.
      BuilderProvider providerInstance = (BuilderProvider) builderProvider;
      AppScreenArgs legacyArgs = (AppScreenArgs) args;
      return providerInstance
          .builder6()
          .withPresenterModule(new PresenterModule(legacyArgs.presenter))
          .withResourcesModule(new ResourcesModule(legacyArgs.resources))
          .withConfigModule(new ConfigModule(legacyArgs.config))
          .withDataModule(new DataModule(legacyArgs.data))
          .build();
    }
  }

  public abstract void bind(AppScreenAndroidView view);

  @Override
  public final void bindView(View view) {
    // A view of any other type fails this cast, so the component may only be bound to an
    // AppScreenAndroidView.
    bind((AppScreenAndroidView) view);
  }
}

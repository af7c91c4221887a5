/*
 * Builds the settings screen's dependency component. Factory.create casts the provider to
 * BuilderProvider and takes its builder. It sets presenter and resources modules from the
 * SettingsScreenArgs fields and builds. Later, bindView(View) narrows the view to
 * SettingsScreenAndroidView before the typed binding.
 */
package com.google.android.apps.playconsole.settingsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;
import unnamed.SettingsScreenArgs;

public abstract class SettingsScreenComponent implements ScreenComponent {

  public abstract void bindView(SettingsScreenAndroidView view);

  /**
   * Throws ClassCastException for any View that is not a SettingsScreenAndroidView.
   */
  @Override public final void bindView(View view) {
    bindView((SettingsScreenAndroidView) view);
  }

  /**
   * Only presenter and resources setters exist, and both are called in Factory.create before
   * build().
   */
  public interface SettingsScreenBuilder {

    SettingsScreenComponent build();

    SettingsScreenBuilder withPresenterModule(PresenterModule depModule);

    SettingsScreenBuilder withResourcesModule(ResourcesModule depModule);
  }

  /**
   * Whatever Factory.create receives as its first argument must implement this interface.
   */
  public interface BuilderProvider {

    SettingsScreenBuilder getSettingsScreenBuilder();
  }

  public static final class Factory
      implements ScreenComponentFactory {

    /**
     * Requires a BuilderProvider and SettingsScreenArgs, or the casts throw. No
     * config module is supplied.
     */
    @Override public final ScreenComponent create(Object builderProvider,
        ScreenComponentArgs screenArgs) {
      return ((SettingsScreenComponent.BuilderProvider) builderProvider)
          .getSettingsScreenBuilder()
          .withPresenterModule(new PresenterModule(((SettingsScreenArgs) screenArgs).presenterModule))
          .withResourcesModule(new ResourcesModule(((SettingsScreenArgs) screenArgs).resourcesModule))
          .build();
    }
  }
}

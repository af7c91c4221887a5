/*
 * Builds and binds the dependency component for the crashes screen. Factory casts the app graph
 * and args, then builds three modules from the arg fields; unlike the crash-details component, no
 * data module is supplied. bindView binds the whole screen first, then each tab view.
 */
package com.google.android.apps.playconsole.crashesscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.CrashesScreenArgs;
import unnamed.CrashesTabs;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class CrashesScreenComponent implements ScreenComponent {

  @Override
  public final void bindView(View view) {
    CrashesScreenAndroidView screen = (CrashesScreenAndroidView) view;
    bindScreen(screen);
    // One bindTab call runs per id in CrashesTabs.tabIds, in array order, each with the view that
    // screen.tabView returns for that id.
    for (int tabId : CrashesTabs.tabIds) {
      bindTab(screen.tabView(tabId));
    }
  }

  public abstract void bindScreen(CrashesScreenAndroidView view);

  public abstract void bindTab(CrashesTabAndroidView view);

  public static final class Factory implements ScreenComponentFactory {
    @Override
    public final ScreenComponent create(Object appGraph, ScreenComponentArgs args) {
      BuilderProvider builderProvider = (BuilderProvider) appGraph;
      CrashesScreenArgs argsCasted = (CrashesScreenArgs) args;
      return builderProvider.crashesScreenComponentBuilder()
          .withPresenterModule(new PresenterModule(argsCasted.presenterArg))
          .withResourcesModule(new ResourcesModule(argsCasted.developerId))
          .withConfigModule(new ConfigModule(argsCasted.configArg))
          .build();
    }
  }

  public interface Builder {
    CrashesScreenComponent build();

    Builder withPresenterModule(PresenterModule module);

    Builder withResourcesModule(ResourcesModule module);

    Builder withConfigModule(ConfigModule module);
  }

  public interface BuilderProvider {
    Builder crashesScreenComponentBuilder();
  }
}

/*
 * Builds and binds the dependency component for the crash-details screen. Factory casts the app
 * graph to BuilderProvider and the args to CrashDetailsArgs, builds four modules from the arg
 * fields, and returns the built component. bindView later casts the plain View and passes it to
 * the abstract bindScreen.
 */
package com.google.android.apps.playconsole.crashdetailsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.CrashDetailsArgs;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class CrashDetailsScreenComponent implements ScreenComponent {

  @Override
  public final void bindView(View view) {
    bindScreen((CrashDetailsScreenAndroidView) view);
  }

  public abstract void bindScreen(CrashDetailsScreenAndroidView view);

  public static final class Factory implements ScreenComponentFactory {
    @Override
    public final ScreenComponent create(Object appGraph, ScreenComponentArgs args) {
      // Both casts throw ClassCastException if the graph does not implement BuilderProvider or the
      // args are of another type; bindView's cast fails the same way for a view of the wrong type.
      BuilderProvider builderProvider = (BuilderProvider) appGraph;
      CrashDetailsArgs argsCasted = (CrashDetailsArgs) args;
      return builderProvider.crashDetailsScreenComponentBuilder()
          .withPresenterModule(new PresenterModule(argsCasted.presenterArg))
          .withResourcesModule(new ResourcesModule(argsCasted.developerId))
          .withConfigModule(new ConfigModule(argsCasted.configArg))
          .withDataModule(new DataModule(argsCasted.dataArg))
          .build();
    }
  }

  public interface Builder {
    CrashDetailsScreenComponent build();

    Builder withPresenterModule(PresenterModule module);

    Builder withResourcesModule(ResourcesModule module);

    Builder withConfigModule(ConfigModule module);

    Builder withDataModule(DataModule module);
  }

  public interface BuilderProvider {
    Builder crashDetailsScreenComponentBuilder();
  }
}

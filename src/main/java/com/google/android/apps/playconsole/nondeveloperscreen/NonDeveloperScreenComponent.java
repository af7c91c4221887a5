/*
 * Builds the injection component for the non-developer screen and injects a view with it.
 * Factory.create casts its parent to BuilderProvider and its arguments to NonDeveloperScreenArgs,
 * then builds a presenter module and a data module from the two argument fields and returns the
 * built component. bindView then injects the given view.
 */
package com.google.android.apps.playconsole.nondeveloperscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.DataModule;
import unnamed.NonDeveloperScreenArgs;
import unnamed.PresenterModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class NonDeveloperScreenComponent implements ScreenComponent {

  @Override
  public final void bindView(View view) {
    // The view must be a NonDeveloperScreenAndroidView; any other View fails the cast.
    inject((NonDeveloperScreenAndroidView) view);
  }

  public abstract void inject(NonDeveloperScreenAndroidView view);

  public static final class Factory implements ScreenComponentFactory {

    @Override
    public final ScreenComponent create(Object parent, ScreenComponentArgs screenComponentArgs) {
      BuilderProvider builderProvider = (BuilderProvider) parent;
      NonDeveloperScreenArgs args = (NonDeveloperScreenArgs) screenComponentArgs;
      return builderProvider
          .nonDeveloperScreenComponentBuilder()
          .presenterModule(new PresenterModule(args.presenterModuleArgument))
          .dataModule(new DataModule(args.dataModuleArgument))
          .build();
    }
  }

  public interface Builder {

    Builder presenterModule(PresenterModule presenterModule);

    Builder dataModule(DataModule dataModule);

    NonDeveloperScreenComponent build();
  }

  public interface BuilderProvider {
    Builder nonDeveloperScreenComponentBuilder();
  }
}

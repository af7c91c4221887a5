/*
 * Dependency injection glue for the releases screen. The Factory unpacks ReleasesScreenArgs into
 * presenter, resources, config and data modules and builds the component. bindView then injects
 * the screen first and after that each tab page. It relies on the screen's getTab returning a
 * ReleasesTabAndroidView for every index in ReleasesPagerAdapter.tabIndices.
 */
package com.google.android.apps.playconsole.releasesscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ReleasesPagerAdapter;
import unnamed.ReleasesScreenArgs;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

/**
 * Component for {@link ReleasesScreenAndroidView}.
 */
public abstract class ReleasesScreenComponent implements ScreenComponent {

  @Override
  public final void bindView(View screen) {
    ReleasesScreenAndroidView releasesScreenView = (ReleasesScreenAndroidView) screen;
    // The screen is bound before any of its tabs.
    bindScreen(releasesScreenView);
 
    // Bind each of the tabs.
    for (int tabIndex : ReleasesPagerAdapter.tabIndices) {
      // getTab casts whatever the pager adapter returns for this index, so every listed index must
      // map to a ReleasesTabAndroidView.
      ReleasesTabAndroidView tabView = releasesScreenView.getTab(tabIndex);
      bindTab(tabView);
    }
  }

  /**
   * Subclasses implement both methods: bindScreen runs once per bindView call, and bindTab runs
   * once for each tab index.
   */
  public abstract void bindScreen(ReleasesScreenAndroidView view);
  public abstract void bindTab(ReleasesTabAndroidView view);

  /** Builder interface for a {@link ReleasesScreenComponent}'s modules. */
  public interface Builder {

    Builder withPresenterModule(PresenterModule presenterModule);

    Builder withResourcesModule(ResourcesModule resourcesModule);
    
    Builder withConfigModule(ConfigModule configModule);
    
    Builder withDataModule(DataModule dataModule);

    ReleasesScreenComponent build();
  }

  /** {@link ScreenComponentFactory} which simply delegates to the given builder. */
  public static final class Factory implements ScreenComponentFactory {

    @Override
    public final ScreenComponent create(
        Object builderProvider, ScreenComponentArgs screenArgs) {
      // Both casts must hold: builderProvider must implement BuilderProvider and screenArgs must
      // be ReleasesScreenArgs. Each of the four modules wraps one argument field, and build comes
      // after all of them are set.
      return ((BuilderProvider) builderProvider)
          .releasesScreenComponentBuilder()
          .withPresenterModule(new PresenterModule(((ReleasesScreenArgs) screenArgs).presenterArg))
          .withResourcesModule(new ResourcesModule(((ReleasesScreenArgs) screenArgs).resourcesArgs))
          .withConfigModule(new ConfigModule(((ReleasesScreenArgs) screenArgs).configArgs))
          .withDataModule(new DataModule(((ReleasesScreenArgs) screenArgs).dataArg))
          .build();
    }
  }

  /** Accessor interface that exposes a {@link Builder}. */
  public interface BuilderProvider {

    Builder releasesScreenComponentBuilder();
  }
}

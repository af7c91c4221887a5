/*
 * Builds and binds the dependency component for the installs screen. Factory casts its untyped
 * provider and arguments, wraps the args' presenter, resources, config and data fields in one
 * module each, and asks the provider's builder for the component. bindView then injects the screen
 * view and each of its tabs into that component.
 */
package com.google.android.apps.playconsole.installsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.InstallsScreenArgs;
import unnamed.InstallsScreenIds;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public abstract class InstallsScreenComponent implements ScreenComponent {
    public interface Builder {
        public Builder withViewModelModule(PresenterModule module);
        public Builder withRepositoryModule(ResourcesModule module);
        public Builder withNavigationModule(ConfigModule module);
        public Builder withPresenterModule(DataModule module);
        public InstallsScreenComponent build();
    }

    public interface BuilderProvider {
        public Builder newBuilder();
    }

    public static final class Factory implements ScreenComponentFactory {
        @Override
        public final ScreenComponent create(Object provider, ScreenComponentArgs args) {
            // Both casts throw ClassCastException unless the caller passes a BuilderProvider and
            // an InstallsScreenArgs, because the factory implements ScreenComponentFactory without
            // a type argument and the compiler cannot check them.
            BuilderProvider builderProvider = (BuilderProvider) provider;
            InstallsScreenArgs installsScreenArgs = (InstallsScreenArgs) args;
            Builder builder = builderProvider.newBuilder()
                .withViewModelModule(new PresenterModule(installsScreenArgs.presenter))
                .withRepositoryModule(new ResourcesModule(installsScreenArgs.resources))
                .withNavigationModule(new ConfigModule(installsScreenArgs.config))
                .withPresenterModule(new DataModule(installsScreenArgs.data));
            return builder.build();
        }
    }

    public abstract void bindScreen(InstallsScreenAndroidView screen);
    public abstract void bindTab(InstallsTabAndroidView tab);

    @Override
    public final void bindView(View view) {
        // The screen is bound before any tab, and tabs are bound in the order of
        // InstallsScreenIds.tabIds, with one bindTab call per id.
        InstallsScreenAndroidView installsScreenAndroidView = (InstallsScreenAndroidView) view;
        bindScreen(installsScreenAndroidView);
        for (int id : InstallsScreenIds.tabIds) {
            bindTab(installsScreenAndroidView.getTab(id));
        }
    }
}

/*
 * When LaunchGate reports the launch as blocked, startup returns early and skips base setup and
 * database init. Otherwise it runs the base onCreate, then FlowManager.init. The static block
 * installs a default config provider unless one is set or config is locked.
 */
package com.google.android.apps.playconsole.application;

import com.raizlabs.android.dbflow.config.FlowManager;

import unnamed.BaseApplication;
import unnamed.AppComponentFactory;
import unnamed.ApplicationComponent;
import unnamed.AppHolder;
import unnamed.DefaultConfigProvider;
import unnamed.LaunchGate;

public class PlayConsoleApplication extends BaseApplication {
    @Override
    public void onCreate() {
        if (LaunchGate.of(this).isBlocked()) {
            return;
        }
        super.onCreate();
        FlowManager.init(this);
    }

    @Override
    protected final ApplicationComponent createAppComponent() {
        return AppComponentFactory.create();
    }

    static {
        if (AppHolder.configProvider == null && !AppHolder.configLocked) {
            AppHolder.configProvider = new DefaultConfigProvider();
        }
    }
}

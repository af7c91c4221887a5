// Stands in for the promotions library's receiver of its testing tools' broadcasts (a bundled
// copy). No job here reaches it.
package com.google.android.libraries.internal.growth.growthkit.internal.debug;

import java.util.Locale;
import unnamed.LoggerFactory;
import unnamed.Provider;
import unnamed.ToolsState;

public class TestingToolsBroadcastReceiver {
    public static final LoggerFactory logger = LoggerFactory.getLogger("TestingToolsBroadcastReceiver");
    public static ToolsState toolsState;
    public Object registrationFlag;
    public Object registrar;
    public Locale locale;
    public Provider syncProvider;
}

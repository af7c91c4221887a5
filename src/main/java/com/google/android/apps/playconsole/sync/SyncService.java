package com.google.android.apps.playconsole.sync;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.IBinder;

/**
 * A service that owns a {@link PlayConsoleSyncAdapter} and a pair of {@link BroadcastReceiver BroadcastReceivers} that keep
 * it informed about network metering and the device's plugged state.
 */
public class SyncService extends Service {
  private BatteryReceiver batteryReceiver;
  private ConnectivityReceiver connectivityReceiver;
  public PlayConsoleSyncAdapter syncAdapter = null;

  @Override public void onCreate() {
    // Creates the adapter at most once; onBind hands out its binder, so it must exist before any
    // bind.
    synchronized (this) {
      if (syncAdapter == null) {
        syncAdapter = new PlayConsoleSyncAdapter(getApplicationContext(), true);
      }
    }

    // Set up the connectivity changed listener
    final IntentFilter connectivityFilter = new IntentFilter();
    connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

    connectivityReceiver = new ConnectivityReceiver();
    registerReceiver(connectivityReceiver, connectivityFilter);
    // Seeds the adapter flag with the current state instead of waiting for the first broadcast.
    connectivityReceiver.updateMeteredState(getApplicationContext());

    // Set up the battery changed listener
    final IntentFilter batteryFilter = new IntentFilter();
    batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);

    batteryReceiver = new BatteryReceiver();
    registerReceiver(batteryReceiver, batteryFilter);
    // Same seeding for the plugged state, so both flags are valid as soon as onCreate returns.
    batteryReceiver.updatePluggedState(getApplicationContext());
  }

  /**
   * Both receivers were registered in onCreate, so unregistering them here does not throw for an
   * unknown receiver.
   */
  @Override public void onDestroy() {
    // Unregister the battery listener.
    unregisterReceiver(batteryReceiver);
    // Unregister connectivity listener.
    unregisterReceiver(connectivityReceiver);
  }

  @Override public IBinder onBind(Intent intent) {
    return syncAdapter.getSyncAdapterBinder();
  }

  /**
   * An implementation of {@link BroadcastReceiver} that listens for {@link ConnectivityManager#CONNECTIVITY_ACTION}
   * in order to detect network metering.
   */
  final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Null until the first read, so the first update always writes the adapter flag.
     */
    private Boolean lastMeteredState = null;

    /**
     * Updates the {@link PlayConsoleSyncAdapter#metered} flag if the network metering has changed.
     */
    @Override public final void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        updateMeteredState(context);
      }
    }

    /**
     * isActiveNetworkMetered needs API 16; the lint check for newer APIs is suppressed here.
     */
    @SuppressLint("NewApi") final void updateMeteredState(Context context) {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean metered = cm.isActiveNetworkMetered();

      // The adapter is written only when the state differs from the last one seen.
      if (lastMeteredState == null || !lastMeteredState.equals(metered)) {
        lastMeteredState = metered;
        syncAdapter.metered = metered;
      }
    }
  }

  /**
   * An implementation of {@link BroadcastReceiver} that listens for {@link Intent#ACTION_BATTERY_CHANGED} in order
   * to detect device plugging.
   */
  final class BatteryReceiver extends BroadcastReceiver {
    private Boolean lastPluggedState = null;

    /**
     * Updates the {@link PlayConsoleSyncAdapter#unplugged} flag if the device plugged state has changed.
     */
    @Override public final void onReceive(Context context, Intent intent) {
      updatePluggedState(context);
    }

    final void updatePluggedState(Context context) {
      // A null receiver registers nothing and just returns the sticky battery intent, so the
      // current state is read whatever intent triggered the call.
      final Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      final int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
      // Only USB and AC count as plugged; -1 (no extra) and every other plug type count as
      // unplugged.
      final boolean unplugged =
          chargePlug != BatteryManager.BATTERY_PLUGGED_USB && chargePlug != BatteryManager.BATTERY_PLUGGED_AC;

      if (lastPluggedState == null || !lastPluggedState.equals(unplugged)) {
        lastPluggedState = unplugged;
        syncAdapter.unplugged = unplugged;
      }
    }
  }
}

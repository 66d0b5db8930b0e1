/*
 * Relays each connectivity broadcast to the handler field of the NetworkMonitor given at
 * construction; sending a Message means the monitor handles it on that handler's thread, not
 * inside onReceive.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Turns connectivity broadcasts into messages for the monitor's handler: 201 when the changed
 * network is connected, 200 when it is not; the NetworkInfo travels in obj.
 */
class NetworkReceiver extends BroadcastReceiver {
   private final NetworkMonitor monitor;

   NetworkReceiver(NetworkMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
      // A missing NetworkInfo extra counts as disconnected and yields 200, with null as obj.
      int what = info != null && info.isConnected() ? 201 : 200;
      this.monitor.handler.obtainMessage(what, info).sendToTarget();
   }
}

/*
 * Callback pair for network connect and disconnect events, each given a NetworkInfo.
 */
package network;

import android.net.NetworkInfo;

public interface NetworkStateListener {
   void onConnected(NetworkInfo info);

   void onDisconnected(NetworkInfo info);
}

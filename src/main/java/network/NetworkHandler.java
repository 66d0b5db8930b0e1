/*
 * Delivers connectivity messages on the looper it was built with, calling each registered listener
 * in turn.
 */
package network;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

class NetworkHandler extends Handler {
   final NetworkMonitor monitor;

   public NetworkHandler(NetworkMonitor monitor, Looper looper) {
      super(looper);
      this.monitor = monitor;
   }

   /**
    * Code 200 calls onDisconnected and 201 calls onConnected, each with message.obj cast to
    * NetworkInfo; other codes are ignored. Listeners run under the lock addListener takes, so
    * adding one from a callback would break the loop.
    */
   public void handleMessage(Message message) {
      switch(message.what) {
      case 200:
         synchronized(this.monitor.listeners) {
            for(NetworkStateListener listener : (List<NetworkStateListener>)this.monitor.listeners) {
               listener.onDisconnected((NetworkInfo)message.obj);
            }
         }
         break;
      case 201:
         synchronized(this.monitor.listeners) {
            for(NetworkStateListener listener : (List<NetworkStateListener>)this.monitor.listeners) {
               listener.onConnected((NetworkInfo)message.obj);
            }
         }
         break;
      default:
         break;
      }
   }
}

/*
 * Connectivity watcher for the whole process: init builds the single instance once, registering a
 * receiver for CONNECTIVITY_CHANGE broadcasts and a handler on the worker thread's looper that
 * calls the listeners added here.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import workers.WorkerManager;

public class NetworkMonitor {
   private static NetworkMonitor instance;
   private Context context;
   Handler handler;
   /**
    * Guarded by its own lock, which NetworkHandler's dispatch loop also holds.
    */
   List listeners;
   private BroadcastReceiver receiver;

   private NetworkMonitor(Context context) {
      this.context = context;
      this.listeners = new ArrayList();
      this.handler = new NetworkHandler(this, WorkerManager.getInstance().getWorkerThread().getLooper());
      this.receiver = new NetworkReceiver(this);
      this.context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
   }

   /**
    * Returns null until init has run.
    */
   public static NetworkMonitor getInstance() {
      return instance;
   }

   /**
    * Later calls are ignored, so the first context passed is the one kept.
    */
   public static void init(Context context) {
      if(instance == null) {
         instance = new NetworkMonitor(context);
      }

   }

   public void addListener(NetworkStateListener listener) {
      synchronized(this.listeners) {
         this.listeners.add(listener);
      }
   }
}

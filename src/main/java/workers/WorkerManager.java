/*
 * A lazy singleton. The first call to getInstance creates and starts a HandlerThread named
 * "worker"; the method is synchronized, so concurrent first calls build only one. Nothing here
 * ever quits that thread.
 */
package workers;

import android.os.HandlerThread;

/**
 * Process-wide background thread whose looper runs work off the main thread.
 */
public class WorkerManager {
   private static WorkerManager instance;
   private final HandlerThread workerThread;

   private WorkerManager() {
      this.workerThread = new HandlerThread("worker");
      this.workerThread.start();
   }

   public static synchronized WorkerManager getInstance() {
      if (instance == null) {
         instance = new WorkerManager();
      }
      return instance;
   }

   public HandlerThread getWorkerThread() {
      return this.workerThread;
   }
}

/*
 * Callback receiving each Frame together with a long timestamp.
 */
package timing;

import media.Frame;

public interface TimestampListener {
   void onFrame(Frame frame, long timestamp);
}

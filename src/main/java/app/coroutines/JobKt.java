/*
 * Static wrappers that hand job cancellation and child-job lookup to JobImplKt, returning whatever
 * it returns. The variants that take a mask and a marker pass both through without reading them.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class JobKt {
   public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      JobImplKt.cancel(context, cause, mask, marker);
   }

   public static CompletableJob getChildren$default(Job parent, int mask, Object marker) {
      return JobImplKt.getChildren(parent, mask, marker);
   }

   /**
    * The first form works on a whole coroutine context; cancelJob below takes a Job directly.
    */
   public static final void cancel(CoroutineContext $this$cancel, CancellationException cause) {
      JobImplKt.cancel($this$cancel, cause);
   }

   public static final void cancelChildren(CoroutineContext $this$cancelChildren) {
      JobImplKt.cancelChildren($this$cancelChildren);
   }

   public static final void cancelJob(Job $this$cancel) {
      JobImplKt.cancelJob($this$cancel);
   }

   public static final CompletableJob getChildren(Job $this$children) {
      return JobImplKt.getChildren($this$children);
   }
}

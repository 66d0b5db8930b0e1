/*
 * Static entry points that forward each coroutine builder unchanged to BuildersImplKt or
 * RunBlockingKt and return its result. launch comes in two forms: a full one, and one that also
 * takes a mask and marker. runBlocking blocks the calling thread until its block finishes.
 * withContext takes the caller's continuation, so it is called from suspending code.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BuildersKt {
   /**
    * The mask and marker arguments are passed through untouched; how they pick default values is
    * decided by BuildersImplKt.
    */
   public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
      return BuildersImplKt.launch(scope, context, start, block, mask, marker);
   }

   public static final Job launch(CoroutineScope $this$launch, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
      return BuildersImplKt.launch($this$launch, context, start, block);
   }

   /**
    * The declared InterruptedException covers the calling thread being interrupted while it waits
    * for the block.
    */
   public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
      return RunBlockingKt.runBlocking(context, block);
   }

   public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $completion) {
      return BuildersImplKt.withContext(context, block, $completion);
   }
}

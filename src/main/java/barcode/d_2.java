/*
 * Exception without a stack trace, handed out as one shared instance unless f.a is set, which
 * gives a fresh one per call.
 */
package barcode;

public final class d_2 extends f {
   private static final d_2 INSTANCE = new d_2();

   static {
      INSTANCE.setStackTrace(f.b);
   }

   private d_2() {
   }

   public static d_2 a() {
      d_2 exception;
      if(f.a) {
         exception = new d_2();
      } else {
         exception = INSTANCE;
      }

      return exception;
   }
}

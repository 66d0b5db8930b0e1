/*
 * Base for exceptions that skip stack capture; a is true only if the surefire.test.class.path
 * system property exists at class load, and b is an empty trace.
 */
package barcode;

public abstract class f extends Exception {
   protected static final boolean a;
   protected static final StackTraceElement[] b;

   static {
      boolean testRun;
      if(System.getProperty("surefire.test.class.path") != null) {
         testRun = true;
      } else {
         testRun = false;
      }

      a = testRun;
      b = new StackTraceElement[0];
   }

   f() {
   }

   public final synchronized Throwable fillInStackTrace() {
      return null;
   }
}

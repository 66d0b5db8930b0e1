/*
 * Two fixed int ids set in a static initializer, so they are not compile-time constants.
 */
package resources;

public final class ResourceIds {
   public static final int LAYOUT_ID;
   public static final int TITLE_ID;

   static {
      LAYOUT_ID = 2131297667;
      TITLE_ID = 2131300033;
   }
}

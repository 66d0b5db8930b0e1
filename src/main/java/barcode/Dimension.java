/*
 * Holds a width and height pair with value equality; nothing changes the fields after
 * construction, and the no-argument constructor leaves both at zero.
 */
package barcode;

public final class Dimension {
   private int width;
   private int height;

   public Dimension() {
   }

   public Dimension(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   public boolean equals(Object other) {
      if(other instanceof Dimension) {
         Dimension dimension = (Dimension)other;
         if(this.width == dimension.width && this.height == dimension.height) {
            return true;
         }
      }

      return false;
   }

   /**
    * Example: 3x4 gives 3 * 32713 + 4 = 98143, and equal dimensions always hash alike.
    */
   public int hashCode() {
      return this.width * 32713 + this.height;
   }

   public String toString() {
      return this.width + "x" + this.height;
   }
}

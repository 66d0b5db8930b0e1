/*
 * Checked exception for encoding failures, built with a message, a cause or neither.
 */
package barcode;

public final class WriterException extends Exception {
   public WriterException() {
   }

   public WriterException(String message) {
      super(message);
   }

   public WriterException(Throwable cause) {
      super(cause);
   }
}

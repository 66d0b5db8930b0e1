/*
 * Contract for turning text into a BitMatrix for a given format, size and hints.
 */
package barcode;

import G4.BitMatrix;

import java.util.Map;

public interface g_2 {
   BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}

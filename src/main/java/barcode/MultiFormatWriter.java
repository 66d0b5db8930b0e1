/*
 * Encodes a barcode by choosing a writer from the requested format. The switch builds a fresh
 * writer object on each call and passes it the same contents, size and hints, then returns that
 * writer's BitMatrix.
 */
package barcode;

import G4.BitMatrix;

import K4.Code128Writer;
import K4.Code39Writer;
import K4.Code93Writer;
import K4.CodaBarWriter;
import K4.EAN13Writer;
import K4.EAN8Writer;
import K4.ITFWriter;
import K4.UPCAWriter;
import K4.UPCEWriter;

import java.util.Map;

public final class MultiFormatWriter implements g_2 {
   /**
    * A null format throws NullPointerException at the switch, before any writer is built.
    */
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
      g_2 writer;
      switch(format) {
      case EAN_8:
         writer = new EAN8Writer();
         break;
      case UPC_E:
         writer = new UPCEWriter();
         break;
      case EAN_13:
         writer = new EAN13Writer();
         break;
      case UPC_A:
         writer = new UPCAWriter();
         break;
      case QR_CODE:
         writer = new N4.QRCodeWriter();
         break;
      case CODE_39:
         writer = new Code39Writer();
         break;
      case CODE_93:
         writer = new Code93Writer();
         break;
      case CODE_128:
         writer = new Code128Writer();
         break;
      case ITF:
         writer = new ITFWriter();
         break;
      case PDF_417:
         writer = new L4.PDF417Writer();
         break;
      case CODABAR:
         writer = new CodaBarWriter();
         break;
      case DATA_MATRIX:
         writer = new I4.DataMatrixWriter();
         break;
      case AZTEC:
         writer = new E4.AztecWriter();
         break;
      // Any format without a case here is rejected with IllegalArgumentException rather than
      // WriterException.
      default:
         throw new IllegalArgumentException("No encoder available for format " + format);
      }

      // Exceptions from the chosen writer, including WriterException, reach the caller as thrown.
      return writer.encode(contents, format, width, height, hints);
   }
}

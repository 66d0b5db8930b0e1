/*
 * Static encoders that put the same field layouts BoxReader decodes into a ByteBuffer and advance
 * its position. The fixed-point writers scale and truncate the value, and the integer writers keep
 * only the low bits that fit.
 */
package app.binary;

import java.nio.ByteBuffer;

/**
 * Writes boxes and their fields
 *
 */
public final class BoxWriter {

  public static void write2030(ByteBuffer out, double v) {
    // The double-to-int cast truncates toward zero and clamps at the int range; 1.5 becomes
    // 0x60000000.
    int internalNumber = (int) (v * (1 << 30));
    out.put((byte) ((internalNumber & 0xff000000) >> 24));
    out.put((byte) ((internalNumber & 0x00ff0000) >> 16));
    out.put((byte) ((internalNumber & 0x0000ff00) >> 8));
    out.put((byte) (internalNumber & 0x000000ff));
  }

  public static void write1616(ByteBuffer out, double v) {
    int internalNumber = (int) (v * (1 << 16));
    out.put((byte) ((internalNumber & 0xff000000) >> 24));
    out.put((byte) ((internalNumber & 0x00ff0000) >> 16));
    out.put((byte) ((internalNumber & 0x0000ff00) >> 8));
    out.put((byte) (internalNumber & 0x000000ff));
  }

  public static void write88(ByteBuffer out, double v) {
    // A double cast to short goes through int, so out-of-range values wrap; -0.5 becomes -128 and
    // is written as FF 80.
    short internalNumber = (short) (v * (1 << 8));
    out.put((byte) ((internalNumber & 0xff00) >> 8));
    out.put((byte) (internalNumber & 0x00ff));
  }

  public static void writeLanguage(ByteBuffer out, String l) {
    if (l.getBytes().length != 3)
      throw new IllegalArgumentException("\"" + l
          + "\" language string isn't exactly 3 characters long!");
    int language = 0;
    for (int i = 0; i < 3; i++) {
      // This is the inverse of readLanguage: "eng" packs as (5<<10)+(14<<5)+7 = 5575.
      language += (l.getBytes()[i] - 0x60) << ((2 - i) * 5);
    }
    writeUInt16(out, language);
  }

  public static void writeUInt16(ByteBuffer bb, int v) {
    // Only the low 16 bits survive, so 0x12345 writes 23 45.
    v = 0xffff & v;
    writeUInt8(bb, v >> 8);
    writeUInt8(bb, v);
  }

  public static void writeUInt24(ByteBuffer bb, int v) {
    v = 0xffffff & v;
    writeUInt16(bb, v >> 8);
    writeUInt8(bb, v);
  }

  public static void writeUInt32(ByteBuffer bb, long v) {
    // The cast keeps the low 32 bits and writes them in the buffer's byte order, so 4294967295
    // writes FF FF FF FF.
    bb.putInt((int) v);
  }

  public static void writeUInt64(ByteBuffer bb, long v) {
    bb.putLong(v);
  }

  public static void writeUInt8(ByteBuffer bb, int v) {
    bb.put((byte) (v & 0xff));
  }

  /**
   * One byte per character and no terminator, so a four-character code takes the four bytes
   * readFourCc reads.
   */
  public static void writeFourCc(ByteBuffer os, String v) {
    os.put(ByteStrings.encode(v));
  }


}

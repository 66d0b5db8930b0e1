/*
 * Static decoders that pull unsigned integers, signed fixed-point numbers, packed three-letter
 * codes, four-character codes and hex text off a ByteBuffer. Each one advances the buffer's
 * position by the bytes it consumes; readUInt24 builds on readUInt16 and toUnsigned, and
 * readUInt64 builds on readUInt32.
 */
package app.binary;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Reads boxes and their fields
 *
 */
public final class BoxReader {

  /**
   * For example -1 maps to 255 and 127 stays 127.
   */
  public static int toUnsigned(byte b) { // Java bytes are signed
    return b >= 0 ? b : 256 + b;
  }

  public static String readFourCc(ByteBuffer bb) {
    byte[] codes = new byte[4];
    bb.get(codes);
    try {
      // ISO-8859-1 maps each byte to exactly one char, so the result always has four characters.
      return new String(codes, "ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  public static double readFixed2030(ByteBuffer in) {
    byte[] internalBuffer = new byte[4];
    in.get(internalBuffer);
    // The four bytes are assembled big-endian as a signed int, and dividing by 2^30 leaves 30
    // fraction bits, so 0x40000000 reads as 1.0 and 0xC0000000 as -1.0.
    int fixedPoint = (internalBuffer[0] << 24 & -16777216) | (internalBuffer[1] << 16 & 16711680) |
        (internalBuffer[2] << 8 & 65280) | (internalBuffer[3] & 255);
    return fixedPoint / (double)(1 << 30);
  }

  public static double readFixed1616(ByteBuffer in) {
    byte[] internalBuffer = new byte[4];
    in.get(internalBuffer);
    int fixedPoint = (internalBuffer[0] << 24 & -16777216) | (internalBuffer[1] << 16 & 16711680) |
        (internalBuffer[2] << 8 & 65280) | (internalBuffer[3] & 255);
    return fixedPoint / (double)(1 << 16);
  }

  public static float readFixed88(ByteBuffer in) {
    byte[] internalBuffer = new byte[2];
    in.get(internalBuffer);
    // Signed 16-bit: bytes 01 80 give 384/256 = 1.5, and bytes FF 80 give -128/256 = -0.5.
    short shortval = (short) ((short) (internalBuffer[0] << 8 & 65280) | (internalBuffer[1] & 255));
    return shortval / (float) (1 << 8);
  }

  public static String readLanguage(ByteBuffer bb) {
    int a = readUInt16(bb);
    StringBuilder l = new StringBuilder();
    for (int i = 0; i < 3; i++) {
      // Three 5-bit fields, read from high to low, each offset by 0x60; the top bit is ignored.
      // For 0x15C7 the fields are 5, 14 and 7, giving "eng".
      l.append((char) (0x60 + ((a >> ((2 - i) * 5)) & 0x1f)));
    }
    return l.toString();
  }

  public static String readHexBytes(ByteBuffer in, int count) {
    byte[] bytes = new byte[count];
    in.get(bytes);
    StringBuilder hex = new StringBuilder();
    for (byte b : bytes) {
      hex.append(String.format("%02x", toUnsigned(b)));
    }
    return hex.toString();
  }

  public static int readUInt16(ByteBuffer bb) {
    return (toUnsigned(bb.get()) << 8) + toUnsigned(bb.get());
  }

  public static int readUInt24(ByteBuffer bb) {
    return readUInt16(bb) * 256 + toUnsigned(bb.get());
  }

  public static long readUInt32(ByteBuffer bb) {
    // getInt uses the buffer's byte order, unlike readUInt16. A negative int is lifted by 2^32, so
    // -1 becomes 4294967295.
    long l = bb.getInt();
    if (l < 0) {
      l += 1L << 32;
    }
    return l;
  }

  public static long readUInt64(ByteBuffer bb) {
    long result = (readUInt32(bb) << 32);
    // A high word of 2^31 or more shifts into the sign bit, so this throws after the first four
    // bytes are already consumed.
    if (result < 0) {
      throw new RuntimeException(
          "I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }
    result += readUInt32(bb);
    return result;
  }

  public static int readUInt8(ByteBuffer bb) {
    return toUnsigned(bb.get());
  }
}

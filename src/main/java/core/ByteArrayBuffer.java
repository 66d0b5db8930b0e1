/*
 * Exposes ByteArrayOutputStream's internal array and count without copying them.
 */
package core;

import java.io.ByteArrayOutputStream;

/**
 * A growable byte buffer whose backing array can be read in place: getArray() holds the bytes,
 * length() of them are written.
 */
public class ByteArrayBuffer extends ByteArrayOutputStream {

    public ByteArrayBuffer(int capacity) {
        super(capacity);
    }

    public byte[] getArray() {
        // The array is replaced when writes outgrow it, so fetch it again after writing; bytes
        // past length() are not data.
        return buf;
    }

    public int length() {
        return count;
    }
}

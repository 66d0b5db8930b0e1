/*
 * Stores written bytes in a ByteArrayBuffer and serves reads from it through a private cursor.
 * Only reads move the cursor. Writes go straight to the buffer. So data written after a read can
 * still be read later, as long as it lies past the cursor.
 */
package app.bytes;

import core.ByteArrayBuffer;

public class ByteArrayChannel extends Channel {

    private ByteArrayBuffer buffer;
    /**
     * Read cursor into the buffer's array; starts at 0 and only read advances it.
     */
    private int position;

    public ByteArrayChannel(int capacity){
        buffer = new ByteArrayBuffer(capacity);
    }


    @Override
    public int read(byte[] buffer, int start, int len)
    {
        final byte[] arr = this.buffer.getArray();

        // Clamps len to what lies between the cursor and buffer.length(); e.g. length 10, position
        // 7, len 5 copies 3.
        if (len > (this.buffer.length() - position))
            len = this.buffer.length() - position;

        // A clamped len of zero or less skips the copy and is returned as is, so callers see 0
        // when nothing is left.
        if (len > 0) {
            System.arraycopy(arr, position, buffer, start, len);
            position += len;
        }

        return len;
    }

    @Override
    public void write(byte[] buffer, int start, int len) {
        try {
            this.buffer.write(buffer, start, len);
        }
        catch (Exception ex) {
            // Checked exceptions from the buffer escape unwrapped even though this override
            // declares none.
            throw rethrowUnchecked(ex);
        }
    }

    public int size(){
        return buffer.size();
    }

    // Rethrows the exception as is, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

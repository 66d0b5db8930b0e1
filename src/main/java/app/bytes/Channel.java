/*
 * Base byte channel: subclasses supply read and write. The other methods return neutral defaults:
 * no buffer, position 0, available -1.
 */
package app.bytes;

public abstract class Channel {
    
    public abstract int read(byte[] buffer, int start, int len) throws ChannelException;
    public abstract void write(byte[] buffer, int start, int len) throws ChannelException;

    // Random-access support; overridden by ReadOnlyByteChannel.
    public void skip(int n) {
    }

    public byte[] getBuffer() {
        return null;
    }

    public int getPosition() {
        return 0;
    }

    public int available() {
        return -1;
    }

    /**
     * Calls read repeatedly, filling from start, until exactly len bytes have arrived.
     */
    public int readFully(byte[] buffer, int start, int len) throws ChannelException {

        int received = 0;

        while (received < len) {

            int avail = read(buffer, (start + received), (len - received));

            // Any read returning zero or less aborts; e.g. len 8 with reads of 5 then 0 throws,
            // reporting 5 bytes received.
            if (avail <= 0)
                throw new ChannelException(
                        "Cannot read. Remote side has closed. Tried to read " + len + " bytes, but only got " + received + " bytes.");

            received += avail;
        }
        return received;
    }
}

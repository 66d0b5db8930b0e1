/*
 * Adapts java.io streams to the Channel API and reports stream failures as ChannelException. Only
 * the output stream comes from the constructor. input stays null unless a subclass assigns it, so
 * until then reads fail with code 1.
 */
package app.bytes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamChannel extends Channel {

    protected InputStream input = null;
    protected OutputStream output;

    public StreamChannel(OutputStream output){
        this.output = output;
    }

    @Override
    public int read(byte[] buffer, int start, int len) throws ChannelException {
        if (input == null)
            throw new ChannelException(1, "Cannot read from null inputStream");

        int received;
        try {
            received = input.read(buffer, start, len);
        }
        catch (IOException e) {
            // IOExceptions from the stream become code 0 with the original as cause.
            throw new ChannelException(0, e);
        }

        // End of stream (-1 from InputStream.read) becomes code 4 instead of a return value, so
        // callers never get a negative count.
        if (received < 0)
            throw new ChannelException(4);

        return received;
    }

    @Override
    public void write(byte[] buffer, int start, int len) throws ChannelException {

        if (output == null)
            throw new ChannelException(1, "Cannot write to null outputStream");
        try {
            output.write(buffer, start, len);
        }
        catch (IOException e) {
            throw new ChannelException(0, e);
        }
    }
}

package proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads protobuf wire format from a byte array.
 */
public class ProtoReader {
    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    public ProtoReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public int readTag() throws IOException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    void checkLastTagWas(int value) throws ProtoParseException {
        if (lastTag != value) {
            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
        }
    }

    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                int endTag;
                do {
                    endTag = readTag();
                } while (endTag != 0 && skipField(endTag));
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public int readUInt32() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public boolean readBool() throws IOException {
        return readRawVarint32() != 0;
    }

    public String readString() throws IOException {
        int size = readRawVarint32();
        if (size < 0 || size > limit - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        String result = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return result;
    }

    public void readMessage(ProtoMessage message) throws IOException {
        int length = readRawVarint32();
        if (length < 0 || length > limit - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        int oldLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        checkLastTagWas(0);
        limit = oldLimit;
    }

    private void skipRawBytes(int size) throws ProtoParseException {
        if (size < 0 || size > limit - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        position += size;
    }

    private byte readRawByte() throws ProtoParseException {
        if (position == limit) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buffer[position++];
    }

    private int readRawVarint32() throws ProtoParseException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws ProtoParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }
}

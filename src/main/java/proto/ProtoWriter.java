package proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf wire format into a byte array sized by the message's computeSerializedSize.
 */
public class ProtoWriter {
    private final byte[] buffer;
    private int position;

    public ProtoWriter(byte[] buffer) {
        this.buffer = buffer;
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeRawVarint64(value);
        } else {
            writeRawVarint64((long) value);
        }
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint64(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeMessage(int fieldNumber, ProtoMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint64(value.getSerializedSize());
        value.writeTo(this);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + (value >= 0 ? computeRawVarint64Size(value) : 10);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint64Size(length) + length;
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint64Size(size) + size;
    }

    private static int computeTagSize(int fieldNumber) {
        return computeRawVarint64Size(fieldNumber << 3);
    }

    private static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint64((fieldNumber << 3) | wireType);
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws IOException {
        if (position == buffer.length) {
            throw new IOException("Out of space when writing.");
        }
        buffer[position++] = (byte) value;
    }

    private void writeRawBytes(byte[] value) throws IOException {
        if (value.length > buffer.length - position) {
            throw new IOException("Out of space when writing.");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }
}

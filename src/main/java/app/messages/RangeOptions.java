/*
 * Holds four optional settings, an active flag and three ints, and converts them to and from the
 * protocol buffer wire format through the nano runtime. Its field numbers are 1, 3, 4 and 5, with
 * no field 2, and writeTo emits them in that numeric order rather than in declaration order.
 * JobEnvelope and OptionField embed it as a nested field.
 */
package app.messages;

import java.io.IOException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class RangeOptions extends MessageNano {
  private boolean hasOffset;
  private int offset = 0;

  private boolean hasActive;
  private boolean active = false;

  private boolean hasLimit;
  private int limit = 0;

  private boolean hasMode;
  private int mode = 0;

  private int memoizedSize = -1;

  /**
   * Returns a new instance filled from the bytes; settings missing from the data keep their
   * presence flag false and their zero defaults.
   */
  public static RangeOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return mergeFrom(new RangeOptions(), data);
  }

  @Override
  public int getSerializedSize() {
    // Computes afresh on every request and keeps it as the cached size an embedding writer reads.
    return super.getSerializedSize();
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  /**
   * Serializes to the given stream.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Field 1 is written before field 3 even though offset is declared first, which keeps the
    // output in ascending field-number order.
    if (hasActive()) {
      output.writeBool(1, getActive());
    }
    if (hasOffset()) {
      output.writeInt32(3, getOffset());
    }
    if (hasLimit()) {
      output.writeInt32(4, getLimit());
    }
    if (hasMode()) {
      output.writeInt32(5, getMode());
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    // A negative offset, limit or mode counts as 11 bytes, a 1-byte tag plus a 10-byte
    // sign-extended varint, while a value of 0 counts as 2.
    if (hasActive()) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, getActive());
    }
    if (hasOffset()) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, getOffset());
    }
    if (hasLimit()) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, getLimit());
    }
    if (hasMode()) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, getMode());
    }
    memoizedSize = size;
    return size;
  }

  public RangeOptions setOffset(int value) {
    hasOffset = true;
    offset = value;
    return this;
  }

  public RangeOptions setActive(boolean value) {
    hasActive = true;
    active = value;
    return this;
  }

  public RangeOptions setLimit(int value) {
    hasLimit = true;
    limit = value;
    return this;
  }

  public RangeOptions readFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags are 8 for field 1 and 24, 32 and 40 for fields 3 to 5, all varints; a field 2 or any
    // other unknown number falls to the default branch and is skipped.
    for (int tag = input.readTag();; tag = input.readTag()) {
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // A false result means an end-group tag, which ends this message's read.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 8:
          {
            setActive(input.readBool());
            break;
          }
        case 24:
          {
            setOffset(input.readInt32());
            break;
          }
        case 32:
          {
            setLimit(input.readInt32());
            break;
          }
        case 40:
          {
            setMode(input.readInt32());
            break;
          }
      }
    }
  }

  public RangeOptions setMode(int value) {
    hasMode = true;
    mode = value;
    return this;
  }

  public boolean getActive() {
    return active;
  }

  public boolean hasActive() {
    return hasActive;
  }

  public int getOffset() {
    return offset;
  }

  public boolean hasOffset() {
    return hasOffset;
  }

  public int getLimit() {
    return limit;
  }

  public boolean hasLimit() {
    return hasLimit;
  }

  public int getMode() {
    return mode;
  }

  public boolean hasMode() {
    return hasMode;
  }
}

/*
 * Holds four optional fields, an enabled flag and three strings, and converts them to and from the
 * protocol buffer wire format through the nano runtime. Setters mark a field present and drop the
 * cached size, and getSerializedSize recomputes only after such a change. parseFrom builds a new
 * instance and fills it from a byte array through readFrom.
 */
package app.messages;

import java.io.IOException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class NamedValue extends MessageNano {
  private boolean hasEnabled;
  private boolean enabled = false;

  private boolean hasName;
  private String name = "";

  private boolean hasLabel;
  private String label = "";

  private boolean hasValue;
  private String value = "";

  /**
   * Cached size, -1 while unknown. Setters reset it, so the next read recomputes it.
   */
  private int memoizedSize = -1;

  /**
   * The base class's static mergeFrom decodes the array and hands the stream to readFrom below,
   * returning the filled instance; malformed bytes surface as InvalidProtocolBufferNanoException.
   */
  public static NamedValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return mergeFrom(new NamedValue(), data);
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize < 0) {
      computeSerializedSize();
    }
    return memoizedSize;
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
    // Presence, not value, decides output: setEnabled(false) still writes field 1 as a 0, while a
    // never-set flag writes nothing even though getEnabled also returns false.
    if (hasEnabled()) {
      output.writeBool(1, getEnabled());
    }
    if (hasName()) {
      output.writeString(2, getName());
    }
    if (hasLabel()) {
      output.writeString(3, getLabel());
    }
    if (hasValue()) {
      output.writeString(4, getValue());
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasEnabled()) {
      // A boolean here always takes 2 bytes, one for the tag and one for the value.
      size += CodedOutputByteBufferNano.computeBoolSize(1, getEnabled());
    }
    if (hasName()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, getName());
    }
    if (hasLabel()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, getLabel());
    }
    if (hasValue()) {
      size += CodedOutputByteBufferNano.computeStringSize(4, getValue());
    }
    memoizedSize = size;
    return size;
  }

  public NamedValue setName(String value) {
    hasName = true;
    name = value;
    memoizedSize = -1;
    return this;
  }

  public NamedValue setEnabled(boolean value) {
    hasEnabled = true;
    enabled = value;
    memoizedSize = -1;
    return this;
  }

  public NamedValue readFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags are 8 for the bool in field 1 and 18, 26 and 34 for the strings in fields 2 to 4; a
    // repeated field keeps the last value read, and tag 0 marks the end of input.
    for (int tag = input.readTag();; tag = input.readTag()) {
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // Fields this class does not know are skipped rather than rejected.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 8:
          {
            setEnabled(input.readBool());
            break;
          }
        case 18:
          {
            setName(input.readString());
            break;
          }
        case 26:
          {
            setLabel(input.readString());
            break;
          }
        case 34:
          {
            setValue(input.readString());
            break;
          }
      }
    }
  }

  public NamedValue setLabel(String value) {
    hasLabel = true;
    label = value;
    memoizedSize = -1;
    return this;
  }

  public NamedValue setValue(String value) {
    hasValue = true;
    this.value = value;
    memoizedSize = -1;
    return this;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public boolean hasEnabled() {
    return hasEnabled;
  }

  public String getName() {
    return name;
  }

  public boolean hasName() {
    return hasName;
  }

  public String getLabel() {
    return label;
  }

  public boolean hasLabel() {
    return hasLabel;
  }

  public String getValue() {
    return value;
  }

  public boolean hasValue() {
    return hasValue;
  }
}

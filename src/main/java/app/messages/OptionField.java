/*
 * Holds a label, a hint and a nested RangeOptions, and converts them to and from the protocol
 * buffer wire format through the nano runtime. readFrom routes tags 10 and 18 to the string
 * setters and decodes tag 26 into a new RangeOptions. writeTo and computeSerializedSize emit or
 * count only the fields marked present.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class OptionField extends MessageNano {
  private boolean hasLabel;
  private String label = "";

  private boolean hasHint;
  private String hint = "";

  private boolean hasOptions;
  /**
   * Null until setOptions or a parsed field 3 supplies a message; setOptions rejects null, so
   * hasOptions being true always comes with a non-null value.
   */
  private RangeOptions options = null;

  private int memoizedSize = -1;

  public static OptionField parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return mergeFrom(new OptionField(), data);
  }

  @Override
  public int getSerializedSize() {
    // Computes afresh on every request.
    return computeSerializedSize();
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
    if (hasLabel()) {
      output.writeString(1, getLabel());
    }
    if (hasHint()) {
      output.writeString(2, getHint());
    }
    if (hasOptions()) {
      // The nested message is written as tag 26, then its byte count, then its fields, so a reader
      // can tell where it ends.
      output.writeMessage(3, getOptions());
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasLabel()) {
      size += CodedOutputByteBufferNano.computeStringSize(1, getLabel());
    }
    if (hasHint()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, getHint());
    }
    if (hasOptions()) {
      // For example, a nested RangeOptions with only active set to true adds 1 tag byte, 1 length
      // byte and its own 2 bytes, 4 in all.
      size += CodedOutputByteBufferNano.computeMessageSize(3, getOptions());
    }
    memoizedSize = size;
    return size;
  }

  public OptionField setOptions(RangeOptions value) {
    Objects.requireNonNull(value);
    hasOptions = true;
    options = value;
    return this;
  }

  public OptionField setLabel(String value) {
    hasLabel = true;
    label = value;
    return this;
  }

  public OptionField readFrom(CodedInputByteBufferNano input) throws IOException {
    for (int tag = input.readTag();; tag = input.readTag()) {
      switch (tag) {
        case 0:
          return this;
        default:
          {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 10:
          {
            setLabel(input.readString());
            break;
          }
        case 18:
          {
            setHint(input.readString());
            break;
          }
        case 26:
          {
            // Reading into a fresh instance means a second field 3 replaces the earlier options
            // instead of merging into them.
            RangeOptions readInto = new RangeOptions();
            input.readMessage(readInto);
            setOptions(readInto);
            break;
          }
      }
    }
  }

  public OptionField setHint(String value) {
    hasHint = true;
    hint = value;
    return this;
  }

  public String getLabel() {
    return label;
  }

  public boolean hasLabel() {
    return hasLabel;
  }

  public String getHint() {
    return hint;
  }

  public boolean hasHint() {
    return hasHint;
  }

  public boolean hasOptions() { 
    return hasOptions; }

  public RangeOptions getOptions() { 
    return options; }
}

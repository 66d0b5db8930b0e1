/*
 * Holds a job record of ten optional fields, one of them a nested RangeOptions message, and
 * converts it to and from the protocol buffer wire format through the nano runtime. Setters store
 * a value and mark its field present; readFrom routes each known tag to the matching setter.
 * writeTo and computeSerializedSize emit or count only the fields marked present. The nested
 * config is written with writeMessage, which prefixes it with its byte length, so its size must be
 * known before its bytes go out.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class JobEnvelope extends MessageNano {
  private boolean hasSequence;
  private int sequence = 0;

  private boolean hasName;
  private String name = "";

  private boolean hasDescription;
  private String description = "";

  private boolean hasUrl;
  private String url = "";

  private boolean hasTotal;
  private int total = 0;

  private boolean hasKey;
  private String key = "";

  private boolean hasToken;
  private String token = "";

  private boolean hasRegion;
  private String region = "";

  private boolean hasConfig;
  /**
   * Stays null until setConfig or a parsed field 9 supplies a message, so getConfig returns null
   * while hasConfig is false.
   */
  private RangeOptions config = null;

  private boolean hasRetries;
  private int retries = 0;

  private int memoizedSize = -1;

  public String getUrl() { 
    return url; }

  public boolean hasUrl() {
    return hasUrl; }

  public int getTotal() { 
    return total; }

  public boolean hasTotal() {
    return hasTotal; }

  public String getKey() { 
    return key; }

  public boolean hasKey() {
    return hasKey; }

  public String getToken() { 
    return token; }

  public boolean hasToken() {
    return hasToken; }

  public String getRegion() { 
    return region; }

  public boolean hasRegion() {
    return hasRegion; }

  public boolean hasConfig() { 
    return hasConfig; }

  public RangeOptions getConfig() { 
    return config; }

  public int getRetries() { 
    return retries; }

  public boolean hasRetries() {
    return hasRetries; }

  @Override
  public int getSerializedSize() {
    // Computes afresh on every request and keeps it as the cached size an embedding writer reads.
    return super.getSerializedSize();
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Merging into an existing instance goes through readFrom, so fields absent from the input
    // keep their current values.
    return readFrom(input);
  }

  /**
   * Serializes to the given stream.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Sequence uses the unsigned varint encoding, so a negative int takes five bytes here, while a
    // negative total or retries written with writeInt32 is sign-extended to ten bytes.
    if (hasSequence()) {
      output.writeUInt32(1, getSequence());
    }
    if (hasName()) {
      output.writeString(2, getName());
    }
    if (hasDescription()) {
      output.writeString(3, getDescription());
    }
    if (hasUrl()) {
      output.writeString(4, getUrl());
    }
    if (hasTotal()) {
      output.writeInt32(5, getTotal());
    }
    if (hasKey()) {
      output.writeString(6, getKey());
    }
    if (hasToken()) {
      output.writeString(7, getToken());
    }
    if (hasRegion()) {
      output.writeString(8, getRegion());
    }
    if (hasConfig()) {
      // The nested message goes out as tag 74 (field 9, length-delimited), then its length, then
      // its own fields in ascending field-number order.
      output.writeMessage(9, getConfig());
    }
    if (hasRetries()) {
      output.writeInt32(10, getRetries());
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasSequence()) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, getSequence());
    }
    if (hasName()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, getName());
    }
    if (hasDescription()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, getDescription());
    }
    if (hasUrl()) {
      size += CodedOutputByteBufferNano.computeStringSize(4, getUrl());
    }
    if (hasTotal()) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, getTotal());
    }
    if (hasKey()) {
      size += CodedOutputByteBufferNano.computeStringSize(6, getKey());
    }
    if (hasToken()) {
      size += CodedOutputByteBufferNano.computeStringSize(7, getToken());
    }
    if (hasRegion()) {
      size += CodedOutputByteBufferNano.computeStringSize(8, getRegion());
    }
    if (hasConfig()) {
      // computeMessageSize counts the tag, the length prefix and the nested message's serialized
      // size, so an empty RangeOptions still adds 2 bytes when hasConfig is true.
      size += CodedOutputByteBufferNano.computeMessageSize(9, getConfig());
    }
    if (hasRetries()) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, getRetries());
    }
    memoizedSize = size;
    return size;
  }

  public JobEnvelope setSequence(int value) {
    hasSequence = true;
    sequence = value;
    return this;
  }

  public JobEnvelope setConfig(RangeOptions value) {
    // Rejecting null means hasConfig is true only alongside a real message, which writeTo and
    // computeSerializedSize both dereference.
    Objects.requireNonNull(value);
    hasConfig = true;
    config = value;
    return this;
  }

  public JobEnvelope setName(String value) {
    hasName = true;
    name = value;
    return this;
  }

  public JobEnvelope setTotal(int value) {
    hasTotal = true;
    total = value;
    return this;
  }

  public JobEnvelope readFrom(CodedInputByteBufferNano input) throws IOException {
    // Each tag is field number times 8 plus wire type, so string field 2 arrives as 18 and string
    // field 8 as 66, while varint fields 1, 5 and 10 arrive as 8, 40 and 80; readTag returns 0 at
    // end of input.
    for (int tag = input.readTag();; tag = input.readTag()) {
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // Unknown fields are skipped, so data with extra fields still parses; a false result,
            // given for an end-group tag, ends the read.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 8:
          {
            setSequence(input.readUInt32());
            break;
          }
        case 18:
          {
            setName(input.readString());
            break;
          }
        case 26:
          {
            setDescription(input.readString());
            break;
          }
        case 34:
          {
            setUrl(input.readString());
            break;
          }
        case 40:
          {
            setTotal(input.readInt32());
            break;
          }
        case 50:
          {
            setKey(input.readString());
            break;
          }
        case 58:
          {
            setToken(input.readString());
            break;
          }
        case 66:
          {
            setRegion(input.readString());
            break;
          }
        case 74:
          {
            // A fresh RangeOptions is filled and then swapped in, so a second field 9 in the input
            // replaces the earlier config rather than merging into it.
            RangeOptions readInto = new RangeOptions();
            input.readMessage(readInto);
            setConfig(readInto);
            break;
          }
        case 80:
          {
            setRetries(input.readInt32());
            break;
          }
      }
    }
  }

  public JobEnvelope setDescription(String value) {
    hasDescription = true;
    description = value;
    return this;
  }

  public JobEnvelope setRetries(int value) {
    hasRetries = true;
    retries = value;
    return this;
  }

  public JobEnvelope setUrl(String value) {
    hasUrl = true;
    url = value;
    return this;
  }

  public int getSequence() {
    return sequence;
  }

  public JobEnvelope setKey(String value) {
    hasKey = true;
    key = value;
    return this;
  }

  public JobEnvelope setToken(String value) {
    hasToken = true;
    token = value;
    return this;
  }

  public boolean hasSequence() {
    return hasSequence;
  }

  public JobEnvelope setRegion(String value) {
    hasRegion = true;
    region = value;
    return this;
  }

  public String getName() {
    return name;
  }

  public boolean hasName() {
    return hasName;
  }

  public String getDescription() {
    return description;
  }

  public boolean hasDescription() {
    return hasDescription;
  }
}

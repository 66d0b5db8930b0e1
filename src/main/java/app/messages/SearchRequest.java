/*
 * Holds a search request of four optional scalar settings plus a repeated list of tag strings, and
 * converts it to and from the protocol buffer wire format through the nano runtime. Scalar setters
 * overwrite and mark presence, while addTags appends, so several field 5 entries in the input
 * build the list in input order. writeTo emits one field 5 entry per string, and
 * computeSerializedSize counts those entries as string payloads plus one tag byte each.
 */
package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class SearchRequest extends MessageNano {
  private boolean hasPageSize;
  private int pageSize = 0;

  private boolean hasEnabled;
  private boolean enabled = false;

  private boolean hasPriority;
  private int priority = 0;

  private boolean hasVerbose;
  private boolean verbose = false;

  /**
   * Starts as the shared immutable empty list, which addTags replaces with an ArrayList on the
   * first add; until then getTagsList returns that empty list, and adding to it directly throws
   * UnsupportedOperationException.
   */
  private List<String> tags = Collections.emptyList();

  private int memoizedSize = -1;

  public static SearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return mergeFrom(new SearchRequest(), data);
  }

  /**
   * Reads from a stream already positioned at the message, unlike the byte-array overload, which
   * goes through the base class mergeFrom.
   */
  public static SearchRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SearchRequest().readFrom(input);
  }

  public int getTagsCount() { 
    return tags.size(); }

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
    if (hasPageSize()) {
      // pageSize uses the unsigned encoding, so a negative value takes 5 bytes, while a negative
      // priority written through writeInt32 takes 10.
      output.writeUInt32(1, getPageSize());
    }
    if (hasEnabled()) {
      output.writeBool(2, getEnabled());
    }
    if (hasPriority()) {
      output.writeInt32(3, getPriority());
    }
    if (hasVerbose()) {
      output.writeBool(4, getVerbose());
    }
    for (String element : getTagsList()) {
      output.writeString(5, element);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasPageSize()) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, getPageSize());
    }
    if (hasEnabled()) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, getEnabled());
    }
    if (hasPriority()) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, getPriority());
    }
    if (hasVerbose()) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, getVerbose());
    }
    // For tags ["ab", "c"] the loop adds 3 and 2 bytes of length plus payload, and the next step
    // adds 2 tag bytes, 7 in all; one tag byte per entry suffices because tag 42 is below 128.
    for (String element : getTagsList()) {
      {
        size += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
      }
    }
    // one tag byte for each repeated entry
    size += 1 * getTagsList().size();
    memoizedSize = size;
    return size;
  }

  public SearchRequest setPageSize(int value) {
    hasPageSize = true;
    pageSize = value;
    return this;
  }

  public SearchRequest addTags(String value) {
    Objects.requireNonNull(value);
    // Any empty list, including the immutable initial one, is replaced by a fresh ArrayList before
    // the add.
    if (tags.isEmpty()) {
      tags = new ArrayList<String>();
    }
    tags.add(value);
    return this;
  }

  public SearchRequest setEnabled(boolean value) {
    hasEnabled = true;
    enabled = value;
    return this;
  }

  public SearchRequest setPriority(int value) {
    hasPriority = true;
    priority = value;
    return this;
  }

  public SearchRequest readFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 8:
          {
            setPageSize(input.readUInt32());
            break;
          }
        case 16:
          {
            setEnabled(input.readBool());
            break;
          }
        case 24:
          {
            setPriority(input.readInt32());
            break;
          }
        case 32:
          {
            setVerbose(input.readBool());
            break;
          }
        case 42:
          {
            // Each occurrence of tag 42 appends one string, so repeated entries accumulate rather
            // than overwrite as the scalar fields do.
            addTags(input.readString());
            break;
          }
      }
    }
  }

  public SearchRequest setVerbose(boolean value) {
    hasVerbose = true;
    verbose = value;
    return this;
  }

  public int getPageSize() {
    return pageSize;
  }

  public boolean hasPageSize() {
    return hasPageSize;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public boolean hasEnabled() {
    return hasEnabled;
  }

  public int getPriority() {
    return priority;
  }

  public boolean hasPriority() {
    return hasPriority;
  }

  public boolean getVerbose() {
    return verbose;
  }

  public boolean hasVerbose() {
    return hasVerbose;
  }

  public List<String> getTagsList() {
    return tags;
  }
}

/*
 * Holds one article record as eleven optional fields, each paired with a presence flag, and
 * converts it to and from the protocol buffer wire format through the nano runtime. Each setter
 * stores its value, marks the field present and drops the cached byte size; clearLink is the one
 * way shown to unset a field once set. readFrom walks the input tag by tag and routes each known
 * field to its setter, so parsed and hand-built messages end up in the same state. writeTo and
 * computeSerializedSize test the same presence flags, so the byte count covers exactly the fields
 * that get written.
 */
package app.messages;

import java.io.IOException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Article extends MessageNano {
  private boolean hasKind;
  private int kind = 0;

  private boolean hasTimestamp;
  private long timestamp = 0L;

  private boolean hasTitle;
  private String title = "";

  private boolean hasAuthor;
  private String author = "";

  private boolean hasSummary;
  private String summary = "";

  private boolean hasLink;
  private String link = "";

  private boolean hasSource;
  private String source = "";

  private boolean hasLevel;
  /**
   * Unlike the other fields the default is 1, so getLevel returns 1 on a fresh message while
   * hasLevel is false and nothing is written for field 8.
   */
  private int level = 1;

  private boolean hasCount;
  private int count = 0;

  private boolean hasSize;
  private int size = 0;

  private boolean hasNote;
  private String note = "";

  /**
   * Cached byte size, -1 until computed; setters and clearLink reset it to -1, so a size read
   * earlier is recomputed after later changes.
   */
  private int memoizedSize = -1;

  @Override
  public int getSerializedSize() {
    // Only a negative value triggers computation; computeSerializedSize stores its total in
    // memoizedSize itself, which is why this branch can ignore the value it returns.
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
    // Field numbers here must match the tag cases in readFrom: field n with wire type t arrives as
    // tag n*8+t, so field 1 as a varint is tag 8 and field 3 as a string is tag 26.
    if (hasKind()) {
      output.writeInt32(1, getKind());
    }
    if (hasTimestamp()) {
      output.writeInt64(2, getTimestamp());
    }
    if (hasTitle()) {
      output.writeString(3, getTitle());
    }
    if (hasAuthor()) {
      output.writeString(4, getAuthor());
    }
    if (hasSummary()) {
      output.writeString(5, getSummary());
    }
    if (hasLink()) {
      output.writeString(6, getLink());
    }
    if (hasSource()) {
      output.writeString(7, getSource());
    }
    if (hasLevel()) {
      output.writeInt32(8, getLevel());
    }
    if (hasCount()) {
      output.writeInt32(9, getCount());
    }
    if (hasSize()) {
      output.writeInt32(10, getSize());
    }
    if (hasNote()) {
      output.writeString(11, getNote());
    }
  }

  @Override
  public int computeSerializedSize() {
    // Each present field adds its tag, a length prefix for strings, and the encoded value; for
    // example a title of "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
    int size = 0;
    if (hasKind()) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, getKind());
    }
    if (hasTimestamp()) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, getTimestamp());
    }
    if (hasTitle()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, getTitle());
    }
    if (hasAuthor()) {
      size += CodedOutputByteBufferNano.computeStringSize(4, getAuthor());
    }
    if (hasSummary()) {
      size += CodedOutputByteBufferNano.computeStringSize(5, getSummary());
    }
    if (hasLink()) {
      size += CodedOutputByteBufferNano.computeStringSize(6, getLink());
    }
    if (hasSource()) {
      size += CodedOutputByteBufferNano.computeStringSize(7, getSource());
    }
    if (hasLevel()) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, getLevel());
    }
    if (hasCount()) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, getCount());
    }
    if (hasSize()) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, getSize());
    }
    if (hasNote()) {
      size += CodedOutputByteBufferNano.computeStringSize(11, getNote());
    }
    // Storing the total here is what lets getSerializedSize skip the work until the next setter
    // call.
    memoizedSize = size;
    return size;
  }

  public Article setKind(int value) {
    hasKind = true;
    kind = value;
    memoizedSize = -1;
    return this;
  }

  public Article setTimestamp(long value) {
    hasTimestamp = true;
    timestamp = value;
    memoizedSize = -1;
    return this;
  }

  public Article setTitle(String value) {
    hasTitle = true;
    title = value;
    memoizedSize = -1;
    return this;
  }

  public Article setLevel(int value) {
    hasLevel = true;
    level = value;
    memoizedSize = -1;
    return this;
  }

  public Article readFrom(CodedInputByteBufferNano input) throws IOException {
    // readTag returns 0 at the end of the input, which ends the loop through case 0; a field seen
    // twice goes through its setter twice, so the last value wins.
    for (int tag = input.readTag();; tag = input.readTag()) {
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // Unknown tags are skipped so data with extra fields still parses; parseUnknownField
            // returns false on an end-group tag, which stops the read there.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 8:
          {
            // Going through the setter rather than assigning the field also sets the presence flag
            // and drops the cached size, so a parsed field is written back out.
            setKind(input.readInt32());
            break;
          }
        case 16:
          {
            setTimestamp(input.readInt64());
            break;
          }
        case 26:
          {
            setTitle(input.readString());
            break;
          }
        case 34:
          {
            setAuthor(input.readString());
            break;
          }
        case 42:
          {
            setSummary(input.readString());
            break;
          }
        case 50:
          {
            setLink(input.readString());
            break;
          }
        case 58:
          {
            setSource(input.readString());
            break;
          }
        case 64:
          {
            setLevel(input.readInt32());
            break;
          }
        case 72:
          {
            setCount(input.readInt32());
            break;
          }
        case 80:
          {
            setSize(input.readInt32());
            break;
          }
        case 90:
          {
            setNote(input.readString());
            break;
          }
      }
    }
  }

  public Article setAuthor(String value) {
    hasAuthor = true;
    author = value;
    memoizedSize = -1;
    return this;
  }

  public Article setSummary(String value) {
    hasSummary = true;
    summary = value;
    memoizedSize = -1;
    return this;
  }

  public Article setCount(int value) {
    hasCount = true;
    count = value;
    memoizedSize = -1;
    return this;
  }

  public Article setSize(int value) {
    hasSize = true;
    size = value;
    memoizedSize = -1;
    return this;
  }

  public Article setLink(String value) {
    hasLink = true;
    link = value;
    memoizedSize = -1;
    return this;
  }

  public Article setSource(String value) {
    hasSource = true;
    source = value;
    memoizedSize = -1;
    return this;
  }

  public Article setNote(String value) {
    hasNote = true;
    note = value;
    memoizedSize = -1;
    return this;
  }

  public int getKind() {
    return kind;
  }

  public boolean hasKind() {
    return hasKind;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasTimestamp() {
    return hasTimestamp;
  }

  public String getTitle() {
    return title;
  }

  public boolean hasTitle() {
    return hasTitle;
  }

  public String getAuthor() {
    return author;
  }

  public boolean hasAuthor() {
    return hasAuthor;
  }

  public String getSummary() {
    return summary;
  }

  public boolean hasSummary() {
    return hasSummary;
  }

  public String getLink() {
    return link;
  }

  public boolean hasLink() {
    return hasLink;
  }

  /**
   * Resets both the presence flag and the value, so the link is omitted from later writes; the
   * cached size is reset as well.
   */
  public Article clearLink() {
    // Resetting the value as well as the flag makes getLink report the same as on a new message.
    hasLink = false;
    link = "";
    memoizedSize = -1;
    return this;
  }

  public String getSource() {
    return source;
  }

  public boolean hasSource() {
    return hasSource;
  }

  public boolean hasLevel() {
    return hasLevel;
  }

  public int getLevel() {
    return level;
  }

  public int getCount() {
    return count;
  }

  public boolean hasCount() {
    return hasCount;
  }

  public int getSize() {
    return size;
  }

  public boolean hasSize() {
    return hasSize;
  }

  public String getNote() {
    return note;
  }

  public boolean hasNote() {
    return hasNote;
  }
}

/*
 * Holds six optional string parts (alias, host, path, query, fragment and scheme) and converts
 * them to and from the protocol buffer wire format through the nano runtime. Each setter stores
 * its string and marks it present. readFrom maps tags 10 through 50 onto those setters in field
 * order, and writeTo and computeSerializedSize emit or count only the parts marked present.
 */
package app.messages;

import java.io.IOException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class UrlParts extends MessageNano {
  private boolean hasAlias;
  private String alias = "";

  private boolean hasHost;
  private String host = "";

  private boolean hasPath;
  private String path = "";

  private boolean hasQuery;
  private String query = "";

  private boolean hasFragment;
  private String fragment = "";

  private boolean hasScheme;
  private String scheme = "";

  private int memoizedSize = -1;

  @Override
  public int getSerializedSize() {
    // Computes afresh on every request.
    return computeSerializedSize();
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Merging into an existing instance leaves parts absent from the input unchanged.
    return readFrom(input);
  }

  /**
   * Serializes to the given stream.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A part set to the empty string is still written, as its tag plus a zero length, because
    // presence and not content decides output.
    if (hasAlias()) {
      output.writeString(1, getAlias());
    }
    if (hasHost()) {
      output.writeString(2, getHost());
    }
    if (hasPath()) {
      output.writeString(3, getPath());
    }
    if (hasQuery()) {
      output.writeString(4, getQuery());
    }
    if (hasFragment()) {
      output.writeString(5, getFragment());
    }
    if (hasScheme()) {
      output.writeString(6, getScheme());
    }
  }

  @Override
  public int computeSerializedSize() {
    // Every present part costs one tag byte, a varint length and its UTF-8 bytes; a path of "/a/b"
    // adds 1 + 1 + 4 = 6 bytes, and an empty string that is present adds 2.
    int size = 0;
    if (hasAlias()) {
      size += CodedOutputByteBufferNano.computeStringSize(1, getAlias());
    }
    if (hasHost()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, getHost());
    }
    if (hasPath()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, getPath());
    }
    if (hasQuery()) {
      size += CodedOutputByteBufferNano.computeStringSize(4, getQuery());
    }
    if (hasFragment()) {
      size += CodedOutputByteBufferNano.computeStringSize(5, getFragment());
    }
    if (hasScheme()) {
      size += CodedOutputByteBufferNano.computeStringSize(6, getScheme());
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Setters return this so calls can be chained, as in new UrlParts().setHost(h).setPath(p).
   */
  public UrlParts setAlias(String value) {
    hasAlias = true;
    alias = value;
    return this;
  }

  public UrlParts readFrom(CodedInputByteBufferNano input) throws IOException {
    // All six fields are length-delimited, so tags run 10, 18, 26, 34, 42 and 50 for fields 1 to
    // 6; a repeated part keeps the last string read, and tag 0 ends the loop.
    for (int tag = input.readTag();; tag = input.readTag()) {
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // Unknown fields are skipped; a false result, given for an end-group tag, stops
            // reading.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 10:
          {
            setAlias(input.readString());
            break;
          }
        case 18:
          {
            setHost(input.readString());
            break;
          }
        case 26:
          {
            setPath(input.readString());
            break;
          }
        case 34:
          {
            setQuery(input.readString());
            break;
          }
        case 42:
          {
            setFragment(input.readString());
            break;
          }
        case 50:
          {
            setScheme(input.readString());
            break;
          }
      }
    }
  }

  public UrlParts setHost(String value) {
    hasHost = true;
    host = value;
    return this;
  }

  public UrlParts setPath(String value) {
    hasPath = true;
    path = value;
    return this;
  }

  public UrlParts setQuery(String value) {
    hasQuery = true;
    query = value;
    return this;
  }

  public String getAlias() {
    return alias;
  }

  public UrlParts setFragment(String value) {
    hasFragment = true;
    fragment = value;
    return this;
  }

  public boolean hasAlias() {
    return hasAlias;
  }

  public UrlParts setScheme(String value) {
    hasScheme = true;
    scheme = value;
    return this;
  }

  public String getHost() {
    return host;
  }

  public boolean hasHost() {
    return hasHost;
  }

  public String getPath() {
    return path;
  }

  public boolean hasPath() {
    return hasPath;
  }

  public String getQuery() {
    return query;
  }

  public boolean hasQuery() {
    return hasQuery;
  }

  public String getFragment() {
    return fragment;
  }

  public boolean hasFragment() {
    return hasFragment;
  }

  public String getScheme() {
    return scheme;
  }

  public boolean hasScheme() {
    return hasScheme;
  }
}

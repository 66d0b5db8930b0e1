package proto;

import java.io.IOException;

/**
 * Base of the generated messages in app.messages: size, write and merge in protobuf wire format.
 */
public abstract class ProtoMessage {

    public int getSerializedSize() {
        return computeSerializedSize();
    }

    public int computeSerializedSize() {
        return 0;
    }

    public void writeTo(ProtoWriter output) throws IOException {
    }

    public abstract ProtoMessage mergeFrom(ProtoReader input) throws IOException;

    public ProtoMessage mergeFromBytes(byte[] data) throws ProtoParseException {
        try {
            ProtoReader input = new ProtoReader(data, 0, data.length);
            mergeFrom(input);
            input.checkLastTagWas(0);
            return this;
        } catch (ProtoParseException e) {
            throw e;
        } catch (IOException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }

    // Skips the field of the given tag; false when the tag ends a group or the input.
    protected boolean parseUnknownField(ProtoReader input, int tag) throws IOException {
        return input.skipField(tag);
    }
}

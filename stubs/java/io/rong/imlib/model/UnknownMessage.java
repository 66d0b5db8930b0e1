// Stand-in for RongCloud IMLib's UnknownMessage: the content of a delivered message whose type is
// not registered.
package io.rong.imlib.model;

public class UnknownMessage extends MessageContent {
    private final byte[] data;

    public UnknownMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}

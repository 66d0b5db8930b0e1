/*
 * Reads from a caller-supplied array window without copying the array. The window runs from
 * position up to limit. wrap or setRange must run before the first read, since data starts null.
 * Writes always throw.
 */
package app.bytes;

/**
 * 仅支持读的字节通道
 */
public final class ReadOnlyByteChannel extends Channel {

    private byte[] data;
    private int position;
    private int limit;

    @Override
    public int read(byte[] buffer, int start, int len) {
        // Clamps len to limit minus position; e.g. limit 10, position 6, len 8 copies 4 and moves
        // position to 10.
        int avail = available();

        if (len > avail)
            len = avail;

        if (len > 0) {
            System.arraycopy(data, position, buffer, start, len);
            // Advancing through skip shrinks available() by the same amount for the next read.
            skip(len);
        }
        return len;
    }

    @Override
    public void skip(int n) {
        // Moves the cursor without checking limit, so available() can drop below zero.
        position += n;
    }

    @Override
    public byte[] getBuffer() {
        return data;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void write(byte[] buffer, int start, int len) {
        throw new UnsupportedOperationException("No writing allowed!");
    }

    /**
     * 获取剩余的字节数量
     */
    @Override
    public int available() {
        return (limit - position);
    }

    public void wrap(byte[] array){
        setRange(array, 0, array.length);
    }

    public void setRange(byte[] array, int pos, int len){
        this.data = array;
        this.position = pos;
        // limit is an absolute index; e.g. pos 4 and len 6 allow reads of indexes 4 through 9.
        this.limit = pos + len;
    }
}

package app.binary;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * A box type code written by BoxWriter reads back with BoxReader, and the field after it stays in
 * place.
 */
public class BoxWriterTest {

    @Test
    public void aTypeCodeTakesFourBytes() {
        ByteBuffer box = ByteBuffer.allocate(8);
        BoxWriter.writeFourCc(box, "ftyp");
        BoxWriter.writeUInt32(box, 28);
        box.flip();
        assertEquals("ftyp", BoxReader.readFourCc(box));
        assertEquals(28, BoxReader.readUInt32(box));
    }
}

package app.messages;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/**
 * An envelope with its embedded config reads back as written, also when it is written again after
 * a setter.
 */
public class JobEnvelopeTest {

    @Test
    public void anEnvelopeWithItsConfigReadsBackAsWritten() throws Exception {
        JobEnvelope envelope = new JobEnvelope().setName("sync").setConfig(new RangeOptions().setLimit(20));
        JobEnvelope read = MessageNano.mergeFrom(new JobEnvelope(), MessageNano.toByteArray(envelope));
        assertEquals("sync", read.getName());
        assertEquals(20, read.getConfig().getLimit());

        envelope.setTotal(3);
        read = MessageNano.mergeFrom(new JobEnvelope(), MessageNano.toByteArray(envelope));
        assertEquals(3, read.getTotal());
        assertEquals(20, read.getConfig().getLimit());
    }
}

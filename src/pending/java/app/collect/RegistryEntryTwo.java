package app.collect;

import jobs.JobStore;

import timing.Clock;

import androidx.core.graphics.O00_2;

import java.io.IOException;

import serial.Serializer;
import serial.SerializerOutput;

public final class RegistryEntryTwo implements Serializer {
    public static final RegistryEntryTwo INSTANCE = new RegistryEntryTwo();

    static {
        // Runs once during class initialisation, after INSTANCE is built. It follows the same
        // pattern as the other registry entries but nests seven levels, numbered 1 to 7 from the
        // innermost.
        Clock.register(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, new PayloadWrapper(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void write(Object value, Object output) throws IOException {
        PayloadTwo payloadTwo = (PayloadTwo) value;
        SerializerOutput serializerOutput = (SerializerOutput) output;
        throw null;
    }
}

package app.collect;

import jobs.JobStore;

import timing.Clock;

import androidx.core.graphics.O00_2;

import java.io.IOException;

import serial.Serializer;
import serial.SerializerOutput;

public final class RegistryEntryThree implements Serializer {
    public static final RegistryEntryThree INSTANCE = new RegistryEntryThree();

    static {
        // The wrapping nests three levels, numbered 1 to 3 from the innermost, and is registered
        // during class initialisation after INSTANCE exists.
        Clock.register(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, O00_2.O0(JobStore.wrap(PayloadType.class, new PayloadWrapper(1)), 2)), 3)));
    }

    @Override
    public final void write(Object value, Object output) throws IOException {
        PayloadThree payloadThree = (PayloadThree) value;
        SerializerOutput serializerOutput = (SerializerOutput) output;
        throw null;
    }
}

package cn.alrevan.smarthome.smartlib.util;

import java.nio.ByteBuffer;

/**
 * Frames a string as header plus payload, sized exactly, e.g. "abc" gives 10 bytes ending in
 * length bytes 0x00 0x03.
 */
public class PacketEncoder {
    public static ByteBuffer buildPacket(String data) {
        // Uses the platform default charset, so the length counts encoded bytes, not characters.
        byte[] payload = data.getBytes();
        // 7 = four magic bytes + marker + two length bytes.
        ByteBuffer out = ByteBuffer.allocate(payload.length + 7);
        // Four magic header bytes, a 0xFF marker, then the payload length as two big-endian bytes
        out.put((byte) 0x48);
        out.put((byte) 0x4F);
        out.put((byte) 0x50);
        out.put((byte) 0x45);
        out.put((byte) 0xff);
        // Two bytes carry lengths up to 65535.
        out.put((byte) ((payload.length >> 8) & 0xff));
        out.put((byte) ((payload.length) & 0xff));
        out.put(payload);
        // Returned without flip, so position is at the end; callers must flip before reading.
        return out;
    }
}

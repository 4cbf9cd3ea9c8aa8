// Stand-in for Minecraft: a packet's bytes, written and read in order.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface IO<T> { T run() throws Exception; }

    private static <T> T io(IO<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns what was written into what the other side reads. */
    public FriendlyByteBuf flip() {
        in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return this;
    }

    /**
     * Writes a two-byte length and modified UTF-8, while Minecraft writes a VarInt length and
     * UTF-8.
     */
    public FriendlyByteBuf m_130070_(String s) { return io(() -> { out.writeUTF(s); return this; }); }
    public String m_130277_() { return io(() -> in.readUTF()); }
    public FriendlyByteBuf writeInt(int v) { return io(() -> { out.writeInt(v); return this; }); }
    public int readInt() { return io(() -> in.readInt()); }
    public FriendlyByteBuf writeFloat(float v) { return io(() -> { out.writeFloat(v); return this; }); }
    public float readFloat() { return io(() -> in.readFloat()); }
    public FriendlyByteBuf writeBoolean(boolean v) { return io(() -> { out.writeBoolean(v); return this; }); }
    public boolean readBoolean() { return io(() -> in.readBoolean()); }
    /**
     * Writes the UUID as text, while Minecraft writes two longs.
     */
    public FriendlyByteBuf m_130077_(UUID id) { return m_130070_(id.toString()); }
    public UUID m_130259_() { return UUID.fromString(m_130277_()); }
    /**
     * Writes SNBT text, empty for null, while Minecraft writes binary NBT.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) { return m_130070_(tag == null ? "" : tag.toString()); }

    public CompoundTag m_130260_() {
        String s = m_130277_();
        return s.isEmpty() ? null : io(() -> TagParser.m_129359_(s));
    }
}

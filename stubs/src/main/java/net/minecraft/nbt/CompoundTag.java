// Stand-in for Minecraft: an NBT compound, a map of names to values, written as SNBT.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public Set<String> m_128431_() { return values.keySet(); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    /**
     * Stores the UUID as its text form, while Minecraft stores an array of four ints, and its UUID
     * check looks for that array.
     */
    public void m_128362_(String key, UUID value) { values.put(key, value.toString()); }
    public UUID m_128342_(String key) { return UUID.fromString(m_128461_(key)); }
    public boolean m_128403_(String key) { return m_128461_(key).length() == 36; }

    public CompoundTag m_6426_() { return TagParser.parse(toString()); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        values.forEach((k, v) -> {
            if (b.length() > 1) b.append(',');
            // Quotes every key, while Minecraft leaves plain keys bare.
            b.append('"').append(k).append("\":");
            if (v instanceof String s) b.append('"').append(s.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            else if (v instanceof Byte) b.append(v).append('b');
            else if (v instanceof Float) b.append(v).append('f');
            else if (v instanceof Double) b.append(v).append('d');
            else if (v instanceof Long) b.append(v).append('L');
            else b.append(v);
        });
        return b.append('}').toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}

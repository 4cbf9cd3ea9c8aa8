// Stand-in for Minecraft: parses SNBT compounds such as {Damage:59} or {"a":"b",c:{d:1b}}.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    private final String text;
    private int pos;

    private TagParser(String text) { this.text = text; }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        try {
            return parse(text);
        } catch (RuntimeException e) {
            throw new CommandSyntaxException("Invalid NBT: " + text);
        }
    }

    static CompoundTag parse(String text) {
        TagParser p = new TagParser(text.trim());
        CompoundTag tag = p.compound();
        if (p.pos != p.text.length()) throw new IllegalArgumentException("Trailing data at " + p.pos);
        return tag;
    }

    private CompoundTag compound() {
        expect('{');
        CompoundTag tag = new CompoundTag();
        while (peek() != '}') {
            String key = word();
            expect(':');
            tag.values.put(key, value());
            if (peek() == ',') pos++;
        }
        expect('}');
        return tag;
    }

    /**
     * Reads only compounds, strings and numbers, while Minecraft's parser also reads lists, arrays
     * and single-quoted strings.
     */
    private Object value() {
        char c = peek();
        if (c == '{') return compound();
        if (c == '"') return word();
        String w = word();
        try {
            char last = Character.toLowerCase(w.charAt(w.length() - 1));
            String n = w.substring(0, w.length() - 1);
            switch (last) {
                case 'b': return Byte.parseByte(n);
                case 's': return Short.parseShort(n);
                case 'l': return Long.parseLong(n);
                case 'f': return Float.parseFloat(n);
                case 'd': return Double.parseDouble(n);
                default: return w.contains(".") ? (Object) Double.parseDouble(w) : (Object) Integer.parseInt(w);
            }
        } catch (NumberFormatException e) {
            return w.equals("true") ? (Object) (byte) 1 : w.equals("false") ? (Object) (byte) 0 : w;
        }
    }

    private String word() {
        if (peek() == '"') {
            StringBuilder b = new StringBuilder();
            pos++;
            while (text.charAt(pos) != '"') {
                if (text.charAt(pos) == '\\') pos++;
                b.append(text.charAt(pos++));
            }
            pos++;
            return b.toString();
        }
        // A bare word ends only at a space or a structural character, while Minecraft's unquoted
        // strings end at any character other than letters, digits and _-.+.
        int start = pos;
        while (pos < text.length() && "{}:,\" ".indexOf(text.charAt(pos)) < 0) pos++;
        if (start == pos) throw new IllegalArgumentException("Expected value at " + pos);
        return text.substring(start, pos);
    }

    private char peek() {
        while (pos < text.length() && text.charAt(pos) == ' ') pos++;
        if (pos >= text.length()) throw new IllegalArgumentException("Unexpected end");
        return text.charAt(pos);
    }

    private void expect(char c) {
        if (peek() != c) throw new IllegalArgumentException("Expected '" + c + "' at " + pos);
        pos++;
    }
}

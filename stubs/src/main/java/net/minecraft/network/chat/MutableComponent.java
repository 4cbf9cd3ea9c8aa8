// Stand-in for Minecraft: a text that is either literal or a translation key with arguments.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    public final String text;
    public final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String getString() {
        if (args == null) return text;
        if (language == null) {
            language = new HashMap<>();
            var in = MutableComponent.class.getResourceAsStream("/assets/talents/lang/en_us.json");
            if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        String template = language.get(text);
        // A missing key gives the key plus its arguments in brackets, while Minecraft shows the
        // key alone.
        return template == null ? text + (shown.length > 0 ? " " + Arrays.toString(shown) : "") : String.format(template, shown);
    }

    @Override
    public String toString() { return getString(); }
}

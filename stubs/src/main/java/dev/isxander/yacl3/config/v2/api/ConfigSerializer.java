// Stand-in for YACL: reads and writes a handler's @SerialEntry fields as JSON (JSON5 adds comments) through Gson.
package dev.isxander.yacl3.config.v2.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike YACL, where ConfigSerializer is abstract and format-specific subclasses do the work, this
 * stub is a concrete class that reads and writes the JSON itself.
 */
public class ConfigSerializer<T> {
    public final ConfigClassHandler<T> handler;
    public final Path path;
    public final Gson gson;
    public final boolean json5;

    public ConfigSerializer(ConfigClassHandler<T> handler, Path path, Gson gson, boolean json5) {
        this.handler = handler;
        this.path = path;
        this.gson = gson;
        this.json5 = json5;
    }

    public boolean load() {
        if (!Files.exists(path)) {
            save();
            return true;
        }
        T loaded = handler.defaults();
        try (JsonReader reader = new JsonReader(Files.newBufferedReader(path))) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject(); // lenient: accepts // comments
            for (Field field : fields()) {
                if (json.has(field.getName())) field.set(loaded, gson.fromJson(json.get(field.getName()), field.getGenericType()));
            }
        } catch (Exception e) {
            System.err.println("Could not load config " + path + ": " + e.toString().replace('\n', ' '));
            return false;
        }
        handler.instance = loaded;
        return true;
    }

    public void save() {
        StringBuilder out = new StringBuilder("{\n");
        try {
            List<Field> fields = fields();
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                String comment = field.getAnnotation(SerialEntry.class).comment();
                if (json5 && !comment.isEmpty()) out.append("  // ").append(comment).append('\n');
                String value = gson.toJson(field.get(handler.instance), field.getGenericType()).replace("\n", "\n  ");
                out.append("  \"").append(field.getName()).append("\": ").append(value).append(i < fields.size() - 1 ? ",\n" : "\n");
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, out.append("}\n"));
        } catch (Exception e) {
            System.err.println("Could not save config " + path + ": " + e);
        }
    }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : handler.configClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(SerialEntry.class)) fields.add(field);
        }
        return fields;
    }
}

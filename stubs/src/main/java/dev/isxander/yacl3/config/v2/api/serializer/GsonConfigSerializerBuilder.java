// Stand-in for YACL: configures the Gson serializer (file path, Gson options, JSON5) of a handler.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.GsonBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;

import java.nio.file.Path;
import java.util.function.UnaryOperator;

public class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> handler;
    private Path path;
    /**
     * Starts from a bare GsonBuilder, without the type adapters YACL registers by default, such as
     * for Component.
     */
    private GsonBuilder gsonBuilder = new GsonBuilder();
    private boolean json5;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) { this.handler = handler; }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) { return new GsonConfigSerializerBuilder<>(handler); }

    public GsonConfigSerializerBuilder<T> setPath(Path path) { this.path = path; return this; }

    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> operator) { gsonBuilder = operator.apply(gsonBuilder); return this; }

    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) { this.json5 = json5; return this; }

    public ConfigSerializer<T> build() { return new ConfigSerializer<>(handler, path, gsonBuilder.create(), json5); }
}

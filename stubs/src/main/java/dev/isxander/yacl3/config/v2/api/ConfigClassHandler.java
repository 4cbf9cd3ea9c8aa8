// Stand-in for YACL: owns the live instance of a config class and loads/saves it through its serializer.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

public class ConfigClassHandler<T> {
    final Class<T> configClass;
    private final ResourceLocation id;
    private final Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializerFactory;
    private ConfigSerializer<T> serializer;
    T instance;

    private ConfigClassHandler(Class<T> configClass, ResourceLocation id, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializerFactory) {
        this.configClass = configClass;
        this.id = id;
        this.serializerFactory = serializerFactory;
        this.instance = defaults();
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) { return new Builder<>(configClass); }

    public T instance() { return instance; }

    public T defaults() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public ResourceLocation id() { return id; }

    public boolean load() { return serializer().load(); }

    public void save() { serializer().save(); }

    /** Options are generated for @AutoGen fields only: one category per category they name. */
    public YetAnotherConfigLib generateGui() {
        // Categories here hold only a name and no options, where YACL builds a full option for
        // each @AutoGen field.
        return new YetAnotherConfigLib(Component.m_237113_(id.toString()), Arrays.stream(configClass.getFields()).map(f -> f.getAnnotation(AutoGen.class))
                .filter(Objects::nonNull).map(a -> new ConfigCategory(a.category())).distinct().toList(), this::save);
    }

    // Made on first use: the path is only known once the mod's static initialisers have run.
    private ConfigSerializer<T> serializer() {
        if (serializer == null) serializer = serializerFactory.apply(this);
        return serializer;
    }

    public static class Builder<T> {
        private final Class<T> configClass;
        private ResourceLocation id;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) { this.configClass = configClass; }

        public Builder<T> id(ResourceLocation id) { this.id = id; return this; }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) { this.serializer = serializer; return this; }

        public ConfigClassHandler<T> build() { return new ConfigClassHandler<>(configClass, id, serializer); }
    }
}

// Stand-in for Minecraft: the context a loot table is rolled in.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    public final ServerLevel level;
    public final Map<LootContextParam<?>, Object> params;
    public final float luck;

    LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) { return value == null ? this : m_287286_(param, value); }

        public Builder m_287239_(float value) {
            luck = value;
            return this;
        }

        /**
         * The set is ignored, whereas vanilla throws when a required parameter is missing or one
         * is not allowed.
         */
        public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level, params, luck); }
    }
}

// Stand-in for Forge: the game's registries; vanilla content registers itself when loaded.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Map<ResourceLocation, ForgeRegistry<?>> BY_NAME = new HashMap<>();
    public static final ForgeRegistry<Block> BLOCKS = create("block");
    public static final ForgeRegistry<Item> ITEMS = create("item");
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = create("mob_effect");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final ForgeRegistry<Attribute> ATTRIBUTES = create("attribute");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");

    static {
        // Unlike Forge, loading these vanilla classes here is what fills the registries; a missing
        // class fails this class's initialisation.
        for (String c : new String[] {"world.level.block.Blocks", "world.item.Items", "world.effect.MobEffects", "world.entity.ai.attributes.Attributes", "world.entity.EntityType", "sounds.SoundEvents"}) {
            try {
                Class.forName("net.minecraft." + c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> create(String name) {
        return (ForgeRegistry<T>) BY_NAME.computeIfAbsent(new ResourceLocation(name), ForgeRegistry::new);
    }

    /**
     * Forge holds a key for each registry; this stub holds two.
     */
    public static class Keys {
        public static final ResourceKey<Registry<Item>> ITEMS = Registries.f_256913_;
        public static final ResourceKey<Registry<Block>> BLOCKS = Registries.f_256747_;
    }
}

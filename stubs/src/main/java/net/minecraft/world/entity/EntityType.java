// Stand-in for Minecraft: an entity type, with the extra attributes mods add to it.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = new EntityType<>("player");
    public final Set<Attribute> extraAttributes = new HashSet<>();

    public EntityType(String id) { ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), this); }
}

// Stand-in for Minecraft: the vanilla attributes, present on every living entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Set<Attribute> ALL = new HashSet<>();
    public static final Attribute f_22276_ = register("generic.max_health", 20, 1, 1024);
    public static final Attribute f_22277_ = register("generic.follow_range", 32, 0, 2048);
    /**
     * Movement speed and attack damage default to the player's 0.1 and 1 here, while Minecraft's
     * defaults are 0.7 and 2.
     */
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.1, 0, 1024);
    public static final Attribute f_22281_ = register("generic.attack_damage", 1, 0, 2048);
    public static final Attribute f_22283_ = register("generic.attack_speed", 4, 0, 1024);
    public static final Attribute f_22286_ = register("generic.luck", 0, -1024, 1024);

    private static Attribute register(String id, double base, double min, double max) {
        Attribute attribute = new RangedAttribute("attribute.name." + id, base, min, max);
        ALL.add(attribute);
        return ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), attribute);
    }
}

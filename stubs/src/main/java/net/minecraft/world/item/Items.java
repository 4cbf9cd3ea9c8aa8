// Stand-in for Minecraft: the vanilla items that the mod, its configs and tests name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item());
    public static final Item f_42730_ = register("chorus_fruit", new Item().food(new FoodProperties(4, 0.3F)));
    public static final Item f_42413_ = register("coal", new Item());
    public static final Item f_42616_ = register("emerald", new Item());

    static {
        for (String id : new String[] {"iron_ingot", "gold_ingot", "diamond", "raw_iron", "stick", "flint", "clay_ball", "feather", "bone_meal", "wheat", "ender_pearl", "oak_planks", "cobblestone", "name_tag"})
            register(id, new Item());
        register("bread", new Item().food(new FoodProperties(5, 0.6F)));
        register("cake_slice", new Item().food(new FoodProperties(0, 0.1F)));
        register("bow", new BowItem());
        register("arrow", new ArrowItem());
        register("fishing_rod", new FishingRodItem());
        for (Tiers tier : new Tiers[] {Tiers.WOOD, Tiers.IRON, Tiers.GOLD}) {
            String name = tier == Tiers.WOOD ? "wooden" : tier == Tiers.GOLD ? "golden" : "iron";
            register(name + "_sword", new SwordItem(tier));
            register(name + "_pickaxe", new PickaxeItem(tier));
            register(name + "_axe", new AxeItem(tier));
            register(name + "_shovel", new ShovelItem(tier));
            register(name + "_hoe", new HoeItem(tier));
        }
        for (ArmorMaterials material : new ArmorMaterials[] {ArmorMaterials.CHAIN, ArmorMaterials.IRON, ArmorMaterials.GOLD})
            for (String part : new String[] {"helmet", "chestplate", "leggings", "boots"})
                register((material == ArmorMaterials.CHAIN ? "chainmail" : material == ArmorMaterials.GOLD ? "golden" : "iron") + "_" + part, new ArmorItem(material));
        register("wheat_seeds", new BlockItem(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("wheat"))));
        ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")).item = f_41852_;
        // Every block still without an item gets a BlockItem of its own name, whereas Minecraft
        // leaves some blocks, such as fire, without one.
        for (Block block : ForgeRegistries.BLOCKS)
            if (block.item == null)
                register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block));
    }

    public static <T extends Item> T register(String id, T item) { return ForgeRegistries.ITEMS.register(new ResourceLocation(id), item); }
}

// Stand-in for Minecraft: the vanilla blocks that the mod, its configs and tests name.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block());

    static {
        // Far fewer blocks than vanilla, each a plain Block without properties.
        for (String id : new String[] {"stone", "end_stone", "dirt", "grass_block", "obsidian", "coal_ore", "oak_log", "pumpkin", "melon", "oak_sapling", "spruce_sapling", "white_wool", "orange_wool", "anvil", "enchanting_table", "beacon"})
            register(id, new Block());
        register("wheat", new CropBlock("minecraft:wheat"));
        register("dragon_egg", new DragonEggBlock());
        register("powder_snow", new PowderSnowBlock());
        register("furnace", new Block()).blockEntity = FurnaceBlockEntity::new;
    }

    public static <T extends Block> T register(String id, T block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block); }
}

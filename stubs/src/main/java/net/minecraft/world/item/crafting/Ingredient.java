// Stand-in for Minecraft: a set of items a recipe or repair accepts, resolved by id when read.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final String[] ids;

    public Ingredient(String... ids) { this.ids = ids; }

    public ItemStack[] m_43908_() {
        return Arrays.stream(ids).map(id -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))).map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) { return Arrays.stream(m_43908_()).anyMatch(s -> s.m_41720_() == stack.m_41720_()); }
}

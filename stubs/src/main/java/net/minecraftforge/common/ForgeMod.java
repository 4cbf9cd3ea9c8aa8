// Stand-in for Forge: Forge's own attributes and fluid types.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /**
     * Registered and resolved at class load, whereas Forge's DeferredRegister fills the object
     * only during registration.
     */
    public static final RegistryObject<Attribute> BLOCK_REACH = RegistryObject.of(new ResourceLocation("forge", "block_reach"),
            ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("forge", "block_reach"), new RangedAttribute("forge.block_reach", 4.5, 0, 1024)));
    public static final RegistryObject<FluidType> WATER_TYPE = RegistryObject.of(new ResourceLocation("water"), new FluidType());

    static {
        EntityType.f_20532_.extraAttributes.add(BLOCK_REACH.get());
    }
}

// Stand-in for Minecraft: an entity is its fields; Forge's capabilities are attached when it is
// made and saved with it.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    protected Level level;
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.m_216327_();
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capabilitiesValid = true;
    public Vec3 position = Vec3.f_82478_;
    public Vec3 deltaMovement = Vec3.f_82478_;
    public boolean onGround = true;
    public boolean crouching;
    public boolean sprinting;
    public boolean inWater;
    public boolean f_19864_;
    public float f_19789_;
    public int f_19797_;
    public float yRot;
    public int airSupply = 300;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.capabilities;
    }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    /**
     * Gives the type's registry path as literal text, while Minecraft gives the custom name or the
     * type's translated name.
     */
    public Component m_7755_() { return Component.m_237113_(ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_()); }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public float m_146908_() { return yRot; }
    public boolean m_20096_() { return onGround; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public Vec3 m_20182_() { return position; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public boolean m_6047_() { return crouching; }
    public boolean m_20142_() { return sprinting; }
    public boolean m_20069_() { return inWater; }
    public boolean m_5833_() { return false; }
    public int m_20146_() { return airSupply; }
    public int m_6062_() { return 300; }
    /**
     * Ignores the fluid and reports the water flag, while Forge checks the given fluid at the
     * eyes.
     */
    public boolean isEyeInFluidType(FluidType fluid) { return inWater; }
    public CompoundTag getPersistentData() { return persistentData; }

    public double m_20280_(Entity other) {
        double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Spawns even for an empty stack or on a client level, while Minecraft returns null in those
     * cases and sets a pickup delay.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capabilitiesValid = false; }
    public void reviveCaps() { capabilitiesValid = true; }

    /** Saves the entity's Forge data and serializable capabilities. */
    @SuppressWarnings("unchecked")
    public CompoundTag m_20240_(CompoundTag tag) {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        tag.m_128365_("ForgeCaps", caps);
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128362_("UUID", uuid);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void m_20258_(CompoundTag tag) {
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && caps.m_128441_(key.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(caps.m_128469_(key.toString()));
        });
        persistentData.values.putAll(tag.m_128469_("ForgeData").values);
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
    }
}

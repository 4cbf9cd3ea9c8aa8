// Stand-in for Infernal Mobs: the infernal mobs of each level.
package atomicstryker.infernalmobs.common;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SidedCache {
    private static final Map<Level, Map<LivingEntity, Object>> INFERNALS = new WeakHashMap<>();

    public static Map<LivingEntity, Object> getInfernalMobs(Level level) { return INFERNALS.computeIfAbsent(level, l -> new WeakHashMap<>()); }
}

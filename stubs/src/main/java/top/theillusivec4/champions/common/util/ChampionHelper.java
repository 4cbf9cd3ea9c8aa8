// Stand-in for Champions: the mobs that are champions.
package top.theillusivec4.champions.common.util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class ChampionHelper {
    public static final Set<LivingEntity> CHAMPIONS = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean isChampionEntity(LivingEntity entity) { return CHAMPIONS.contains(entity); }
}

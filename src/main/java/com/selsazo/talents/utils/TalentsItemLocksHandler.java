/*
 * Builds the final list of item locks, each tying an item id to required aptitude levels. It
 * starts from the configured lock list and adds entries generated from two more config lists. In
 * the tag list every item in a tag gets the line's aptitudes. In the material list every item of a
 * class whose repair ingredient accepts a given item gets them. An id already present is never
 * added again, so configured entries beat generated ones and earlier lines beat later ones, with
 * tag lines handled first.
 */
package com.selsazo.talents.utils;

import com.selsazo.talents.Talents;
import com.selsazo.talents.config.TalentsItemTagsLock;
import com.selsazo.talents.config.models.LockItem;
import com.selsazo.talents.handler.HandlerLockItemsConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.registries.ForgeRegistries;

public class TalentsItemLocksHandler {


    /**
     * Names accepted before the colon in an aptitude pair; matching is exact and case-sensitive
     * after stripping spaces.
     */
    private static List<String> validAptitudes = List.of("attack", "gathering", "building", "magic", "farming", "agility", "mining", "defense");
    /**
     * Names accepted before the comma in a material line; getClass maps each to its item class.
     */
    private static List<String> validClasses = List.of("swordItem", "shovelItem", "pickaxeItem", "axeItem", "hoeItem", "armorItem");

    public static void loadLocks()
    {
        // Ids added during this call. existingItems is read once from the configured list, so
        // together the two sets cover every id in mutable.
        Set<String> addedItems = new HashSet<>();
        Set<String> existingItems = HandlerLockItemsConfig.HANDLER.instance().lockItemList.stream().map(li -> li.Item).collect(Collectors.toSet());
        // A copy is edited, so the configured list stays as it was until the final assignment.
        ArrayList<LockItem> mutable = new ArrayList<>(HandlerLockItemsConfig.HANDLER.instance().lockItemList);

        if(!TalentsItemTagsLock.HANDLER.instance().itemtagsList.isEmpty()) {
            for (String data : TalentsItemTagsLock.HANDLER.instance().itemtagsList) {
                // A tag line reads like "minecraft:logs;gathering:5,building:3": the tag id, then
                // comma-separated name:level pairs. A line that doesn't split into exactly two
                // parts is logged and skipped.
                String[] info = data.split(";");
                if (info.length != 2) {
                    Talents.getLOGGER().info("Excessive arguments in lock items config, data: " + data);
                    continue;
                }

                ResourceLocation itemtag = new ResourceLocation(info[0]);
                TagKey<Item> tagKey = TagKey.m_203882_(ForgeRegistries.Keys.ITEMS, itemtag);
                List<LockItem.Aptitude> aptitudeList = new ArrayList<>();
                for (String aptitude : info[1].split(",")) {
                    String[] text = aptitude.split(":");
                    String cleaned = text[0].strip();
                    // A pair with no level, e.g. "mining" or "mining:", gets an empty level, which
                    // the check below rejects.
                    String level = text.length > 1 ? text[1].strip() : "";
                    // Unknown aptitude names and entries without a whole level are logged and
                    // dropped, and the rest of the line is kept. The line is skipped only when no
                    // aptitude survives.
                    if (!validAptitudes.contains(cleaned) || !level.matches("-?\\d{1,9}")) {
                        Talents.getLOGGER().info("Aptitude specified does not exist, data: " + data);
                        continue;
                    }
                    // The regex allows at most nine digits, so parseInt cannot overflow: the
                    // largest accepted value, 999999999, fits in an int. Negative levels pass.
                    aptitudeList.add(new LockItem.Aptitude(cleaned, Integer.parseInt(level)));
                }
                LockItem.Aptitude[] aptitudes = aptitudeList.toArray(new LockItem.Aptitude[0]);

                if (aptitudeList.isEmpty()) continue;
                aptitudeList.clear();

                // When the lookup gives no tag, ifPresent runs nothing and the line adds no locks.
                // All items of one tag share the same aptitudes array.
                BuiltInRegistries.f_257033_.m_203431_(tagKey).ifPresent((tag) -> {
                    for (Holder<Item> holder : tag) {
                        Item taggedItem = holder.m_203334_();
                        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(taggedItem);
                        String itemIdString = itemId.toString();
                        // An item in several tags keeps the aptitudes of the first tag line that
                        // reached it.
                        if (!existingItems.contains(itemIdString) && !addedItems.contains(itemIdString)) {
                            addedItems.add(itemIdString);
                            mutable.add(new LockItem(itemIdString, aptitudes));
                        }
                    }
                });
            }

        }
        if(!TalentsItemTagsLock.HANDLER.instance().itemMaterialList.isEmpty()) {
            for (String data : TalentsItemTagsLock.HANDLER.instance().itemMaterialList) {
                // Material line format: "pickaxeItem,minecraft:iron_ingot;mining:10". The class
                // name must be one of validClasses, and the repair item must resolve.
                String[] info = data.split(";");
                if (info.length != 2) {
                    Talents.getLOGGER().info("Excessive arguments in lock items config, data: " + data);
                    continue;
                }
                // For "pickaxeItem,minecraft:iron_ingot" the class is pickaxeItem and the comma
                // split has two parts. "pickaxeItem" alone fails the length test, so the [1] index
                // read below always exists.
                if (!validClasses.contains(info[0].strip().split(",")[0].strip()) || info[0].split(",").length != 2) {
                    Talents.getLOGGER().info("ItemClass defined in : " + data + " does not exist.");
                    continue;
                }

                // validClasses was checked above, so the SwordItem default in getClass is never
                // reached from here.
                Class<? extends Item> currentClass = getClass(info[0].strip().split(",")[0].strip());
                ResourceLocation repairLoc = new ResourceLocation(info[0].strip().split(",")[1].strip());

                Item repair = ForgeRegistries.ITEMS.getValue(repairLoc);

                // The line ends here before its aptitudes are parsed, so bad aptitudes on such a
                // line are never logged.
                if (repair == Items.f_41852_) continue;

                List<LockItem.Aptitude> aptitudeList = new ArrayList<>();
                for (String aptitude : info[1].split(",")) {
                    String[] text = aptitude.split(":");
                    String cleaned = text[0].strip();
                    String level = text.length > 1 ? text[1].strip() : "";
                    if (!validAptitudes.contains(cleaned) || !level.matches("-?\\d{1,9}")) {
                        Talents.getLOGGER().info("Aptitude specified does not exist, data: " + data);
                        continue;
                    }
                    aptitudeList.add(new LockItem.Aptitude(cleaned, Integer.parseInt(level)));
                }
                LockItem.Aptitude[] aptitudes = aptitudeList.toArray(new LockItem.Aptitude[0]);

                if (aptitudeList.isEmpty()) continue;
                aptitudeList.clear();

                // One stack serves as the test input for every candidate's repair ingredient.
                ItemStack repairStack = new ItemStack(repair);

                // Every registered item is scanned once per material line. isAssignableFrom also
                // matches subclasses, so a mod's own subclass of PickaxeItem counts as
                // pickaxeItem.
                for (Item item : ForgeRegistries.ITEMS) {
                    if(currentClass.isAssignableFrom(item.getClass())){
                        // Each call in the chain is checked for null before test is called, so an
                        // item whose chain returns null at any step is skipped rather than
                        // failing.
                        if (item instanceof TieredItem tiered) {
                            if (tiered.m_43314_() != null && tiered.m_43314_().m_6282_() != null && tiered.m_43314_().m_6282_().m_43908_() != null) {
                                if (tiered.m_43314_().m_6282_().test(repairStack)) {

                                    ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
                                    String idString = id.toString();

                                    if (!existingItems.contains(idString) && !addedItems.contains(idString)) {
                                        mutable.add(new LockItem(idString, aptitudes));
                                        addedItems.add(idString);
                                    }
                                }
                            }
                        }

                        // Armor is matched through its own chain with the same null guards. An
                        // item that was already added in the tiered branch is not added twice,
                        // because addedItems holds its id.
                        if (item instanceof ArmorItem armor) {
                            if(armor.m_40401_() != null && armor.m_40401_().m_6230_() != null && armor.m_40401_().m_6230_().m_43908_() != null){
                                if(armor.m_40401_().m_6230_().test(repairStack)) {

                                    ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
                                    String idString = id.toString();

                                    if (!existingItems.contains(idString) && !addedItems.contains(idString)) {
                                        mutable.add(new LockItem(idString, aptitudes));
                                        addedItems.add(idString);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On a later call existingItems is read from this merged list, so ids generated earlier
        // count as configured and are not added again.
        HandlerLockItemsConfig.HANDLER.instance().lockItemList = mutable;
    }

    /**
     * Maps a validClasses name to its item class. Any other name falls back to SwordItem.
     */
    private static Class<? extends Item> getClass(String name)
    {
        Class<? extends Item> result = SwordItem.class;
        switch (name)
        {
            case "swordItem":
                result = SwordItem.class;
                break;
            case "axeItem":
                result = AxeItem.class;
                break;
            case "pickaxeItem":
                result = PickaxeItem.class;
                break;
            case "shovelItem":
                result = ShovelItem.class;
                break;
            case "hoeItem":
                result = HoeItem.class;
                break;
            case "armorItem":
                result = ArmorItem.class;
                break;
            default:
                result = SwordItem.class;
        }

        return result;
    }

}

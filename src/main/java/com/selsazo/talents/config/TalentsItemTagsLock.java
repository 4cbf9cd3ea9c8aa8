/*
 * Config class stored as talents.itemTagsLock.json5 in the game's config directory through a Gson
 * JSON5 serializer. HANDLER loads and saves both string lists; Talents loads it at startup and the
 * reload command loads it again. Each entry is one line of plain text, edited in a GUI as a text
 * field that starts empty.
 */
package com.selsazo.talents.config;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.autogen.ListGroup;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Lock rules that TalentsItemLocksHandler expands into one lock per matching item: by item tag
 * and by tool or armor class with its repair material. Both lists are empty by default.
 */
public class TalentsItemTagsLock {

    public static ConfigClassHandler<TalentsItemTagsLock> HANDLER = ConfigClassHandler.createBuilder(TalentsItemTagsLock.class)
            .id(new ResourceLocation("talents", "config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(Configuration.getAbsoluteDirectory().resolve("talents.itemTagsLock.json5"))
                    .setJson5(true)
                    .build())
            .build();

    /**
     * The comment text is written into the JSON5 file above the field, so the format and example
     * reach anyone editing the file by hand.
     */
    @SerialEntry(comment = "Item tags locks, format: namespace:tag;aptitude:level,aptitude:level (example: minecraft:swords;attack:8,defense:4)")
    @ListGroup(controllerFactory = StringListGroup.class, valueFactory = StringListGroup.class)
    public List<String> itemtagsList = new ArrayList<>();

    @SerialEntry(comment = "Item material locks, format: itemClass,repairItem;aptitude:level (example: pickaxeItem,minecraft:iron_ingot;mining:10). Classes: swordItem, shovelItem, pickaxeItem, axeItem, hoeItem, armorItem")
    @ListGroup(controllerFactory = StringListGroup.class, valueFactory = StringListGroup.class)
    public List<String> itemMaterialList = new ArrayList<>();
}

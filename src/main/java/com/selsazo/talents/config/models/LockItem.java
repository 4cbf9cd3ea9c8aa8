package com.selsazo.talents.config.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One lock entry: an item (or entity type) id and the aptitude levels needed to use it. Plain
 * public fields, so Gson writes it as {"Item": ..., "Aptitudes": [{"Aptitude": ..., "Level": ...}]}.
 */
public class LockItem {
    public String Item;
    public Aptitude[] Aptitudes;

    public LockItem(String item, Aptitude... aptitudes) {
        this.Item = item;
        this.Aptitudes = aptitudes;
    }

    /**
     * Written as item;aptitude:level,aptitude:level, the form getLockItemFromString reads.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(Item).append(";");
        for (int i = 0; i < Aptitudes.length; i++) {
            if (i > 0) builder.append(",");
            builder.append(Aptitudes[i].Aptitude).append(":").append(Aptitudes[i].Level);
        }
        return builder.toString();
    }

    /**
     * Reads text written as item;aptitude:level,aptitude:level. Text without a ';', with an empty
     * id or name, or with a level that is not a number gives back current unchanged.
     */
    public static LockItem getLockItemFromString(String text, LockItem current) {
        int split = text.indexOf(';');
        if (split < 0) return current;
        String item = text.substring(0, split).strip();
        if (item.isEmpty()) return current;

        List<Aptitude> aptitudes = new ArrayList<>();
        for (String requirement : text.substring(split + 1).split(",")) {
            if (requirement.isBlank()) continue;
            String[] parts = requirement.split(":");
            if (parts.length != 2 || parts[0].isBlank()) return current;
            try {
                aptitudes.add(new Aptitude(parts[0].strip(), Integer.parseInt(parts[1].strip())));
            } catch (NumberFormatException e) {
                return current;
            }
        }
        return new LockItem(item, aptitudes.toArray(new Aptitude[0]));
    }

    public static class Aptitude {
        public String Aptitude;
        public int Level;

        public Aptitude(String aptitude, int level) {
            this.Aptitude = aptitude;
            this.Level = level;
        }
    }
}

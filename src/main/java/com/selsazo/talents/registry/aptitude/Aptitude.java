package com.selsazo.talents.registry.aptitude;

import com.selsazo.talents.config.models.EAptitude;

/**
 * One shared instance per EAptitude. Skills and passives name the aptitude they belong to, and
 * lock entries and commands find it by name, ignoring case.
 */
public class Aptitude {
    public static final Aptitude ATTACK = new Aptitude(EAptitude.Attack);
    public static final Aptitude GATHERING = new Aptitude(EAptitude.Gathering);
    public static final Aptitude AGILITY = new Aptitude(EAptitude.Agility);
    public static final Aptitude DEFENSE = new Aptitude(EAptitude.Defense);
    public static final Aptitude MINING = new Aptitude(EAptitude.Mining);
    public static final Aptitude BUILDING = new Aptitude(EAptitude.Building);
    public static final Aptitude MAGIC = new Aptitude(EAptitude.Magic);
    public static final Aptitude FARMING = new Aptitude(EAptitude.Farming);

    /**
     * In EAptitude order, so index i belongs to EAptitude.values()[i].
     */
    public static final Aptitude[] APTITUDES = {ATTACK, GATHERING, AGILITY, DEFENSE, MINING, BUILDING, MAGIC, FARMING};

    public final EAptitude type;

    private Aptitude(EAptitude type) {
        this.type = type;
    }

    /**
     * The lowercase name used in lock entries and commands, such as "attack".
     */
    public String getName() {
        return type.name().toLowerCase();
    }

    /**
     * Null when no aptitude has that name.
     */
    public static Aptitude getByName(String name) {
        for (Aptitude aptitude : APTITUDES) {
            if (aptitude.type.name().equalsIgnoreCase(name))
                return aptitude;
        }
        return null;
    }
}

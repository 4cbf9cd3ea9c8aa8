/*
 * Lists the eight aptitude kinds; declaration order fixes each constant's ordinal.
 */
package com.selsazo.talents.config.models;

public enum EAptitude {
    Attack,
    Gathering,
    Agility,
    Defense,
    Mining,
    Building,
    Magic,
    Farming,
}

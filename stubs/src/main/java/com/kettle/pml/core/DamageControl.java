// Stand-in for PML: the percent bonuses applied to one hit.
package com.kettle.pml.core;

public class DamageControl {
    public float basePercentBonus;

    public void addBasePercentBonus(float percent) { basePercentBonus += percent; }
}

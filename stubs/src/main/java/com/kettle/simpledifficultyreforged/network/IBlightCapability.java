// Stand-in for Simple Difficulty: whether a mob is a blight.
package com.kettle.simpledifficultyreforged.network;

public interface IBlightCapability {
    boolean isBlight();
}

// Stand-in for Minecraft: a hand.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }

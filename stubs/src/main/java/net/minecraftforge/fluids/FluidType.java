// Stand-in for Forge: a kind of fluid.
package net.minecraftforge.fluids;

public class FluidType {
}

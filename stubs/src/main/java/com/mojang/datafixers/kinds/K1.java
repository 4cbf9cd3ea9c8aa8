// Stand-in for DataFixerUpper: empty marker for a type constructor.
package com.mojang.datafixers.kinds;

public interface K1 {}

/*
 * Holds a shared chance value, which is zero until ResourceLoader.load sets it from config.
 */
package com.selsazo.talents.utils;

public class GreenThumbHandler {

    public static float chance = 0;

}

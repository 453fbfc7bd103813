/*
 * Holds the mod's client-side switches as mutable static fields; the settings screen reads and
 * writes them directly, and ChainReactionHandler looks up chainReaction by name through
 * reflection.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AutoToolSwapSettings {

    public static boolean enabled = true;
    public static boolean soundEnabled = true;
    public static boolean hudEnabled = true;
    public static boolean workInCreative = false;

    public static boolean usePickaxe = true;
    public static boolean useAxe = true;
    public static boolean useShovel = true;
    public static boolean useShears = true;

    public static int minDurabilityLeft = 10;

    // Chain Reaction - breaks connected ores of the same type
    public static boolean chainReaction = false;
}

// Stand-in for Minecraft's RandomSource: the game's random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}

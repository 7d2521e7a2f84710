// Stand-in for Sodium's Range: a slider's bounds and step.
package net.caffeinemc.mods.sodium.api.config.option;

public record Range(int min, int max, int step) {
}

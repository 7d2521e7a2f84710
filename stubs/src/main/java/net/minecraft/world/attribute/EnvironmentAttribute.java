// Stand-in for Minecraft's EnvironmentAttribute: a value a dimension sets, with its default.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(T defaultValue) {
}

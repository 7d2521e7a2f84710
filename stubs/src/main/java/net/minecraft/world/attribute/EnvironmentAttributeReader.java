// Stand-in for Minecraft's environment attribute lookup: every dimension keeps the defaults.
package net.minecraft.world.attribute;

public class EnvironmentAttributeReader {
    public <T> T getDimensionValue(EnvironmentAttribute<T> attribute) {
        return attribute.defaultValue();
    }
}

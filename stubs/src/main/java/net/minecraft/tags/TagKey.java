// Stand-in for Minecraft's TagKey: a tag, here with its members fixed.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> members) {
}

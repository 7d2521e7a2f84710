// Stand-in for Sodium's ControlValueFormatter: the text shown beside a slider for its value.
package net.caffeinemc.mods.sodium.api.config.option;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface ControlValueFormatter {
    Component format(int value);
}

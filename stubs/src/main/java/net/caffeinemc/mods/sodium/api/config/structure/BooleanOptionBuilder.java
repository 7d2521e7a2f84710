// Working replacement for Sodium's BooleanOptionBuilder: an on/off switch.
package net.caffeinemc.mods.sodium.api.config.structure;

import net.minecraft.resources.Identifier;

public class BooleanOptionBuilder extends OptionBuilder<Boolean> {
    BooleanOptionBuilder(Identifier id) {
        super(id);
    }
}

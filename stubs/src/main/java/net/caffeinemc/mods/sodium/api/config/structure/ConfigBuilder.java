// Working replacement for Sodium's ConfigBuilder: makes the builders and keeps each mod's options.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class ConfigBuilder {
    public final List<ModOptionsBuilder> mods = new ArrayList<>();

    public ModOptionsBuilder registerModOptions(String id, String name, String version) {
        ModOptionsBuilder mod = new ModOptionsBuilder(id, name, version);
        mods.add(mod);
        return mod;
    }

    public OptionGroupBuilder createOptionGroup() {
        return new OptionGroupBuilder();
    }

    public BooleanOptionBuilder createBooleanOption(Identifier id) {
        return new BooleanOptionBuilder(id);
    }

    public IntegerOptionBuilder createIntegerOption(Identifier id) {
        return new IntegerOptionBuilder(id);
    }

    public OptionPageBuilder createOptionPage() {
        return new OptionPageBuilder();
    }
}

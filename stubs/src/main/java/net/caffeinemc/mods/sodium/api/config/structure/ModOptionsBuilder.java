// Working replacement for Sodium's ModOptionsBuilder: one mod's entry in the options screen.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class ModOptionsBuilder {
    public final String id;
    public final String name;
    public final String version;
    public final List<OptionPageBuilder> pages = new ArrayList<>();
    public Identifier icon;

    ModOptionsBuilder(String id, String name, String version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public ModOptionsBuilder setIcon(Identifier icon) {
        this.icon = icon;
        return this;
    }

    public ModOptionsBuilder addPage(OptionPageBuilder page) {
        pages.add(page);
        return this;
    }
}

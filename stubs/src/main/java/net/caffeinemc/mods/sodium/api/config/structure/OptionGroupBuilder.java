// Working replacement for Sodium's OptionGroupBuilder: options shown together on a page.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupBuilder {
    public final List<OptionBuilder<?>> options = new ArrayList<>();

    public OptionGroupBuilder addOption(OptionBuilder<?> option) {
        options.add(option);
        return this;
    }
}

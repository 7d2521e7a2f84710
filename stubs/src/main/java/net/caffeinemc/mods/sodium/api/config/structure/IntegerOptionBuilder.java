// Working replacement for Sodium's IntegerOptionBuilder: a slider over a range.
package net.caffeinemc.mods.sodium.api.config.structure;

import net.caffeinemc.mods.sodium.api.config.option.ControlValueFormatter;
import net.caffeinemc.mods.sodium.api.config.option.Range;
import net.minecraft.resources.Identifier;

public class IntegerOptionBuilder extends OptionBuilder<Integer> {
    public Range range;
    public ControlValueFormatter formatter;

    IntegerOptionBuilder(Identifier id) {
        super(id);
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public void setValueFormatter(ControlValueFormatter formatter) {
        this.formatter = formatter;
    }
}

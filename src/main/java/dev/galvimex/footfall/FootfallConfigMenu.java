/*
 * Registers a Footfall page in Sodium's options screen, with three option groups bound straight to
 * the fields of the shared FootfallConfig instance. Each option writes through a setter lambda and
 * reads through a getter lambda on that one object, and uses cfg::save as its storage handler.
 * Sliders cover the same ranges that FootfallConfig's accessors clamp to, in steps of 5 or 50. The
 * bool and slider helpers share one naming scheme: id footfall:<path>, name from the translation
 * key, tooltip from key + ".tooltip".
 */
package dev.galvimex.footfall;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.StorageEventHandler;
import net.caffeinemc.mods.sodium.api.config.option.ControlValueFormatter;
import net.caffeinemc.mods.sodium.api.config.option.Range;
import net.caffeinemc.mods.sodium.api.config.structure.BooleanOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.IntegerOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ModOptionsBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionGroupBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionPageBuilder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Config page registered in Sodium's options screen. */
@ConfigEntryPointForge("footfall")
public class FootfallConfigMenu implements ConfigEntryPoint {

    @Override
    public void registerConfigLate(ConfigBuilder builder) {
        FootfallConfig cfg = FootfallConfig.get();
        // One handler is shared by every option; because all of them bind to the same cfg, a
        // single save writes every field to the file.
        StorageEventHandler save = cfg::save;

        // Registered under the same id as the @ConfigEntryPointForge value, with the version
        // string taken from Footfall.VERSION.
        ModOptionsBuilder mod = builder.registerModOptions("footfall", "Footfall", Footfall.VERSION)
                .setIcon(Identifier.parse("footfall:icon.png"));

        OptionGroupBuilder master = builder.createOptionGroup();
        master.addOption(bool(builder, "enabled", "footfall.option.enabled", save,
                v -> cfg.enabled = v, () -> cfg.enabled, true));
        master.addOption(bool(builder, "player_prints", "footfall.option.player_prints", save,
                v -> cfg.playerPrints = v, () -> cfg.playerPrints, true));
        master.addOption(bool(builder, "mob_prints", "footfall.option.mob_prints", save,
                v -> cfg.mobPrints = v, () -> cfg.mobPrints, true));
        master.addOption(bool(builder, "quiet_sneaking", "footfall.option.quiet_sneaking", save,
                v -> cfg.quietSneaking = v, () -> cfg.quietSneaking, true));

        OptionGroupBuilder looks = builder.createOptionGroup();
        // Binds the raw field rather than the clamped lifetime() accessor. The slider range 5..180
        // matches that clamp, and the default 45 matches the field initializer.
        looks.addOption(slider(builder, "lifetime", "footfall.option.lifetime", save,
                v -> cfg.lifetime = v, () -> cfg.lifetime, 45, new Range(5, 180, 5),
                v -> Component.literal(v + " s")));
        // The range 50..2000 in steps of 50 matches maxPrints(), which add uses as the deque
        // budget.
        looks.addOption(slider(builder, "max_prints", "footfall.option.max_prints", save,
                v -> cfg.maxPrints = v, () -> cfg.maxPrints, 600, new Range(50, 2000, 50),
                v -> Component.literal(String.valueOf(v))));
        // Stored as an integer percent; opacity() divides by 100, so the default 70 reaches the
        // renderer as 0.7.
        looks.addOption(slider(builder, "opacity", "footfall.option.opacity", save,
                v -> cfg.opacity = v, () -> cfg.opacity, 70, new Range(15, 100, 5),
                v -> Component.literal(v + "%")));

        OptionGroupBuilder extras = builder.createOptionGroup();
        extras.addOption(bool(builder, "step_puffs", "footfall.option.step_puffs", save,
                v -> cfg.stepPuffs = v, () -> cfg.stepPuffs, true));
        extras.addOption(bool(builder, "vanilla_particles", "footfall.option.vanilla_particles", save,
                v -> cfg.respectVanillaParticleSetting = v, () -> cfg.respectVanillaParticleSetting, true));

        // Groups appear in the order they are added: master toggles, then looks, then extras.
        OptionPageBuilder page = builder.createOptionPage();
        page.setName(Component.translatable("footfall.page.title"));
        page.addOptionGroup(master);
        page.addOptionGroup(looks);
        page.addOptionGroup(extras);
        mod.addPage(page);
    }

    /**
     * Builds a toggle. The caller passes a default that mirrors the field initializer in
     * FootfallConfig, so every toggle here defaults to true.
     */
    private static BooleanOptionBuilder bool(ConfigBuilder builder, String path, String key,
                                             StorageEventHandler save, Consumer<Boolean> setter,
                                             Supplier<Boolean> getter, boolean def) {
        BooleanOptionBuilder b = builder.createBooleanOption(id(path));
        b.setName(Component.translatable(key));
        b.setTooltip(Component.translatable(key + ".tooltip"));
        // The setter comes first and the getter second, matching the Consumer and Supplier
        // parameters.
        b.setBinding(setter, getter);
        b.setStorageHandler(save);
        b.setDefaultValue(def);
        return b;
    }

    private static IntegerOptionBuilder slider(ConfigBuilder builder, String path, String key,
                                               StorageEventHandler save, Consumer<Integer> setter,
                                               Supplier<Integer> getter, int def, Range range,
                                               ControlValueFormatter formatter) {
        // Same wiring as bool, plus the range and the formatter that turns the int into its label,
        // for example 45 into "45 s".
        IntegerOptionBuilder b = builder.createIntegerOption(id(path));
        b.setName(Component.translatable(key));
        b.setTooltip(Component.translatable(key + ".tooltip"));
        b.setBinding(setter, getter);
        b.setRange(range);
        b.setValueFormatter(formatter);
        b.setStorageHandler(save);
        b.setDefaultValue(def);
        return b;
    }

    private static Identifier id(String path) {
        // Every path passed in is lowercase with underscores, which identifier paths accept.
        return Identifier.parse("footfall:" + path);
    }
}

// Working replacement for what Sodium's option builders share: id, texts, binding and storage.
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.caffeinemc.mods.sodium.api.config.StorageEventHandler;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public abstract class OptionBuilder<V> {
    public final Identifier id;
    public Component name;
    public Component tooltip;
    public Consumer<V> setter;
    public Supplier<V> getter;
    public StorageEventHandler storage;
    public V defaultValue;

    OptionBuilder(Identifier id) {
        this.id = id;
    }

    public void setName(Component name) {
        this.name = name;
    }

    public void setTooltip(Component tooltip) {
        this.tooltip = tooltip;
    }

    public void setBinding(Consumer<V> setter, Supplier<V> getter) {
        this.setter = setter;
        this.getter = getter;
    }

    public void setStorageHandler(StorageEventHandler storage) {
        this.storage = storage;
    }

    public void setDefaultValue(V defaultValue) {
        this.defaultValue = defaultValue;
    }
}

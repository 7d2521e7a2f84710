// Stand-in for NeoForge's RegisterEvent: posted on the mod bus once a registry, to fill it.
package net.neoforged.neoforge.registries;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Identifier registryKey;
    private final Map<Identifier, Object> registry;

    public RegisterEvent(Identifier registryKey, Map<Identifier, Object> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public Identifier getRegistryKey() {
        return registryKey;
    }

    public <T> T register(Identifier id, T value) {
        registry.put(id, value);
        return value;
    }
}

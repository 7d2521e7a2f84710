// Stand-in for NeoForge's RegisterParticleProvidersEvent: gives each particle type its provider.
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    private final ParticleEngine engine;
    private final Map<Identifier, Object> particleTypes;

    public RegisterParticleProvidersEvent(ParticleEngine engine, Map<Identifier, Object> particleTypes) {
        this.engine = engine;
        this.particleTypes = particleTypes;
    }

    /**
     * Reads the type's description, assets/NAMESPACE/particles/NAME.json, and makes the provider
     * from a sprite set of the textures it lists.
     */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
                                                            ParticleEngine.SpriteParticleRegistration<T> registration) {
        Identifier id = particleTypes.entrySet().stream().filter(e -> e.getValue() == type)
                .map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalStateException("Unregistered particle type"));
        Minecraft mc = Minecraft.getInstance();
        // Unlike NeoForge, which loads the description and its sprites during the engine's
        // resource reload, this stub reads the JSON and each PNG at once, when the provider is
        // registered.
        String json = new String(mc.getResource("assets/" + id.namespace() + "/particles/" + id.path() + ".json"),
                StandardCharsets.UTF_8);
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("textures")) {
            Identifier name = Identifier.parse(texture.getAsString());
            mc.getResource("assets/" + name.namespace() + "/textures/particle/" + name.path() + ".png");
            sprites.add(new TextureAtlasSprite(name));
        }
        // This sprite set can only pick a sprite at random; NeoForge's can also pick one by
        // particle age.
        engine.register(type, registration.create(random -> sprites.get(random.nextInt(sprites.size()))));
    }
}

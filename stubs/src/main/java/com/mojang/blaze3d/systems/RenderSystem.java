// Stand-in for Blaze3D's RenderSystem: hands out texture samplers, here plain descriptions.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.FilterMode;

public final class RenderSystem {
    private static final SamplerCache SAMPLER_CACHE = new SamplerCache();

    private RenderSystem() {
    }

    public static SamplerCache getSamplerCache() {
        return SAMPLER_CACHE;
    }

    public static final class SamplerCache {
        /**
         * Returns a plain record, not Blaze3D's GPU sampler.
         */
        public Sampler getClampToEdge(FilterMode filter) {
            return new Sampler(filter);
        }
    }

    public record Sampler(FilterMode filter) {
    }
}

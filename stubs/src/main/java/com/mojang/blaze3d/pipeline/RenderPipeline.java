// Stand-in for Blaze3D's RenderPipeline: shaders and GPU state for a draw; no GPU is driven here.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import net.minecraft.resources.Identifier;

public final class RenderPipeline {
    private RenderPipeline() {
    }

    public static Builder builder(String snippet) {
        return new Builder();
    }

    /**
     * All setters ignore their argument and build() yields an empty pipeline; Blaze3D's builder
     * keeps these settings in what it builds.
     */
    public static final class Builder {
        public Builder withLocation(Identifier location) {
            return this;
        }

        public Builder withBindGroupLayout(String layout) {
            return this;
        }

        public Builder withVertexShader(String shader) {
            return this;
        }

        public Builder withFragmentShader(String shader) {
            return this;
        }

        public Builder withVertexBinding(int slot, DefaultVertexFormat format) {
            return this;
        }

        public Builder withPrimitiveTopology(PrimitiveTopology topology) {
            return this;
        }

        public Builder withColorTargetState(ColorTargetState state) {
            return this;
        }

        public Builder withDepthStencilState(DepthStencilState state) {
            return this;
        }

        public Builder withCull(boolean cull) {
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline();
        }
    }
}

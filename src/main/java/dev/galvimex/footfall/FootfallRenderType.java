/*
 * Holds one static render layer for footprint quads, built through RenderType's protected factory
 * and its shared state constants, in a class that is never instantiated.
 */
package dev.galvimex.footfall;

import net.minecraft.client.renderer.RenderType;

/**
 * Quad render layer for footprints, textured with {@code footfall:textures/prints.png}.
 * Subclasses {@link RenderType} only to reach its protected state shards.
 */
abstract class FootfallRenderType extends RenderType {
    /**
     * The PRINTS initialiser reads this by its simple name, so this field must stay declared above
     * PRINTS.
     */
    private static final net.minecraft.resources.ResourceLocation PRINTS_TEX =
            new net.minecraft.resources.ResourceLocation("footfall", "textures/prints.png");

    /**
     * Built once when the class initialises. The composite state joins a shader shard, the prints
     * texture shard with both of its flags false, four shards taken from RenderType's own static
     * constants, and a closing false flag.
     */
    static final net.minecraft.client.renderer.RenderType PRINTS =
            net.minecraft.client.renderer.RenderType.m_173215_(
                    "footfall:prints",
                    com.mojang.blaze3d.vertex.DefaultVertexFormat.f_85819_,
                    com.mojang.blaze3d.vertex.VertexFormat.Mode.QUADS,
                    4096, false, false,
                    net.minecraft.client.renderer.RenderType.CompositeState.m_110628_()
                            .m_173292_(new net.minecraft.client.renderer.RenderStateShard.ShaderStateShard(
                                    net.minecraft.client.renderer.GameRenderer::m_172820_))
                            .m_173290_(new net.minecraft.client.renderer.RenderStateShard.TextureStateShard(PRINTS_TEX, false, false))
                            .m_110685_(net.minecraft.client.renderer.RenderType.f_110139_)
                            .m_110661_(net.minecraft.client.renderer.RenderType.f_110110_)
                            .m_110687_(net.minecraft.client.renderer.RenderType.f_110115_)
                            .m_110663_(net.minecraft.client.renderer.RenderType.f_110113_)
                            .m_110691_(false)
            );

    /**
     * Being private in an abstract class, this constructor is never run; its null and zero
     * arguments only fill RenderType's constructor signature.
     */
    private FootfallRenderType() {
        super(null, null, null, 0, false, false, null, null);
    }
}

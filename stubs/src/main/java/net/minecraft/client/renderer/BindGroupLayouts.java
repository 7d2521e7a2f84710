// Stand-in for Minecraft's BindGroupLayouts: the uniform and sampler layouts a pipeline binds.
package net.minecraft.client.renderer;

public final class BindGroupLayouts {
    public static final String MATRICES_PROJECTION = "matrices_projection";
    public static final String SAMPLER0 = "sampler0";

    private BindGroupLayouts() {
    }
}

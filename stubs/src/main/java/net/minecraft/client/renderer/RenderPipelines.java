// Stand-in for Minecraft's RenderPipelines: the shared pipeline snippets.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final String GLOBALS_SNIPPET = "globals";

    private RenderPipelines() {
    }
}

// Stand-in for Minecraft's CustomFeatureRenderer: geometry a mod draws itself, with a render type.
package net.minecraft.client.renderer.feature;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;

public final class CustomFeatureRenderer {
    private CustomFeatureRenderer() {
    }

    public record Submit(PoseStack.Pose pose, RenderType renderType, Renderer renderer) {
    }

    @FunctionalInterface
    public interface Renderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }
}

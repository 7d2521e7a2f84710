// Stand-in for Blaze3D's VertexConsumer: takes the vertices of a draw.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setColor(int r, int g, int b, int a);
}

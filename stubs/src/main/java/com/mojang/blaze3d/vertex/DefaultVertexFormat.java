// Stand-in for Blaze3D's DefaultVertexFormat: the vertex layouts.
package com.mojang.blaze3d.vertex;

public enum DefaultVertexFormat {
    POSITION_TEX_COLOR
}

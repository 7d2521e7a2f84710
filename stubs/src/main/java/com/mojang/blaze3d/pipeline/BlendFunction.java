// Stand-in for Blaze3D's BlendFunction: how a draw blends with what is behind it.
package com.mojang.blaze3d.pipeline;

public enum BlendFunction {
    TRANSLUCENT
}

package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft's RenderSystem: it only holds the line width. */
public final class RenderSystem {
    private static float shaderLineWidth = 1.0F;

    public static void lineWidth(float width) {
        shaderLineWidth = width;
    }

    public static float getShaderLineWidth() {
        return shaderLineWidth;
    }
}

/*
 * Widgets are never cleared before another method_25426 call, while Minecraft's screen clears them
 * before each init.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's screen (class_437): its widgets get the clicks; Escape closes it. */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) widget.method_25394(context);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    void method_25402(double mouseX, double mouseY) {
        for (class_339 widget : widgets) {
            if (widget.method_25405(mouseX, mouseY)) {
                widget.method_25348(mouseX, mouseY);
                return;
            }
        }
    }

    void method_25404(int keyCode) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) method_25419();
    }
}

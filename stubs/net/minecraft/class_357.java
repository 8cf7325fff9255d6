package net.minecraft;

/** Stand-in for Minecraft's slider (class_357): a click sets its value from the click's x across its width. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void method_25348(double mouseX, double mouseY) {
        double old = field_22753;
        field_22753 = Math.min(Math.max((mouseX - x) / width, 0), 1);
        if (field_22753 != old) method_25344();
        method_25346();
    }
}

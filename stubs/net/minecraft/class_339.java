/*
 * Hit tests skip the active and visible checks that Minecraft's widget makes.
 */
package net.minecraft;

/** Stand-in for Minecraft's clickable widget (class_339): a box with a message. */
public abstract class class_339 {
    int x, y, width, height;
    private class_2561 message;

    class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    abstract void method_25348(double mouseX, double mouseY);

    void method_25394(class_332 context) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}

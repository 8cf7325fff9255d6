package net.minecraft;

/** Stand-in for Minecraft's block state (class_2680): a block with a fixed outline shape. */
public class class_2680 {
    private final class_265 shape;

    public class_2680(class_265 shape) {
        this.shape = shape;
    }

    public class_265 method_26172(class_1937 world, class_2338 pos, class_3726 context) {
        return shape;
    }
}

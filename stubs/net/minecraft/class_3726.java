package net.minecraft;

/** Stand-in for Minecraft's shape context (class_3726). */
public interface class_3726 {
    static class_3726 method_16195(class_1297 entity) {
        return new class_3726() {};
    }
}

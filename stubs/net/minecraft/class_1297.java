package net.minecraft;

/** Stand-in for Minecraft's entity (class_1297): the player, in its world. */
public class class_1297 {
    private final class_1937 world = new class_1937();

    public class_1937 method_37908() {
        return world;
    }
}

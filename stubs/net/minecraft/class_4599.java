package net.minecraft;

/** Stand-in for Minecraft's buffer storage (class_4599): its entity provider hands out the one lines buffer. */
public class class_4599 {
    final class_4588 lines = new class_4588();

    public class_4599 method_23000() {
        return this;
    }

    public class_4588 getBuffer(class_1921 layer) {
        return lines;
    }
}

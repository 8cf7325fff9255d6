package net.minecraft;

/** Stand-in for Minecraft's key binding (class_304): counts the presses of its GLFW key. */
public class class_304 {
    final int code;
    int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}

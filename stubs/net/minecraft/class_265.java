package net.minecraft;

/** Stand-in for Minecraft's voxel shape (class_265): one box given as min x, y, z then max x, y, z, or none. */
public class class_265 {
    private final double[] box;

    public class_265(double... box) {
        this.box = box;
    }

    public boolean method_1110() {
        return box.length == 0;
    }

    public void method_1104(class_260 consumer) {
        if (method_1110()) return;
        // Bit k of a corner picks min or max on axis k; the 12 edges run along each clear bit.
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 0; axis < 3; axis++) {
                if ((corner >> axis & 1) == 0) {
                    double[] from = corner(corner), to = corner(corner | 1 << axis);
                    consumer.consume(from[0], from[1], from[2], to[0], to[1], to[2]);
                }
            }
        }
    }

    private double[] corner(int bits) {
        return new double[] {box[(bits & 1) * 3], box[1 + (bits >> 1 & 1) * 3], box[2 + (bits >> 2 & 1) * 3]};
    }

    public interface class_260 {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}

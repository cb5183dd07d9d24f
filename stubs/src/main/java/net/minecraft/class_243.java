// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

public final class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24953(class_2338 pos) { return new class_243(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5); }

    public static class_243 method_24954(class_2338 pos) { return new class_243(pos.x(), pos.y(), pos.z()); }

    public double method_10216() { return field_1352; }

    public double method_10214() { return field_1351; }

    public double method_10215() { return field_1350; }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }

    public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }

    public double method_1028(double x, double y, double z) {
        double dx = field_1352 - x, dy = field_1351 - y, dz = field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_1025(class_243 o) { return method_1028(o.field_1352, o.field_1351, o.field_1350); }

    public double method_1022(class_243 o) { return Math.sqrt(method_1025(o)); }

    public double method_37267() { return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350); }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 matches -0.0 and NaN matches nothing; the game compares with
        // Double.compare.
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() { return Double.hashCode(field_1352) * 31 * 31 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }

    /**
     * Rounds to two decimals; the game prints each coordinate in full.
     */
    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350); }
}

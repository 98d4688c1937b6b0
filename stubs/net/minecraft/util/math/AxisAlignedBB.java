// Stand-in for Minecraft 1.12.2's AxisAlignedBB (the game is not rebuilt here).
package net.minecraft.util.math;

public class AxisAlignedBB {
    public double field_72340_a;           // minX
    public double field_72338_b;           // minY
    public double field_72339_c;           // minZ
    public double field_72336_d;           // maxX
    public double field_72337_e;           // maxY
    public double field_72334_f;           // maxZ

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    // the unit cube of a block
    public AxisAlignedBB(BlockPos pos) {
        this(pos.field_177962_a, pos.field_177960_b, pos.field_177961_c,
                pos.field_177962_a + 1, pos.field_177960_b + 1, pos.field_177961_c + 1);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.field_177962_a, a.field_177960_b, a.field_177961_c, b.field_177962_a, b.field_177960_b, b.field_177961_c);
    }

    // grow: every side moved out by the value
    public AxisAlignedBB func_186662_g(double value) {
        return func_72314_b(value, value, value);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    // offset
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    // intersects (touching faces do not count)
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a
                && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b
                && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    // contains a point
    public boolean func_72318_a(Vec3d v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AxisAlignedBB)) {
            return false;
        }
        AxisAlignedBB b = (AxisAlignedBB) o;
        return Double.compare(field_72340_a, b.field_72340_a) == 0 && Double.compare(field_72338_b, b.field_72338_b) == 0
                && Double.compare(field_72339_c, b.field_72339_c) == 0 && Double.compare(field_72336_d, b.field_72336_d) == 0
                && Double.compare(field_72337_e, b.field_72337_e) == 0 && Double.compare(field_72334_f, b.field_72334_f) == 0;
    }

    @Override
    public int hashCode() {
        // The hash folds longs across all six bounds before one final fold, so its values differ
        // from Minecraft 1.12.2, which folds each bound to an int first; equal boxes still hash
        // alike.
        long h = Double.doubleToLongBits(field_72340_a);
        h = 31 * h + Double.doubleToLongBits(field_72338_b);
        h = 31 * h + Double.doubleToLongBits(field_72339_c);
        h = 31 * h + Double.doubleToLongBits(field_72336_d);
        h = 31 * h + Double.doubleToLongBits(field_72337_e);
        h = 31 * h + Double.doubleToLongBits(field_72334_f);
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> "
                + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}

// Stand-in for Minecraft 1.12.2's Vec3i (the game is not rebuilt here).
package net.minecraft.util.math;

public class Vec3i {
    public int field_177962_a;             // x
    public int field_177960_b;             // y
    public int field_177961_c;             // z

    public Vec3i(int x, int y, int z) {
        this.field_177962_a = x;
        this.field_177960_b = y;
        this.field_177961_c = z;
    }

    public Vec3i(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    // getX / getY / getZ
    public int func_177958_n() {
        return field_177962_a;
    }

    public int func_177956_o() {
        return field_177960_b;
    }

    public int func_177952_p() {
        return field_177961_c;
    }

    // distanceSq
    public double func_177954_c(double x, double y, double z) {
        double dx = field_177962_a - x;
        double dy = field_177960_b - y;
        double dz = field_177961_c - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3i)) {
            return false;
        }
        Vec3i v = (Vec3i) o;
        return field_177962_a == v.field_177962_a && field_177960_b == v.field_177960_b && field_177961_c == v.field_177961_c;
    }

    @Override
    public int hashCode() {
        return (field_177960_b + field_177961_c * 31) * 31 + field_177962_a;
    }

    @Override
    public String toString() {
        // Gives only "x=1, y=2, z=3", whereas Minecraft 1.12.2 wraps it as "Vec3i{x=1, y=2, z=3}";
        // BlockPos here adds its own wrapper.
        return "x=" + field_177962_a + ", y=" + field_177960_b + ", z=" + field_177961_c;
    }
}

// Stand-in for Minecraft 1.12.2's Entity (the game is not rebuilt here).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class Entity {
    private static int nextEntityId = 1;

    public World field_70170_p;            // world
    public int field_145783_c;             // entityId
    public UUID field_96093_i;             // entityUniqueID
    public int field_71093_bK;             // dimension

    public double field_70165_t;           // posX
    public double field_70163_u;           // posY
    public double field_70161_v;           // posZ
    public double field_70169_q;           // prevPosX
    public double field_70167_r;           // prevPosY
    public double field_70166_s;           // prevPosZ
    public double field_70142_S;           // lastTickPosX
    public double field_70137_T;           // lastTickPosY
    public double field_70136_U;           // lastTickPosZ
    public double field_70159_w;           // motionX
    public double field_70181_x;           // motionY
    public double field_70179_y;           // motionZ
    public float field_70177_z;            // rotationYaw
    public float field_70125_A;            // rotationPitch
    public float field_70126_B;            // prevRotationYaw
    public float field_70127_C;            // prevRotationPitch

    public boolean field_70122_E;          // onGround
    public boolean field_70123_F;          // collidedHorizontally
    public boolean field_70134_J;          // isInWeb
    public boolean field_70171_ac;         // inWater
    public float field_70143_R;            // fallDistance
    public float field_70130_N = 0.6F;     // width
    public float field_70131_O = 1.8F;     // height
    public boolean field_70128_L;          // isDead
    public boolean sneaking;
    public boolean sprinting;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_145783_c = nextEntityId++;
        this.field_96093_i = UUID.randomUUID();
    }

    // getEntityId / setEntityId
    public int func_145782_y() {
        return field_145783_c;
    }

    public void func_145769_d(int id) {
        this.field_145783_c = id;
    }

    // getUniqueID
    public UUID func_110124_au() {
        return field_96093_i;
    }

    // getName
    public String func_70005_c_() {
        // The game returns the custom name or a translated entity name; this stub returns the bare
        // class name.
        return getClass().getSimpleName();
    }

    // onUpdate: remember last positions, move by the motion
    public void func_70071_h_() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        // Unlike the game, whose onUpdate does not itself move the entity, this stub adds the
        // motion straight to the position with no collision or friction.
        field_70165_t += field_70159_w;
        field_70163_u += field_70181_x;
        field_70161_v += field_70179_y;
    }

    // isInWater
    public boolean func_70090_H() {
        return field_70171_ac;
    }

    // isSneaking / setSneaking
    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    // isSprinting / setSprinting
    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    // setPosition
    public void func_70107_b(double x, double y, double z) {
        // The game's setPosition also stores a new bounding box; this stub stores none and builds
        // the box on each call instead.
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    // setVelocity
    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    // getDistance
    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    // getDistance to an entity
    public float func_70032_d(Entity other) {
        return (float) func_70011_f(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    // getHorizontalFacing (from the yaw)
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176733_a(field_70177_z);
    }

    // getEntityBoundingBox: width x height box standing on the position
    public AxisAlignedBB func_174813_aQ() {
        double half = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half,
                field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    // getEyeHeight
    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    // getPositionVector
    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    // copyLocationAndAnglesFrom
    public void func_82149_j(Entity other) {
        this.field_70165_t = this.field_70169_q = this.field_70142_S = other.field_70165_t;
        this.field_70163_u = this.field_70167_r = this.field_70137_T = other.field_70163_u;
        this.field_70161_v = this.field_70166_s = this.field_70136_U = other.field_70161_v;
        this.field_70177_z = this.field_70126_B = other.field_70177_z;
        this.field_70125_A = this.field_70127_C = other.field_70125_A;
    }

    // setDead
    public void func_70106_y() {
        this.field_70128_L = true;
    }
}

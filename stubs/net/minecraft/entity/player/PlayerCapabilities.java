// Stand-in for Minecraft 1.12.2's PlayerCapabilities (the game is not rebuilt here).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;          // disableDamage
    public boolean field_75100_b;          // isFlying
    public boolean field_75101_c;          // allowFlying
    public boolean field_75098_d;          // isCreativeMode
    public boolean field_75099_e = true;   // allowEdit
    public float flySpeed = 0.05F;
    public float walkSpeed = 0.1F;

    // getFlySpeed / setFlySpeed
    public float func_75093_a() {
        return flySpeed;
    }

    public void func_75092_a(float speed) {
        this.flySpeed = speed;
    }

    // getWalkSpeed
    public float func_75094_b() {
        return walkSpeed;
    }
}

// Stand-in for Minecraft 1.12.2's FoodStats (the game is not rebuilt here).
package net.minecraft.util;

public class FoodStats {
    public int field_75127_a = 20;         // foodLevel
    public float field_75125_b = 5.0F;     // foodSaturationLevel

    // getFoodLevel / setFoodLevel
    public int func_75116_a() {
        return field_75127_a;
    }

    public void func_75114_a(int level) {
        this.field_75127_a = level;
    }

    // getSaturationLevel
    public float func_75115_e() {
        return field_75125_b;
    }
}

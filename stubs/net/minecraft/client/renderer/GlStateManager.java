// Stand-in for Minecraft 1.12.2's GlStateManager (the game is not rebuilt here; GL calls do nothing).
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179098_w() {
    }

    public static void func_179090_x() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    public static void func_179140_f() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179141_d() {
    }

    public static void func_179118_c() {
    }

    public static void func_179089_o() {
    }

    // bindTexture
    public static void func_179144_i(int texture) {
    }

    public static void func_179086_m(int mask) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_187432_a(float x, float y, float z) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_187441_d(float width) {
    }

    /**
     * Lists only two of the game's source factors, so any other constant name will not resolve.
     */
    public enum SourceFactor {
        ONE(1),
        SRC_ALPHA(770);

        public final int factor;

        SourceFactor(int factor) {
            this.factor = factor;
        }
    }

    /**
     * Lists only two of the game's destination factors.
     */
    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA(771),
        ZERO(0);

        public final int factor;

        DestFactor(int factor) {
            this.factor = factor;
        }
    }
}

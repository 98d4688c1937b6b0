// Stand-in for Minecraft 1.12.2's MovementInput (the game is not rebuilt here).
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;            // moveStrafe
    public float field_192832_b;           // moveForward
    public boolean field_78901_c;          // jump
    public boolean field_78899_d;          // sneak
}

// Stand-in for Minecraft 1.12.2's PotionEffect (the game is not rebuilt here).
package net.minecraft.potion;

public class PotionEffect {
    public Potion potion;
    public int duration;
    public int amplifier;

    public PotionEffect(Potion potion) {
        this(potion, 0, 0);
    }

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    // getPotion / getDuration / getAmplifier
    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    @Override
    public String toString() {
        // Prints " x 1" even at amplifier 0, whereas Minecraft 1.12.2 leaves the multiplier out
        // there.
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}

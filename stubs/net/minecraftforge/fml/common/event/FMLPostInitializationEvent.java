// Stand-in for Forge 1.12.2's FMLPostInitializationEvent (Forge is not rebuilt here).
package net.minecraftforge.fml.common.event;

// An FML life-cycle event: handed to the mod's @Mod.EventHandler methods, not posted on the event bus.
public class FMLPostInitializationEvent {
    public FMLPostInitializationEvent() {
    }
}

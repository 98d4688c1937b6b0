// Stand-in for Forge 1.12.2's FMLCommonHandler (Forge is not rebuilt here).
package net.minecraftforge.fml.common;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    // In 1.12.2 this bus is the same one as MinecraftForge.EVENT_BUS.
    public EventBus bus() {
        return MinecraftForge.EVENT_BUS;
    }
}

// Stand-in for Minecraft 1.12.2's WorldClient (the game is not rebuilt here).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * Adding an entity first removes any entity holding that id. Quitting closes the Minecraft
 * singleton's connection rather than a connection field of the world.
 */
public class WorldClient extends World {
    public WorldClient() {
        super();
    }

    public void func_73027_a(int entityId, Entity entity) {
        func_73028_b(entityId);
        entity.field_145783_c = entityId;
        func_72838_d(entity);
    }

    public Entity func_73028_b(int entityId) {
        Entity entity = func_73045_a(entityId);
        if (entity != null) {
            func_72900_e(entity);
        }
        return entity;
    }

    public void func_72882_A() {
        NetHandlerPlayClient connection = Minecraft.func_71410_x().func_147114_u();
        if (connection != null) {
            connection.func_147298_b().func_150718_a(new TextComponentString("Quitting"));
        }
    }
}

// Stand-in for Minecraft 1.12.2's ServerData (the game is not rebuilt here).
package net.minecraft.client.multiplayer;

public class ServerData {
    public String field_78847_a;
    public String field_78845_b;
    public boolean lan;

    public ServerData(String name, String ip, boolean lan) {
        this.field_78847_a = name;
        this.field_78845_b = ip;
        this.lan = lan;
    }
}

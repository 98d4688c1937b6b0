// Stand-in for Minecraft 1.12.2's NetworkPlayerInfo (the game is not rebuilt here).
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.text.ITextComponent;

// One tab-list entry: the player's profile, ping, display name and team.
public class NetworkPlayerInfo {
    public GameProfile gameProfile;
    public int responseTime;
    public ITextComponent displayName;
    public ScorePlayerTeam playerTeam;

    public NetworkPlayerInfo(GameProfile profile) {
        this.gameProfile = profile;
    }

    public GameProfile func_178845_a() {
        return gameProfile;
    }

    public int func_178853_c() {
        return responseTime;
    }

    public ScorePlayerTeam func_178850_i() {
        return playerTeam;
    }

    public ITextComponent func_178854_k() {
        return displayName;
    }
}

// Stand-in for Minecraft 1.12.2's Session (the game is not rebuilt here).
package net.minecraft.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class Session {
    public String username;
    public String playerID;
    public String token;
    public String type;

    public Session(String username, String playerID, String token, String type) {
        this.username = username;
        this.playerID = playerID;
        this.token = token;
        this.type = type;
    }

    // getUsername / getPlayerID / getToken
    public String func_111285_a() {
        return username;
    }

    public String func_148255_b() {
        return playerID;
    }

    public String func_148254_d() {
        return token;
    }

    // getProfile: the id is the player id (with or without dashes), else the offline id of the name
    public GameProfile func_148256_e() {
        UUID id = parseId(playerID);
        if (id == null) {
            // An unreadable id gives the offline id here; Minecraft gives a profile with null id.
            id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8));
        }
        return new GameProfile(id, username);
    }

    private static UUID parseId(String s) {
        if (s == null) {
            return null;
        }
        String t = s;
        if (t.length() == 32 && t.indexOf('-') < 0) {
            t = t.substring(0, 8) + "-" + t.substring(8, 12) + "-" + t.substring(12, 16) + "-"
                    + t.substring(16, 20) + "-" + t.substring(20);
        }
        try {
            return UUID.fromString(t);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * Keeps one process-wide map from username to nickname; adding a nickname for a username that
 * already has one replaces it.
 */
package com.quavetia.eclient.friend;

import java.util.HashMap;
import java.util.Map;

public class Nicknames {

    private static Map<String, String> aliases = new HashMap<>();

    public static void addNickname(String username, String nickname){
        aliases.put(username, nickname);
    }
    public static String getNickname(String username){
        return aliases.get(username);
    }
    public static boolean hasNickname(String name){
        return aliases.containsKey(name);
    }
    public static void removeNickname(String username){
        aliases.remove(username);
    }

    /**
     * Returns the live map, so changes made through it are seen by every other method here.
     */
    public static Map<String, String> getAliases() {
        return aliases;
    }
}

package com.quavetia.eclient.friend;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list, keyed by user name (compared ignoring case).
 */
public class Friends {
    private static final List<Friend> friends = new ArrayList<>();

    public static List<Friend> getFriends() {
        return friends;
    }

    public static void addFriend(String name) {
        if (getFriendByName(name) == null) {
            friends.add(new Friend(name));
        }
    }

    public static void delFriend(String name) {
        friends.remove(getFriendByName(name));
    }

    public static Friend getFriendByName(String name) {
        for (Friend friend : friends) {
            if (name == null ? friend.getUsername() == null : name.equalsIgnoreCase(friend.getUsername())) {
                return friend;
            }
        }
        return null;
    }

    public static boolean isFriend(String name) {
        return getFriendByName(name) != null;
    }
}

package com.quavetia.eclient.enemy;

/**
 * One entry of the enemy list, holding the name it was added with.
 */
public class Enemy {
    String username;

    public Enemy(String name) {
        this.username = name;
    }

    public String getUsername() {
        return this.username;
    }
}

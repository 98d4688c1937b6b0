package com.quavetia.eclient.enemy;

import java.util.ArrayList;
import java.util.List;

/**
 * The enemy list, keyed by user name (compared ignoring case).
 */
public class Enemies {
    private static final List<Enemy> enemies = new ArrayList<>();

    /**
     * The live list is returned, so changes to it change the enemy list.
     */
    public static List<Enemy> getEnemies() {
        return enemies;
    }

    public static void addEnemy(String name) {
        // A name already listed, in any case, is not added again.
        if (getEnemyByName(name) == null) {
            enemies.add(new Enemy(name));
        }
    }

    public static void delEnemy(String name) {
        // An unlisted name gives null, and removing null leaves the list unchanged.
        enemies.remove(getEnemyByName(name));
    }

    public static Enemy getEnemyByName(String name) {
        for (Enemy enemy : enemies) {
            // A null name matches only an enemy whose name is null.
            if (name == null ? enemy.getUsername() == null : name.equalsIgnoreCase(enemy.getUsername())) {
                return enemy;
            }
        }
        return null;
    }

    public static boolean isEnemy(String name) {
        return getEnemyByName(name) != null;
    }
}

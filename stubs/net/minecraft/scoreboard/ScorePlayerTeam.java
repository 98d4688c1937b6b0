// Stand-in for Minecraft 1.12.2's ScorePlayerTeam (the game is not rebuilt here).
package net.minecraft.scoreboard;

public class ScorePlayerTeam {
    public String name;
    public String prefix = "";
    public String suffix = "";

    public ScorePlayerTeam(String name) {
        this.name = name;
    }

    // formatPlayerName: the team's prefix and suffix around the name (the name alone without a team)
    public static String func_96667_a(ScorePlayerTeam team, String playerName) {
        return team == null ? playerName : team.prefix + playerName + team.suffix;
    }

    // getName
    public String func_96661_b() {
        return name;
    }

    // setPrefix / getPrefix / setSuffix / getSuffix
    public void func_96666_b(String prefix) {
        this.prefix = prefix;
    }

    public String func_96668_e() {
        return prefix;
    }

    public void func_96662_c(String suffix) {
        this.suffix = suffix;
    }

    public String func_96663_f() {
        return suffix;
    }
}

// Stand-in for the game server's LevelResource.
package net.minecraft.world.level.storage;

public record LevelResource(String name) {
    public static final LevelResource f_78182_ = new LevelResource(".");
    public static final LevelResource f_78176_ = new LevelResource("playerdata");
}

// Stand-in for the game server.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Unlike the game server, this one only holds players and a world path.
 */
public class MinecraftServer {
    private final PlayerList players = new PlayerList();
    private final Path world;

    public MinecraftServer(Path world) {
        this.world = world;
    }

    public PlayerList m_6846_() {
        return players;
    }

    public Path m_129843_(LevelResource resource) {
        return world.resolve(resource.name()).normalize();
    }
}

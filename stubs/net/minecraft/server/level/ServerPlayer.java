// Stand-in for the game server's ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Built from just a server and a UUID, unlike the game's player.
 */
public class ServerPlayer {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final MinecraftServer f_8924_;
    private final UUID uuid;

    public ServerPlayer(MinecraftServer server, UUID uuid) {
        f_8924_ = server;
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }
}

// Stand-in for the game server's PlayerList.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

/**
 * A plain map here, unlike the game's PlayerList.
 */
public class PlayerList extends HashMap<UUID, ServerPlayer> {
    public ServerPlayer m_11259_(UUID uuid) {
        return get(uuid);
    }
}

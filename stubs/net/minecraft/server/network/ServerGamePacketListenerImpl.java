// Stand-in for the game server's player connection.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;

public class ServerGamePacketListenerImpl {
    public Component reason;

    /**
     * Only records and prints; the game's version also closes the connection.
     */
    public void m_9942_(Component reason) {
        this.reason = reason;
        System.out.println("Disconnected: " + reason.text());
    }
}

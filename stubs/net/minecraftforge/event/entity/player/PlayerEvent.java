// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
    public record PlayerLoggedOutEvent(Object getEntity) {
    }
}

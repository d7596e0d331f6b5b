// Plays the game server's part: world folder, then "die UUID" or "logout UUID" pairs.
import java.nio.file.Path;
import java.util.UUID;
import mod.neochampy.deathreset.deathreset;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Builds a stub server on the world folder in args[0] and constructs deathreset, then reads the
 * remaining arguments in pairs: each pair makes a fresh player for the UUID and posts a
 * LivingDeathEvent when the word is "die" and a logout event for any other word; an unpaired last
 * argument is skipped.
 */
public class Server {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        new deathreset();
        for (int i = 1; i + 1 < args.length; i += 2) {
            ServerPlayer player = new ServerPlayer(server, UUID.fromString(args[i + 1]));
            MinecraftForge.EVENT_BUS.post(args[i].equals("die") ? new LivingDeathEvent(player) : new PlayerEvent.PlayerLoggedOutEvent(player));
        }
    }
}

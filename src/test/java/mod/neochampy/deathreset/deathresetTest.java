/*
 * Tests deathreset through the stub event bus: each instance is built after setting the "mods"
 * property that the stub ModList reads, then death and logout events are posted for players with
 * random UUIDs, and the test checks the kick reason left on the player's connection or which of
 * its files under target/world survive.
 */
package mod.neochampy.deathreset;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.Before;
import org.junit.Test;

public class deathresetTest {
    private final MinecraftServer server = new MinecraftServer(Path.of("target/world"));

    @Before
    public void loadWithDeathBan() {
        // Runs before each test, so every test starts with DeathBan reported as loaded.
        System.setProperty("mods", "deathban");
        new deathreset();
    }

    @Test
    public void kicksDyingPlayerUnlessDeathBanIsLoaded() throws Exception {
        // With DeathBan loaded, the dying player is expected to stay connected, so no reason is
        // recorded.
        assertNull(die().f_8906_.reason);
        // A second instance built with no mods listed should kick the next player who dies.
        System.setProperty("mods", "");
        new deathreset();
        assertEquals("You died. Data will be wiped. (No DeathBan detected)", die().f_8906_.reason.text());
    }

    @Test
    public void deletesDeadPlayersFilesTenSecondsAfterLogout() throws Exception {
        // back and dead both die, but back is put into the player list again after logging out;
        // alive never dies.
        ServerPlayer back = die(), dead = die(), alive = new ServerPlayer(server, UUID.randomUUID());
        List<Path> deadFiles = files(dead), keptFiles = files(alive);
        keptFiles.addAll(files(back));
        for (ServerPlayer player : List.of(back, dead, alive)) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        }
        // The assertions below expect back's files to be kept because back is listed again when
        // the deletion happens.
        server.m_6846_().put(back.m_20148_(), back);
        // The files must still exist right after logout.
        assertTrue(deadFiles.stream().allMatch(Files::exists));
        // Polls every 100 ms, at most 600 times (60 seconds), and stops once all of dead's files
        // are gone.
        for (int i = 0; i < 600 && deadFiles.stream().anyMatch(Files::exists); i++) {
            Thread.sleep(100);
        }
        assertTrue(deadFiles.stream().noneMatch(Files::exists));
        assertTrue(keptFiles.stream().allMatch(Files::exists));
    }

    private ServerPlayer die() throws Exception {
        ServerPlayer player = new ServerPlayer(server, UUID.randomUUID());
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        return player;
    }

    private static List<Path> files(ServerPlayer player) throws Exception {
        List<Path> files = new ArrayList<>();
        // Makes one player-data, one stats and one advancements file per player; createFile throws
        // if the file already exists, which random UUIDs avoid.
        for (String name : List.of("playerdata/%s.dat", "stats/%s.json", "advancements/%s.json")) {
            Path file = Path.of("target/world", name.formatted(player.m_20148_()));
            Files.createDirectories(file.getParent());
            files.add(Files.createFile(file));
        }
        return files;
    }
}

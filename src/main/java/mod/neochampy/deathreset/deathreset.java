/*
 * Wipes a server player's saved data after they die and then log out. A death adds the player's
 * UUID to a shared static set and, unless the "deathban" mod is loaded, kicks the player with a
 * message. On logout, a UUID found in the set is removed and a background thread starts that waits
 * until the m_11259_ lookup no longer finds that UUID. It then deletes three per-player files. A
 * death must be recorded before the logout for any wipe to happen.
 */
package mod.neochampy.deathreset;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod("deathreset")
public class deathreset {

    /**
     * Static, so every instance shares it; a UUID added twice is stored once and stays until that
     * player's next logout.
     */
    private static final Set<UUID> diedPlayers = new HashSet<>();
    // Check if DeathBan is loaded
    private final boolean isDeathBanLoaded = ModList.get().isLoaded("deathban");

    public deathreset() {
        // Register event listeners
        MinecraftForge.EVENT_BUS.register(this);

        if (isDeathBanLoaded) {
            LogUtils.getLogger().info("[DeathReset] Detected DeathBan mod - skipping forced kicks.");
        } else {
            LogUtils.getLogger().info("[DeathReset] DeathBan not found - will handle kick on death ourselves.");
        }
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // Only ServerPlayer deaths count; every other living entity's death is ignored.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            UUID playerUUID = serverPlayer.m_20148_();
            diedPlayers.add(playerUUID);

            if (isDeathBanLoaded) {
                // DeathBan handles keeping the player offline
                LogUtils.getLogger().info("[DeathReset] Player died, relying on DeathBan to keep them offline. UUID: " + playerUUID);
            } else {
                // Kick the player ourselves
                serverPlayer.f_8906_.m_9942_(Component.m_237113_("You died. Data will be wiped. (No DeathBan detected)"));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            UUID playerUUID = serverPlayer.m_20148_();

            // Check if this player had died
            if (diedPlayers.contains(playerUUID)) {
                // Removing the UUID before starting the thread means a later logout without a new
                // death starts no second deletion.
                diedPlayers.remove(playerUUID);

                // Schedule data deletion after a delay
                new Thread(() -> {
                    try {
                        // Always sleeps at least once; with a relog after 5 s and a 25 s stay, the
                        // lookups at 10 s and 20 s find the UUID, so deletion runs after the 30 s
                        // check.
                        do {
                            Thread.sleep(10000); // 10-second delay
                        } while (serverPlayer.f_8924_.m_6846_().m_11259_(playerUUID) != null); // back online
                        // An interrupt during the sleep skips deletion entirely.
                        deletePlayerData(serverPlayer, playerUUID);
                    } catch (InterruptedException e) {
                        LogUtils.getLogger().error("[DeathReset] Deletion thread interrupted for: " + playerUUID, e);
                    }
                }).start();
            }
        }
    }

    private void deletePlayerData(ServerPlayer serverPlayer, UUID playerUUID) {
        Path worldPath = serverPlayer.f_8924_.m_129843_(LevelResource.f_78182_);
        // The .dat file sits under the f_78176_ directory, while stats and advancements sit under
        // the f_78182_ root.
        Path playerDataPath = serverPlayer.f_8924_.m_129843_(LevelResource.f_78176_).resolve(playerUUID + ".dat");
        Path statsPath = worldPath.resolve("stats").resolve(playerUUID + ".json");
        Path advancementsPath = worldPath.resolve("advancements").resolve(playerUUID + ".json");

        // A missing file raises no error and is still logged as deleted; an IOException stops the
        // remaining deletions.
        try {
            // Delete player data
            Files.deleteIfExists(playerDataPath);
            LogUtils.getLogger().info("[DeathReset] Deleted player data: " + playerDataPath);

            // Delete stats data
            Files.deleteIfExists(statsPath);
            LogUtils.getLogger().info("[DeathReset] Deleted stats data: " + statsPath);

            // Delete advancements data
            Files.deleteIfExists(advancementsPath);
            LogUtils.getLogger().info("[DeathReset] Deleted advancements data: " + advancementsPath);

        } catch (IOException e) {
            LogUtils.getLogger().error("[DeathReset] Error deleting files for player: " + playerUUID, e);
        }
    }
}

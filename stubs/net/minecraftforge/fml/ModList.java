// Stand-in for Forge's ModList: mod ids come from the system property "mods".
package net.minecraftforge.fml;

import java.util.List;

public class ModList {
    public static ModList get() {
        return new ModList();
    }

    public boolean isLoaded(String id) {
        return List.of(System.getProperty("mods", "").split(",")).contains(id);
    }
}

// Stand-in for the game server's LogUtils.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
    public static Logger getLogger() {
        // Fixed name here; the game's logger is named after the calling class.
        return LoggerFactory.getLogger("server");
    }
}

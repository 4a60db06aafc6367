/*
 * Death settings, read once from config/eroded/death.json through ConfigFiles.load, with the field
 * initialisers as defaults. Protection groups the time limits, and Chest groups the chest
 * settings.
 */
package cz.dorsara.eroded.config.death;

import cz.dorsara.eroded.config.ConfigFiles;

public class DeathConfig {
    private static DeathConfig instance;

    public Protection protection = new Protection();
    public Chest chest = new Chest();

    /**
     * Read once; later calls return the same instance.
     */
    public static DeathConfig get() {
        if (instance == null) instance = ConfigFiles.load("death", DeathConfig.class, DeathConfig::new);
        return instance;
    }

    public static class Protection {
        public boolean distanceBased = true;
        public double minMinutes = 5;
        public double maxMinutes = 30;
        public double minutesPerBlock = 0.01;
        public boolean useSpawnIfNoBed = true;
    }

    public static class Chest {
        /**
         * Counted in game ticks, so 1200 is 60 seconds at the game's 20 ticks per second.
         */
        public int protectionTicks = 1200;
    }
}

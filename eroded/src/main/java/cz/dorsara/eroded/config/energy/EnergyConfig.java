/*
 * Energy settings, read once from config/eroded/energy.json, with the field initialisers used for
 * missing keys.
 */
package cz.dorsara.eroded.config.energy;

import cz.dorsara.eroded.config.ConfigFiles;

public class EnergyConfig {
    private static EnergyConfig instance;

    public Server server = new Server();

    /**
     * Read once; later calls return the same instance.
     */
    public static EnergyConfig get() {
        if (instance == null) instance = ConfigFiles.load("energy", EnergyConfig.class, EnergyConfig::new);
        return instance;
    }

    public static class Server {
        public boolean enabled = true;
        public Core core = new Core();

        public static class Core {
            public boolean blockWorkAtZero = true;
            /**
             * CraftingService and EnergyFoodHandler multiply by this and treat values below 1 as
             * 1.
             */
            public int energyPerSegment = 1;
            /**
             * SkillData starts each player at this value and caps additions to it.
             */
            public int maxEnergy = 100;
        }
    }
}

/*
 * Fabric mod entry point: on initialization it logs a start message, calls commands.register() to
 * hook command registration, then logs that loading finished.
 */
package khec;

import khec.commands.commands;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Khecommands implements ModInitializer {
    public static final String MOD_ID = "khecommands";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

        LOGGER.info("Initializing KH Economy Commands");
        commands.register();
        LOGGER.info("KH Economy Commands loaded successfully!");
    }
}

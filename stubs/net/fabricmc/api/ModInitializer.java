// Stand-in for the mod loader's entrypoint type: the loader calls onInitialize() once at start-up.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

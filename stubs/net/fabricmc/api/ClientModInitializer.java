package net.fabricmc.api;

// Stand-in for Fabric Loader's ClientModInitializer: what a client entrypoint implements.
public interface ClientModInitializer {
    void onInitializeClient();
}

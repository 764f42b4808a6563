// Stand-in for Minecraft's PreparableReloadListener: something rebuilt on every data reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager manager);
}

// Stand-in for NeoForge's AddPackFindersEvent: lets mods offer packs of one pack type.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;
    private final List<RepositorySource> sources = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }

    /**
     * The game passes each source on to its pack repository; this stub lists them.
     */
    public void addRepositorySource(RepositorySource source) {
        sources.add(source);
    }

    /** The packs every added source offers. */
    public List<Pack> findPacks() {
        List<Pack> packs = new ArrayList<>();
        sources.forEach(s -> s.loadPacks(packs::add));
        return packs;
    }
}

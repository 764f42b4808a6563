// Stand-in for NeoForge's PacketDistributor: sends payloads to a player's client or to the server.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Delivered to the client of this player; the host plays that client in the same process. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.send(payload, true, player);
        for (CustomPacketPayload p : payloads) NetworkRegistry.send(p, true, player);
    }

    /** The server side's player is the one the client plays. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.send(payload, false, Minecraft.getInstance().player);
        for (CustomPacketPayload p : payloads) NetworkRegistry.send(p, false, Minecraft.getInstance().player);
    }
}

/*
 * Carries a client's request to craft a given item, identified only by its resource location. The
 * codec writes and reads that one field. On the server, the handler hands the id to the player's
 * open InventorTableContainer and leaves all checking to that menu. If the player has a different
 * menu open, nothing happens.
 */
package com.fenvara.trydeas_meleez.network;

import com.fenvara.trydeas_meleez.container.InventorTableContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Packet from client to server asking to craft
public record PacketCraftItemC2S(ResourceLocation itemToCraftId) implements CustomPacketPayload {

    /**
     * Both sides must register this channel id, trydeas_meleez:craft_item, for the payload to be
     * matched.
     */
    public static final Type<PacketCraftItemC2S> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("trydeas_meleez", "craft_item"));

    /**
     * The single field is written with ResourceLocation's own codec and rebuilt through the record
     * constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, PacketCraftItemC2S> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC,
            PacketCraftItemC2S::itemToCraftId,
            PacketCraftItemC2S::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // Static method to handle the received packet
    public static void handle(PacketCraftItemC2S msg, IPayloadContext context) {
        // Everything here is executed on the *server* thread
        context.enqueueWork(() -> {
            // The cast is made inside the queued task, so the player is read on the main thread
            // and not on the network thread.
            ServerPlayer player = (ServerPlayer) context.player();
            if (player == null) return;

            AbstractContainerMenu containerMenu = player.containerMenu;

            // The request is dropped silently if the menu open when the task runs is not an
            // InventorTableContainer, for example because it closed before the task ran.
            if (containerMenu instanceof InventorTableContainer menu) {
                menu.onCraftButtonPressed(msg.itemToCraftId());
            }
        });
    }
}

// Stand-in for NeoForge's NetworkRegistry: sends a payload through its codec and hands the decoded copy to the other side's handler.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, Entry<?>> PAYLOADS = new HashMap<>();
    /** Every payload a side decoded, in order, for anyone checking what crossed. */
    public static final List<CustomPacketPayload> RECEIVED = new ArrayList<>();

    private NetworkRegistry() {
    }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient) {
        PAYLOADS.put(type.id(), new Entry<>(codec, handler, toClient));
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(T payload, boolean toClient, Player receiver) {
        Entry<T> entry = (Entry<T>) PAYLOADS.get(payload.type().id());
        if (entry == null || entry.toClient != toClient) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to be sent " + (toClient ? "to the client" : "to the server"));
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.INSTANCE);
        // No connection is used: the codec round-trips the payload in memory and the receiver's
        // handler runs before send returns.
        entry.codec.encode(buf, payload);
        T decoded = entry.codec.decode(buf);
        RECEIVED.add(decoded);
        entry.handler.handle(decoded, new IPayloadContext() {
            public Player player() {
                return receiver;
            }

            // Runs the task at once on the calling thread, whereas NeoForge queues it for the
            // receiving side's main thread.
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                return CompletableFuture.runAsync(task, Runnable::run);
            }
        });
    }

    private record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient) {
    }
}

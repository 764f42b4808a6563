// Stand-in for NeoForge's ModelEvent: RegisterAdditional asks for extra standalone models to be loaded.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        public void register(ModelResourceLocation model) {
            Minecraft.getInstance().getModelManager().registerAdditional(model);
        }
    }
}

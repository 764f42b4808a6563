// Stand-in for Minecraft's DamageSource: the kind of damage, who caused it and what struck.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(String msgId, Entity causingEntity) {
        this(msgId, causingEntity, causingEntity);
    }

    public DamageSource(String msgId, Entity causingEntity, Entity directEntity) {
        this.msgId = msgId;
        this.causingEntity = causingEntity;
        this.directEntity = directEntity;
    }

    /**
     * Matches on the message id string, where the game's DamageSource checks a damage-type key or
     * tag.
     */
    public boolean is(String type) {
        return msgId.equals(type);
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }
}

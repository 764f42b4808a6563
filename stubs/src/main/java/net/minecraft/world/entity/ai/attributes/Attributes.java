// Stand-in for Minecraft's Attributes: the attributes the mod reads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute("attribute.name.generic.armor", 0.0));
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("attribute.name.generic.attack_damage", 2.0));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute("attribute.name.generic.attack_speed", 4.0));
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("attribute.name.generic.max_health", 20.0));

    private Attributes() {
    }
}

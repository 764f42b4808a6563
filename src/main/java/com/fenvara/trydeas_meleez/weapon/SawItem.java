/*
 * An axe-class GeckoLib weapon whose model, texture and animation paths are fixed in its
 * constructor rather than passed in by the registry. Its single animation controller loops an idle
 * animation. It adds a translated tooltip line ahead of the parent's lines and otherwise relies on
 * ModGeckolibAxeItem for combat and the animation cache.
 */
package com.fenvara.trydeas_meleez.weapon;

import com.fenvara.trydeas_meleez.geckolib.ModGeckolibAxeItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

public class SawItem extends ModGeckolibAxeItem {
    public static final double MAX_ARMOR_TO_BLEED = 10.0;
    public static final int BLEED_DURATION_TICKS = 60;
    public static final int BLEED_AMPLIFIER = 0;

    public SawItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        // The animation path ends in "saw.animation.json", unlike the "<name>.json" pattern the
        // registry entries use, so the asset must carry that exact name.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties,
                "trydeas_meleez:geo/saw.geo.json",
                "trydeas_meleez:textures/item/saw.png",
                "trydeas_meleez:animations/saw.animation.json");
    }

    @Override
    public boolean hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        return super.hurtEnemy(pStack, pTarget, pAttacker);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 ticks starts the idle animation with no blending. The
        // controller name identifies this controller among those registered for the item.
        controllers.add(new AnimationController<>(this, "saw_idle_controller", 0, state -> {
            // The handler runs on each animation tick, setting the looping idle animation and
            // continuing to play it.
            state.setAndContinue(RawAnimation.begin().thenLoop("animation.saw.idle"));
            return null;
        }));
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents,
            TooltipFlag pIsAdvanced) {
        // This line is added before the parent's call, so it sits directly under the item name and
        // above any lines the parent appends.
        pTooltipComponents
                .add(Component.translatable("tooltip.trydeas_meleez.saw.line1").withStyle(ChatFormatting.GRAY));
        super.appendHoverText(pStack, pContext, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return super.getAnimatableInstanceCache();
    }
}

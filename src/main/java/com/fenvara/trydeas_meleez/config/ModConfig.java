/*
 * Defines the mod's config spec with one list, under a bleeding section, of entity IDs that are
 * immune to bleeding.
 */
package com.fenvara.trydeas_meleez.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {

    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLEED_IMMUNE_ENTITIES;

    static {
        BUILDER.push("bleeding");

        // Any String passes the validator, so misspelled IDs are kept as written; an empty list is
        // accepted too.
        BLEED_IMMUNE_ENTITIES = BUILDER
                .comment(
                        "Lista de entidades inmunes al efecto de sangrado.",
                        "Usa el ID del mob, por ejemplo: 'minecraft:skeleton'"
                )
                .defineListAllowEmpty(
                        "bleed_immune_entities",
                        List.of(
                                "minecraft:skeleton",
                                "minecraft:wither_skeleton",
                                "minecraft:iron_golem",
                                "minecraft:snow_golem",
                                "minecraft:skeleton_horse",
                                "minecraft:wither"
                        ),
                        entry -> entry instanceof String
                );

        BUILDER.pop();
    }

    /**
     * Must stay below the static block: static initializers run in textual order, so building
     * earlier would give a spec missing the list.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}

/*
 * Creates the mod's thrown-axe entity type through a Forge DeferredRegister tied to the mod id.
 * register must be handed the mod event bus; Forge then runs the supplier during registration, and
 * only after that can THROWABLE_AXE.get() return the built type.
 */
package net.torlador.knightarmorweapons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.torlador.knightarmorweapons.KnightArmorWeapons;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, KnightArmorWeapons.MOD_ID);

    /**
     * The type is built from the (type, level) constructor of ThrowableAxeEntity.
     */
    public static final RegistryObject<EntityType<ThrowableAxeEntity>> THROWABLE_AXE =
            ENTITY_TYPES.register("throwable_axe", () -> EntityType.Builder.<ThrowableAxeEntity>m_20704_(ThrowableAxeEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20712_("throwable_axe"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}

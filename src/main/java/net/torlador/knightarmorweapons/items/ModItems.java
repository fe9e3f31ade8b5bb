/*
 * Declares every item of the mod as an entry in one DeferredRegister keyed by the mod id. Each
 * entry is held as a RegistryObject handle that other classes resolve with get(), as ThrowingAxe
 * does for the broken axe. The suppliers only build their items once the register is attached to
 * an event bus through register. That call therefore has to happen before any handle is read.
 */
package net.torlador.knightarmorweapons.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.torlador.knightarmorweapons.KnightArmorWeapons;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, KnightArmorWeapons.MOD_ID);

    public static final RegistryObject<Item> KNIGHT_HELMET =
            ITEMS.register("knight_helmet", KnightArmor.Helmet::new);

    public static final RegistryObject<Item> KNIGHT_CHESTPLATE =
            ITEMS.register("knight_chestplate", KnightArmor.Chestplate::new);

    public static final RegistryObject<Item> KNIGHT_LEGGINGS =
            ITEMS.register("knight_leggings", KnightArmor.Leggings::new);

    public static final RegistryObject<Item> KNIGHT_BOOTS =
            ITEMS.register("knight_boots", KnightArmor.Boots::new);

    public static final RegistryObject<Item> KNIGHT_LONG_SWORD =
            ITEMS.register("knight_long_sword", KnightLongSword::new);

    public static final RegistryObject<Item> SPIKED_MACE =
            ITEMS.register("knight_spiked_mace", SpikedMace::new);

    /**
     * Registry names, not field names, fix the item ids: this entry is knight_war_sickle but
     * builds a HandScythe, and SPIKED_MACE above is knight_spiked_mace.
     */
    public static final RegistryObject<Item> KNIGHT_WAR_SICKLE =
            ITEMS.register("knight_war_sickle", HandScythe::new);

    public static final RegistryObject<Item> THROWING_AXE =
            ITEMS.register("knight_throwing_axe", ThrowingAxe::new);

    public static final RegistryObject<Item> THROWING_AXE_BROKEN =
            ITEMS.register("knight_throwing_axe_broken", ThrowingAxeBroken::new);

    /**
     * The handle and blade have no class of their own; each is a plain Item made by a supplier
     * lambda.
     */
    public static final RegistryObject<Item> KNIGHT_LONG_SWORD_HANDLE =
            ITEMS.register("knight_long_sword_handle", () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> KNIGHT_LONG_SWORD_BLADE =
            ITEMS.register("knight_long_sword_blade", () -> new Item(new Item.Properties().m_41487_(1)));


    public static void register(IEventBus eventbus) {
        ITEMS.register(eventbus);
    }
}

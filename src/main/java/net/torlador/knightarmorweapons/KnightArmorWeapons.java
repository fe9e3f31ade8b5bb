/*
 * Registers the mod's content with Forge and builds its creative tab. The constructor attaches the
 * creative-tab, item and entity deferred registers to the mod event bus, and it subscribes this
 * instance to the Forge event bus for the server-start log message. The tab's icon and item-list
 * lambdas read ModItems entries only when the game builds the tab, so those entries must be
 * registered on the same bus by then. ClientModEvents is picked up through its annotation and runs
 * on the client only.
 */
package net.torlador.knightarmorweapons;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.torlador.knightarmorweapons.entity.ModEntities;
import net.torlador.knightarmorweapons.items.ModItems;

import org.slf4j.Logger;

@Mod("knightarmorweapons")
public class KnightArmorWeapons {
    public static final String MOD_ID = "knightarmorweapons";
    public static final String NAME = "Knight Armor and Weapons";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final boolean DAMAGE_DEBUG = false;

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * The tab is registered under MOD_ID and its title uses the "itemGroup.knightarmorweapons"
     * translation key. The output calls below fix the order in which the eleven items appear,
     * starting with the helmet, which is also the icon.
     */
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_MODE_TABS.register(MOD_ID, () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup." + MOD_ID))
            .m_257737_(() -> new ItemStack(ModItems.KNIGHT_HELMET.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.KNIGHT_HELMET.get());
                output.m_246326_(ModItems.KNIGHT_CHESTPLATE.get());
                output.m_246326_(ModItems.KNIGHT_LEGGINGS.get());
                output.m_246326_(ModItems.KNIGHT_BOOTS.get());
                output.m_246326_(ModItems.KNIGHT_LONG_SWORD.get());
                output.m_246326_(ModItems.KNIGHT_WAR_SICKLE.get());

                // These are the weapons, the axe in both states and the two long-sword parts,
                // placed after the armor set.
                output.m_246326_(ModItems.SPIKED_MACE.get());
                output.m_246326_(ModItems.THROWING_AXE.get());
                output.m_246326_(ModItems.THROWING_AXE_BROKEN.get());
                output.m_246326_(ModItems.KNIGHT_LONG_SWORD_HANDLE.get());
                output.m_246326_(ModItems.KNIGHT_LONG_SWORD_BLADE.get());
            }).m_257652_());

    public KnightArmorWeapons(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        modEventBus.addListener(this::commonSetup);
        // Without this call the TAB entry would never be registered and TAB.get() would fail.
        CREATIVE_MODE_TABS.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        // This is needed because onServerStarting is an instance method. The static handlers in
        // ClientModEvents are registered through their annotation instead.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * This listener is registered on the mod bus but does nothing when the common setup event
     * fires.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Starting the mod " + NAME);
    }

    /**
     * Annotated for the mod bus and Dist.CLIENT, so this class is only loaded for client setup.
     * Its handler is empty.
     */
    @Mod.EventBusSubscriber(modid = KnightArmorWeapons.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) { }
    }
}

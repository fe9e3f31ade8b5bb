/*
 * On the client, registers ThrowableAxeRenderer as the renderer for the THROWABLE_AXE entity type
 * during the mod bus renderer registration event.
 */
package net.torlador.knightarmorweapons.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.torlador.knightarmorweapons.client.renderer.ThrowableAxeRenderer;
import net.torlador.knightarmorweapons.entity.ModEntities;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEvents {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference serves as the factory, and the game calls it with a provider
        // context to build the renderer.
        event.registerEntityRenderer(ModEntities.THROWABLE_AXE.get(), ThrowableAxeRenderer::new);
    }
}

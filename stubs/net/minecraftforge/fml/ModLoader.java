// Forge stand-in: the mod loader; main prints what a player would see.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

public class ModLoader {
    public static EntityRenderersEvent.RegisterRenderers renderers;
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        // Forge finds mods in mod files; here every class file under the folder holding
        // META-INF/mods.toml is loaded and checked.
        Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        IEventBus modBus = context.getModEventBus();
        for (Class<?> type : classes) {
            // Only a constructor taking the context is tried, while Forge also accepts a
            // no-argument one.
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist.isClient()) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(renderers = new EntityRenderersEvent.RegisterRenderers());
        }
        // Posted during loading on either side, while Forge posts it only when a server starts.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) FMLEnvironment.dist = Dist.valueOf(args[0]);
        load();
        ForgeRegistries.ITEMS.keySet().forEach(id -> System.out.println("item " + id));
        ForgeRegistries.ENTITY_TYPES.keySet().forEach(id -> System.out.println("entity " + id));
        Registries.f_279569_.values().forEach(tab -> {
            System.out.println("creative tab " + tab.title().key() + ", icon " + id(tab.icon().m_41720_()));
            tab.displayItems().forEach(stack -> System.out.println("  " + id(stack.m_41720_())));
        });
    }

    private static ResourceLocation id(Item item) {
        return ForgeRegistries.ITEMS.entrySet().stream().filter(entry -> entry.getValue() == item).findFirst().orElseThrow().getKey();
    }
}

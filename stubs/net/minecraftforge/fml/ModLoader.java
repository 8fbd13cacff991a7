// Stand-in for Forge's mod loader: finds each META-INF/mods.toml on the class path (in class folders),
// constructs the @Mod class named by its modId and fires the registry events to the MOD-bus subscribers
// among the classes beside it.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class ModLoader {
    private static final List<Class<?>> REGISTRY_ORDER = List.of(Block.class, Item.class, BlockEntityType.class, SoundEvent.class);
    private static String activeNamespace = "minecraft";
    private static boolean loaded;

    public static String activeNamespace() { return activeNamespace; }

    // Loads the mods once per JVM; later calls do nothing.
    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path toml = Path.of(url.toURI());
                List<Class<?>> classes = classesBeside(toml.getParent().getParent(), loader);
                // The pattern takes every modId line, including those in dependency tables, which
                // Forge reads as dependencies rather than as mods to load.
                Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
                while (modId.find()) loadMod(modId.group(1), classes);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
    }

    private static List<Class<?>> classesBeside(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }

    /**
     * Each mod is constructed and gets all four registry events before the next mod starts; Forge
     * constructs every mod first and then fires each registry's event to all mods in turn.
     */
    private static void loadMod(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        activeNamespace = modId;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) c.getConstructor().newInstance();
        }
        for (Class<?> registry : REGISTRY_ORDER) {
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The subscriber's mod id and side are not checked, so every MOD-bus subscriber in
                // the folder runs once per modId; Forge ties each subscriber to its own mod and
                // side.
                if (subscriber == null || subscriber.bus() != Mod.EventBusSubscriber.Bus.MOD) continue;
                for (Method method : c.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && registeredType(method) == registry)
                        method.invoke(null, new RegistryEvent.Register<>());
                }
            }
        }
        activeNamespace = "minecraft";
    }

    // The T of a handler's one RegistryEvent.Register<T> parameter, or null.
    private static Type registeredType(Method method) {
        if (method.getParameterCount() != 1 || !(method.getGenericParameterTypes()[0] instanceof ParameterizedType event)
                || event.getRawType() != RegistryEvent.Register.class) return null;
        Type type = event.getActualTypeArguments()[0];
        return type instanceof ParameterizedType generic ? generic.getRawType() : type;
    }
}

// Stand-in for Forge's net.minecraftforge.common.Tags: optional tags, read from
// data/NAMESPACE/tags/FOLDER/PATH.json on the class path when first asked; empty with no file.
package net.minecraftforge.common;

import com.google.common.base.Suppliers;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Tags {
    public interface IOptionalNamedTag<T> extends Tag<T> {
    }

    public static <T extends ForgeRegistryEntry<?>> IOptionalNamedTag<T> optional(String folder, ResourceLocation name, ForgeRegistry<T> registry) {
        // Read once, on the first query, and never reloaded, whereas the host rebinds tags each
        // time the data packs load.
        Supplier<Set<T>> values = Suppliers.memoize(() -> read("data/" + name.namespace() + "/tags/" + folder + "/" + name.path() + ".json", registry));
        return value -> values.get().contains(value);
    }

    private static <T extends ForgeRegistryEntry<?>> Set<T> read(String file, ForgeRegistry<T> registry) {
        Set<T> values = new HashSet<>();
        try (InputStream in = Tags.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return values;
            // Only the first file of this name on the class path is read, and each entry must be a
            // plain id string; the host merges the files from all data packs and also takes #tag
            // references and optional entries.
            for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                T value = registry.getValue(new ResourceLocation(entry.getAsString()));
                if (value == null) throw new IllegalStateException(file + " names " + entry.getAsString() + ", which is not registered");
                values.add(value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }
}

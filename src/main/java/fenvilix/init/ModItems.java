package fenvilix.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import fenvilix.api.PPItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {

    /**
     * Registers the item that ItemGroupPP shows as its icon; it is in no tab itself.
     */
    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event) {
        PPItems.PP_ICON = new Item(new Item.Properties());
        PPItems.PP_ICON.setRegistryName("pp_icon");
        ForgeRegistries.ITEMS.register(PPItems.PP_ICON);
    }
}

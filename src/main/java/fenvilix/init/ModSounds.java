/*
 * Registers the mod's two sound events during the SoundEvent registry event on the mod event bus,
 * and stores them in the PPSounds fields. Those fields are therefore null until that event has
 * fired.
 */
package fenvilix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import fenvilix.api.PPSounds;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSounds {

    /**
     * Registers the sounds that a valve or an end pipe plays when it is turned.
     */
    @SubscribeEvent
    public static void registerSounds(final RegistryEvent.Register<SoundEvent> event) {
        PPSounds.VALVE_TURN = registerSound("valve_turn");
        PPSounds.VALVE_TURN_OFF = registerSound("valve_turn_off");
    }

    /**
     * Builds the location in the fenvilix namespace, so valve_turn_off becomes
     * fenvilix:valve_turn_off, which LoadingTest checks; the registry name gets the same bare
     * name.
     */
    public static SoundEvent registerSound(String name) {
        SoundEvent sound = new SoundEvent(new ResourceLocation("fenvilix", name));
        sound.setRegistryName(name);
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}

// Stand-in for Forge's net.minecraftforge.event.RegistryEvent: Register<T> is fired once for each registry.
package net.minecraftforge.event;

public class RegistryEvent {
    public static class Register<T> {
    }
}

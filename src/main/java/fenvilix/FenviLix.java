package fenvilix;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import fenvilix.core.ClientProxy;
import fenvilix.core.CommonProxy;
import fenvilix.init.ModTags;

/**
 * The mod's start: the host constructs it before firing the registry events.
 */
@Mod("fenvilix")
public class FenviLix {
    public static CommonProxy proxy;

    public FenviLix() {
        ModTags.setup();
        proxy = FMLEnvironment.dist == Dist.CLIENT ? new ClientProxy() : new CommonProxy();
    }
}

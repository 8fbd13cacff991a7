/*
 * Holds two static valve sound references, null until assigned.
 */
package fenvilix.api;

import net.minecraft.sounds.SoundEvent;

public class PPSounds
{
	public static SoundEvent VALVE_TURN;
	public static SoundEvent VALVE_TURN_OFF;
}

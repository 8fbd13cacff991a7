// Stand-in for the host's net.minecraft.advancements.CriteriaTriggers: the advancement trigger the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ItemUsedOnBlockTrigger;

public class CriteriaTriggers {
    public static final ItemUsedOnBlockTrigger f_10562_ = new ItemUsedOnBlockTrigger();
}

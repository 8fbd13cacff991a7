/*
 * Checks the STRENGTH of three pipes running south from the base. A powered base gives the first
 * pipe 14, and each later pipe gets one less; the line reads 0 while the base is missing or
 * unpowered.
 */
package fenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import fenvilix.api.PPBlocks;
import fenvilix.block.CopperPipeBlock;

class StrengthTest {
    private static List<Integer> strengths(Scene scene) {
        return IntStream.rangeClosed(1, 3).mapToObj(i -> scene.at(Scene.pipe(i)).m_61143_(CopperPipeBlock.STRENGTH)).toList();
    }

    @Test
    void fallsByOnePerPipeFromAPoweredBaseAndBackToZeroWhenItGoes() {
        Scene scene = new Scene().poweredBase().line(3);
        assertEquals(List.of(14, 13, 12), strengths(scene));

        // Replacing the base with Blocks.f_50016_ clears the whole line, not only the pipe beside
        // it.
        scene.set(Scene.BASE, Blocks.f_50016_);
        assertEquals(List.of(0, 0, 0), strengths(scene));
    }

    @Test
    void risesWhenTheBaseIsPoweredAfterThePipesArePlaced() {
        Scene scene = new Scene();
        scene.set(Scene.BASE.m_142082_(-1, 0, 0), Blocks.WATER);
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_BASE), Scene.BASE.m_7495_(), Direction.UP);
        scene.line(3);
        // Pipes placed beside an unpowered base stay at 0. Powering the base later, by placing and
        // turning the valve, reaches all three pipes.
        assertEquals(List.of(0, 0, 0), strengths(scene));
        scene.click(Scene.stack(PPBlocks.COPPER_PIPE_VALVE), Scene.BASE, Direction.UP);
        scene.click(ItemStack.EMPTY, Scene.VALVE, Direction.UP);
        assertEquals(List.of(14, 13, 12), strengths(scene));
    }
}

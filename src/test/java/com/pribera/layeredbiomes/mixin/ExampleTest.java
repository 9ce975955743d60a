/*
 * Uses JUnit 4 assertions to check the counts and block names that Example's scenarios produce.
 */
package com.pribera.layeredbiomes.mixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExampleTest {
    @Test
    public void clearsAncientCityCavities() throws Exception {
        assertEquals(2940, Example.clearedBlocks("ancient_city"));
        assertEquals(0, Example.clearedBlocks("trail_ruins"));
    }

    @Test
    public void addsRareSurfaceLushCaves() throws Exception {
        // Lush caves must appear in at least one of the 262144 sampled columns, and y 13 and ocean
        // must have none.
        assertTrue(Example.lushCaves("plains", 14) > 0);
        assertEquals(0, Example.lushCaves("plains", 13));
        assertEquals(0, Example.lushCaves("ocean", 14));
    }

    @Test
    public void carvesDryLandCaves() throws Exception {
        assertEquals("cave_air", Example.carve(true, 3));
        assertEquals("water", Example.carve(false, 3));
    }

    @Test
    public void keepsCavesAwayFromWater() throws Exception {
        // x 7 and x 9 are each one block from the water at x 8, yet x 0, beside the water at x -1,
        // is still expected to be carved.
        assertEquals("stone", Example.carve(true, 7));
        assertEquals("stone", Example.carve(true, 9));
        assertEquals("cave_air", Example.carve(true, 0));
    }
}

// Stand-in for Minecraft's StructureStart, an interface here so that a class extending its mixin can be one.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public interface StructureStart {
    Structure getStructure();

    List<StructurePiece> getPieces();
}

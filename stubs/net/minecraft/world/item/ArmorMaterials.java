// Minecraft stand-in.
package net.minecraft.world.item;

public enum ArmorMaterials {
    IRON(2, 6, 5, 2);

    private final int[] defense;

    ArmorMaterials(int... defense) { this.defense = defense; }
    public int getDefenseForType(ArmorItem.Type type) { return defense[type.ordinal()]; }
}

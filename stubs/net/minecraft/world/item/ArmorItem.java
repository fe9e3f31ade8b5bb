// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Gives no armor or toughness modifiers, unlike Minecraft's armor.
 */
public class ArmorItem extends Item {
    public final Type type;
    public final int defense;

    public ArmorItem(ArmorMaterials material, Type type, Properties properties) { super(properties); this.type = type; defense = material.getDefenseForType(type); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        public final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}

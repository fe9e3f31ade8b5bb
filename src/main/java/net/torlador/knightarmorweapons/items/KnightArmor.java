/*
 * Wraps ArmorItem so that each piece is built from a Type alone, with a properties object set by
 * m_41487_(1). Worn as a full set, the iron values give 2 + 6 + 5 + 2 = 15 armor, which the tests
 * check.
 */
package net.torlador.knightarmorweapons.items;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;

/**
 * The four knight pieces share the vanilla iron material; each nested class fixes its slot.
 */
public class KnightArmor extends ArmorItem {
    public KnightArmor(Type type) {
        super(ArmorMaterials.IRON, type, new Item.Properties().m_41487_(1));
    }

    public static class Helmet extends KnightArmor {
        public Helmet() {
            super(Type.HELMET);
        }
    }

    public static class Chestplate extends KnightArmor {
        public Chestplate() {
            super(Type.CHESTPLATE);
        }
    }

    public static class Leggings extends KnightArmor {
        public Leggings() {
            super(Type.LEGGINGS);
        }
    }

    public static class Boots extends KnightArmor {
        public Boots() {
            super(Type.BOOTS);
        }
    }
}

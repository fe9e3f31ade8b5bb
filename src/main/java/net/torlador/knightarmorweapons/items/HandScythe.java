/*
 * An iron-tier sword item with a damage bonus of 3, speed modifier -2.4 and m_41487_(1).
 */
package net.torlador.knightarmorweapons.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class HandScythe extends SwordItem {
    public HandScythe() {
        super(Tiers.IRON, 3, -2.4F, new Item.Properties().m_41487_(1));
    }
}

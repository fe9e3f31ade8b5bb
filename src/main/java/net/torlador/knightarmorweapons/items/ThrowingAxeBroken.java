/*
 * A plain item with no behaviour of its own, which ThrowingAxe hands out when a hit breaks an axe.
 */
package net.torlador.knightarmorweapons.items;

import net.minecraft.world.item.Item;

public class ThrowingAxeBroken extends Item{
    public ThrowingAxeBroken() {
        super(new Item.Properties().m_41487_(8));
    }
}

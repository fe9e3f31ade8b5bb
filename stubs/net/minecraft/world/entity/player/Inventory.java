// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /**
     * Merges only whole stacks and ignores tags, unlike Minecraft.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack held = items.get(i);
            if (held.m_41619_()) return items.set(i, stack) != null;
            if (held.m_41720_() == stack.m_41720_() && held.m_41613_() + stack.m_41613_() <= held.m_41720_().maxStackSize) {
                held.m_41774_(-stack.m_41613_());
                return true;
            }
        }
        return false;
    }
}

// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42416_ = new Item(new Item.Properties()), f_42484_ = new Item(new Item.Properties());
    public static final Item f_42740_ = new Item(new Item.Properties().m_41487_(1));
}

/*
 * Adds reach to an iron-tier sword (damage bonus 3, speed -2.4). For the main hand only, it
 * returns the parent's modifiers plus one 1.5 additive ENTITY_REACH modifier; every other slot
 * gets the parent's result unchanged.
 */
package net.torlador.knightarmorweapons.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeMod;

/**
 * The extra 1.5 reach takes the base 3.0 out to 4.5, where the sweet spot in
 * KnightLongSwordCombatEvents ends.
 */
public class KnightLongSword extends SwordItem {

    /**
     * A constant id keeps the reach modifier identical across calls, so Minecraft can find it by
     * id and remove it when the sword leaves the hand.
     */
    private static final UUID REACH_MODIFIER_UUID =
            UUID.fromString("d4e5f6a1-b2c3-7890-abcd-ef1234567892");

    public KnightLongSword() {
        super(Tiers.IRON, 3, -2.4F, new Item.Properties().m_41487_(1));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Parent entries go in first; without them the main hand would lose the sword's damage
            // and speed modifiers.
            builder.putAll(super.getAttributeModifiers(slot, stack));
            builder.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_MODIFIER_UUID, "Knight Long Sword Reach", 1.5, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }
}

/*
 * Defines a mace as a SwordItem with its own inline Tier and then changes its sword behaviour. In
 * the main hand it adds a small negative reach modifier on top of the normal sword modifiers. It
 * refuses the sword sweep action and cannot be repaired. It also stays in the crafting grid,
 * because any recipe that uses it gets a fresh mace back as the remaining item.
 */
package net.torlador.knightarmorweapons.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

public class SpikedMace extends SwordItem {

    /**
     * A fixed UUID gives the reach modifier the same identity every time getAttributeModifiers
     * builds it.
     */
    private static final UUID REACH_MODIFIER_UUID =
            UUID.fromString("c3d4e5f6-a1b2-7890-abcd-ef1234567891");

    public SpikedMace() {
        // An anonymous Tier whose six methods return constants; the 1 and -3.2F after it go to the
        // SwordItem constructor along with the tier.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 350;
            }

            @Override
            public float m_6624_() {
                return 6.0F;
            }

            @Override
            public float m_6631_() {
                return 7.0F;
            }

            @Override
            public int m_6604_() {
                return 3;
            }

            @Override
            public int m_6601_() {
                return 15;
            }

            @Override
            public @NotNull Ingredient m_6282_() {
                return Ingredient.m_43927_(
                        new ItemStack(Items.f_42416_),
                        new ItemStack(Items.f_42484_)
                );
            }
        }, 1, -3.2F, new Item.Properties().m_41487_(1));
    }


    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Copies the SwordItem modifiers first, so the reach change is added to them rather
            // than replacing them; the built multimap is immutable.
            builder.putAll(super.getAttributeModifiers(slot, stack));
            // ADDITION adds -0.3 to the reach value, so a base of 3.0 would become 2.7; slots
            // other than the main hand get only the inherited modifiers.
            builder.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_MODIFIER_UUID, "Spiked Mace Short Reach", -0.3, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }


    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        if (action == ToolActions.SWORD_SWEEP) {
            return false;
        }
        return super.canPerformAction(stack, action);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }

    @Nonnull
    @SuppressWarnings("deprecation")
    @Override
    public ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        // Returns a new one-item stack of this mace, so a recipe that consumes the mace leaves one
        // in the grid.
        return new ItemStack(this);
    }

    @Override
    public boolean isRepairable(@Nonnull ItemStack stack) {
        return false;
    }
}

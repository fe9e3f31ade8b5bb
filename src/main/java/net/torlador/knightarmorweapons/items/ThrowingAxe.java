/*
 * Implements an axe that m_5551_ turns into a ThrowableAxeEntity once enough of the 72000 returned
 * by m_8105_ has passed, and that in melee has a chance to break into a broken axe item. Both
 * paths run only when m_5776_ is false and play a sound at the player. Both also shrink the stack
 * by one unless the player's m_150110_().f_35937_ flag is set. In the main hand the axe carries
 * its own attribute modifiers on top of those from Item.
 */
package net.torlador.knightarmorweapons.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.torlador.knightarmorweapons.KnightArmorWeapons;
import net.torlador.knightarmorweapons.entity.ModEntities;
import net.torlador.knightarmorweapons.entity.ThrowableAxeEntity;

import org.jetbrains.annotations.NotNull;

public class ThrowingAxe extends Item {
    public ThrowingAxe() {
        super(new Properties().m_41487_(8));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return 72000;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot pSlot) {
        if (pSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(pSlot));
            // Adds 2.0 to f_22281_ and -3.3 to f_22283_ on top of the inherited main-hand
            // modifiers, reusing the UUIDs f_41374_ and f_41375_ inherited from Item.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 2.0, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.3, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(pSlot);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, LivingEntity pAttacker) {
        // Runs only when m_5776_ is false for the attacker's level and the attacker is a player;
        // any other hit just returns true.
        if (!pAttacker.m_9236_().m_5776_() && pAttacker instanceof Player player) {
            KnightArmorWeapons.LOGGER.info("Throwing Axe hit an entity!");

            // An axe breaks only when the value from m_188501_ is below 0.5f; otherwise the hit
            // leaves the stack untouched.
            if (pAttacker.m_217043_().m_188501_() < 0.5f) {
                KnightArmorWeapons.LOGGER.info("Throwing Axe broke on hit!");
                pAttacker.m_9236_().m_6263_(null, pAttacker.m_20185_(), pAttacker.m_20186_(), pAttacker.m_20189_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0f, 1.0f);

                if (!player.m_150110_().f_35937_) {
                    pStack.m_41774_(1);
                }

                // Give back broken axe to player
                ItemStack broken = new ItemStack(ModItems.THROWING_AXE_BROKEN.get());
                // If m_36054_ returns false, the broken axe goes to m_36176_ instead; a flagged
                // player still receives a broken axe even though their stack was not shrunk.
                if (!player.m_150109_().m_36054_(broken)) {
                    player.m_36176_(broken, false);
                }

            }
        }
        return true;
    }

    @Override
    public void m_5551_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pLivingEntity, int pTimeLeft) {
        if (pLivingEntity instanceof Player player) {
            // For example, with m_8105_ at 72000 and 71995 left, charge is 5 and nothing happens;
            // with 71980 left, charge is 20 and the axe is thrown.
            int charge = m_8105_(pStack) - pTimeLeft;
            if (charge < 10) return; // minimum charge

            if (!pLevel.m_5776_()) {
                ThrowableAxeEntity axe = new ThrowableAxeEntity(ModEntities.THROWABLE_AXE.get(), player, pLevel);
                // The entity is configured fully, pickup included, before m_7967_ adds it to the
                // level.
                axe.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.9f, 1.0f);
                axe.m_36781_(5.5);
                axe.m_36735_(1);
                axe.m_20225_(true);
                axe.f_36705_ = AbstractArrow.Pickup.ALLOWED;


                if (!player.m_150110_().f_35937_) {
                    pStack.m_41774_(1);
                }
                pLevel.m_7967_(axe);

                pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
    }
}

/*
 * A projectile on Minecraft's arrow base class that adds a spin angle. Each m_8119_ call first
 * runs the parent's update. Then, while f_36703_ is false, it saves the old angle and adds 30 to
 * the current one. m_7941_ returns a new throwing-axe stack every time it is called.
 */
package net.torlador.knightarmorweapons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.torlador.knightarmorweapons.items.ModItems;

import org.jetbrains.annotations.NotNull;

public class ThrowableAxeEntity extends AbstractArrow {
    private static final float SPIN_PER_TICK = 30.0F;

    /**
     * After one flying update rotation is 30 and lastRotation 0; both are public so the renderer
     * can read them.
     */
    public float rotation;
    public float lastRotation;

    public ThrowableAxeEntity(EntityType<? extends ThrowableAxeEntity> type, Level level) {
        super(type, level);
    }

    public ThrowableAxeEntity(EntityType<? extends ThrowableAxeEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /**
     * Spins while it flies; once in the ground both values stay. ThrowableAxeRenderer blends the
     * two to spin the axe between ticks.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_36703_) {
            lastRotation = rotation;
            rotation += SPIN_PER_TICK;
        }
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return new ItemStack(ModItems.THROWING_AXE.get());
    }
}

// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public boolean f_36703_;
    public double baseDamage = 2.0;
    public int knockback;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        super(level);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
    }

    /**
     * Inaccuracy is ignored here; Minecraft adds random spread and the shooter's movement.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double x = Math.toRadians(xRot), y = Math.toRadians(yRot);
        m_20334_(-Math.sin(y) * Math.cos(x) * speed, -Math.sin(x + Math.toRadians(roll)) * speed, Math.cos(y) * Math.cos(x) * speed);
    }

    public void m_36781_(double baseDamage) { this.baseDamage = baseDamage; }
    public void m_36735_(int knockback) { this.knockback = knockback; }
    protected abstract ItemStack m_7941_();

    public void playerTouch(Player player) {
        if (f_36703_ && f_36705_ == Pickup.ALLOWED && player.m_150109_().m_36054_(m_7941_())) removed = true;
    }

    @Override
    public void m_8119_() {
        if (f_36703_) return;
        Vec3 motion = m_20184_();
        // Motion is applied without drag or block collision, unlike Minecraft's arrow.
        m_6034_(m_20185_() + motion.x(), m_20186_() + motion.y(), m_20189_() + motion.z());
        if (!isNoGravity()) m_20334_(motion.x(), motion.y() - 0.05, motion.z());
    }

    public enum Pickup { DISALLOWED, ALLOWED }
}

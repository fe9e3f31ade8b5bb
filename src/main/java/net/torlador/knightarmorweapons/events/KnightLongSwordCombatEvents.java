/*
 * Scales damage dealt by a player holding a KnightLongSword by how far the player is from the
 * target. The damage is cut below the dead-zone distance, raised inside the sweet-spot band and
 * left unchanged otherwise.
 */
package net.torlador.knightarmorweapons.events;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.torlador.knightarmorweapons.KnightArmorWeapons;
import net.torlador.knightarmorweapons.items.KnightLongSword;

@Mod.EventBusSubscriber(modid = KnightArmorWeapons.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KnightLongSwordCombatEvents {

    /**
     * Distances are compared with the value from player.m_20270_(target). The gap from 1.8 up to
     * 3.5, and anything above 4.5, keeps the base damage.
     */
    private static final double DEAD_ZONE_MAX = 1.8;
    private static final double SWEET_SPOT_MIN = 3.5;
    private static final double SWEET_SPOT_MAX = 4.5;

    private static final float DEAD_ZONE_FACTOR = 0.60F;
    private static final float PRECISION_FACTOR = 1.20F;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        if (!(source.m_7640_() instanceof Player player)) return;

        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof KnightLongSword)) return;

        LivingEntity target = event.getEntity();
        float damage = event.getAmount();

        double distance = player.m_20270_(target);

        // For example, with 10 damage: a distance of 1.0 gives 6, a distance of 4.0 gives 12, and
        // 2.5 or 5.0 stays at 10. Both sweet-spot bounds are inclusive.
        if (distance < DEAD_ZONE_MAX) {
            damage *= DEAD_ZONE_FACTOR;
        } else if (distance >= SWEET_SPOT_MIN && distance <= SWEET_SPOT_MAX) {
            damage *= PRECISION_FACTOR;
        }

        event.setAmount(damage);
    }
}

/*
 * Changes hits made with a SpikedMace held in the attacker's main hand. A shield block against the
 * mace is cancelled. A blocking player also gets a 100-tick cooldown on Items.f_42740_ and an
 * m_5810_ call, and the blocker's id is recorded. The hurt handler halves damage once for a
 * recorded id, adds a bonus that grows with the target's armor, and applies a mob effect. The
 * static id set is the only link between the two events.
 */
package net.torlador.knightarmorweapons.events;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.torlador.knightarmorweapons.KnightArmorWeapons;
import net.torlador.knightarmorweapons.items.SpikedMace;

@Mod.EventBusSubscriber(modid = KnightArmorWeapons.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpikedMaceCombatEvents {

    /**
     * Holds the ids of entities whose block was cancelled by a mace. Each id is used up by the
     * next mace hurt event on that entity.
     */
    private static final Set<Integer> obliteratedShields = Collections.synchronizedSet(new HashSet<>());

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        DamageSource source = event.getDamageSource();
        if (!(source.m_7640_() instanceof Player attacker)) return;

        ItemStack held = attacker.m_21205_();
        if (!(held.m_41720_() instanceof SpikedMace)) return;

        event.setCanceled(true);

        LivingEntity blocker = event.getEntity();
        // Only players get the cooldown and the m_5810_ call. Other blockers are only recorded.
        if (blocker instanceof Player blockerPlayer) {
            blockerPlayer.m_36335_().m_41524_(Items.f_42740_, 100);
            blockerPlayer.m_5810_();
        }

        obliteratedShields.add(blocker.m_19879_());
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        if (!(source.m_7640_() instanceof Player attacker)) return;
        if (!(attacker.m_21205_().m_41720_() instanceof SpikedMace)) return;

        LivingEntity target = event.getEntity();
        float damage = event.getAmount();

        // remove succeeds only once per recorded block, so only the next hit is halved.
        if (obliteratedShields.remove(target.m_19879_())) {
            damage *= 0.50F;
        }

        int armorValue = target.m_21230_();
        // The bonus is 2% per armor point, capped at 40% from armor 20 up. For example, 10 damage
        // on a recorded blocker with armor 20 becomes 5 × 1.4 = 7.
        float sunderBonus = Math.min(armorValue * 0.02F, 0.40F);
        damage *= (1.0F + sunderBonus);

        event.setAmount(damage);
        // Applied on every mace hit that reaches this handler, with duration 30, amplifier 2 and
        // the boolean flags false and true.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 2, false, true));
    }
}

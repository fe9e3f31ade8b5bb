/*
 * Changes melee hits made with a HandScythe held in the attacker's main hand. A shield block
 * against the scythe is cancelled and the blocker's entity id is recorded. The hurt handler then
 * lowers damage by the target's armor, halves it once for a recorded block, may shove a zombie
 * away, and cleaves up to two nearby living entities. The two static id sets are the only shared
 * state: pendingShieldBypass carries a cancelled block into the following hurt event, and
 * pendingCleave keeps the nested hurt events fired by cleave hits from being processed again.
 */
package net.torlador.knightarmorweapons.events;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.torlador.knightarmorweapons.KnightArmorWeapons;
import net.torlador.knightarmorweapons.items.HandScythe;

@Mod.EventBusSubscriber(modid = KnightArmorWeapons.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HandScytheCombatEvents {

    /**
     * Holds the ids of entities being hit by a cleave right now. Each id is added just before the
     * nested m_6469_ call and removed right after it.
     */
    private static final Set<Integer> pendingCleave = Collections.synchronizedSet(new HashSet<>());
    /**
     * Ids of entities whose block was cancelled by a scythe. Each one is used up by that entity's
     * next scythe hit.
     */
    private static final Set<Integer> pendingShieldBypass = Collections.synchronizedSet(new HashSet<>());

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        DamageSource source = event.getDamageSource();
        if (!(source.m_7640_() instanceof Player attacker)) return;
        if (!(attacker.m_21205_().m_41720_() instanceof HandScythe)) return;

        // Cancelling the block lets the hit through. Recording the blocker's id makes the hurt
        // handler halve that one hit.
        event.setCanceled(true);
        pendingShieldBypass.add(event.getEntity().m_19879_());
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        // This check comes first, so a cleave hit skips the armor penalty and the bypass halving,
        // and cannot start another cleave.
        if (pendingCleave.contains(event.getEntity().m_19879_())) return;

        if (!(source.m_7640_() instanceof Player player)) return;

        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof HandScythe)) return;

        LivingEntity target = event.getEntity();

        int armorValue = target.m_21230_();
        // The penalty is 2.5% per armor point, capped at 50%. For example, armor 10 gives 0.25, so
        // 8 damage becomes 6, and any armor from 20 up gives 0.50.
        float armorPenaltyFactor = Math.min(armorValue * 0.025F, 0.50F);
        float damage = event.getAmount() * (1.0F - armorPenaltyFactor);

        // remove returns true only when the id was present, so each cancelled block halves only
        // one hit. In the example above, 6 becomes 3.
        if (pendingShieldBypass.remove(target.m_19879_())) {
            damage *= 0.5F;
        }

        event.setAmount(damage);

        if (target instanceof Zombie zombie) {
            // The shove happens only when the zombie's m_6147_ check holds and a random float is
            // below 0.5. It sets a horizontal velocity of 0.6 away from the player plus a vertical
            // 0.35.
            if (zombie.m_6147_() && player.m_217043_().m_188501_() < 0.5f) {
                double dx = zombie.m_20185_() - player.m_20185_();
                double dz = zombie.m_20189_() - player.m_20189_();
                double len = Math.sqrt(dx * dx + dz * dz);
                // The guard avoids dividing by a near-zero length when both stand at about the
                // same x and z. In that case the raw tiny offsets are used unscaled.
                if (len > 0.001) { dx /= len; dz /= len; }
                zombie.m_20334_(dx * 0.6, 0.35, dz * 0.6);
                zombie.f_19812_ = true;
            }
        }

        // Cleave damage is half of the already reduced primary damage. For example, a final 6
        // gives 3 to each cleaved entity.
        float cleaveDamage = damage * 0.50F;
        DamageSource cleaveSource = target.m_9236_().m_269111_().m_269075_(player);
        // The search box is the target's bounding box grown by 2.0. The filter drops the target
        // and the player and applies the m_6084_ and m_7307_ checks against the player.
        List<LivingEntity> nearbyEnemies = target.m_9236_().m_6443_(
                LivingEntity.class,
                target.m_20191_().m_82400_(2.0),
                nearby -> nearby != target && nearby != player && nearby.m_6084_() && !nearby.m_7307_(player)
        );

        int cleaveCount = 0;
        for (LivingEntity cleaveTarget : nearbyEnemies) {
            // Only the first two entities in list order are cleaved. Any further ones are left
            // untouched.
            if (cleaveCount >= 2) break;
            // Mark the target so the nested hurt event is not cleaved again
            pendingCleave.add(cleaveTarget.m_19879_());
            cleaveTarget.m_6469_(cleaveSource, cleaveDamage);
            pendingCleave.remove(cleaveTarget.m_19879_());

            double dx = cleaveTarget.m_20185_() - player.m_20185_();
            double dz = cleaveTarget.m_20189_() - player.m_20189_();
            // Pushes the cleaved entity with strength 0.4, using the negated x and z offsets from
            // the player.
            cleaveTarget.m_147240_(0.4, -dx, -dz);
            cleaveCount++;
        }
    }
}

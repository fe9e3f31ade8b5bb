// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    public RandomSource random = new Random()::nextFloat;
    public boolean climbing;

    public LivingEntity(Level level) { super(level); }
    public float m_21223_() { return health; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    private static EquipmentSlot slot(InteractionHand hand) { return EquipmentSlot.values()[hand.ordinal()]; }
    public ItemStack m_21120_(InteractionHand hand) { return equipment.getOrDefault(slot(hand), ItemStack.EMPTY); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.m_19544_(), effect) == null; }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public RandomSource m_217043_() { return random; }
    public boolean m_6147_() { return climbing; }
    public ItemStack getUseItem() { return useItem; }
    public void m_5810_() { useItem = ItemStack.EMPTY; }
    public boolean m_21254_() { return useItem.m_41720_() == Items.f_42740_; }
    @Override public void m_8119_() { useItemRemaining--; }

    public int m_21230_() {
        int armor = 0;
        for (Map.Entry<EquipmentSlot, ItemStack> worn : equipment.entrySet()) {
            if (worn.getValue().m_41720_() instanceof ArmorItem item && item.type.slot == worn.getKey()) armor += item.defense;
        }
        return armor;
    }

    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        m_20334_(-x / length * strength, m_20184_().y(), -z / length * strength);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
    }

    public void releaseUsingItem() {
        useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit with a direct entity is blocked here, from any side; Minecraft also checks the
        // attacker's direction.
        if (m_21254_() && source.m_7640_() != null && !MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(this, source))) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // Health drops by the event amount with no armor or invulnerability step, unlike
        // Minecraft.
        health -= event.getAmount();
        return true;
    }
}

/*
 * JUnit 5 tests that load the mod once, then drive its items, entity and renderer against the
 * simple Minecraft classes in the stubs folder. Helpers spawn living entities into the instance's
 * Level, equip knight pieces or a held stack, and raise a shield. A 10-point hit is measured as
 * the target's health drop, so each assertion reads as damage dealt. JUnit builds a new outer
 * instance, and so a new Level, for every test, so entities never carry over between tests.
 */
package net.torlador.knightarmorweapons;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.torlador.knightarmorweapons.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.*;
import net.torlador.knightarmorweapons.client.renderer.ThrowableAxeRenderer;
import net.torlador.knightarmorweapons.entity.*;
import net.torlador.knightarmorweapons.items.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

class KnightArmorWeaponsTest {
    static final Map<EquipmentSlot, RegistryObject<Item>> KNIGHT_ARMOR =
            Map.of(HEAD, KNIGHT_HELMET, CHEST, KNIGHT_CHESTPLATE, LEGS, KNIGHT_LEGGINGS, FEET, KNIGHT_BOOTS);
    final Level level = new Level(false);

    @BeforeAll
    static void load() throws Exception {
        // Runs before any test instance exists, so the RegistryObject.get() calls in field
        // initialisers and tests can resolve.
        ModLoader.load();
    }

    <T extends LivingEntity> T at(T entity, double x, double z, EquipmentSlot... knightArmor) {
        // Height is always 0, so the melee distances are just the x and z offsets from a player at
        // the origin.
        entity.m_6034_(x, 0, z);
        // Each listed slot gets a fresh one-item stack of its knight piece; unlisted slots stay
        // empty.
        for (EquipmentSlot slot : knightArmor) entity.m_8061_(slot, new ItemStack(KNIGHT_ARMOR.get(slot).get()));
        level.m_7967_(entity);
        return entity;
    }

    Player holding(RegistryObject<Item> item, int count) {
        Player player = at(new Player(level), 0, 0);
        // The stack sits in the main-hand equipment slot, not in the 36-slot inventory, so
        // returned or broken axes land in inventory slot 0 instead of merging with it.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get(), count));
        return player;
    }

    Player shieldRaised(Player player) {
        // Starting use of the off-hand stack is what makes m_21254_ true, since the LivingEntity
        // stub compares the use item with Items.f_42740_; m_5810_ ends it.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
        player.m_6672_(InteractionHand.OFF_HAND);
        return player;
    }

    float hit(Player attacker, LivingEntity target) {
        // A blocked hit reads 0, and any handler that changes the LivingHurtEvent amount shows up
        // directly; e.g. 20 before and 14 after returns 6.
        float health = target.m_21223_();
        // Every hit offers 10 from a source whose m_7640_ is the attacker, so other numbers in the
        // assertions come from Forge bus handlers acting on that amount.
        target.m_6469_(level.m_269111_().m_269075_(attacker), 10);
        return health - target.m_21223_();
    }

    @Nested
    class Loading {
        /**
         * Order matters: it must line up with classes below and with the tab's display order; the
         * handle and blade are expected as plain Item.
         */
        final List<RegistryObject<Item>> items = List.of(KNIGHT_HELMET, KNIGHT_CHESTPLATE, KNIGHT_LEGGINGS, KNIGHT_BOOTS, KNIGHT_LONG_SWORD,
                KNIGHT_WAR_SICKLE, SPIKED_MACE, THROWING_AXE, THROWING_AXE_BROKEN, KNIGHT_LONG_SWORD_HANDLE, KNIGHT_LONG_SWORD_BLADE);
        final List<Class<?>> classes = List.of(KnightArmor.Helmet.class, KnightArmor.Chestplate.class, KnightArmor.Leggings.class,
                KnightArmor.Boots.class, KnightLongSword.class, HandScythe.class, SpikedMace.class, ThrowingAxe.class, ThrowingAxeBroken.class, Item.class, Item.class);

        @Test
        void registersEveryItemAndTheThrownAxe() {
            // getClass() makes this an exact match, so a subclass registered where Item is
            // expected fails.
            assertEquals(classes, items.stream().map(item -> ForgeRegistries.ITEMS.get(item.id).getClass()).toList());
            assertInstanceOf(ThrowableAxeEntity.class, ModEntities.THROWABLE_AXE.get().create(level));
        }

        @Test
        void tabShowsItemsInOrderWithHelmetIcon() {
            CreativeModeTab tab = KnightArmorWeapons.TAB.get();
            assertEquals("itemGroup.knightarmorweapons", tab.title().key());
            assertSame(KNIGHT_HELMET.get(), tab.icon().m_41720_());
            // All eleven stacks, in the same order as items.
            assertEquals(items.stream().map(RegistryObject::get).toList(), tab.displayItems().stream().map(ItemStack::m_41720_).toList());
        }

        @Test
        void everyItemHasNameAndModel() throws Exception {
            // Plain substring checks, so only the presence of each quoted key is tested, not valid
            // JSON or the text shown.
            String lang = new String(getClass().getResourceAsStream("/assets/knightarmorweapons/lang/en_us.json").readAllBytes());
            assertTrue(lang.contains("\"itemGroup.knightarmorweapons\"") && lang.contains("\"entity.knightarmorweapons.throwable_axe\""));
            for (RegistryObject<Item> item : items) {
                assertTrue(lang.contains("\"item.knightarmorweapons." + item.id.path() + "\""));
                assertNotNull(getClass().getResource("/assets/knightarmorweapons/models/item/" + item.id.path() + ".json"));
            }
        }
    }

    @Nested
    class Melee {
        @Test
        void knightArmorAddsUpItsPieces() {
            // Expects 15 from the full set; the stub counts only pieces whose type slot matches
            // the slot they sit in.
            assertEquals(15, at(new Zombie(level), 0, 0, HEAD, CHEST, LEGS, FEET).m_21230_());
        }

        @Test
        void longSwordScalesDamageByDistance() {
            Player player = holding(KNIGHT_LONG_SWORD, 1);
            // Targets sit at straight x offsets: 1.0 cuts the 10-point hit to 6, 4.0 raises it to
            // 12, and 2.5 leaves it at 10. The handle alone at 1.0 also gives 10, so the scaling
            // belongs to the whole sword.
            assertEquals(6, hit(player, at(new Zombie(level), 1.0, 0)), 1e-4);
            assertEquals(12, hit(player, at(new Zombie(level), 4.0, 0)), 1e-4);
            assertEquals(10, hit(player, at(new Zombie(level), 2.5, 0)), 1e-4);
            assertEquals(10, hit(holding(KNIGHT_LONG_SWORD_HANDLE, 1), at(new Zombie(level), 1.0, 0)), 1e-4);
            // The null stack only reaches the parent call; the main-hand reach entry must be 1.5.
            assertEquals(1.5, KNIGHT_LONG_SWORD.get().getAttributeModifiers(MAINHAND, null).get(ForgeMod.ENTITY_REACH.get()).iterator().next().amount());
        }

        @Test
        void maceBreaksShieldThenSundersArmor() {
            Player blocker = shieldRaised(at(new Player(level), 1, 0, HEAD, CHEST, FEET));
            // The blocker, one block away in helmet, chestplate and boots, lets 6 of the 10 points
            // through its raised shield.
            assertEquals(6, hit(holding(SPIKED_MACE, 1), blocker), 1e-4);
            // Afterwards the off-hand item has a cooldown of 100, the blocker no longer counts as
            // blocking, and its f_19597_ effect carries 30 and 2.
            assertEquals(100, blocker.m_36335_().get(Items.f_42740_));
            assertFalse(blocker.m_21254_());
            MobEffectInstance slowness = blocker.m_21124_(MobEffects.f_19597_);
            assertEquals(List.of(30, 2), List.of(slowness.m_19557_(), slowness.m_19564_()));
        }

        @Test
        void sickleCutsArmorAndCleavesTwoOthersOnce() {
            Zombie target = at(new Zombie(level), 1, 0, HEAD, CHEST);
            // The three bystanders each stand one block from the target, which wears helmet and
            // chestplate.
            List<Zombie> nearby = List.of(at(new Zombie(level), 1, 1), at(new Zombie(level), 2, 0), at(new Zombie(level), 1, -1));
            assertEquals(8, hit(holding(KNIGHT_WAR_SICKLE, 1), target), 1e-4);
            // Sorted healths of 16, 16 and 20 mean exactly two bystanders lose 4 and one is
            // untouched, whichever two are picked.
            assertEquals(List.of(16f, 16f, 20f), nearby.stream().map(Zombie::m_21223_).sorted().toList());
        }

        @Test
        void sickleHalvesHitThroughRaisedShieldOnce() {
            Player player = holding(KNIGHT_WAR_SICKLE, 1), blocker = shieldRaised(at(new Player(level), 1, 0));
            // A raised shield lets half, 5, through; once m_5810_ ends the use, the same hit does
            // the full 10.
            assertEquals(5, hit(player, blocker), 1e-4);
            blocker.m_5810_();
            assertEquals(10, hit(player, blocker), 1e-4);
        }

        @Test
        void sicklePullsClimbingZombieOffOnLowRoll() {
            // With rolls of 0.4 and 0.5, only the roll below 0.5 sets the zombie's vertical motion
            // to 0.35, so the threshold is strict.
            for (float roll : new float[] {0.4f, 0.5f}) {
                Player player = holding(KNIGHT_WAR_SICKLE, 1);
                player.random = () -> roll;
                Zombie zombie = at(new Zombie(level), 1, 5 + roll);
                zombie.climbing = true;
                hit(player, zombie);
                assertEquals(roll < 0.5f ? 0.35 : 0, zombie.m_20184_().y());
            }
        }
    }

    @Nested
    class ThrowingAxes {
        /**
         * Each test starts with three axes in the main hand; axes is that very stack, so count
         * checks see what the item does to it.
         */
        final Player player = holding(THROWING_AXE, 3);
        final ItemStack axes = player.m_21205_();

        List<ThrowableAxeEntity> throwAfter(int ticks) {
            // Begins use, advances the player ticks times, releases, then lists every
            // ThrowableAxeEntity in the level, earlier throws included.
            axes.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
            assertSame(axes, player.getUseItem());
            // Use starts at 72000 remaining and each player update takes one off, so release
            // passes 72000 - ticks, e.g. 71988 after 12.
            for (int i = 0; i < ticks; i++) player.m_8119_();
            player.releaseUsingItem();
            return level.entities.stream().filter(ThrowableAxeEntity.class::isInstance).map(ThrowableAxeEntity.class::cast).toList();
        }

        @Test
        void chargedThrowLaunchesAxeThatCanBePickedUp() {
            assertEquals(List.of(UseAnim.BOW, 72000), List.of(axes.m_41720_().m_6164_(axes), axes.m_41720_().m_8105_(axes)));
            assertEquals(List.of(), throwAfter(5));
            player.setRot(90, 0);
            ThrowableAxeEntity axe = throwAfter(12).get(0);
            assertEquals(2, axes.m_41613_());
            assertEquals(List.of(5.5, 1, true, AbstractArrow.Pickup.ALLOWED), List.of(axe.baseDamage, axe.knockback, axe.isNoGravity(), axe.f_36705_));
            // At yRot 90 and xRot 0 the stub's shooting formula gives x motion of -speed, so -1.9
            // fixes the launch speed at 1.9.
            assertEquals(-1.9, axe.m_20184_().x(), 1e-6);
            // Setting f_36703_ satisfies playerTouch, which then puts a throwing-axe stack into
            // inventory slot 0.
            axe.f_36703_ = true;
            axe.playerTouch(player);
            assertSame(THROWING_AXE.get(), player.m_150109_().items.get(0).m_41720_());
            // With f_35937_ set, a second throw adds one entity (the list still holds the first
            // axe), yet the stack stays at 2.
            player.m_150110_().f_35937_ = true;
            assertEquals(2, throwAfter(12).size());
            assertEquals(2, axes.m_41613_());
        }

        @Test
        void meleeHitBreaksAxeOnLowRoll() {
            Zombie target = new Zombie(level);
            // A roll of 0.5 leaves the stack at 3; 0.4 takes one axe and puts a broken axe in
            // inventory slot 0.
            player.random = () -> 0.5f;
            axes.m_41720_().m_7579_(axes, target, player);
            assertEquals(3, axes.m_41613_());
            player.random = () -> 0.4f;
            axes.m_41720_().m_7579_(axes, target, player);
            assertEquals(2, axes.m_41613_());
            assertSame(THROWING_AXE_BROKEN.get(), player.m_150109_().items.get(0).m_41720_());
            // With all 36 slots full of 64 of another item, the broken axe cannot fit, so it is
            // dropped as an ItemEntity, the entity after the player in the level's list.
            Collections.fill(player.m_150109_().items, new ItemStack(Items.f_42416_, 64));
            axes.m_41720_().m_7579_(axes, target, player);
            assertSame(THROWING_AXE_BROKEN.get(), ((ItemEntity) level.entities.get(1)).stack.m_41720_());
        }

        @Test
        void rendererSpinsTheAxeItemAndRestoresPose() {
            // The renderer comes from the provider registered for THROWABLE_AXE during load.
            ThrowableAxeEntity axe = ModEntities.THROWABLE_AXE.get().create(new Level(true));
            EntityRendererProvider.Context context = new EntityRendererProvider.Context();
            ThrowableAxeRenderer renderer = (ThrowableAxeRenderer) ModLoader.renderers.providers.get(ModEntities.THROWABLE_AXE.get()).create(context);
            // One flying update gives rotation 30 and lastRotation 0 before rendering at partial
            // tick 0.5.
            axe.m_8119_();
            PoseStack poses = new PoseStack();
            renderer.m_7392_(axe, 0, 0.5f, poses, null, 0);
            ItemRenderer drawn = context.m_174025_();
            assertEquals(List.of(THROWING_AXE.get(), ItemDisplayContext.NONE), List.of(drawn.stack.m_41720_(), drawn.context));
            // Back to identity afterwards, so every push on the pose stack was popped.
            assertEquals(new Matrix4f(), poses.pose());
            // Once f_36703_ is set, a further update keeps both angles, and they still differ, so
            // the spin freezes mid-step.
            axe.f_36703_ = true;
            List<Float> rotations = List.of(axe.rotation, axe.lastRotation);
            axe.m_8119_();
            assertEquals(rotations, List.of(axe.rotation, axe.lastRotation));
            assertNotEquals(axe.rotation, axe.lastRotation);
        }
    }
}

/*
 * Draws a thrown axe entity by rendering the THROWING_AXE item model in world space. It orients
 * the model from the entity's two angle getters and spins it using the entity's lastRotation and
 * rotation fields, blended by the frame's partial tick.
 */
package net.torlador.knightarmorweapons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.torlador.knightarmorweapons.entity.ThrowableAxeEntity;
import net.torlador.knightarmorweapons.items.ModItems;

public class ThrowableAxeRenderer extends EntityRenderer<ThrowableAxeEntity> {

    private final ItemRenderer itemRenderer;

    public ThrowableAxeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(ThrowableAxeEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This push is matched by the pop below, so the scale and rotations apply only to the item
        // draw. They do not leak into super.m_7392_ or other entities.
        poseStack.m_85836_();

        poseStack.m_85841_(1.0F, 1.0F, 1.0F);

        // The angle is offset by 180 degrees before the pitch and spin are applied. Rotation order
        // matters here, because each rotation acts in the frame left by the one before.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() + 180F));

        poseStack.m_252781_(Axis.f_252529_.m_252977_(-entity.m_146909_()));

        // Interpolates between last tick's rotation and this tick's so the spin stays smooth
        // between ticks. For example, partialTick 0.5 with lastRotation 90 and rotation 120 gives
        // 105 degrees.
        float currentRot = Mth.m_14179_(partialTick, entity.lastRotation, entity.rotation);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(currentRot));

        // This always draws the THROWING_AXE model, whichever item the entity came from, and a
        // fresh stack is made every frame.
        ItemStack stack = new ItemStack(ModItems.THROWING_AXE.get());
        itemRenderer.m_269128_(stack, ItemDisplayContext.NONE, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();

        // Called after the pop, so the base renderer works in the caller's untransformed pose.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrowableAxeEntity entity) {
        // Plain white texture; the axe itself is drawn from its item model.
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/white.png");
    }
}

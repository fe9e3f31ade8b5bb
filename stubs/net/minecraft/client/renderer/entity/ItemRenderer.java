// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    public ItemStack stack;
    public ItemDisplayContext context;
    public Matrix4f pose;

    /**
     * Records arguments and a pose copy; Minecraft's draws.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        this.stack = stack;
        this.context = context;
        this.pose = new Matrix4f(poseStack.pose());
    }
}

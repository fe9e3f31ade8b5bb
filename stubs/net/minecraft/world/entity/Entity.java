// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean noGravity;
    protected boolean removed;
    public boolean f_19812_;

    public Entity(Level level) { this.level = level; }
    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    /**
     * The box is always 0.6 wide and 1.8 tall here; Minecraft sizes it per entity type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public float m_20270_(Entity other) { return (float) Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z); }
    public boolean isNoGravity() { return noGravity; }
    public void m_20225_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_6084_() { return !removed; }
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_8119_() {}
}

// Stand-in for Minecraft's ThrowableItemProjectile: a thrown item that flies under gravity and reports what it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private Entity owner;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.owner = shooter;
    }

    protected abstract Item getDefaultItem();

    public void setItem(ItemStack stack) {
        this.item = stack.copyWithCount(1);
    }

    public ItemStack getItem() {
        return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
    }

    public Entity getOwner() {
        return owner;
    }

    /**
     * zRot and the shooter's own motion are ignored here; the game adds zRot to the pitch and the
     * shooter's velocity to the result.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        Vec3 dir = viewVector(xRot, yRot);
        shoot(dir.x(), dir.y(), dir.z(), velocity, inaccuracy);
    }

    /**
     * Inaccuracy is ignored here; the game spreads the direction randomly by an amount scaled by
     * it.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    /** Moves along its motion in small steps; the first entity or solid block on the way is hit. */
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.1));
        for (int i = 1; i <= steps && !isRemoved(); i++) {
            Vec3 p = from.add(motion.scale((double) i / steps));
            HitResult hit = hitAt(p);
            if (hit != null) {
                setPos(p.x(), p.y(), p.z());
                onHit(hit);
                return;
            }
        }
        Vec3 to = from.add(motion);
        setPos(to.x(), to.y(), to.z());
        setDeltaMovement(motion.scale(0.99).add(0, -getDefaultGravity(), 0));
    }

    private HitResult hitAt(Vec3 p) {
        for (Entity e : level().getEntitiesOfClass(Entity.class, new AABB(p.x() - 1, p.y() - 1, p.z() - 1, p.x() + 1, p.y() + 1, p.z() + 1))) {
            // The owner is never hit here and only living entities count; in the game the owner
            // becomes hittable once the projectile has left it.
            if (e != this && e != owner && e.isAlive() && e instanceof LivingEntity && e.getBoundingBox().inflate(0.3).contains(p)) return new EntityHitResult(e);
        }
        BlockPos pos = BlockPos.containing(p.x(), p.y(), p.z());
        BlockState state = level().getBlockState(pos);
        for (AABB box : state.getCollisionShape(level(), pos).toAabbs()) {
            if (box.move(pos).contains(p)) return new BlockHitResult(p, Direction.UP, pos, false);
        }
        return null;
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult e) onHitEntity(e);
        else if (result instanceof BlockHitResult b) onHitBlock(b);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}

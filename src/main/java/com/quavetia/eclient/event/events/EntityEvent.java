package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

import net.minecraft.entity.Entity;

/**
 * An event about a single entity.
 */
public class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * The coordinates have setters so listeners can change them before the caller reads them back.
     */
    public static class EntityCollision extends EntityEvent {
        private double x;
        private double y;
        private double z;

        public EntityCollision(Entity entity, double x, double y, double z) {
            super(entity);
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public double getZ() {
            return z;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        public void setZ(double z) {
            this.z = z;
        }
    }
}

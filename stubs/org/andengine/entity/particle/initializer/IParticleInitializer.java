/*
 * Stand-in for AndEngine's particle initializer type, which no registry serves. No particles run
 * here, so it has no call of its own.
 */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}

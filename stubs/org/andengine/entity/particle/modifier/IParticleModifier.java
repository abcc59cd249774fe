/*
 * Stand-in for AndEngine's particle modifier type, which no registry serves. No particles run
 * here, so it has no call of its own.
 */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}

/*
 * Stand-in for AndEngine's expire initializer, which no registry serves: keeps a particle's
 * lifetime in seconds.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.RangeParticleInitializer;

public class ExpireParticleInitializer<T> extends RangeParticleInitializer<T> {

	public ExpireParticleInitializer(final float pLifeTime) {
		super(pLifeTime, pLifeTime);
	}
}

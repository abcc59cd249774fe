/*
 * Stand-in for AndEngine's batched particle system, which no registry serves. It runs and draws
 * no particles: it keeps its emitter, rate range, particle cap, texture region and initializers, so
 * that they can be read back.
 */
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, whose particle system spawns between the minimum and maximum rate of particles
 * per second on each frame update, up to the cap, and applies the initializers and modifiers to
 * each particle, this stub applies nothing; modifiers are stored but cannot be read back.
 */
public class BatchedPseudoSpriteParticleSystem extends Entity {

	private final RectangleParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer<Entity>> mParticleInitializers = new ArrayList<IParticleInitializer<Entity>>();
	private final ArrayList<IParticleModifier<Entity>> mParticleModifiers = new ArrayList<IParticleModifier<Entity>>();

	public BatchedPseudoSpriteParticleSystem(final RectangleParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	/**
	 * Blending is the renderer's work, and there is no renderer here.
	 */
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	public void addParticleInitializer(final IParticleInitializer<Entity> pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public boolean removeParticleInitializer(final IParticleInitializer<Entity> pParticleInitializer) {
		return this.mParticleInitializers.remove(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<Entity> pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	public RectangleParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public float getRateMinimum() {
		return this.mRateMinimum;
	}

	public float getRateMaximum() {
		return this.mRateMaximum;
	}

	public int getParticlesMaximum() {
		return this.mParticlesMaximum;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public ArrayList<IParticleInitializer<Entity>> getParticleInitializers() {
		return this.mParticleInitializers;
	}
}

package com.cyrerex.journey.view.entity;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Two particle systems share one emitter at (0, 0). The trail has a larger last count (150 vs
 * 100), narrower ranges and no AlphaParticleInitializer.
 */
public class OrbitingEntity extends Entity {


	public OrbitingEntity(ITextureRegion texture,
			VertexBufferObjectManager pVertexBufferObjectManager) {

		final PointParticleEmitter slash1 = 
				new PointParticleEmitter(
						0, 0);
		final SpriteParticleSystem 
			starParticle =
			new SpriteParticleSystem(
					slash1, 25, 50, 100,
					texture,
					pVertexBufferObjectManager);
		starParticle.addParticleInitializer(
				new VelocityParticleInitializer(
						50, 100, -15, 15));
		starParticle.addParticleInitializer(
				new ExpireParticleInitializer(1.5F));
		starParticle.addParticleInitializer(
				new AlphaParticleInitializer(
						0.8F, 0.2F));
		starParticle.addParticleModifier(
				new ScaleParticleModifier(
						0, 3, 0.2F, 1));
		// The star system is attached before the trail, so it comes first among the children.
		attachChild(starParticle);
		final SpriteParticleSystem 
			trailParticle =
			new SpriteParticleSystem(
					slash1, 25, 50, 150,
					texture,
					pVertexBufferObjectManager);
		trailParticle.addParticleInitializer(
				new VelocityParticleInitializer(
						75, 125, -5, 5));
		trailParticle.addParticleInitializer(
				new ExpireParticleInitializer(1.8F));
		trailParticle.addParticleModifier(
				new ScaleParticleModifier(
						0, 3, 0.2F, 0.7F));
		attachChild(trailParticle);
	}
}

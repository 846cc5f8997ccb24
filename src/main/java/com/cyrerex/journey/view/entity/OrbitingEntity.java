package com.cyrerex.journey.view.entity;

import org.andengine.entity.Entity;

/**
 * Two particle systems share one emitter at (0, 0). The trail has a larger last count (150 vs
 * 100), narrower ranges and no b.b.b initializer.
 */
public class OrbitingEntity extends Entity {


	public OrbitingEntity(org.andengine.opengl.c.c.b texture,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {

		final org.andengine.c.b.a.c slash1 = 
				new org.andengine.c.b.a.c(
						0, 0);
		final org.andengine.c.b.a_2 
			starParticle =
			new org.andengine.c.b.a_2(
					slash1, 25, 50, 100,
					texture,
					pVertexBufferObjectManager);
		starParticle.a(
				new org.andengine.c.b.b.a(
						50, 100, -15, 15));
		starParticle.a(
				new org.andengine.c.b.b.e(1.5F));
		starParticle.a(
				new org.andengine.c.b.b.b(
						0.8F, 0.2F));
		starParticle.a(
				new org.andengine.c.b.c.d(
						0, 3, 0.2F, 1));
		// The star system is attached before the trail, so it comes first among the children.
		attachChild(starParticle);
		final org.andengine.c.b.a_2 
			trailParticle =
			new org.andengine.c.b.a_2(
					slash1, 25, 50, 150,
					texture,
					pVertexBufferObjectManager);
		trailParticle.a(
				new org.andengine.c.b.b.a(
						75, 125, -5, 5));
		trailParticle.a(
				new org.andengine.c.b.b.e(1.8F));
		trailParticle.a(
				new org.andengine.c.b.c.d(
						0, 3, 0.2F, 0.7F));
		attachChild(trailParticle);
	}
}

package com.cyrerex.journey.view.entity;

import com.cyrerex.journey.sprite.Scatterer;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class OrbitingShip extends TiledSprite implements Updatable<Scatterer> {

	Engine engine;
	IEntityModifierListener listener = new OrbitEndListener(this);

	public OrbitingShip(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, DrawType.STATIC);
	}

	@Override
	public void update(final Scatterer scatterer) {
		setX((float) scatterer.getPosX());
		setY((float) scatterer.getPosY());
		if (scatterer.isUnclamped()) {
			setRotation(getRotation() + 4);
		}		
	}

	/**
	 * engine must be set here before the sequence ends, because OrbitEndListener uses it. shrink
	 * and grow each take 3/2, together 3, the same first value given to the RotationModifier.
	 */
	public void attachTo(Engine engine) {
		this.engine = engine;
		ScaleModifier shrink = 
				new ScaleModifier(3/2f, 0, 0.3F,
						EaseSineInOut.getInstance());
		ScaleModifier grow =
				new ScaleModifier(3/2f, 0.3F, 0,
						EaseSineInOut.getInstance());
		LoopEntityModifier 
			spinning =
			new LoopEntityModifier(
					new SequenceEntityModifier(shrink,  grow), 1, listener);
		Random random = new Random();
		// nextInt(360) yields 0 to 359.
		registerEntityModifier(new RotationModifier(3, 0, random.nextInt(360)));
		registerEntityModifier(spinning);
	}
}

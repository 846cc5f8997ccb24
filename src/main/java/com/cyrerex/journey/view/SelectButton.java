package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Scatterer;
import com.cyrerex.journey.view.entity.OrbitingShip;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that keeps the Scatterer it was built with and hands each release to Effects.
 */
class SelectButton extends OrbitingShip {

	final Main main;
	final Scatterer item;
	
	SelectButton( final Main com,
					  final float x,
					  final float y,
					  ITiledTextureRegion pTiledTextureRegion,
					  final VertexBufferObjectManager pVertexBufferObjectManager,
					  Scatterer pItem) {
	        super( x, y, pTiledTextureRegion, pVertexBufferObjectManager );
	        this.main = com;
	        this.item = pItem;
	}


	/**
	 * Return value is exactly what Effects.applyRandomEffect reports, with this button passed as
	 * the source.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		if( ! event.isActionUp() ) {
			return true;
		}
		return Effects.applyRandomEffect( this.main, this.item, this );
	}
}

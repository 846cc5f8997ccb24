package com.cyrerex.journey.view;

import android.graphics.Point;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameMode;

import java.util.Random;

import org.andengine.entity.modifier.IPathModifierListener;
import org.andengine.entity.modifier.Path;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * Sends the UFO along a random path when touched.
 */
class LaunchButton extends Sprite {

	final Main main;
	final int count;
	
	IPathModifierListener listener = new LaunchListener( this );
	
	LaunchButton( final Main com,
					  final float x,
					  final float y,
					  ITextureRegion pTextureRegion,
					  final VertexBufferObjectManager pVertexBufferObjectManager,
					  final int pCount ) {
	        super(x, y, pTextureRegion, pVertexBufferObjectManager);
	        this.main = com;
	        this.count = pCount;
	}


	/**
	 * Ignored in MODE_SLEEPING, returning false; any other mode builds a new path on release and returns
	 * true.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float pX, float pY) {
		if( this.main.gameState.getMode() != GameMode.MODE_SLEEPING ) {
			if( ! event.isActionUp() ) {
				return true;
			}
			this.main.setState( SoundEffect.POP );
			this.main.ufo.clearEntityModifiers();	  //stop if already moving
			Random rand = new Random();
			// Waypoint count is 7 to 11 inclusive, since nextInt(5) yields 0 to 4.
			int max = rand.nextInt( 5 ) + 7;
			Path path = new Path( max );
			for (int i = 0; i < max; i++) {
				// Waypoint 0 is taken from ufo.getX() and ufo.getY() and the rest are random, so
				// the path starts where the ufo is.
				if( i == 0 ) {
					path = path.to( this.main.ufo.getX(), this.main.ufo.getY());
				} else {
					Point pt = randomPoint( rand );
					DebugLog.d2( "", " == rand = " + pt.x + " / " + pt.y );
					path = path.to(  pt.x, pt.y );
				}
			}
			// Integer division: 7 or 8 points give 2 seconds, 9 to 11 give 3.
			int traverseSeconds = max / 3;
			this.main.ufo.registerEntityModifier( new PathModifier(traverseSeconds, path, this.listener, EaseCubicOut.getInstance()));
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * Yields x in [300, getScore()) and y in [300, getCount()); nextInt throws unless both values
	 * exceed 300.
	 */
	Point randomPoint( final Random rand ) {
		Random generator = new Random();
		int x = generator.nextInt( this.main.getScore() - 300 ) + 300;
		int y = generator.nextInt( this.main.getCount() - 300 ) + 300;
		return new Point( x, y );
	}
	
}

package com.cyrerex.journey.view;

import android.graphics.Point;
import android.view.MotionEvent;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.GameMode;
import com.cyrerex.journey.LandingPhysics;
import com.cyrerex.journey.adv.Adv;
import com.cyrerex.journey.view.toggle.ConsumingSprite;
import com.cyrerex.journey.view.toggle.PreferenceToggle;
import com.cyrerex.journey.view.toggle.Toggle;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;

public class MenuScene extends Entity {
	
	Gradient backdrop;
	Entity extraMenu;
	Point extraMenuPos;
	Point extraMenuHidden;
	
	ConsumingSprite leftButton;
	ConsumingSprite rightButton;

	ITextureRegion pauseIcon;
	private ITextureRegion musicIcon, userIcon, gasIcon;
	private TiledTextureRegion flagTexture, testTexture;
	public ITextureRegion playIcon, astronautTexture, landerTargetIcon;
	public ITextureRegion leftIcon, rightIcon, menuIcon, lockIcon, unlockedIcon, arrowUpIcon, againIcon;


	
	Sprite lockButton;
	Point lowPos;
	Point highPos;
	Point hiddenPos;
	Point shownPos;

	public Sprite playButton;

	Entity homeButton;
	Sprite musicButton;
	Sprite userButton;
	Sprite menuButton;
	Sprite lockToggleButton;
	Entity menuLayer;

	int spacing;

	Sprite landerButton;
	Point hiddenOffset = new Point( 0, 0 );
	Point shownOffset = new Point( 200, -300 );
	SlidingPanel infoPanel;

	/**
	 * Builds three atlases; a failure in one is passed to Debug.e and the later
	 * atlases still load.
	 */
	public void loadTextures( final BaseGameActivity mEngine ) {
		BuildableBitmapTextureAtlas animAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		
        // Called once before the twelve icon loads, which all use names without a folder.
        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("svg/");
		// Twelve 96x96 icons fill 110,592 of the 262,144 pixels in this 512x512 atlas.
		this.pauseIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas,  mEngine, "pause.svg", 96, 96 );
		this.playIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas,  mEngine, "play.svg", 96, 96 );
		this.musicIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "music.svg", 96, 96 );
		this.userIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas,  mEngine, "user.svg", 96, 96 );
		this.gasIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "gas.svg", 96, 96 );
		this.arrowUpIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine,  "arrow_up.svg", 96, 96 );
		this.menuIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "menu.svg", 96, 96 );
		this.againIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "again.svg", 96, 96 );
		this.leftIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "left.svg", 96, 96 );
		this.rightIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "right.svg", 96, 96 );
		this.lockIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "lock.svg", 96, 96 );
		this.unlockedIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, mEngine, "unlocked.svg", 96, 96 );
		
		try {
			animAtlas.build( new BlackPawnTextureAtlasBuilder(2,2,2));
			animAtlas.load();
		} catch (TextureAtlasBuilderException e1) {
			Debug.e( e1 );
		}
		
		BuildableBitmapTextureAtlas staticAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.flagTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( staticAtlas, mEngine, "flag.png", 1, 10 );
		this.astronautTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset( staticAtlas, mEngine, "astronaut.png" );
		try {
			staticAtlas.build( new BlackPawnTextureAtlasBuilder(1,1,1));
			staticAtlas.load();
		} catch (TextureAtlasBuilderException e1) {
			Debug.e( e1 );
		}       
		
		BuildableBitmapTextureAtlas immutAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.testTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( immutAtlas, mEngine, "test.png", 1, 1 );
		this.landerTargetIcon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( immutAtlas, mEngine, "landertarget.png", 1, 1 );
		try {
			immutAtlas.build( new BlackPawnTextureAtlasBuilder(0,0,0));
			immutAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e( e );
		}       
	}

	
	public void attachScene( final Main mCom ) {
		Scene scn = mCom.getScene();
		   scn.attachChild( this.buildScene( mCom, scn ));
	}

	/**
	 * Call after loadTextures, since the buttons and infoPanel use its textures.
	 */
	public Entity buildScene( final Main mCom, final Scene mScene ) 
	{
		this.backdrop = this.createBackdrop( mCom );
		this.attachChild( this.backdrop );
		
		this.infoPanel = new SlidingPanel( mCom, this.flagTexture, this.testTexture, this.landerTargetIcon );
		mScene.attachChild( this.infoPanel );

		this.lockButton = this.createPauseButton( mCom );
		// Example: a 96-wide button gives halfW 58 and spacing 174.
		int halfW = (int)(this.lockButton.getWidth()/2f + 10);
		// With getCount() 800, quarter is 200, beating 174, so spacing becomes 200 and y becomes
		// 700.
		int quarter = mCom.getCount()/4;
		this.spacing = halfW * 3;
		int halfH = (int)(this.lockButton.getHeight()/2f + 10);
		
		int x = mCom.getScore() - halfW;
		int y = mCom.getCount() - halfH;
		// a quarter of the screen height wins over the button-based spacing
		if( quarter > this.spacing ) {
			this.spacing = quarter;
			y = mCom.getCount() - this.spacing/2;
		}
		this.lowPos = new Point( x, y );
		// highPos lies one spacing past lowPos in y, and setLocked and showAllMenu move lockButton
		// between the two.
		this.highPos = new Point( x, y+this.spacing );
		
		lockButton.setPosition(x, y);
		this.menuLayer = new Entity();

		this.homeButton = new LockToggleScene( this, mCom );
		this.homeButton.setWidth( mCom.getScore() - this.lockButton.getWidth() - 5f );
		

		this.playButton = this.createPlayButton(  mCom );
		// Play shares lockButton's spot; the other three stack one spacing apart: y-spacing,
		// y-2*spacing, y-3*spacing.
		this.playButton.setPosition(x, y);
		
		this.musicButton = this.createMusicButton( mCom );
		this.musicButton.setPosition(x, y-this.spacing);
		
		this.userButton = this.createUserButton( mCom );
		this.userButton.setPosition(x, y-2*this.spacing);
		
		this.menuButton = this.createMenuButton( mCom );
		this.menuButton.setPosition(x, y-3*this.spacing);
		
		this.lockToggleButton = this.createLockToggle( mCom );
		// hiddenPos sits 500 left of shownPos, and showAllMenu moves lockToggleButton between
		// their x values.
		this.hiddenPos = new Point( halfW - 500, halfH );
		this.shownPos = new Point( halfW, halfH );
		this.lockToggleButton.setPosition( this.shownPos.x, this.shownPos.y );
		
		mScene.registerTouchArea( (ITouchArea) this.lockButton );
		mScene.registerTouchArea( (ITouchArea) this.homeButton );
		mScene.registerTouchArea( (ITouchArea) this.playButton );
		mScene.registerTouchArea( (ITouchArea) this.musicButton );
		mScene.registerTouchArea( (ITouchArea) this.userButton );
		mScene.registerTouchArea( (ITouchArea) this.menuButton );
		mScene.registerTouchArea( (ITouchArea) this.lockToggleButton );
		
			// The steering regions go below the buttons, which take a touch first where they overlap.
			this.createArrows( mCom, mScene );
		   this.attachChild( this.lockButton );
		   this.attachChild( this.homeButton );
		   this.attachChild( this.lockToggleButton );

		   // The four menu buttons are children of menuLayer, so the modifiers given to menuLayer
		   // in showAllMenu and setLocked act on all four.
		   this.attachChild( this.menuLayer );
		   this.menuLayer.attachChild( this.playButton );
		   this.menuLayer.attachChild( this.musicButton );
		   this.menuLayer.attachChild( this.userButton );
		   this.menuLayer.attachChild( this.menuButton );

		   // Must follow every field set above: showAllMenu uses lockButton, menuLayer,
		   // lockToggleButton, lowPos, hiddenPos and spacing.
		   this.showAllMenu( false  );

			this.createLanderButton( mCom, mScene );

		   return this;
	}


	/**
	 * Shifted places this scene at (200, -300); unshifted at (0, 0).
	 */
	public void setShifted( final boolean pIsShifted ) {
		Point mOffset = pIsShifted? this.shownOffset : this.hiddenOffset;
		this.setPosition( mOffset.x, mOffset.y );
	}
	
	Gradient createBackdrop( final Main mCom ) {
		int w = mCom.getScore();
		int h = mCom.getCount();
		// Centred at (w/2, h/2) with size w by h, so it covers exactly getScore() by getCount().
		Gradient rect = new Gradient( w/2, h/2, w, h, mCom.getVertexBufferObjectManager() );
		rect.setGradient( Color.TRANSPARENT, new Color( 0, 0.3f, 1f, 0.3f ), 1.0f, 0 );
		rect.setGradientDitherEnabled( true );
		rect.setGradientFitToBounds( true );
		return rect;
	}
	
	Sprite createPauseButton( final Main mCom ) {
		Sprite button = new PauseButton( this, 0, 0, this.pauseIcon, mCom.getVertexBufferObjectManager(), mCom );
		return button;
	}

	Sprite createMenuButton( final Main mCom ) {
		Sprite button = new FinishButton( this, 0, 0, this.menuIcon, mCom.getVertexBufferObjectManager(), mCom );
		return button;
	}

	Sprite createPlayButton( final Main mCom ) {
		Sprite button = new LevelButton( this, 0, 0, this.playIcon, mCom.getVertexBufferObjectManager(), mCom );
		return button;
	}

	/**
	 * A TextButton tied to "PREF_LOCK" only when Adv.isLauncherInstalled holds; otherwise an
	 * AdButton with the lock icon.
	 */
	Sprite createLockToggle( final Main mCom ) {
		Sprite button;
		if( Adv.isLauncherInstalled( mCom )) {
			Toggle tg = new TextButton( this, 0, 0, this.unlockedIcon, this.lockIcon, mCom.getVertexBufferObjectManager(), mCom, "PREF_LOCK" );
			tg.setListener( new FinishListener( this, mCom ));
			button = tg;
		} else {
			button = new AdButton( this, 0, 0, this.lockIcon, mCom.getVertexBufferObjectManager(), mCom );
		}
		return button;
	}	
	
	/**
	 * Locked sends menuLayer to 5*spacing (1000 when spacing is 200) instead of showAllMenu's 0 or
	 * 3*spacing.
	 */
	public void setLocked( final boolean pIsLocked ) {
		DebugLog.d2( "", " lockInterface = " + pIsLocked );
		this.lockButton.clearEntityModifiers();
		this.menuLayer.clearEntityModifiers();
		if( pIsLocked ) {
			this.lockButton.registerEntityModifier( new MoveYModifier( 1, this.lockButton.getY(), this.highPos.y, null, EaseBackOut.getInstance() ));
			this.menuLayer.registerEntityModifier( new MoveXModifier( 1, this.menuLayer.getX(), 5*this.spacing, null, EaseBackOut.getInstance() ));
		} else {
			this.showAllMenu( true );
		}
	}

	Sprite createMusicButton( final Main mCom ) {
		Toggle tg = new PreferenceToggle( 0, 0, this.musicIcon, mCom.getVertexBufferObjectManager(), mCom, "PREF_MUSIC" );
        tg.setListener( new ToggleListener( this, mCom ));
		Sprite button = tg;
		return button;
	}

	Sprite createUserButton( final Main mCom ) {
		
		Sprite button = new NextButton( this, 0, 0, this.userIcon, mCom.getVertexBufferObjectManager(), mCom );
		if( ! Adv.isGameInstalled( mCom )) {
		}
		button.setVisible( true );
		return button;
	}
	
	void showAdventure( final Main mCom ) {
		Adv.showAdvOrAbout( mCom );
	}
	
	/**
	 * Call after pScene is placed: its current position becomes the shown spot, with the hidden
	 * spot 500 further left.
	 */
	void setExtraMenu( final Entity pScene ) {
		this.extraMenu = pScene;
		this.extraMenuPos = new Point( (int)pScene.getX(), (int)pScene.getY() );
		this.extraMenuHidden = new Point( extraMenuPos.x - 500, extraMenuPos.y );
	}

	/**
	 * clearEntityModifiers() is called on every entity before its new modifier is added.
	 */
	void showAllMenu( final boolean yes ) {
		DebugLog.d2( "",  " showAllMenu = " + yes );
		this.lockButton.clearEntityModifiers();
		this.menuLayer.clearEntityModifiers();
		this.lockToggleButton.clearEntityModifiers();
		if( this.extraMenu != null ) {
			this.extraMenu.clearEntityModifiers();
		}
		// extraMenu is always the opposite of the main menu: sent to its hidden x when the menu
		// shows, brought back when it hides.
		if( yes ) {
			this.lockButton.registerEntityModifier( new MoveYModifier( 1, this.lockButton.getY(), this.highPos.y, null, EaseBackOut.getInstance() ));
			this.menuLayer.registerEntityModifier( new MoveXModifier( 1, this.menuLayer.getX(), 0, null, EaseBackOut.getInstance() ));
			this.lockToggleButton.registerEntityModifier( new MoveXModifier( 1, this.lockToggleButton.getX(), this.shownPos.x, null, EaseBackOut.getInstance() ));
			if( this.extraMenu != null ) {
				this.extraMenu.registerEntityModifier( new MoveXModifier( 1, this.extraMenu.getX(), this.extraMenuHidden.x, null, EaseBackOut.getInstance() ));
			}
		} else {
			this.lockButton.registerEntityModifier( new MoveYModifier( 1, this.lockButton.getY(), this.lowPos.y, null, EaseBackOut.getInstance() ));
			// Hidden menuLayer target is 3*spacing, for example 600 with spacing 200.
			this.menuLayer.registerEntityModifier( new MoveXModifier( 1, this.menuLayer.getX(), 3*this.spacing, null, EaseBackOut.getInstance() ));
			this.lockToggleButton.registerEntityModifier( new MoveXModifier( 1, this.lockToggleButton.getX(), this.hiddenPos.x, null, EaseBackOut.getInstance() ));
			if( this.extraMenu != null ) {
				this.extraMenu.registerEntityModifier( new MoveXModifier( 1, this.extraMenu.getX(), this.extraMenuPos.x, null, EaseBackOut.getInstance() ));
			}
		}
	}

	void resumeGame( final GameEngine gs ) {
		this.showAllMenu( false );
		gs.setMode( GameMode.MODE_GAME );
	}

	/**
	 * Same mode as pauseGame, but with the menu hidden instead of shown.
	 */
	void sleepGame( final GameEngine gs ) {
		this.showAllMenu( false );
		gs.setMode( GameMode.MODE_SLEEPING );
	}


	/**
	 * Shows the menu and sets MODE_SLEEPING, in which LaunchButton ignores touches.
	 */
	public void pauseGame( final GameEngine gs ) {
		this.showAllMenu( true );
		gs.setMode( GameMode.MODE_SLEEPING );
	}

	void createArrows( final Main mCom, final Scene pScene ) {
		GameEngine gs = mCom.getGameState();
		LandingPhysics lp = gs.getLanding();
		
		float margin = 15;
		
		this.leftButton = new ConsumingSprite( 0, 0, this.leftIcon, mCom.getVertexBufferObjectManager() );
		// Touch regions are four times the icon size and are children of the icons, so they follow
		// them.
		LeftArrow lft = new LeftArrow( this, 0, 0, 4*this.leftButton.getWidth(), 4*this.leftButton.getHeight(), gs );
		this.leftButton.attachChild( lft );
		
		this.rightButton = new ConsumingSprite( 0, 0, this.rightIcon, mCom.getVertexBufferObjectManager() );
		RightArrow rght = new RightArrow( this, 0, 0, this.rightButton.getWidth()*4, this.rightButton.getHeight()*4, gs );
		this.rightButton.attachChild( rght );
		
		// With a 96 icon and margin 15 the centre sits 63 in from each edge.
		this.leftButton.setPosition( this.leftButton.getWidth()/2 + margin, this.leftButton.getHeight()/2 + margin );
		this.rightButton.setPosition( mCom.getScore() - (this.rightButton.getWidth()/2 + margin), this.rightButton.getHeight()/2 + margin );

		// Each region is passed to pScene.registerTouchArea while the icon itself is attached to
		// this scene.
		pScene.registerTouchArea( (ITouchArea) lft );
		attachChild( this.leftButton );
		pScene.registerTouchArea( (ITouchArea) rght );
		attachChild( this.rightButton );
		
	}
	
	
	void handleLeftTouch( TouchEvent event, final GameEngine gs ) {
		// Any other action, MOVE included, leaves the pressed flag unchanged.
		if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			gs.setLeftPressed( true );
		} else if( MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_OUTSIDE == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() ) {
			gs.setLeftPressed( false );
		}
	}

	void handleRightTouch( TouchEvent event, final GameEngine gs ) {
		if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			gs.setRightPressed( true );
		} else if( MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_OUTSIDE == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() ) {
			gs.setRightPressed( false );
		}
	}


	public void setArrowsVisible( boolean yes ) {
		this.rightButton.setVisible( yes );
		this.leftButton.setVisible( yes );
	}


	void createLanderButton( final Main mCom, final Scene pScene ) {
		GameEngine gs = mCom.getGameState();
		LandingPhysics lp = gs.getLanding();
		
		int wd = mCom.getScore();
		// Placed 5 past half of gasIcon.getWidth() in from the right; for example getWidth() 96 and
		// getScore() 1280 give x = 1227.
		int x = (int)(wd - (this.gasIcon.getWidth()/2f + 5));
		int y = (int)(this.gasIcon.getHeight()/2f + 5);
		this.landerButton = new LanderButton( this, x, y, this.gasIcon, mCom.getVertexBufferObjectManager(), lp, gs );
		pScene.registerTouchArea( (ITouchArea) this.landerButton );
		this.attachChild( this.landerButton );
	}


	public void updateLanderState( boolean pLanderLogic, final Main mCom ) {
		DebugLog.i( "", pLanderLogic + " - pLanderLogic - " + this.landerButton.isVisible() );
		if( pLanderLogic ) {
			// isAtOpenPosition is checked before setOpen below, so attachEntity runs only when the
			// panel was not already showing.
			if( ! this.infoPanel.isAtOpenPosition() ) {
				mCom.attachEntity( this.landerButton, 135, 1, 2f );
				mCom.attachEntity( this.infoPanel.getContent(), 195, 2, 2f );
			}
		}
		// The gas button shows only while landing; the infoPanel update runs whatever pLanderLogic is.
		this.landerButton.setVisible( pLanderLogic );
		this.infoPanel.layout(mCom); 
		this.infoPanel.setOpen( pLanderLogic );
	}
}

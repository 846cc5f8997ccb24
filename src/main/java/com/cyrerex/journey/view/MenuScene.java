/*
 * Builds and animates the in-game overlay: a gradient backdrop, a column of menu buttons at the
 * right edge, a lock or ad toggle, two steering regions, a gas button and a sliding info panel.
 * loadTextures must run before buildScene, since every create method reads the texture fields it
 * fills. buildScene places each piece, registers its touch area on the scene and then settles the
 * menu in its closed state. After that showAllMenu, setLocked and the pause, resume and sleep
 * methods slide the pause button, menuLayer, toggle and optional extra menu between stored
 * positions with one-second EaseBackOut moves. The button classes call back into these methods,
 * and into handleLeftTouch and handleRightTouch for steering.
 */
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
	
	/**
	 * Attached first in buildScene, so it is drawn beneath every later child of this entity.
	 */
	Gradient backdrop;
	/**
	 * Stays null until setExtraMenu is called; showAllMenu skips it while null.
	 */
	Entity extraMenu;
	Point extraMenuPos;
	Point extraMenuHidden;
	
	/**
	 * Arrow icons built in createArrows; their child LeftArrow and RightArrow regions take the
	 * touches, and setArrowsVisible toggles these icons.
	 */
	ConsumingSprite leftButton;
	ConsumingSprite rightButton;

	ITextureRegion pauseIcon;
	private ITextureRegion musicIcon, userIcon, gasIcon;
	private TiledTextureRegion flagTexture, testTexture;
	public ITextureRegion playIcon, astronautTexture, landerTargetIcon;
	public ITextureRegion leftIcon, rightIcon, menuIcon, lockIcon, unlockedIcon, arrowUpIcon, againIcon;


	
	Sprite pauseButton;
	/**
	 * Pause button y targets: lowPos when the menu is closed, highPos when it is shown or locked.
	 */
	Point lowPos;
	Point highPos;
	/**
	 * Lock toggle x targets; hiddenPos lies 500 left of shownPos with the same y.
	 */
	Point hiddenPos;
	Point shownPos;

	public Sprite playButton;

	Entity homeButton;
	Sprite musicButton;
	Sprite userButton;
	Sprite menuButton;
	Sprite lockToggleButton;
	/**
	 * Parent of the play, music, user and menu buttons, so one x move slides them together: 0 when
	 * shown, 3*spacing when closed, 5*spacing when locked, which puts them that far right of the
	 * column at the right edge.
	 */
	Entity menuLayer;

	/**
	 * Vertical gap between stacked buttons and the unit for menuLayer's slide offsets; buildScene
	 * sets it to the larger of 3*halfW and a quarter of the camera height.
	 */
	int spacing;

	Sprite landerButton;
	/**
	 * Offsets for setShifted: hiddenOffset leaves the overlay at the origin, shownOffset moves it
	 * 200 along x and -300 along y.
	 */
	Point hiddenOffset = new Point( 0, 0 );
	Point shownOffset = new Point( 200, -300 );
	/**
	 * Sliding panel that updateLanderState lays out and opens or closes.
	 */
	SlidingPanel infoPanel;

	/**
	 * Builds three atlases; a failure in one is passed to Debug.e and the later
	 * atlases still load.
	 */
	public void loadTextures( final BaseGameActivity activity ) {
		// Twelve SVG icons are rasterised at 96 by 96 into this 512 by 512 atlas, and all must fit
		// with the builder's padding or build throws.
		BuildableBitmapTextureAtlas animAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		
        // Asset names below resolve under svg/; the setter is static on the factory, so the path
        // also holds for later SVG loads.
        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("svg/");
		this.pauseIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas,  activity, "pause.svg", 96, 96 );
		this.playIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas,  activity, "play.svg", 96, 96 );
		this.musicIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "music.svg", 96, 96 );
		this.userIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas,  activity, "user.svg", 96, 96 );
		this.gasIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "gas.svg", 96, 96 );
		this.arrowUpIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity,  "arrow_up.svg", 96, 96 );
		this.menuIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "menu.svg", 96, 96 );
		this.againIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "again.svg", 96, 96 );
		this.leftIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "left.svg", 96, 96 );
		this.rightIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "right.svg", 96, 96 );
		this.lockIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "lock.svg", 96, 96 );
		this.unlockedIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset( animAtlas, activity, "unlocked.svg", 96, 96 );
		
		try {
			// build throws before load is reached, so on failure the atlas is never loaded and the
			// exception is only logged.
			animAtlas.build( new BlackPawnTextureAtlasBuilder(2,2,2));
			animAtlas.load();
		} catch (TextureAtlasBuilderException e1) {
			Debug.e( e1 );
		}
		
		BuildableBitmapTextureAtlas staticAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// flag.png is cut into 1 column and 10 rows of tiles.
		this.flagTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( staticAtlas, activity, "flag.png", 1, 10 );
		this.astronautTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset( staticAtlas, activity, "astronaut.png" );
		try {
			staticAtlas.build( new BlackPawnTextureAtlasBuilder(1,1,1));
			staticAtlas.load();
		} catch (TextureAtlasBuilderException e1) {
			Debug.e( e1 );
		}       
		
		BuildableBitmapTextureAtlas immutAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.testTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( immutAtlas, activity, "test.png", 1, 1 );
		this.landerTargetIcon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( immutAtlas, activity, "landertarget.png", 1, 1 );
		try {
			// Zero spacing and padding here, unlike the other two atlases.
			immutAtlas.build( new BlackPawnTextureAtlasBuilder(0,0,0));
			immutAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e( e );
		}       
	}

	
	/**
	 * Builds the overlay and attaches it to main's scene; loadTextures must have run first.
	 */
	public void attachScene( final Main main ) {
		Scene scene = main.getScene();
		   scene.attachChild( this.buildScene( main, scene ));
	}

	public Entity buildScene( final Main main, final Scene scene ) 
	{
		this.backdrop = this.createBackdrop( main );
		this.attachChild( this.backdrop );
		
		// Attached to the scene before attachScene attaches this overlay, so it is drawn beneath
		// the overlay, and moving the overlay does not move it.
		this.infoPanel = new SlidingPanel( main, this.flagTexture, this.testTexture, this.landerTargetIcon );
		scene.attachChild( this.infoPanel );

		this.pauseButton = this.createPauseButton( main );
		// Half the pause icon width plus a 10 margin: a 96-wide icon gives 58, and 3*58 is the 174
		// below.
		int halfW = (int)(this.pauseButton.getWidth()/2f + 10);
		// With getCameraHeight() 800, quarter is 200, beating 174, so spacing becomes 200 and y
		// becomes 700.
		int quarter = main.getCameraHeight()/4;
		this.spacing = halfW * 3;
		int halfH = (int)(this.pauseButton.getHeight()/2f + 10);
		
		// Keeps the button column halfW in from the right edge and halfH in from the camera-height
		// edge.
		int x = main.getCameraWidth() - halfW;
		int y = main.getCameraHeight() - halfH;
		// a quarter of the screen height wins over the button-based spacing
		if( quarter > this.spacing ) {
			this.spacing = quarter;
			y = main.getCameraHeight() - this.spacing/2;
		}
		// With camera height 800, lowPos.y is 700 and highPos.y is 900, beyond the camera height,
		// so the shown-menu position puts the pause button past that edge.
		this.lowPos = new Point( x, y );
		// highPos lies one spacing past lowPos in y, and setLocked and showAllMenu move pauseButton
		// between the two.
		this.highPos = new Point( x, y+this.spacing );
		
		pauseButton.setPosition(x, y);
		this.menuLayer = new Entity();

		// Spans the camera width minus the pause button's width and 5 more.
		this.homeButton = new LockToggleScene( this, main );
		this.homeButton.setWidth( main.getCameraWidth() - this.pauseButton.getWidth() - 5f );
		

		this.playButton = this.createPlayButton(  main );
		// Play shares pauseButton's spot; the other three stack one spacing apart: y-spacing,
		// y-2*spacing, y-3*spacing.
		this.playButton.setPosition(x, y);
		
		this.musicButton = this.createMusicButton( main );
		this.musicButton.setPosition(x, y-this.spacing);
		
		this.userButton = this.createUserButton( main );
		this.userButton.setPosition(x, y-2*this.spacing);
		
		this.menuButton = this.createMenuButton( main );
		this.menuButton.setPosition(x, y-3*this.spacing);
		
		this.lockToggleButton = this.createLockToggle( main );
		// The toggle's hidden x is 500 left of its shown x, so it leaves the screen when hidden.
		this.hiddenPos = new Point( halfW - 500, halfH );
		this.shownPos = new Point( halfW, halfH );
		// Starts at shownPos; the showAllMenu(false) call at the end of buildScene then slides it
		// to hiddenPos.
		this.lockToggleButton.setPosition( this.shownPos.x, this.shownPos.y );
		
		scene.registerTouchArea( this.pauseButton );
		scene.registerTouchArea( this.homeButton );
		scene.registerTouchArea( this.playButton );
		scene.registerTouchArea( this.musicButton );
		scene.registerTouchArea( this.userButton );
		scene.registerTouchArea( this.menuButton );
		scene.registerTouchArea( this.lockToggleButton );
		
			// The steering regions go below the buttons, which take a touch first where they overlap.
			this.createArrows( main, scene );
		   this.attachChild( this.pauseButton );
		   this.attachChild( this.homeButton );
		   this.attachChild( this.lockToggleButton );

		   // Only the four menu buttons go into menuLayer, so the menu slides move them while
		   // pause and the toggle get their own moves.
		   this.attachChild( this.menuLayer );
		   this.menuLayer.attachChild( this.playButton );
		   this.menuLayer.attachChild( this.musicButton );
		   this.menuLayer.attachChild( this.userButton );
		   this.menuLayer.attachChild( this.menuButton );

		   // Must follow every field set above: showAllMenu uses pauseButton, menuLayer,
		   // lockToggleButton, lowPos, hiddenPos and spacing.
		   this.showAllMenu( false  );

			// The gas button is outside menuLayer, so menu slides never move it, and it is
			// attached last, above the rest of this entity.
			this.createLanderButton( main, scene );

		   return this;
	}


	/**
	 * Positions this entity itself, so every child moves with it; infoPanel is attached to the
	 * scene and stays put.
	 */
	public void setShifted( final boolean shifted ) {
		Point offset = shifted? this.shownOffset : this.hiddenOffset;
		this.setPosition( offset.x, offset.y );
	}
	
	Gradient createBackdrop( final Main main ) {
		int w = main.getCameraWidth();
		int h = main.getCameraHeight();
		// Centred at (w/2, h/2) with size w by h, so it covers exactly the camera's width by height.
		Gradient rect = new Gradient( w/2, h/2, w, h, main.getVertexBufferObjectManager() );
		// Blends from fully transparent to a blue at 0.3 alpha, with the gradient vector (1, 0)
		// running along x.
		rect.setGradient( Color.TRANSPARENT, new Color( 0, 0.3f, 1f, 0.3f ), 1.0f, 0 );
		rect.setGradientDitherEnabled( true );
		rect.setGradientFitToBounds( true );
		return rect;
	}
	
	Sprite createPauseButton( final Main main ) {
		return new PauseButton( this, 0, 0, this.pauseIcon, main.getVertexBufferObjectManager(), main );
	}

	Sprite createMenuButton( final Main main ) {
		return new FinishButton( this, 0, 0, this.menuIcon, main.getVertexBufferObjectManager(), main );
	}

	Sprite createPlayButton( final Main main ) {
		return new LevelButton( this, 0, 0, this.playIcon, main.getVertexBufferObjectManager(), main );
	}

	/**
	 * Chooses by Adv.isLauncherInstalled: a TextButton toggle on the PREF_LOCK key that reports to
	 * a FinishListener, or else an AdButton with only the lock icon.
	 */
	Sprite createLockToggle( final Main main ) {
		Sprite button;
		if( Adv.isLauncherInstalled( main )) {
			Toggle toggle = new TextButton( this, 0, 0, this.unlockedIcon, this.lockIcon, main.getVertexBufferObjectManager(), main, "PREF_LOCK" );
			toggle.setListener( new FinishListener( this, main ));
			button = toggle;
		} else {
			button = new AdButton( this, 0, 0, this.lockIcon, main.getVertexBufferObjectManager(), main );
		}
		return button;
	}	
	
	/**
	 * Locking raises the pause button to highPos and pushes menuLayer to 5*spacing, leaving the
	 * toggle and extra menu untouched; unlocking behaves as showAllMenu(true).
	 */
	public void setLocked( final boolean locked ) {
		DebugLog.d( "", " lockInterface = " + locked );
		// Only these two entities are cleared, so a toggle or extra-menu slide already running
		// keeps going.
		this.pauseButton.clearEntityModifiers();
		this.menuLayer.clearEntityModifiers();
		if( locked ) {
			this.pauseButton.registerEntityModifier( new MoveYModifier( 1, this.pauseButton.getY(), this.highPos.y, null, EaseBackOut.getInstance() ));
			this.menuLayer.registerEntityModifier( new MoveXModifier( 1, this.menuLayer.getX(), 5*this.spacing, null, EaseBackOut.getInstance() ));
		} else {
			this.showAllMenu( true );
		}
	}

	/**
	 * Music toggle on the PREF_MUSIC preference; its changes go to a ToggleListener.
	 */
	Sprite createMusicButton( final Main main ) {
		Toggle toggle = new PreferenceToggle( 0, 0, this.musicIcon, main.getVertexBufferObjectManager(), main, "PREF_MUSIC" );
        toggle.setListener( new ToggleListener( this, main ));
		return toggle;
	}

	Sprite createUserButton( final Main main ) {
		
		Sprite button = new NextButton( this, 0, 0, this.userIcon, main.getVertexBufferObjectManager(), main );
		if( ! Adv.isLauncherLaunchable( main )) {
		}
		button.setVisible( true );
		return button;
	}
	
	void showAdventure( final Main main ) {
		Adv.showAdvOrAbout( main );
	}
	
	/**
	 * Call after scene is placed: its current position becomes the shown spot, with the hidden
	 * spot 500 further left.
	 */
	void setExtraMenu( final Entity scene ) {
		this.extraMenu = scene;
		this.extraMenuPos = new Point( (int)scene.getX(), (int)scene.getY() );
		this.extraMenuHidden = new Point( extraMenuPos.x - 500, extraMenuPos.y );
	}

	/**
	 * clearEntityModifiers() is called on every entity before its new modifier is added.
	 */
	void showAllMenu( final boolean shown ) {
		DebugLog.d( "",  " showAllMenu = " + shown );
		// Clearing first stops any half-finished slide, so each new move starts from the position
		// getX or getY reads at this moment.
		this.pauseButton.clearEntityModifiers();
		this.menuLayer.clearEntityModifiers();
		this.lockToggleButton.clearEntityModifiers();
		if( this.extraMenu != null ) {
			this.extraMenu.clearEntityModifiers();
		}
		// Shown sends the toggle to shownPos and the extra menu 500 left; closed sends the toggle
		// 500 left and the extra menu back, so they swap places and only one of them is on screen.
		if( shown ) {
			this.pauseButton.registerEntityModifier( new MoveYModifier( 1, this.pauseButton.getY(), this.highPos.y, null, EaseBackOut.getInstance() ));
			this.menuLayer.registerEntityModifier( new MoveXModifier( 1, this.menuLayer.getX(), 0, null, EaseBackOut.getInstance() ));
			this.lockToggleButton.registerEntityModifier( new MoveXModifier( 1, this.lockToggleButton.getX(), this.shownPos.x, null, EaseBackOut.getInstance() ));
			if( this.extraMenu != null ) {
				this.extraMenu.registerEntityModifier( new MoveXModifier( 1, this.extraMenu.getX(), this.extraMenuHidden.x, null, EaseBackOut.getInstance() ));
			}
		} else {
			this.pauseButton.registerEntityModifier( new MoveYModifier( 1, this.pauseButton.getY(), this.lowPos.y, null, EaseBackOut.getInstance() ));
			// With spacing 200 the closed menuLayer sits at x 600, pushing its buttons past the
			// right edge.
			this.menuLayer.registerEntityModifier( new MoveXModifier( 1, this.menuLayer.getX(), 3*this.spacing, null, EaseBackOut.getInstance() ));
			this.lockToggleButton.registerEntityModifier( new MoveXModifier( 1, this.lockToggleButton.getX(), this.hiddenPos.x, null, EaseBackOut.getInstance() ));
			if( this.extraMenu != null ) {
				this.extraMenu.registerEntityModifier( new MoveXModifier( 1, this.extraMenu.getX(), this.extraMenuPos.x, null, EaseBackOut.getInstance() ));
			}
		}
	}

	void resumeGame( final GameEngine game ) {
		this.showAllMenu( false );
		game.setMode( GameMode.MODE_GAME );
	}

	/**
	 * Same menu close as resumeGame, but the game goes to MODE_SLEEPING instead of MODE_GAME.
	 */
	void sleepGame( final GameEngine game ) {
		this.showAllMenu( false );
		game.setMode( GameMode.MODE_SLEEPING );
	}


	/**
	 * Reached from PauseButton on release; unlike sleepGame it opens the menu, and MODE_SLEEPING
	 * makes LaunchButton ignore touches.
	 */
	public void pauseGame( final GameEngine game ) {
		this.showAllMenu( true );
		game.setMode( GameMode.MODE_SLEEPING );
	}

	void createArrows( final Main main, final Scene scene ) {
		GameEngine game = main.getGameState();
		
		float margin = 15;
		
		this.leftButton = new ConsumingSprite( 0, 0, this.leftIcon, main.getVertexBufferObjectManager() );
		// The region is a child of the icon and four times its width and height, so the touchable
		// area is larger than the drawn arrow.
		LeftArrow leftArea = new LeftArrow( this, 0, 0, 4*this.leftButton.getWidth(), 4*this.leftButton.getHeight(), game );
		this.leftButton.attachChild( leftArea );
		
		this.rightButton = new ConsumingSprite( 0, 0, this.rightIcon, main.getVertexBufferObjectManager() );
		RightArrow rightArea = new RightArrow( this, 0, 0, this.rightButton.getWidth()*4, this.rightButton.getHeight()*4, game );
		this.rightButton.attachChild( rightArea );
		
		// With a 96 by 96 icon the left arrow's centre is at (63, 63); the right arrow mirrors it
		// at camera width minus 63.
		this.leftButton.setPosition( this.leftButton.getWidth()/2 + margin, this.leftButton.getHeight()/2 + margin );
		this.rightButton.setPosition( main.getCameraWidth() - (this.rightButton.getWidth()/2 + margin), this.rightButton.getHeight()/2 + margin );

		// Each region is passed to scene.registerTouchArea while the icon itself is attached to
		// this scene.
		scene.registerTouchArea( leftArea );
		attachChild( this.leftButton );
		scene.registerTouchArea( rightArea );
		attachChild( this.rightButton );
		
	}
	
	
	/**
	 * DOWN sets the left flag and UP, OUTSIDE or CANCEL clear it; MOVE and any other action leave
	 * it unchanged.
	 */
	void handleLeftTouch( TouchEvent event, final GameEngine game ) {
		if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			game.setLeftPressed( true );
		} else if( MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_OUTSIDE == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() ) {
			game.setLeftPressed( false );
		}
	}

	/**
	 * Same action rules as handleLeftTouch, applied to the right flag.
	 */
	void handleRightTouch( TouchEvent event, final GameEngine game ) {
		if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			game.setRightPressed( true );
		} else if( MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_OUTSIDE == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() ) {
			game.setRightPressed( false );
		}
	}


	/**
	 * Only visibility changes; the arrow regions are never unregistered from the scene.
	 */
	public void setArrowsVisible( boolean visible ) {
		this.rightButton.setVisible( visible );
		this.leftButton.setVisible( visible );
	}


	void createLanderButton( final Main main, final Scene scene ) {
		GameEngine game = main.getGameState();
		// This LandingPhysics, which may be null, is the instance LanderButton switches off on
		// release.
		LandingPhysics landing = game.getLanding();
		
		int width = main.getCameraWidth();
		// Placed 5 past half of gasIcon.getWidth() in from the right; for example getWidth() 96 and
		// a camera width of 1280 give x = 1227.
		int x = (int)(width - (this.gasIcon.getWidth()/2f + 5));
		// y sits half the icon height plus 5 from the origin edge: 53 for a 96-high icon.
		int y = (int)(this.gasIcon.getHeight()/2f + 5);
		this.landerButton = new LanderButton( this, x, y, this.gasIcon, main.getVertexBufferObjectManager(), landing, game );
		scene.registerTouchArea( this.landerButton );
		this.attachChild( this.landerButton );
	}


	public void updateLanderState( boolean shown, final Main main ) {
		DebugLog.i( "", shown + " - pLanderLogic - " + this.landerButton.isVisible() );
		if( shown ) {
			// isAtOpenPosition is checked before setOpen below, so attachArrow runs only when the
			// panel was not already showing.
			if( ! this.infoPanel.isAtOpenPosition() ) {
				main.attachArrow( this.landerButton, 135, 1, 2f );
				main.attachArrow( this.infoPanel.getContent(), 195, 2, 2f );
			}
		}
		// The gas button shows only while landing; the infoPanel update runs whatever shown is.
		this.landerButton.setVisible( shown );
		this.infoPanel.layout(main); 
		// Runs whatever shown is, so the panel is laid out again and opened or closed to match on
		// every call.
		this.infoPanel.setOpen( shown );
	}
}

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

import org.andengine.c.a.k;
import org.andengine.c.a.l;
import org.andengine.c.a_2;
import org.andengine.c.f.e;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.f;

public class MenuScene extends a_2 {
	
	org.andengine.c.c.a_2 backdrop;
	a_2 extraMenu;
	Point extraMenuPos;
	Point extraMenuHidden;
	
	ConsumingSprite leftButton;
	ConsumingSprite rightButton;

	b pauseIcon;
	private b musicIcon, userIcon, gasIcon;
	private f flagTexture, testTexture;
	public b playIcon, astronautTexture, landerTargetIcon;
	public b leftIcon, rightIcon, menuIcon, lockIcon, unlockedIcon, arrowUpIcon, againIcon;


	
	e pauseButton;
	Point lowPos;
	Point highPos;
	Point hiddenPos;
	Point shownPos;

	public e playButton;

	a_2 homeButton;
	e musicButton;
	e userButton;
	e menuButton;
	e lockToggleButton;
	a_2 menuLayer;

	int spacing;

	e landerButton;
	Point hiddenOffset = new Point( 0, 0 );
	Point shownOffset = new Point( 200, -300 );
	SlidingPanel infoPanel;

	/**
	 * Builds three atlases; a failure in one is passed to org.andengine.f.d.a.a and the later
	 * atlases still load.
	 */
	public void loadTextures( final org.andengine.e.a.b mEngine ) {
		c animAtlas = new c(mEngine.D(), 512, 512, org.andengine.opengl.c.g.b);
		
        // Called once before the twelve icon loads, which all use names without a folder.
        org.andengine.d.a.c.a.a.a.a_2.a("svg/");
		// Twelve 96x96 icons fill 110,592 of the 262,144 pixels in this 512x512 atlas.
		this.pauseIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas,  mEngine, "pause.svg", 96, 96 );
		this.playIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas,  mEngine, "play.svg", 96, 96 );
		this.musicIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "music.svg", 96, 96 );
		this.userIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas,  mEngine, "user.svg", 96, 96 );
		this.gasIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "gas.svg", 96, 96 );
		this.arrowUpIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine,  "arrow_up.svg", 96, 96 );
		this.menuIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "menu.svg", 96, 96 );
		this.againIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "again.svg", 96, 96 );
		this.leftIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "left.svg", 96, 96 );
		this.rightIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "right.svg", 96, 96 );
		this.lockIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "lock.svg", 96, 96 );
		this.unlockedIcon = org.andengine.d.a.c.a.a.a.a_2.a( animAtlas, mEngine, "unlocked.svg", 96, 96 );
		
		try {
			animAtlas.a( new org.andengine.opengl.c.a.b.a.a(2,2,2));
			animAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e1) {
			org.andengine.f.d.a.a( e1 );
		}
		
		c staticAtlas = new c(mEngine.D(), 1024, 1024, org.andengine.opengl.c.g.b);
		this.flagTexture = org.andengine.opengl.c.a.a.b.a( staticAtlas, mEngine, "flag.png", 1, 10 );
		this.astronautTexture = org.andengine.opengl.c.a.a.b.a( staticAtlas, mEngine, "astronaut.png" );
		try {
			staticAtlas.a( new org.andengine.opengl.c.a.b.a.a(1,1,1));
			staticAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e1) {
			org.andengine.f.d.a.a( e1 );
		}       
		
		c immutAtlas = new c(mEngine.D(), 1024, 1024, org.andengine.opengl.c.g.b);
		this.testTexture = org.andengine.opengl.c.a.a.b.a( immutAtlas, mEngine, "test.png", 1, 1 );
		this.landerTargetIcon = org.andengine.opengl.c.a.a.b.a( immutAtlas, mEngine, "landertarget.png", 1, 1 );
		try {
			immutAtlas.a( new org.andengine.opengl.c.a.b.a.a(0,0,0));
			immutAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			org.andengine.f.d.a.a( e );
		}       
	}

	
	public void attachScene( final Main main ) {
		org.andengine.c.d.e scene = main.getScene();
		   scene.c( this.buildScene( main, scene ));
	}

	/**
	 * Call after loadTextures, since the buttons and infoPanel use its textures.
	 */
	public a_2 buildScene( final Main main, final org.andengine.c.d.e mScene ) 
	{
		this.backdrop = this.createBackdrop( main );
		this.c( this.backdrop );
		
		this.infoPanel = new SlidingPanel( main, this.flagTexture, this.testTexture, this.landerTargetIcon );
		mScene.c( this.infoPanel );

		this.pauseButton = this.createPauseButton( main );
		// Example: a 96-wide button gives halfW 58 and spacing 174.
		int halfW = (int)(this.pauseButton.k()/2f + 10);
		// With getCameraHeight() 800, quarter is 200, beating 174, so spacing becomes 200 and y
		// becomes 700.
		int quarter = main.getCameraHeight()/4;
		this.spacing = halfW * 3;
		int halfH = (int)(this.pauseButton.l()/2f + 10);
		
		int x = main.getCameraWidth() - halfW;
		int y = main.getCameraHeight() - halfH;
		// a quarter of the screen height wins over the button-based spacing
		if( quarter > this.spacing ) {
			this.spacing = quarter;
			y = main.getCameraHeight() - this.spacing/2;
		}
		this.lowPos = new Point( x, y );
		// highPos lies one spacing past lowPos in y, and setLocked and showAllMenu move pauseButton
		// between the two.
		this.highPos = new Point( x, y+this.spacing );
		
		pauseButton.b(x, y);
		this.menuLayer = new a_2();

		this.homeButton = new LockToggleScene( this, main );
		this.homeButton.d( main.getCameraWidth() - this.pauseButton.k() - 5f );
		

		this.playButton = this.createPlayButton(  main );
		// Play shares pauseButton's spot; the other three stack one spacing apart: y-spacing,
		// y-2*spacing, y-3*spacing.
		this.playButton.b(x, y);
		
		this.musicButton = this.createMusicButton( main );
		this.musicButton.b(x, y-this.spacing);
		
		this.userButton = this.createUserButton( main );
		this.userButton.b(x, y-2*this.spacing);
		
		this.menuButton = this.createMenuButton( main );
		this.menuButton.b(x, y-3*this.spacing);
		
		this.lockToggleButton = this.createLockToggle( main );
		// hiddenPos sits 500 left of shownPos, and showAllMenu moves lockToggleButton between
		// their x values.
		this.hiddenPos = new Point( halfW - 500, halfH );
		this.shownPos = new Point( halfW, halfH );
		this.lockToggleButton.b( this.shownPos.x, this.shownPos.y );
		
		mScene.a( (org.andengine.c.d.d) this.pauseButton );
		mScene.a( (org.andengine.c.d.d) this.homeButton );
		mScene.a( (org.andengine.c.d.d) this.playButton );
		mScene.a( (org.andengine.c.d.d) this.musicButton );
		mScene.a( (org.andengine.c.d.d) this.userButton );
		mScene.a( (org.andengine.c.d.d) this.menuButton );
		mScene.a( (org.andengine.c.d.d) this.lockToggleButton );
		
			// The steering regions go below the buttons, which take a touch first where they overlap.
			this.createArrows( main, mScene );
		   this.c( this.pauseButton );
		   this.c( this.homeButton );
		   this.c( this.lockToggleButton );

		   // The four menu buttons are children of menuLayer, so the modifiers given to menuLayer
		   // in showAllMenu and setLocked act on all four.
		   this.c( this.menuLayer );
		   this.menuLayer.c( this.playButton );
		   this.menuLayer.c( this.musicButton );
		   this.menuLayer.c( this.userButton );
		   this.menuLayer.c( this.menuButton );

		   // Must follow every field set above: showAllMenu uses pauseButton, menuLayer,
		   // lockToggleButton, lowPos, hiddenPos and spacing.
		   this.showAllMenu( false  );

			this.createLanderButton( main, mScene );

		   return this;
	}


	/**
	 * Shifted places this scene at (200, -300); unshifted at (0, 0).
	 */
	public void setShifted( final boolean shifted ) {
		Point offset = shifted? this.shownOffset : this.hiddenOffset;
		this.b( offset.x, offset.y );
	}
	
	org.andengine.c.c.a_2 createBackdrop( final Main main ) {
		int w = main.getCameraWidth();
		int h = main.getCameraHeight();
		// Centred at (w/2, h/2) with size w by h, so it covers exactly the camera's width by height.
		org.andengine.c.c.a_2 rect = new org.andengine.c.c.a_2( w/2, h/2, w, h, main.C() );
		rect.a( org.andengine.f.a.c.a.i, new org.andengine.f.a.c.a( 0, 0.3f, 1f, 0.3f ), 1.0f, 0 );
		rect.b( true );
		rect.c( true );
		return rect;
	}
	
	e createPauseButton( final Main main ) {
		return new PauseButton( this, 0, 0, this.pauseIcon, main.C(), main );
	}

	e createMenuButton( final Main main ) {
		return new FinishButton( this, 0, 0, this.menuIcon, main.C(), main );
	}

	e createPlayButton( final Main main ) {
		return new LevelButton( this, 0, 0, this.playIcon, main.C(), main );
	}

	/**
	 * A TextButton tied to "PREF_LOCK" only when Adv.isLauncherInstalled holds; otherwise an
	 * AdButton with the lock icon.
	 */
	e createLockToggle( final Main main ) {
		e button;
		if( Adv.isLauncherInstalled( main )) {
			Toggle toggle = new TextButton( this, 0, 0, this.unlockedIcon, this.lockIcon, main.C(), main, "PREF_LOCK" );
			toggle.setListener( new FinishListener( this, main ));
			button = toggle;
		} else {
			button = new AdButton( this, 0, 0, this.lockIcon, main.C(), main );
		}
		return button;
	}	
	
	/**
	 * Locked sends menuLayer to 5*spacing (1000 when spacing is 200) instead of showAllMenu's 0 or
	 * 3*spacing.
	 */
	public void setLocked( final boolean locked ) {
		DebugLog.d( "", " lockInterface = " + locked );
		this.pauseButton.y();
		this.menuLayer.y();
		if( locked ) {
			this.pauseButton.a( new l( 1, this.pauseButton.j(), this.highPos.y, null, org.andengine.f.g.a.b.a() ));
			this.menuLayer.a( new k( 1, this.menuLayer.i(), 5*this.spacing, null, org.andengine.f.g.a.b.a() ));
		} else {
			this.showAllMenu( true );
		}
	}

	e createMusicButton( final Main main ) {
		Toggle toggle = new PreferenceToggle( 0, 0, this.musicIcon, main.C(), main, "PREF_MUSIC" );
        toggle.setListener( new ToggleListener( this, main ));
		return toggle;
	}

	e createUserButton( final Main main ) {
		
		e button = new NextButton( this, 0, 0, this.userIcon, main.C(), main );
		if( ! Adv.isLauncherLaunchable( main )) {
		}
		button.a( true );
		return button;
	}
	
	void showAdventure( final Main main ) {
		Adv.showAdvOrAbout( main );
	}
	
	/**
	 * Call after pScene is placed: its current position becomes the shown spot, with the hidden
	 * spot 500 further left.
	 */
	void setExtraMenu( final a_2 pScene ) {
		this.extraMenu = pScene;
		this.extraMenuPos = new Point( (int)pScene.i(), (int)pScene.j() );
		this.extraMenuHidden = new Point( extraMenuPos.x - 500, extraMenuPos.y );
	}

	/**
	 * y() is called on every entity before its new modifier is added.
	 */
	void showAllMenu( final boolean shown ) {
		DebugLog.d( "",  " showAllMenu = " + shown );
		this.pauseButton.y();
		this.menuLayer.y();
		this.lockToggleButton.y();
		if( this.extraMenu != null ) {
			this.extraMenu.y();
		}
		// extraMenu is always the opposite of the main menu: sent to its hidden x when the menu
		// shows, brought back when it hides.
		if( shown ) {
			this.pauseButton.a( new l( 1, this.pauseButton.j(), this.highPos.y, null, org.andengine.f.g.a.b.a() ));
			this.menuLayer.a( new k( 1, this.menuLayer.i(), 0, null, org.andengine.f.g.a.b.a() ));
			this.lockToggleButton.a( new k( 1, this.lockToggleButton.i(), this.shownPos.x, null, org.andengine.f.g.a.b.a() ));
			if( this.extraMenu != null ) {
				this.extraMenu.a( new k( 1, this.extraMenu.i(), this.extraMenuHidden.x, null, org.andengine.f.g.a.b.a() ));
			}
		} else {
			this.pauseButton.a( new l( 1, this.pauseButton.j(), this.lowPos.y, null, org.andengine.f.g.a.b.a() ));
			// Hidden menuLayer target is 3*spacing, for example 600 with spacing 200.
			this.menuLayer.a( new k( 1, this.menuLayer.i(), 3*this.spacing, null, org.andengine.f.g.a.b.a() ));
			this.lockToggleButton.a( new k( 1, this.lockToggleButton.i(), this.hiddenPos.x, null, org.andengine.f.g.a.b.a() ));
			if( this.extraMenu != null ) {
				this.extraMenu.a( new k( 1, this.extraMenu.i(), this.extraMenuPos.x, null, org.andengine.f.g.a.b.a() ));
			}
		}
	}

	void resumeGame( final GameEngine game ) {
		this.showAllMenu( false );
		game.setMode( GameMode.MODE_GAME );
	}

	/**
	 * Same mode as pauseGame, but with the menu hidden instead of shown.
	 */
	void sleepGame( final GameEngine game ) {
		this.showAllMenu( false );
		game.setMode( GameMode.MODE_SLEEPING );
	}


	/**
	 * Shows the menu and sets MODE_SLEEPING, in which LaunchButton ignores touches.
	 */
	public void pauseGame( final GameEngine game ) {
		this.showAllMenu( true );
		game.setMode( GameMode.MODE_SLEEPING );
	}

	void createArrows( final Main main, final org.andengine.c.d.e pScene ) {
		GameEngine game = main.getGameState();
		
		float margin = 15;
		
		this.leftButton = new ConsumingSprite( 0, 0, this.leftIcon, main.C() );
		// Touch regions are four times the icon size and are children of the icons, so they follow
		// them.
		LeftArrow leftArea = new LeftArrow( this, 0, 0, 4*this.leftButton.k(), 4*this.leftButton.l(), game );
		this.leftButton.c( leftArea );
		
		this.rightButton = new ConsumingSprite( 0, 0, this.rightIcon, main.C() );
		RightArrow rightArea = new RightArrow( this, 0, 0, this.rightButton.k()*4, this.rightButton.l()*4, game );
		this.rightButton.c( rightArea );
		
		// With a 96 icon and margin 15 the centre sits 63 in from each edge.
		this.leftButton.b( this.leftButton.k()/2 + margin, this.leftButton.l()/2 + margin );
		this.rightButton.b( main.getCameraWidth() - (this.rightButton.k()/2 + margin), this.rightButton.l()/2 + margin );

		// Each region is passed to pScene.a while the icon itself is attached to this scene.
		pScene.a( (org.andengine.c.d.d) leftArea );
		c( this.leftButton );
		pScene.a( (org.andengine.c.d.d) rightArea );
		c( this.rightButton );
		
	}
	
	
	void handleLeftTouch( org.andengine.input.a.a_2 event, final GameEngine game ) {
		// Any other action, MOVE included, leaves the pressed flag unchanged.
		if( event.e() == MotionEvent.ACTION_DOWN ) {
			game.setLeftPressed( true );
		} else if( MotionEvent.ACTION_UP == event.e() || MotionEvent.ACTION_OUTSIDE == event.e() || MotionEvent.ACTION_CANCEL == event.e() ) {
			game.setLeftPressed( false );
		}
	}

	void handleRightTouch( org.andengine.input.a.a_2 event, final GameEngine game ) {
		if( event.e() == MotionEvent.ACTION_DOWN ) {
			game.setRightPressed( true );
		} else if( MotionEvent.ACTION_UP == event.e() || MotionEvent.ACTION_OUTSIDE == event.e() || MotionEvent.ACTION_CANCEL == event.e() ) {
			game.setRightPressed( false );
		}
	}


	public void setArrowsVisible( boolean visible ) {
		this.rightButton.a( visible );
		this.leftButton.a( visible );
	}


	void createLanderButton( final Main main, final org.andengine.c.d.e pScene ) {
		GameEngine game = main.getGameState();
		LandingPhysics landing = game.getLanding();
		
		int width = main.getCameraWidth();
		// Placed 5 past half of gasIcon.b() in from the right; for example b() 96 and a camera
		// width of 1280 give x = 1227.
		int x = (int)(width - (this.gasIcon.b()/2f + 5));
		int y = (int)(this.gasIcon.c()/2f + 5);
		this.landerButton = new LanderButton( this, x, y, this.gasIcon, main.C(), landing, game );
		pScene.a( (org.andengine.c.d.d) this.landerButton );
		this.c( this.landerButton );
	}


	public void updateLanderState( boolean shown, final Main main ) {
		DebugLog.i( "", shown + " - pLanderLogic - " + this.landerButton.e() );
		if( shown ) {
			// isAtOpenPosition is checked before setOpen below, so attachArrow runs only when the
			// panel was not already showing.
			if( ! this.infoPanel.isAtOpenPosition() ) {
				main.attachArrow( this.landerButton, 135, 1, 2f );
				main.attachArrow( this.infoPanel.getContent(), 195, 2, 2f );
			}
		}
		// The gas button shows only while landing; the infoPanel update runs whatever shown is.
		this.landerButton.a( shown );
		this.infoPanel.layout(main); 
		this.infoPanel.setOpen( shown );
	}
}

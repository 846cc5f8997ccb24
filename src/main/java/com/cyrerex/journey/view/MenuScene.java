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


	
	e lockButton;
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

	
	public void attachScene( final Main mCom ) {
		org.andengine.c.d.e scn = mCom.getScene();
		   scn.c( this.buildScene( mCom, scn ));
	}

	/**
	 * Call after loadTextures, since the buttons and infoPanel use its textures.
	 */
	public a_2 buildScene( final Main mCom, final org.andengine.c.d.e mScene ) 
	{
		this.backdrop = this.createBackdrop( mCom );
		this.c( this.backdrop );
		
		this.infoPanel = new SlidingPanel( mCom, this.flagTexture, this.testTexture, this.landerTargetIcon );
		mScene.c( this.infoPanel );

		this.lockButton = this.createPauseButton( mCom );
		// Example: a 96-wide button gives halfW 58 and spacing 174.
		int halfW = (int)(this.lockButton.k()/2f + 10);
		// With getCameraHeight() 800, quarter is 200, beating 174, so spacing becomes 200 and y becomes
		// 700.
		int quarter = mCom.getCameraHeight()/4;
		this.spacing = halfW * 3;
		int halfH = (int)(this.lockButton.l()/2f + 10);
		
		int x = mCom.getCameraWidth() - halfW;
		int y = mCom.getCameraHeight() - halfH;
		// a quarter of the screen height wins over the button-based spacing
		if( quarter > this.spacing ) {
			this.spacing = quarter;
			y = mCom.getCameraHeight() - this.spacing/2;
		}
		this.lowPos = new Point( x, y );
		// highPos lies one spacing past lowPos in y, and setLocked and showAllMenu move lockButton
		// between the two.
		this.highPos = new Point( x, y+this.spacing );
		
		lockButton.b(x, y);
		this.menuLayer = new a_2();

		this.homeButton = new LockToggleScene( this, mCom );
		this.homeButton.d( mCom.getCameraWidth() - this.lockButton.k() - 5f );
		

		this.playButton = this.createPlayButton(  mCom );
		// Play shares lockButton's spot; the other three stack one spacing apart: y-spacing,
		// y-2*spacing, y-3*spacing.
		this.playButton.b(x, y);
		
		this.musicButton = this.createMusicButton( mCom );
		this.musicButton.b(x, y-this.spacing);
		
		this.userButton = this.createUserButton( mCom );
		this.userButton.b(x, y-2*this.spacing);
		
		this.menuButton = this.createMenuButton( mCom );
		this.menuButton.b(x, y-3*this.spacing);
		
		this.lockToggleButton = this.createLockToggle( mCom );
		// hiddenPos sits 500 left of shownPos, and showAllMenu moves lockToggleButton between
		// their x values.
		this.hiddenPos = new Point( halfW - 500, halfH );
		this.shownPos = new Point( halfW, halfH );
		this.lockToggleButton.b( this.shownPos.x, this.shownPos.y );
		
		mScene.a( (org.andengine.c.d.d) this.lockButton );
		mScene.a( (org.andengine.c.d.d) this.homeButton );
		mScene.a( (org.andengine.c.d.d) this.playButton );
		mScene.a( (org.andengine.c.d.d) this.musicButton );
		mScene.a( (org.andengine.c.d.d) this.userButton );
		mScene.a( (org.andengine.c.d.d) this.menuButton );
		mScene.a( (org.andengine.c.d.d) this.lockToggleButton );
		
			// The steering regions go below the buttons, which take a touch first where they overlap.
			this.createArrows( mCom, mScene );
		   this.c( this.lockButton );
		   this.c( this.homeButton );
		   this.c( this.lockToggleButton );

		   // The four menu buttons are children of menuLayer, so the modifiers given to menuLayer
		   // in showAllMenu and setLocked act on all four.
		   this.c( this.menuLayer );
		   this.menuLayer.c( this.playButton );
		   this.menuLayer.c( this.musicButton );
		   this.menuLayer.c( this.userButton );
		   this.menuLayer.c( this.menuButton );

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
		this.b( mOffset.x, mOffset.y );
	}
	
	org.andengine.c.c.a_2 createBackdrop( final Main mCom ) {
		int w = mCom.getCameraWidth();
		int h = mCom.getCameraHeight();
		// Centred at (w/2, h/2) with size w by h, so it covers exactly the camera's width by height.
		org.andengine.c.c.a_2 rect = new org.andengine.c.c.a_2( w/2, h/2, w, h, mCom.C() );
		rect.a( org.andengine.f.a.c.a.i, new org.andengine.f.a.c.a( 0, 0.3f, 1f, 0.3f ), 1.0f, 0 );
		rect.b( true );
		rect.c( true );
		return rect;
	}
	
	e createPauseButton( final Main mCom ) {
		e button = new PauseButton( this, 0, 0, this.pauseIcon, mCom.C(), mCom );
		return button;
	}

	e createMenuButton( final Main mCom ) {
		e button = new FinishButton( this, 0, 0, this.menuIcon, mCom.C(), mCom );
		return button;
	}

	e createPlayButton( final Main mCom ) {
		e button = new LevelButton( this, 0, 0, this.playIcon, mCom.C(), mCom );
		return button;
	}

	/**
	 * A TextButton tied to "PREF_LOCK" only when Adv.isLauncherInstalled holds; otherwise an
	 * AdButton with the lock icon.
	 */
	e createLockToggle( final Main mCom ) {
		e button;
		if( Adv.isLauncherInstalled( mCom )) {
			Toggle tg = new TextButton( this, 0, 0, this.unlockedIcon, this.lockIcon, mCom.C(), mCom, "PREF_LOCK" );
			tg.setListener( new FinishListener( this, mCom ));
			button = tg;
		} else {
			button = new AdButton( this, 0, 0, this.lockIcon, mCom.C(), mCom );
		}
		return button;
	}	
	
	/**
	 * Locked sends menuLayer to 5*spacing (1000 when spacing is 200) instead of showAllMenu's 0 or
	 * 3*spacing.
	 */
	public void setLocked( final boolean pIsLocked ) {
		DebugLog.d( "", " lockInterface = " + pIsLocked );
		this.lockButton.y();
		this.menuLayer.y();
		if( pIsLocked ) {
			this.lockButton.a( new l( 1, this.lockButton.j(), this.highPos.y, null, org.andengine.f.g.a.b.a() ));
			this.menuLayer.a( new k( 1, this.menuLayer.i(), 5*this.spacing, null, org.andengine.f.g.a.b.a() ));
		} else {
			this.showAllMenu( true );
		}
	}

	e createMusicButton( final Main mCom ) {
		Toggle tg = new PreferenceToggle( 0, 0, this.musicIcon, mCom.C(), mCom, "PREF_MUSIC" );
        tg.setListener( new ToggleListener( this, mCom ));
		e button = tg;
		return button;
	}

	e createUserButton( final Main mCom ) {
		
		e button = new NextButton( this, 0, 0, this.userIcon, mCom.C(), mCom );
		if( ! Adv.isGameInstalled( mCom )) {
		}
		button.a( true );
		return button;
	}
	
	void showAdventure( final Main mCom ) {
		Adv.showAdvOrAbout( mCom );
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
	void showAllMenu( final boolean yes ) {
		DebugLog.d( "",  " showAllMenu = " + yes );
		this.lockButton.y();
		this.menuLayer.y();
		this.lockToggleButton.y();
		if( this.extraMenu != null ) {
			this.extraMenu.y();
		}
		// extraMenu is always the opposite of the main menu: sent to its hidden x when the menu
		// shows, brought back when it hides.
		if( yes ) {
			this.lockButton.a( new l( 1, this.lockButton.j(), this.highPos.y, null, org.andengine.f.g.a.b.a() ));
			this.menuLayer.a( new k( 1, this.menuLayer.i(), 0, null, org.andengine.f.g.a.b.a() ));
			this.lockToggleButton.a( new k( 1, this.lockToggleButton.i(), this.shownPos.x, null, org.andengine.f.g.a.b.a() ));
			if( this.extraMenu != null ) {
				this.extraMenu.a( new k( 1, this.extraMenu.i(), this.extraMenuHidden.x, null, org.andengine.f.g.a.b.a() ));
			}
		} else {
			this.lockButton.a( new l( 1, this.lockButton.j(), this.lowPos.y, null, org.andengine.f.g.a.b.a() ));
			// Hidden menuLayer target is 3*spacing, for example 600 with spacing 200.
			this.menuLayer.a( new k( 1, this.menuLayer.i(), 3*this.spacing, null, org.andengine.f.g.a.b.a() ));
			this.lockToggleButton.a( new k( 1, this.lockToggleButton.i(), this.hiddenPos.x, null, org.andengine.f.g.a.b.a() ));
			if( this.extraMenu != null ) {
				this.extraMenu.a( new k( 1, this.extraMenu.i(), this.extraMenuPos.x, null, org.andengine.f.g.a.b.a() ));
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

	void createArrows( final Main mCom, final org.andengine.c.d.e pScene ) {
		GameEngine gs = mCom.getGameState();
		LandingPhysics lp = gs.getLanding();
		
		float margin = 15;
		
		this.leftButton = new ConsumingSprite( 0, 0, this.leftIcon, mCom.C() );
		// Touch regions are four times the icon size and are children of the icons, so they follow
		// them.
		LeftArrow lft = new LeftArrow( this, 0, 0, 4*this.leftButton.k(), 4*this.leftButton.l(), gs );
		this.leftButton.c( lft );
		
		this.rightButton = new ConsumingSprite( 0, 0, this.rightIcon, mCom.C() );
		RightArrow rght = new RightArrow( this, 0, 0, this.rightButton.k()*4, this.rightButton.l()*4, gs );
		this.rightButton.c( rght );
		
		// With a 96 icon and margin 15 the centre sits 63 in from each edge.
		this.leftButton.b( this.leftButton.k()/2 + margin, this.leftButton.l()/2 + margin );
		this.rightButton.b( mCom.getCameraWidth() - (this.rightButton.k()/2 + margin), this.rightButton.l()/2 + margin );

		// Each region is passed to pScene.a while the icon itself is attached to this scene.
		pScene.a( (org.andengine.c.d.d) lft );
		c( this.leftButton );
		pScene.a( (org.andengine.c.d.d) rght );
		c( this.rightButton );
		
	}
	
	
	void handleLeftTouch( org.andengine.input.a.a_2 event, final GameEngine gs ) {
		// Any other action, MOVE included, leaves the pressed flag unchanged.
		if( event.e() == MotionEvent.ACTION_DOWN ) {
			gs.setLeftPressed( true );
		} else if( MotionEvent.ACTION_UP == event.e() || MotionEvent.ACTION_OUTSIDE == event.e() || MotionEvent.ACTION_CANCEL == event.e() ) {
			gs.setLeftPressed( false );
		}
	}

	void handleRightTouch( org.andengine.input.a.a_2 event, final GameEngine gs ) {
		if( event.e() == MotionEvent.ACTION_DOWN ) {
			gs.setRightPressed( true );
		} else if( MotionEvent.ACTION_UP == event.e() || MotionEvent.ACTION_OUTSIDE == event.e() || MotionEvent.ACTION_CANCEL == event.e() ) {
			gs.setRightPressed( false );
		}
	}


	public void setArrowsVisible( boolean yes ) {
		this.rightButton.a( yes );
		this.leftButton.a( yes );
	}


	void createLanderButton( final Main mCom, final org.andengine.c.d.e pScene ) {
		GameEngine gs = mCom.getGameState();
		LandingPhysics lp = gs.getLanding();
		
		int wd = mCom.getCameraWidth();
		// Placed 5 past half of gasIcon.b() in from the right; for example b() 96 and a camera
		// width of 1280 give x = 1227.
		int x = (int)(wd - (this.gasIcon.b()/2f + 5));
		int y = (int)(this.gasIcon.c()/2f + 5);
		this.landerButton = new LanderButton( this, x, y, this.gasIcon, mCom.C(), lp, gs );
		pScene.a( (org.andengine.c.d.d) this.landerButton );
		this.c( this.landerButton );
	}


	public void updateLanderState( boolean pLanderLogic, final Main mCom ) {
		DebugLog.i( "", pLanderLogic + " - pLanderLogic - " + this.landerButton.e() );
		if( pLanderLogic ) {
			// isAtOpenPosition is checked before setOpen below, so attachArrow runs only when the
			// panel was not already showing.
			if( ! this.infoPanel.isAtOpenPosition() ) {
				mCom.attachArrow( this.landerButton, 135, 1, 2f );
				mCom.attachArrow( this.infoPanel.getContent(), 195, 2, 2f );
			}
		}
		// The gas button shows only while landing; the infoPanel update runs whatever pLanderLogic is.
		this.landerButton.a( pLanderLogic );
		this.infoPanel.layout(mCom); 
		this.infoPanel.setOpen( pLanderLogic );
	}
}

package com.cyrerex.journey.adv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.DrawableIds;
import com.cyrerex.journey.LayoutIds;
import com.cyrerex.journey.StoreLinks;
import com.cyrerex.journey.StoreType;
import com.cyrerex.journey.ViewIds;
import com.cyrerex.journey.view.GameActivity;

import java.io.IOException;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Promo screen for the launcher package and the base for About. Views are looked up in onCreate,
 * so subclasses must call super first.
 */
public class Adv extends GameActivity{
	View journeyView;
    ImageView marsImage;
	private ITextureRegion texture;
	private Scene scene;
	ImageView jupiterImage;
	View bottomBar;
	View aboutButton;
	View launcherButton;
	TextView infoText;

    /**
     * True only when the launcher package has a launchable activity.
     */
    public static boolean isGameInstalled(Context context){
        return hasLaunchIntent(context, "com.cyrerex");
    }

    static boolean hasLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.adv;
    }

    @Override
    protected int getRenderSurfaceId() {
        return ViewIds.gameSurfaceView;
    }

	/**
	 * Targets an explicit component in the launcher package, so starting it fails if that package
	 * is absent.
	 */
	public static Intent createSecurityIntent() {
        Intent securityLaunch = new Intent();
        securityLaunch.setComponent(new ComponentName("com.cyrerex", "com.cyrerex.security.SecurityActivitySingleInstance"));

        return securityLaunch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        journeyView = findViewById(ViewIds.journey);
        // Hidden unless an extra message or About shows it.
        journeyView.setVisibility(View.GONE);

        launcherButton = findViewById(ViewIds.launcher);
        bottomBar = findViewById(ViewIds.bottom);
        aboutButton = findViewById(ViewIds.about);
        infoText = (TextView) findViewById(ViewIds.text);
        marsImage = (ImageView) findViewById(ViewIds.img_1);
    	jupiterImage = (ImageView) findViewById(ViewIds.img_2);
    	
        if(getIntent()!=null){
        	// The extra is a string resource id, and 0 means none. startAdvWithExtra omits the
        	// extra for 0, so the default here reads as no message.
        	int extra = getIntent().getIntExtra("extra", 0);
        	if(extra!=0){
        		infoText.setText(extra);
        		marsImage.setVisibility(View.GONE);
        		jupiterImage.setVisibility(View.GONE);
        		journeyView.setVisibility(View.VISIBLE);
        	}
        }
        
        ImageView promoImage = (ImageView) findViewById(ViewIds.linkImg);
        // Store-specific badge; any other store keeps the layout's default image.
        if(StoreLinks.STORE.equals(StoreType.AMAZON)){
        		promoImage.setImageResource(DrawableIds.amazon_store);
        }

        if(StoreLinks.STORE.equals(StoreType.SAMSUNG)){
        	promoImage.setImageResource(DrawableIds.samsung_apps);
        }

        

        launcherButton.setClickable(true);
        launcherButton.setOnClickListener(new LauncherClickListener(this));
        
        aboutButton.setClickable(true);
        // Opens the launcher's security screen, whose result comes back in onActivityResult with
        // request code 2.
        aboutButton.setOnClickListener(new SetNextAllowedListener(this));

        // Add links
        LinkClickListener linkListener = new LinkClickListener(this, this);
        
        findViewById(ViewIds.site).setOnClickListener(linkListener);
        findViewById(ViewIds.gplus).setOnClickListener(linkListener);
        findViewById(ViewIds.twitter).setOnClickListener(linkListener);
        findViewById(ViewIds.facebook).setOnClickListener(linkListener);
        ImageView playButtonView = (ImageView) findViewById(ViewIds.gplay);
        playButtonView.setOnClickListener(linkListener); 
        
        if(StoreLinks.STORE.equals(StoreType.AMAZON)){
        	  	playButtonView.setImageResource(DrawableIds.ic_amazon);
        }

        if(StoreLinks.STORE.equals(StoreType.SAMSUNG)){
        	playButtonView.setImageResource(DrawableIds.ic_samsung);
        }

        
    }

    public static boolean isLauncherInstalled(Context context){
    	
        return isPackageInstalled("com.cyrerex", context);
    }
    
	/**
	 * Presence check only; the returned package info is discarded.
	 */
	private static boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * Repackaged builds always get the plain About. Otherwise the real About opens when the
	 * launcher is installed, and this promo when it is not.
	 */
	public static void showAdvOrAbout(final Context context) {
		if (StoreLinks.isRepackaged(context)) {
			startAbout(context, false);
		} else {
			if (isLauncherInstalled(context)) {
				startAbout(context, true);
			} else {					
				startAdv(context);	
			} 
		}
	}

	public static void startAdvWithExtra(Context context, int messageId) {
		Intent i = new Intent(context, Adv.class);
		if (messageId!=0) {
			i.putExtra("extra", messageId);
		}
		
		context.startActivity(i);
	}
	
	public static void startAdv(Context context) {
		startAdvWithExtra(context, 0);
	}
	
	public static void startAbout(Context context, boolean real) {
		Intent i = new Intent(context, About.class);
		
		if (real) {
			i.setAction("com.cyrerex.journey.adv.real_about");
		}
		context.startActivity(i);
	}	
	
	@Override
	protected void loadTextures() throws IOException {
		// Background image from assets, turned into a texture before createScene uses it.
		ITexture texture = new BitmapTexture(getTextureManager(), new BackgroundSource(this));

		texture.load();
		
		this.texture = TextureRegionFactory.extractFromTexture(texture);
		
	}

	@Override
	protected Scene createScene() {
		scene = new Scene();
		
		
		// Background is centered on the camera.
		scene.setBackground(new SpriteBackground(new Sprite( cameraWidth/2, cameraHeight/2, this.texture, getVertexBufferObjectManager())));
		
		return scene;
	}

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
   		DebugLog.d2("", " onActivityResult = "+requestCode + " /| "+ resultCode + " /| "+data );
   		// 2 is the request code SetNextAllowedListener uses. Once that setting closes with
   		// RESULT_OK, this opens this app's store page.
   		if (requestCode == 2 && resultCode == RESULT_OK) {
                        final Intent gpIntent = new Intent(Intent.ACTION_VIEW);
                        gpIntent.setData(Uri.parse(StoreLinks.getStoreUrl(this, "com.cyrerex.journey")));

                        startActivity(gpIntent);
  		}
    }
}

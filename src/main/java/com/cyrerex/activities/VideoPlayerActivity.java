/*
 * Screen that either lets the user browse a web video search page and add a video to a list, or
 * plays one video in an embedded player. onCreate picks the mode from the intent's serialized
 * video item. Without a usable URL it loads the search page with VideoWebViewClient and the add
 * button. Otherwise it loads embed HTML in landscape with VideoFullscreenChromeClient. Helper
 * listeners, clients and tasks call back into setLoading, reloadPage, addVideoToList and finish.
 * Connectivity is checked on create and on each reload.
 */
package com.cyrerex.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.cyrerex.AccessMode;
import com.cyrerex.AppUtils;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.core.NetworkUtils;
import com.cyrerex.files.VideoItem;
import com.cyrerex.ui.dialog.AnimatedCheckDialog;

public class VideoPlayerActivity extends BaseActivity {

	private static final String YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY";
	private static final String TAG = "";

	/**
	 * Value taken from the intent item's getUrl. When it is null, onCreate uses browse mode;
	 * otherwise it becomes the embed path in buildEmbedHtml.
	 */
	String videoUrl;
	/**
	 * Item read from the intent; the fullscreen chrome client reads its thumbnail URL for the
	 * poster fallback.
	 */
	VideoItem videoInfo;
	View progressBar;
    WebView webView;
    View loadButton;
    View playButton;
    String defaultSearchUrl = "http://www.youtube.com/results?search_query=fixiki";
    /**
     * Item that the add button hands to AddVideoTask; a null value makes the task report failure.
     */
    VideoItem pendingVideo;
    String lastLookedUpUrl = "";
    /**
     * Set when the web view history was restored from a saved bundle. It skips the default page
     * load and makes back finish the screen instead of navigating back.
     */
    boolean stateRestored = false;
	

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
	    if (webView!=null){
	    	// The web view writes its back/forward history into the same bundle so onCreate can
	    	// restore it. A null result means nothing was saved.
	    	WebBackForwardList savedState = webView.saveState(outState);
	    	if (savedState==null) {
	    		Logger.verbose(TAG, "Saving state FAILED!");
	    	}
	    	else {
	    		Logger.verbose(TAG, " videodebug Saving state succeeded.");
	    	}
	    }
	    else {
	    	Logger.verbose(TAG, "wv is null!");
	    }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);

		progressBar = findViewById(R.id.pb);

		webView = (WebView) findViewById(R.id.web_view);
		// JavaScript is switched on here and again in onResume, after onPause has turned it off.
		webView.getSettings().setJavaScriptEnabled(true);	
		// Default chrome client used in browse mode; the playback branch below replaces it.
		webView.setWebChromeClient(new VideoChromeClient(this));

		// An empty bundle or a failed restore leaves stateRestored false, so the default page is
		// loaded later in browse mode.
		if (savedInstanceState != null) {
			if (savedInstanceState.isEmpty()){
				Logger.verbose(TAG, " videodebug Can't restore state because bundle is empty.");
			}
			else if (webView.restoreState(savedInstanceState) == null) {
				Logger.verbose(TAG, " videodebug Restoring state FAILED!");
			} else {
				Logger.verbose(TAG, " videodebug Restoring state succeeded.");
				stateRestored = true;
			}
		} 

		// Runs before the intent is read. In kids mode without Wi-Fi it can call finish, but the
		// rest of onCreate still runs.
		checkConnection();

		if (getIntent() != null) {
			// A missing or wrongly typed extra throws here (a null item fails on getUrl). The
			// exception is only printed, videoUrl stays null, and browse mode is chosen.
			try {
				videoInfo = (VideoItem) getIntent().getSerializableExtra("VideoPlayerActivity_url");
				videoUrl = videoInfo.getUrl();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Logger.debug(TAG, " videodebug VideoPlayerActivityurl =  " + videoUrl);

		if (videoUrl == null ){
			
			// The picture listener is attached only before Honeycomb, API 11.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				webView.setPictureListener(new WebPictureListener(this));
			}
			
			webView.setWebViewClient(new VideoWebViewClient(this));

			loadButton = findViewById(R.id.btn);
			// playButton is looked up only up to Gingerbread MR1, API 10, and otherwise stays
			// null.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				playButton = findViewById(R.id.btn_play);

			}
			loadButton.setOnClickListener(new AddVideoClickListener(this));


			View exitButton = findViewById(R.id.exit);
			exitButton.setVisibility(View.VISIBLE);
			exitButton.setOnClickListener(new VideoExitClickListener(this));


			// A restored history keeps its page, so the default search page is loaded only on a
			// fresh start.
			if (!stateRestored){
				webView.loadUrl(defaultSearchUrl);
			}

			// The standalone player intent is built only to test whether any installed app can
			// handle it. If none can, showYoutubeDialog may prompt for installation.
			if (!AppUtils.isIntentResolvable(this, YouTubeStandalonePlayer.createVideoIntent(this, YOUTUBE_KEY, "xxx", 0, true, false))){
				showYoutubeDialog();
			}

		} else {

			ViewGroup fullscreenVidLayout = (ViewGroup) findViewById(R.id.container);
			// Playback mode swaps in the fullscreen client so that a page's fullscreen video goes
			// into the container view.
			webView.setWebChromeClient(new VideoFullscreenChromeClient(this, fullscreenVidLayout));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			String html = buildEmbedHtml(videoUrl);

			Logger.debug(TAG, " videodebug VideoPlayerActivityurl html =  " + html);

			// Android 2.2 - 2.3.3 report themselves as Android 2.1
			String userAgentString = webView.getSettings().getUserAgentString();

			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
				userAgentString = userAgentString.replace("Android 2.2", "Android 2.1");
			}

			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD) {
				userAgentString = userAgentString.replace("Android 2.3", "Android 2.1");
			}

			// Each branch matches exactly one API level, so at most one replacement is applied.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
				userAgentString = userAgentString.replace("Android 2.3.3", "Android 2.1");
			}

			webView.getSettings().setUserAgentString(userAgentString);

			// Empty base and history URLs are passed; the iframe's absolute src is what loads the
			// embed page.
			webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

		}
	}
	
	

	/**
	 * Shows the progress bar and hides the web view, or the reverse. Called by the add task and
	 * the web and chrome clients as pages start, progress and finish.
	 */
	void setLoading(boolean loading){
		if (loading){
			progressBar.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}
		else {
			progressBar.setVisibility(View.GONE);	
			webView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The prompt appears while "youtube_new" in "pref_application" is true, which is the default.
	 * YoutubeCheckedListener stores the inverse of the dialog's checkbox, so checking it stops
	 * later prompts.
	 */
	public void showYoutubeDialog() {
		final SharedPreferences preferences = getSharedPreferences("pref_application", Context.MODE_PRIVATE);

		boolean youtubeNew = preferences.getBoolean("youtube_new",  true);
		if (youtubeNew) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setPositiveButton(R.string.com_cyrerex_video_player_need_youtube_play, new YoutubeInstallClickListener(this))
			.setMessage(R.string.com_cyrerex_video_player_need_youtube);

			AnimatedCheckDialog addCheckDialog = new AnimatedCheckDialog(builder, 0, new YoutubeCheckedListener(this));
			addCheckDialog.show(getSupportFragmentManager(),  "youtube_new");
		}
	}



	/**
	 * Acts only on the states "no_internet" and "no_wifi"; any other state does nothing. Without
	 * internet, every mode except kids mode gets a retry/cancel dialog. Without Wi-Fi, kids mode
	 * finishes the screen when the Wi-Fi video preference is true (its default), and other modes
	 * get an OK/cancel warning.
	 */
	void checkConnection() {
		String state = NetworkUtils.getNetworkState(this);
		if (state.equals("no_internet")){
			if (ModeSwitcher.getCurrentMode(this) != AccessMode.KIDS_MODE) {
				// Any exception from building or showing the dialog is only printed, and the
				// screen stays open.
				try {
					new AlertDialog.Builder(this)
					.setPositiveButton(R.string.try_again, new RetryClickListener(this))
					.setNegativeButton(R.string.cancel, new NoInternetDialogCancelListener(this))
					.setMessage(R.string.com_cyrerex_video_player_dialog_no_internet)
					.create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (state.equals("no_wifi")){
			Logger.info(TAG, " ModeSwitcher.getCurrentMode()  = " + ModeSwitcher.getCurrentMode(this));
			if (ModeSwitcher.getCurrentMode(this) == AccessMode.KIDS_MODE) {

				boolean wifiVideoAllowed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean((getString(R.string.wifi_video_key)), true);
				Logger.info(TAG, " videodebug  wifi_video_key = " + wifiVideoAllowed);

				if (wifiVideoAllowed) finish();

			} else {
				// OK just dismisses and lets playback continue; cancel finishes the screen.
				try {
					new AlertDialog.Builder(this).setPositiveButton(R.string.ok, null)
					.setNegativeButton(R.string.cancel, new VideoCancelClickListener(this))
					.setMessage(R.string.com_cyrerex_video_player_dialog_no_wifi)
					.create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
 
   
	/**
	 * Used by the retry button. Connectivity is checked again first, so a still-missing connection
	 * brings the dialog back, and the current page is reloaded regardless.
	 */
	void reloadPage() {
		checkConnection();
		webView.reload();
	}
	
	/**
	 * The page URL is only logged. The task saves pendingVideo, so whatever item was last stored
	 * there is what gets added.
	 */
	void addVideoToList(String pageUrl){
		Logger.warning(TAG, " videodebug  URL  = " + pageUrl);
		new AddVideoTask(this).execute(pendingVideo);
	}

    /**
     * Returns an iframe that fills the full width and 95% of the height with autoplay on.
     * embedCode is concatenated unchanged into the src path.
     */
    public String buildEmbedHtml(String embedCode) {
        return "<iframe" + " class=\"youtube-player\""+
                " style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\""+
                " id=\"ytplayer\" type=\"text/html\""+
                " src=\"http://www.youtube.com/embed/" +
                embedCode + "?autoplay=1\""+
                " frameborder=\"0\">" +
                "\n" +
                "</iframe>\n";
    }
	
	/**
	 * Back moves through web history when possible, but after a restored state it always finishes
	 * the screen; in both cases the key is consumed. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Logger.debug(TAG, "videodebug wv.canGoBack() = " + webView.canGoBack() );
			if (webView.canGoBack() && !stateRestored){
				webView.goBack();
			}
			else {
				finish();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}    
	
	    /**
	     * Turns JavaScript off and pauses the web view. If that throws, WebView.onPause is invoked
	     * again through reflection, and a second failure is only printed.
	     */
	    @Override
		public void onPause() {
	    	  super.onPause(); 
	    	  try {
	    		  webView.getSettings().setJavaScriptEnabled(false);
	    		  webView.onPause();
	    	  }catch (Exception e) {
	    		  e.printStackTrace();
	    		  try {
	    			  Class.forName("android.webkit.WebView")
	    			  .getMethod("onPause", (Class[]) null)
	    			  .invoke(webView, (Object[]) null);
	    		  } catch(Exception exception) {
	    			  exception.printStackTrace();
	    		  } 
	    	  }			
		}

	    @Override
		public void onResume() {
	    	  super.onResume();
	    	  // Undoes onPause.
	    	  webView.getSettings().setJavaScriptEnabled(true);
	    	  webView.onResume();
		}

}

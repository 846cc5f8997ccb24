package com.cyrerex.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cyrerex.AccessMode;
import com.cyrerex.AppUtils;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.activities.BaseActivity;
import com.cyrerex.core.Logger;
import com.cyrerex.service.AppsScannerService;

import java.io.File;

public class VideoViewActivity extends BaseActivity {

	String videoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_view);
		VideoView player = (VideoView)findViewById(R.id.video);
		if (getIntent() != null) {
			videoPath = getIntent().getStringExtra("path");
		}
		if (videoPath != null) {
			player.setOnErrorListener(new VideoErrorListener(this));
			player.setVideoPath(getIntent().getStringExtra("path"));
			MediaController controller = new MediaController(this);
			player.setMediaController(controller);
			player.start();
		} else {
			Logger.debug("VideoViewActivity" , "path is null");
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	void callAnotherPlayer() {
		Logger.debug("" , "callAnotherPlayer");
		try {
			AppsScannerService.setNextAllowed();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(videoPath)), "video/*");
			// Resolvability is checked first, since startActivity throws when no app matches the
			// intent.
			if (AppUtils.isIntentResolvable(this, intent)) {
				if (ModeSwitcher.getCurrentMode(this) == AccessMode.PARENT_MODE) {
					
					AnotherCanPlayDialog dialog = new AnotherCanPlayDialog(this , intent);
					dialog.show(getSupportFragmentManager(),
							"AnotherCanPlayDialog");
				} else {
					startActivity(intent);
					finish();
				}
			} else {
				if (ModeSwitcher.getCurrentMode(this) == AccessMode.PARENT_MODE) {
					NoOneCanPlayDialog dialog = new NoOneCanPlayDialog(this);
					dialog.show(getSupportFragmentManager(),
							"NoOneCanPlayDialog");
				} else {
					finish();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();

		}
	}

}

// Stand-in for a YouTube player library's OpenYouTubePlayerActivity: started with data
// ytv://<video id>, it shows that video's page on www.youtube.com in a WebView.
package com.keyes.youtube;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OpenYouTubePlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        String id = getIntent().getData() == null ? null
                : getIntent().getData().getEncodedSchemeSpecificPart();
        if (id == null) {
            finish();
            return;
        }
        if (id.startsWith("//")) {
            id = id.substring(2);
        }
        web.loadUrl("https://www.youtube.com/watch?v=" + id);
    }
}

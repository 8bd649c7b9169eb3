/*
 * Shows a help page in a WebView, loading the asset file named by the helpfile string resource,
 * and closes itself when the action bar's home button is pressed.
 */
package com.cyteza.newpermutation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The up arrow is enabled only when the platform action bar exists.
        if (getActionBar() != null) getActionBar().setDisplayHomeAsUpEnabled(true);
        WebView wv=findViewById(R.id.webview);
        wv.loadUrl("file:///android_asset/" + getResources().getString(R.string.helpfile));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

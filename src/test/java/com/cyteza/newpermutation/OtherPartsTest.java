package com.cyteza.newpermutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherPartsTest {

    private InputBoxActivity boxWith(String name) {
        InputBoxActivity box = Robolectric.setupActivity(InputBoxActivity.class);
        ((EditText) box.findViewById(R.id.editTextDialogUserInput)).setText(name);
        return box;
    }

    @Test
    public void inputBoxOkReturnsTheName() {
        InputBoxActivity box = boxWith("myform");
        box.findViewById(R.id.btnOk).performClick();
        assertTrue(box.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
        assertEquals("myform", shadowOf(box).getResultIntent().getStringExtra("sFileName"));
    }

    @Test
    public void inputBoxEmptyNameOrCancelIsCanceled() {
        InputBoxActivity box = boxWith("");
        box.findViewById(R.id.btnOk).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(box).getResultCode());

        box = boxWith("myform");
        box.findViewById(R.id.btnCancel).performClick();
        assertTrue(box.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(box).getResultCode());
        assertNull(shadowOf(box).getResultIntent().getExtras());
    }

    @Test
    public void helpLoadsTheShippedPage() throws Exception {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        String file = help.getString(R.string.helpfile);
        WebView wv = help.findViewById(R.id.webview);
        assertEquals("file:///android_asset/" + file, shadowOf(wv).getLastLoadedUrl());
        try (InputStream in = help.getAssets().open(file)) {
            assertTrue(in.read() > 0);
        }
    }

    @Test
    public void tokenServiceLogsTheRefreshedToken() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0);
        assertEquals(fbInstanceIDService.class.getName(), found.get(0).serviceInfo.name);

        Robolectric.buildService(fbInstanceIDService.class, event).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertFalse(token.isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("fbInstanceIDService");
        assertEquals("Refreshed token: " + token, logs.get(0).msg);
    }
}

/*
 * When Firebase refreshes this instance's ID token, fetches the current token, logs it at debug
 * level under the class tag, and passes it to sendRegistrationToServer.
 */
package com.cyteza.newpermutation;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class fbInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "fbInstanceIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Log.d(TAG,"Refreshed token: "+refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken){
    }
}

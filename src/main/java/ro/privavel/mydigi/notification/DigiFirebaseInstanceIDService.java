package ro.privavel.mydigi.notification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ro.privavel.mydigi.Singleton;

/**
 * @desc Used for handling notification service refreshes.
 */
public class DigiFirebaseInstanceIDService extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {

        // Update the existing token if it was changed or expired.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Keeps the stored token current. A null token returned here is saved as-is.
        Singleton.getInstance().saveToShPrefStr("fbToken", refreshedToken);

    }
}

package com.rendadex.primaryfifthexams;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the pupil, with a toast, when the device has no active network: the exams' ads and the
 * links need the internet.
 */
public class CheckInternetConnection {

    public void CheckInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Toast.makeText(context, "لا يوجد اتصال بالإنترنت، من فضلك اتصل بالإنترنت لتعمل كل خدمات التطبيق", Toast.LENGTH_LONG).show();
        }
    }
}

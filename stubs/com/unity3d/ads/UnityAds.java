// Stand-in for the Unity Ads SDK, which no registry here serves. It shows no ad and reaches no
// server, but answers through the listeners as the service would: initialize completes, load
// makes a placement ready, show of a ready placement starts and completes it (and uses it up),
// show of one not loaded fails once. Each call is logged under the tag "UnityAds".
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        Log.i("UnityAds", "initialize " + gameId);
        listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i("UnityAds", "load " + placementId);
        loaded.add(placementId);
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Log.i("UnityAds", "show " + placementId);
        if (!loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement not loaded");
            return;
        }
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}

// Stand-in for the Unity Ads SDK's banner: an empty view of the banner's size in dp. It shows no
// ad: see com.unity3d.ads.UnityAds.
package com.unity3d.services.banners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void load() {
        Log.i("UnityAds", "load banner " + placementId);
    }
}

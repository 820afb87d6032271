/*
 * Shows the first-semester subject menu, where each of five subject buttons starts that subject's
 * screen, requests an interstitial ad and closes this menu. onCreate wires the buttons, runs the
 * connection check and starts Unity Ads initialization. On completion the interstitial for
 * placementId is loaded, and failed loads or shows request it again. Back, from the on-screen
 * button or the system, always returns to MainActivity.
 */
package com.rendadex.primaryfifthexams;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class SubjectsSem1Activity extends AppCompatActivity {
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Copied from TestModeClass when the activity is constructed and passed unchanged to
     * UnityAds.initialize.
     */
    private boolean testMode= TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_sem1);
        TextView TitleText = findViewById(R.id.TitleText);
        TitleText.setText("اختبارات شاملة الترم الأول");
        Button btnBack = findViewById(R.id.btnBack);
        Button btnEnglishSem1 = findViewById(R.id.btnEnglishSem1);
        Button btnMaths = findViewById(R.id.btnMaths);
        Button btnScienceSem1 = findViewById(R.id.btnScienceSem1);
        Button btnTechnologySem1 = findViewById(R.id.btnTechnologySem1);
        Button btnMaharatSem1 = findViewById(R.id.btnMaharatSem1);
        // Each subject here opens its screen directly, with no part-choice dialog like the
        // second-semester menu uses.
        openAcitivity(btnEnglishSem1, EnglishSem1Activity.class);
        openAcitivity(btnMaths, MathsSem1Activity.class);
        openAcitivity(btnScienceSem1, ScienceSem1Activity.class);
        openAcitivity(btnTechnologySem1, TechnologySem1Activity.class);
        openAcitivity(btnMaharatSem1, MaharatSem1Activity.class);
        new CheckInternetConnection().CheckInternetConnection(this);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Called last in onCreate, after all handlers are attached; until onInitializationComplete
        // fires and the load finishes, a subject click has no loaded ad to show.
        UnityAds.initialize(this, unityGameID,testMode,myAdsListener);

    }

    /**
     * The order is: start the subject screen, request the interstitial with this activity as host,
     * then finish so the menu leaves the back stack.
     */
    public void openAcitivity(Button btn, Class cl) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), cl);
                startActivity(intent);
                UnityAds.show(SubjectsSem1Activity.this,placementId,showListener);
                finish();
            }
        });
    }

    /**
     * Overrides default back navigation so it always starts MainActivity and finishes, whichever
     * screen opened this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }




    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // Reloads the placement reported by the failed load with the same listener, so
            // failures are retried right away.
            UnityAds.load(s,loadListener);
        }
    };
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show triggers a fresh load, so the next subject click can have an ad to
            // show.
            UnityAds.load(s, loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    };
}

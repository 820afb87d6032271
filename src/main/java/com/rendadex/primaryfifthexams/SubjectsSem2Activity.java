/*
 * Shows the second-semester subject menu. The English and Science buttons open their screens
 * directly, while the Technology, Derasat and Maharat buttons first show a dialog choosing between
 * a multiple-choice screen and a true/false screen. Opening any screen starts it, requests an
 * interstitial ad and finishes this menu. onCreate wires the buttons, runs the connection check
 * and starts Unity Ads initialization, after which myAdsListener loads the ad for placementId and
 * the load and show listeners reload it on failure. Back always returns to MainActivity.
 */
package com.rendadex.primaryfifthexams;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rendadex.primaryfifthexams.ExamActivitySem2.MaharatTrueFalseSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5DerasatTrueFalseSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.TechnologyTrueFalseExamSem2Activity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class SubjectsSem2Activity extends AppCompatActivity {
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Captured once per instance from TestModeClass; like unityGameID, it is read only by the
     * initialize call in onCreate.
     */
    private boolean testMode= TestModeClass.TrueFalse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_sem2);
        TextView TitleText=findViewById(R.id.TitleText);
        TitleText.setText("اختبارات شاملة الترم الثانى");

        Button btnBack = findViewById(R.id.btnBack);
        Button btnEnglishSem2 = findViewById(R.id.btnEnglishSem2);
        Button btnDerasatSem2 = findViewById(R.id.btnDerasatSem2);
        Button btnScienceSem2 = findViewById(R.id.btnScienceSem2);
        Button btnTechnologySem2 = findViewById(R.id.btnTechnologySem2);
        Button btnMaharatSem2 = findViewById(R.id.btnMaharatSem2);

        openActivity(btnEnglishSem2, EnglishSem2Activity.class);
        // Science is entered directly because ScienceSem2Activity offers its own per-unit part
        // dialog, and its back handling returns to this menu.
        openActivity(btnScienceSem2, ScienceSem2Activity.class);

        // Each pair lists the multiple-choice class first and the true/false class second,
        // matching how showDiologSemesters labels its first and second buttons.
        ButtonClick(btnTechnologySem2,TechnologySem2Activity.class, TechnologyTrueFalseExamSem2Activity.class);
        ButtonClick(btnDerasatSem2,DerasatSem2Activity.class, P5DerasatTrueFalseSem2Activity.class);
        ButtonClick(btnMaharatSem2,MaharatSem2Activity.class, MaharatTrueFalseSem2Activity.class);


        new CheckInternetConnection().CheckInternetConnection(this);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Initialization is requested after the handlers are set, but loading starts only in
        // myAdsListener, so an early click reaches UnityAds.show with nothing loaded yet.
        UnityAds.initialize(this, unityGameID,testMode,myAdsListener);
    }

    /**
     * Starts cl, asks for the interstitial with this activity as host, then finishes this menu; it
     * serves both the direct subject buttons and the two buttons inside the part dialog.
     */
    public void openActivity(Button btn, Class cl) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), cl);
                startActivity(intent);
                UnityAds.show(SubjectsSem2Activity.this,placementId,showListener);
                finish();
            }
        });
    }




    /**
     * Any button passed in opens the dialog that picks one of its two screens.
     */
    public void ButtonClick(Button btn,Class cl1,Class cl2) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiologSemesters(cl1,cl2);
            }
        });
    }

    /**
     * Each call inflates a new two_parts_design view, so its buttons carry handlers bound only to
     * this call's pair of classes before CreatDiolog shows it.
     */
    public void showDiologSemesters(Class cls1,Class cls2) {
        //create dialog
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is null because the view becomes the dialog's content, not part of this
        // activity's layout.
        View QuestionsDialog = layoutInflater.inflate(R.layout.two_parts_design, null);
        Button btnPart1=QuestionsDialog.findViewById(R.id.btnPart1);
        Button btnPart2=QuestionsDialog.findViewById(R.id.btnPart2);
        openActivity(btnPart1,cls1);
        openActivity(btnPart2,cls2);

        btnPart1.setText("اختر من متعدد");
        btnPart2.setText("صح أم خطأ");
        CreatDiolog(QuestionsDialog);
    }
    /**
     * Shows view in a title-less dialog with a transparent window background; no dismiss call is
     * made, because choosing a part finishes the whole activity.
     */
    public void CreatDiolog(View view) {
        final Dialog dialog = new Dialog(this);
        // A window feature must be requested before content is added, so this call precedes
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Replaces default back navigation: it always starts MainActivity and finishes, rather than
     * returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Loading is requested only from onInitializationComplete; onInitializationFailed does
     * nothing, so after a failed initialization a load happens only through showListener's failure
     * path.
     */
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
            // Reloads the placement named by the failed load with this same listener, so failed
            // loads retry immediately.
            UnityAds.load(s,loadListener);
        }
    };
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show starts a new load so a later click can find an ad ready.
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

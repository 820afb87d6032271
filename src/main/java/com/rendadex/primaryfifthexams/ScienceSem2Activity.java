/*
 * Shows a science exam menu whose exam buttons open a dialog offering two variants of a unit part,
 * multiple choice and true/false, and then start the chosen exam screen while showing an
 * interstitial ad. onCreate wires the buttons, runs the connection check and starts Unity Ads
 * initialization. myAdsListener then loads the interstitial for placementId, and the load and show
 * listeners request it again when loading or showing fails. Picking an exam or going back starts
 * the next screen and then finishes this one, so it leaves the back stack.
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

import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part1ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part1TrueFalseExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part2ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part2TrueFalseExamSem2Activity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ScienceSem2Activity extends AppCompatActivity {
    /**
     * Placement name used by the load call in myAdsListener and by the show call in openActivity,
     * so both refer to the same interstitial.
     */
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Copied from TestModeClass when the activity is constructed; only the initialize call in
     * onCreate reads it.
     */
    private boolean testMode = TestModeClass.TrueFalse;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_science_sem2);
        Button btnExam1 = findViewById(R.id.btnExam1);
        Button btnExam2 = findViewById(R.id.btnExam2);
        Button btnExam3 = findViewById(R.id.btnExam3);
        Button btnExam4 = findViewById(R.id.btnExam4);
        Button btnBack = findViewById(R.id.btnBack);
        TextView TitleText = findViewById(R.id.TitleText);
        TitleText.setText("اختبارات علوم ترم تانى");
        // The on-screen back button goes through onBackPressed, so it and the system back key both
        // return to SubjectsSem2Activity.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each call lists the multiple-choice exam class first and its true/false counterpart
        // second, because showDiologSemesters labels its first dialog button for multiple choice
        // and its second for true/false.
        ButtonClick(btnExam1, P5ScienceUnit3Part1ExamSem2Activity.class, P5ScienceUnit3Part1TrueFalseExamSem2Activity.class);
        ButtonClick(btnExam2, P5ScienceUnit3Part2ExamSem2Activity.class, P5ScienceUnit3Part2TrueFalseExamSem2Activity.class);
        new CheckInternetConnection().CheckInternetConnection(this);
        // Instance field initializers run before onCreate, so myAdsListener already exists here;
        // loading waits for onInitializationComplete, so a click before then reaches UnityAds.show
        // with nothing loaded yet.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
    }

    /**
     * The click starts cl first, then asks for the interstitial with this activity as host, then
     * finishes this screen.
     */
    public void openActivity(Button btn, Class cl) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), cl);
                startActivity(intent);
                UnityAds.show(ScienceSem2Activity.this, placementId, showListener);
                finish();
            }
        });
    }

    /**
     * Replaces the default back behaviour: instead of returning to whatever screen came before, it
     * always starts SubjectsSem2Activity and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Loading is requested only once initialization completes; a failed initialization does
     * nothing, so no load is requested until a show attempt fails.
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
            // Requests the placement named by the failed load again with this same listener, so
            // failed loads are retried immediately.
            UnityAds.load(s, loadListener);
        }
    };
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show starts a fresh load, so a later click can find an ad ready.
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

    /**
     * The click only opens the part dialog for this pair of classes; no screen starts until one of
     * the dialog's buttons is pressed.
     */
    public void ButtonClick(Button btn, Class cl1, Class cl2) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiologSemesters(cl1, cl2);
            }
        });
    }

    /**
     * Each call inflates a new two_parts_design view, so the dialog buttons get handlers bound
     * only to this call's pair of classes.
     */
    public void showDiologSemesters(Class cls1, Class cls2) {
        //create dialog
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the dialog's content rather than
        // part of this activity's layout.
        View QuestionsDialog = layoutInflater.inflate(R.layout.two_parts_design, null);
        Button btnPart1 = QuestionsDialog.findViewById(R.id.btnPart1);
        Button btnPart2 = QuestionsDialog.findViewById(R.id.btnPart2);
        openActivity(btnPart1, cls1);
        openActivity(btnPart2, cls2);

        btnPart1.setText("اختر من متعدد");
        btnPart2.setText("صح أم خطأ");
        CreatDiolog(QuestionsDialog);
    }

    /**
     * Shows view in a title-less dialog with a transparent window background, so only the inflated
     * layout draws; nothing here dismisses it, because choosing a part finishes the activity.
     */
    public void CreatDiolog(View view) {
        final Dialog dialog = new Dialog(this);
        // A window feature must be requested before content is set, so this call comes before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}

/*
 * Shows the second-term English exam menu. Six unit buttons are relabelled and the sixth is
 * hidden; the other five, plus the story button, are wired through openActivity, while the
 * final-exam button opens a dialog of four more buttons wired the same way. Every exam click
 * starts the chosen activity, shows a Unity interstitial for placementId and finishes this screen.
 * onCreate initialises Unity Ads, myAdsListener loads the placement once that completes, and
 * loadListener and showListener ask for a new load after any load or show failure. Back, by button
 * or system key, goes to SubjectsSem2Activity.
 */
package com.rendadex.primaryfifthexams;

import android.app.Dialog;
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

import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart1ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart2ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart3ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart4ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishStoryExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit10ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit11ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit7ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit8ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit9ExamActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class EnglishSem2Activity extends AppCompatActivity {
    /**
     * Used by every load and show call here; inside the listeners the callback parameter of the
     * same name shadows this field.
     */
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Read once when the activity is constructed and passed to UnityAds.initialize.
     */
    private boolean testMode = TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_sem2);

        Button btnBack = findViewById(R.id.btnBack);
        TextView TitleText = findViewById(R.id.TitleText);
        Button btnUnit1 = findViewById(R.id.btnUnit1);
        Button btnUnit2 = findViewById(R.id.btnUnit2);
        Button btnUnit3 = findViewById(R.id.btnUnit3);
        Button btnUnit4 = findViewById(R.id.btnUnit4);
        Button btnUnit5 = findViewById(R.id.btnUnit5);
        Button btnUnit6 = findViewById(R.id.btnUnit6);
        Button btnStory = findViewById(R.id.btnStory);
        Button btnFinalExam = findViewById(R.id.btnFinalExam);

        TitleText.setText("اختبارات الصف الخامس ترم ثانى");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the override at the end of the class, so this button also leads to
                // SubjectsSem2Activity.
                onBackPressed();
            }
        });

        // The buttons keep their layout ids 1 to 6 but are labelled with the numbers 7 to 12; for
        // example btnUnit3 shows 9 and opens P5EnglishUnit9ExamActivity.
        btnUnit1.setText("الوحدة 7");
        btnUnit2.setText("الوحدة 8");
        btnUnit3.setText("الوحدة 9");
        btnUnit4.setText("الوحدة 10");
        btnUnit5.setText("الوحدة 11");
        btnUnit6.setText("الوحدة 12");
        // The sixth button is hidden and never gets a click listener, so no unit 12 exam is
        // reachable from here.
        btnUnit6.setVisibility(View.GONE);

        openActivity(btnUnit1, P5EnglishUnit7ExamActivity.class);
        openActivity(btnUnit2, P5EnglishUnit8ExamActivity.class);
        openActivity(btnUnit3, P5EnglishUnit9ExamActivity.class);
        openActivity(btnUnit4, P5EnglishUnit10ExamActivity.class);
        openActivity(btnUnit5, P5EnglishUnit11ExamActivity.class);
        openActivity(btnStory, P5EnglishStoryExamSem2Activity.class);

        // The final exam has four parts, so this button opens a chooser dialog rather than an
        // activity.
        ButtonClick2(btnFinalExam, P5EnglishFinalPart1ExamSem2Activity.class, P5EnglishFinalPart2ExamSem2Activity.class, P5EnglishFinalPart3ExamSem2Activity.class, P5EnglishFinalPart4ExamSem2Activity.class);

        new CheckInternetConnection().CheckInternetConnection(this);

        // Loading waits for myAdsListener's completion callback; an initialisation failure is
        // ignored and leaves no load requested.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
    }

    /**
     * Only attaches a listener. Each click builds a new Intent for the given class, starts it,
     * asks Unity to show the interstitial over this activity and then finishes this screen.
     */
    public void openActivity(final Button button, final Class activity) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                UnityAds.show(EnglishSem2Activity.this, placementId, showListener);
                finish();
            }
        });
    }

    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // The first load is requested only after initialisation succeeds.
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }
    };

    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Retries at once with the placement that failed, with no delay or limit, so each
            // failure produces another load request.
            UnityAds.load(placementId, loadListener);
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // A failed show requests a new load, so the placement is loaded again for the next
            // click.
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        }
    };

    /**
     * The dialog is built at click time, so each click inflates a new dialog with its own four
     * buttons.
     */
    public void ButtonClick2(Button button, final Class activity1, final Class Activity2, final Class Activity3, final Class Activity4) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDiologExams2(activity1, Activity2, Activity3, Activity4);
            }
        });
    }

    public void showDiologExams2(final Class FirstActivity, final Class SecondActivity, final Class ThirdActivity, final Class FourthActivity) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the dialog's content.
        View view = inflater.inflate(R.layout.four_parts_design, null);
        Button btn1 = view.findViewById(R.id.btnPart1);
        Button btn2 = view.findViewById(R.id.btnPart2);
        Button btn3 = view.findViewById(R.id.btnPart3);
        Button btn4 = view.findViewById(R.id.btnPart4);

        btn1.setText("امتحان 1");
        btn2.setText("امتحان 2");
        btn3.setText("امتحان 3");
        btn4.setText("امتحان 4");

        // Each part button reuses openActivity, so picking a part starts that exam, shows the ad
        // and finishes this activity; the dialog itself is not dismissed here.
        openActivity(btn1, FirstActivity);
        openActivity(btn2, SecondActivity);
        openActivity(btn3, ThirdActivity);
        openActivity(btn4, FourthActivity);

        CreatDiolog(view);
    }

    public void CreatDiolog(View view) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The transparent window background lets the layout's own background show instead of the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Starts the subject list and finishes this activity without calling super, so back always
        // leads to SubjectsSem2Activity rather than to whatever lies below in the stack.
        Intent intent = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
        startActivity(intent);
        finish();
    }
}

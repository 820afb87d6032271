/*
 * Runs a semester-one English multiple-choice exam on a single screen. updateQuestion loads the
 * next question, its four choices and its correct answer from EnglishExamClassP5Sem1 into the
 * views. The choice buttons colour the user's pick and the right answer, and Next scores the pick,
 * saves the on-screen question as a row in the local database and moves on. The handlers share
 * state through the views' own text and backgrounds and through the counters mQuestion,
 * mQuestionNumber, mScore and count, so they rely on onCreate having loaded the first question
 * before any click. Saved rows are cleared at each launch and later listed in a review sheet,
 * while Unity Ads supplies a bottom banner and an interstitial shown on every third Next press.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.ExamClassSem1.EnglishExamClassP5Sem1;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class EnglishSem1Activity extends AppCompatActivity{
    Button Next, FinishExam,BackToExams,ShowReveisionSheet,BackToDegree;
    LinearLayout QuesitonsDesign,RevisionSheetLayout,bannerAd;
    TextView AnswerIs,ChoiceOfUse,finalScore,questionNumber;
    String AnswerType;
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    /**
     * Question bank read by index through getQuestion, getChoice1 to getChoice4 and
     * getCorrectAnswer; TotalQuestions below takes its array length once, when the activity object
     * is built.
     */
    private EnglishExamClassP5Sem1 mQuestions = new EnglishExamClassP5Sem1();
    private String mAnswer;
    /**
     * Starts at 1 and is raised once per loaded question by updateQuestionNumber, so it already
     * reads 2 when Next is first pressed; the interstitial check in Next depends on this offset.
     */
    private int count=1;
    private int mScore = 0;
    /**
     * One-based number shown to the user, raised on every updateQuestion call, including the final
     * call that loads nothing.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load; it is raised only when a question is actually
     * loaded, so it never passes the bank's length.
     */
    private int mQuestionNumber = 0;
    int TotalQuestions = mQuestions.mQuestions.length;
    /**
     * Built with the activity as its context during construction; it stores one row per answered
     * question for the review sheet.
     */
    mySqlClass db = new mySqlClass(this);
    ListView MyList;
    AdapterClass adapterClass;
    ArrayList<ListItems> arrayList;
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;//True For Test Mode And False For Live
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_sem1);
        // Clears rows left by an earlier attempt so the review sheet lists only this attempt's
        // answers.
        deleteRevisionSheet();
        finalScore = findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next = findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);
        BackToExams = findViewById(R.id.btnBackToExams);
        AnswerIs = findViewById(R.id.AnswerIS);
        ChoiceOfUse = findViewById(R.id.ChoiceOfUser);
        questionNumber = findViewById(R.id.questionNumber);
        ShowReveisionSheet = findViewById(R.id.btnShowReveisionSheet);
        BackToDegree = findViewById(R.id.btnBackToDegree);
        MyList=findViewById(R.id.mylistview);
        new CheckInternetConnection().CheckInternetConnection(this);
        bannerAd = findViewById(R.id.banner_ad);
        // Once initialisation completes, myAdsListener starts loading the interstitial, so the ad
        // shown from Next is normally ready by then.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        // The 320 by 50 banner is loaded and placed in the banner_ad container, which sits beside
        // the exam views.
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first Next press reveals the early-finish button; updateQuestion hides it
                // again when the last question is loaded.
                if(FinishExam.getVisibility()==View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // Default mark, kept when the user picked a wrong choice or picked nothing.
                AnswerType = "0 من 1";
                // Drawables inflated from the same resource share one ConstantState, so this test
                // is true only when no button shows the wrong-answer background. One wrong click
                // therefore forfeits the point, even if the right choice is clicked afterwards.
                if (mButtonChoice1.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        &&mButtonChoice2.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        &&mButtonChoice3.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        &&mButtonChoice4.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                    )
                {
                    // ChoiceOfUse holds the last clicked choice text, or the not-answered
                    // placeholder from updateQuestion. For example, a correct first pick raises
                    // mScore from 2 to 3 and shows 3.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType="1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())){
                        AnswerType="0 من 1";
                    }
                }

                // These texts must be read before updateQuestion overwrites them, so the saved row
                // describes the question just answered, not the next one.
                String Q_number = questionNumber.getText().toString();
                String MQuestionView = mQuestionView.getText().toString();
                String MQButtonChoice1 = mButtonChoice1.getText().toString();
                String MQButtonChoice2 = mButtonChoice2.getText().toString();
                String MQButtonChoice3 = mButtonChoice3.getText().toString();
                String MQButtonChoice4 = mButtonChoice4.getText().toString();
                String correctAnswer = AnswerIs.getText().toString();
                String userAnswer= ChoiceOfUse.getText().toString();
                String answerType= AnswerType;
                db.insertQuestionsDataM3(Q_number,MQuestionView,MQButtonChoice1,MQButtonChoice2,MQButtonChoice3,MQButtonChoice4,correctAnswer,userAnswer,answerType);
                // every third question shows an interstitial ad
                if(count%3==0) {
                    // Because count is 2 on the first press and rises by one per question, the ad
                    // shows on presses 2, 5, 8 and so on. Loading again right after show keeps the
                    // next interstitial ready.
                    UnityAds.show(EnglishSem1Activity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);
                }
                updateQuestion();
                // Colours left from the previous pick are reset, so the error-background test in
                // the next Next press starts clean.
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });
        // Ends the exam early. The total is still the full bank length, so 3 correct answers after
        // 5 of 20 questions reads as 3 of 20.
        FinishExam.setOnClickListener(view -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+ TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });
        // Goes through the same path as the system back key, including its confirmation dialog.
        BackToExams.setOnClickListener(view -> onBackPressed());
        ShowReveisionSheet.setOnClickListener(view -> {
            // The field is pointed at the questionDesign view here, while updateQuestion points it
            // at questionDesignLayout; each handler uses the view it has just looked up.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            // The list is filled before the sheet is made visible, so it never appears empty or
            // holding an earlier fill.
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });
        // Swaps back from the review sheet to the exam area, without touching the score or the
        // counters.
        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // Records the pick in ChoiceOfUse for Next to score, then marks it green or red. On a
        // miss, the first other button whose text equals the answer is marked green. The same
        // pattern repeats for the other three buttons, and each later click overwrites
        // ChoiceOfUse.
        mButtonChoice1.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

                }
            }
        });
        mButtonChoice2.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

                }
            }
        });
        mButtonChoice3.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });

        mButtonChoice4.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
    }
    /**
     * Views are looked up again on each call. mQuestion rises before the bounds test, so after the
     * last question the shown number goes one past the bank's length while the score screen
     * replaces the exam.
     */
    private void updateQuestion() {
        QuesitonsDesign  = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next=findViewById(R.id.next);
        FinishExam=findViewById(R.id.btnFinishExam);
        mQuestion++;
        updateQuestionNumber(mQuestion);
        // While questions remain, the item at mQuestionNumber fills the views and the index then
        // advances. For a 10-question bank, the call that loads index 9 leaves the index at 10.
        if (mQuestionNumber < EnglishExamClassP5Sem1.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Placeholder meaning no answer yet; it never equals the correct answer, so an
            // unanswered question scores nothing in Next.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // On the last question, Next is relabelled as the finishing action and the
            // early-finish button is hidden. The following press saves this answer, then lands in
            // the else branch below.
            if (mQuestionNumber == EnglishExamClassP5Sem1.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
           finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore+"  من "+ TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }

    private void updateScore(int point) {

    // Shows the mScore field itself; the caller passes that same value.
    mScoreView.setText(""+mScore);
    }
    private void updateQuestionNumber(int number) {
        // The displayed number and the ad counter advance together, once per updateQuestion call.
        questionNumber.setText("" + mQuestion);
        count++;
    }
    @Override
    public void onBackPressed()
    {   QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
        if(RevisionSheetLayout.getVisibility()==View.VISIBLE){
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }else{
            AlertDialog.Builder builder= new AlertDialog.Builder(this);
            builder.setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, which) -> {
                        Intent intent=new Intent(getApplicationContext(),SubjectsSem1Activity.class);
                        // With CLEAR_TOP, when the subjects screen is already in the task, the
                        // activities above it, this exam included, are finished instead of a new
                        // copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }).setNegativeButton("لا", null)
                    .show();
        }
    }
    public void deleteRevisionSheet(){
        // Clears all stored answer rows.
        db.DeleteRevisionSheetM3();
    }
    private void ShowRevisionSheet(){
        // Reads every stored row, in the order returned by getQrecordM3, and binds them to MyList
        // through a new AdapterClass each time the sheet opens.
        arrayList =  db.getQrecordM3();
        adapterClass =new AdapterClass(getApplicationContext(),arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }
    /**
     * Only successful initialisation starts the first interstitial load.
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
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Retries the load right away, with no delay and no limit on attempts.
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
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // A failed show still queues a fresh load, so a later third press has an ad to try.
            UnityAds.load(placementId, loadListener);
        }
    };
    /**
     * Shows the given title in a custom dialog whose own button closes it.
     */
    public void showDiologTitleExam(String title){
        LayoutInflater layoutInflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View DialogView=layoutInflater.inflate(R.layout.title_exam_design,null);
        TextView TitleExamText=DialogView.findViewById(R.id.TitleExamText);
        Button hideTitleDesign=DialogView.findViewById(R.id.btnhideTitleDesign);
        Dialog myDialog=new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(DialogView);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The text view belongs to the already inflated layout, so setting it after show still
        // updates the visible dialog.
        TitleExamText.setText(title);
        hideTitleDesign.setOnClickListener(view -> {
            if(myDialog.isShowing()){
                myDialog.dismiss();
            }
        });
    }
}

/*
 * Runs a multiple-choice English exam one question at a time from the
 * P5EnglishUnit9Part1ExamSem2Class question bank. Taps on the four choice buttons are marked by
 * colour, and the score changes only when Next is pressed. Every Next press writes the shown
 * question, its choices, the correct answer, the user's pick and the result into the database
 * through mySqlClass, and after the exam those rows are read back into a ListView as a revision
 * sheet. onCreate clears that store first, then updateQuestion walks an index through the bank and
 * switches to the final score view once the index passes the end. Unity Ads supplies a bottom
 * banner and an interstitial that is shown on some Next presses.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.annotation.SuppressLint;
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

import com.rendadex.primaryfifthexams.CheckInternetConnection;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.EnglishSem2Activity;
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishUnit9Part1ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishUnit9ExamActivity extends AppCompatActivity {

    /**
     * Instance used for the per-index getters; the bank length is read from its static mQuestions
     * array instead.
     */
    private final P5EnglishUnit9Part1ExamSem2Class mQuestions = new P5EnglishUnit9Part1ExamSem2Class();
    /**
     * Ad counter. It starts at 1 and updateQuestionNumber raises it on every updateQuestion call,
     * so it is 2 while question 1 shows. Next tests it before advancing, so the interstitial comes
     * on the 2nd, 5th, 8th press and so on.
     */
    private int count = 1;
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private TextView questionNumber;
    /**
     * Correct answer text of the question on screen, set by updateQuestion; the choice handlers
     * and Next compare button text against it.
     */
    private String mAnswer;
    private int mScore = 0;
    /**
     * 1-based number shown to the user, pre-incremented on every updateQuestion call, including
     * the one that runs past the last question.
     */
    private int mQuestion = 0;
    TextView AnswerIs;
    TextView ChoiceOfUse;
    /**
     * Index of the next question to load, so after question i is shown it holds i+1.
     */
    private int mQuestionNumber = 0;
    Button Next;
    TextView finalScore;
    Button FinishExam, BackToExams, ShowReveisionSheet, BackToDegree;
    LinearLayout QuesitonsDesign, RevisionSheetLayout, bannerAd;
    /**
     * Result text stored with each revision row: the full mark when the pick was right, otherwise
     * zero.
     */
    String AnswerType;
    ListView MyList;
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;
    /**
     * Denominator of the final score text, fixed at the bank length whether or not every question
     * was reached.
     */
    int TotalQuestions = P5EnglishUnit9Part1ExamSem2Class.mQuestions.length;

    /**
     * Built at field initialisation with this activity as its context; every revision sheet read,
     * write and clear goes through it.
     */
    mySqlClass db = new mySqlClass(this);

    /**
     * Placement ids for the banner and the interstitial; the load and show calls below use them.
     */
    String BannerID="Banner_Android";
    String placementId="Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed with unityGameID to UnityAds.initialize in onCreate.
     */
    private boolean testMode = TestModeClass.TrueFalse;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_unit9_exam);

        // Runs before any row can be written, so the revision sheet holds only answers from this
        // run.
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
        MyList = findViewById(R.id.mylistview);

        new CheckInternetConnection().CheckInternetConnection(P5EnglishUnit9ExamActivity.this);
        bannerAd=findViewById(R.id.banner_ad);
        // myAdsListener loads the interstitial once initialisation completes, so a later show call
        // can find an ad ready.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        // A 320x50 banner is loaded and placed in the banner_ad container at the bottom of the
        // layout.
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        // Shows question 1, which leaves mQuestion at 1, mQuestionNumber at 1 and count at 2.
        updateQuestion();
        //Show next question
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FinishExam is shown after the first Next press. On the last question
                // updateQuestion hides it, and this line shows it only until the following
                // updateQuestion call hides it again in its end branch.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);

                }

                // Default mark, kept when any button shows the error background.
                AnswerType = "0 من 1";
                // Drawables inflated from the same resource share one ConstantState, so an
                // identity check tells whether a button currently shows the error background. A
                // wrong tap leaves its button red for the rest of the question, so the question
                // scores 0 even if the right choice is tapped afterwards.
                if (mButtonChoice1.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() ||
                        mButtonChoice2.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() ||
                        mButtonChoice3.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() ||
                        mButtonChoice4.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {


                } else {
                    // ChoiceOfUse holds the text of the last tapped button. An untouched question
                    // keeps the placeholder from updateQuestion, so it scores only if that text
                    // equals the answer.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";

                    }
                }

                // The row is read from the views before updateQuestion overwrites them with the
                // next question.
                String DBquestionNumber = questionNumber.getText().toString();
                String DBmQuestionView = mQuestionView.getText().toString();
                String DBmButtonChoice1 = mButtonChoice1.getText().toString();
                String DBmButtonChoice2 = mButtonChoice2.getText().toString();
                String DBmButtonChoice3 = mButtonChoice3.getText().toString();
                String DBmButtonChoice4 = mButtonChoice4.getText().toString();
                String DBAnswerIs = AnswerIs.getText().toString();
                String DBChoiceOfUse = ChoiceOfUse.getText().toString();
                String DBanswerType = AnswerType;

                // One row per Next press; ShowRevisionSheet reads the rows back with getQrecordM3.
                db.insertQuestionsDataM3(DBquestionNumber, DBmQuestionView, DBmButtonChoice1,
                        DBmButtonChoice2, DBmButtonChoice3, DBmButtonChoice4, DBAnswerIs, DBChoiceOfUse, DBanswerType);

                // Checked before updateQuestion raises count. Presses with count at 3, 6, 9 show
                // the interstitial.
                if (count%3==0)

                {
                    UnityAds.show(P5EnglishUnit9ExamActivity.this, placementId, showListener);
                    // A new interstitial is requested straight after showing one, so a later show
                    // has one to play.
                    UnityAds.load(placementId,loadListener);
                }

                // Advance first, then reset all four backgrounds so the new question starts
                // unmarked; the reset also runs when updateQuestion has just switched to the score
                // view.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });

        // Ends the exam early. Only questions already passed with Next are scored and recorded, so
        // a pick on the current question counts for nothing. For a bank of 10, pressing this after
        // 4 correct answers shows a score of 4 out of 10.
        FinishExam.setOnClickListener(v -> {

            // QuesitonsDesign refers to whichever view was last looked up into it:
            // questionDesignLayout after updateQuestion, questionDesign after the revision buttons
            // or the back handler.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        BackToExams.setOnClickListener(view -> onBackPressed());

        // Rebuilds the list from the database on every press, then swaps the outer questionDesign
        // view for the revision sheet.
        ShowReveisionSheet.setOnClickListener(view -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });

        // Returns from the revision sheet to the score view.
        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // Records the tapped text for scoring. A correct tap turns the button green. A wrong tap
        // turns it red and turns green the first other button whose text matches mAnswer.
        // Backgrounds are not reset between taps, so marks build up until Next.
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

        // Same marking as the first choice, seen from button 2.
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

        // Same marking as the first choice, seen from button 3.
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

        // Same marking as the first choice, seen from button 4.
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
     * Called once from onCreate and once per Next press. It looks its views up again, setting
     * QuesitonsDesign to questionDesignLayout.
     */
    private void updateQuestion() {

        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);
        // Pre-increment, so the number shown is 1-based; the call also raises the ad counter.
        updateQuestionNumber(++mQuestion);

        // Loads a question while the index is inside the bank; past the end it shows the final
        // score instead.
        if (mQuestionNumber < P5EnglishUnit9Part1ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            // AnswerIs shows the correct answer here; the choice handlers set it again, and Next
            // stores it in the row.
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Placeholder for an untouched question; Next stores it as the user's choice if no
            // button was tapped.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // True right after the last question loads; with 10 questions, loading index 9 brings
            // mQuestionNumber to 10. Hiding FinishExam leaves the relabelled Next as the way on,
            // so the last question is scored and recorded before the end branch runs.
            if (mQuestionNumber == P5EnglishUnit9Part1ExamSem2Class.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // The same end view that the FinishExam handler builds.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore+"  من "+TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the running total held in mScore.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);
    }

    /**
     * Shows mQuestion and advances the ad counter once for each updateQuestion call.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count++;
    }

    @Override
    public void onBackPressed() {
        // If the revision sheet is open, back closes it and returns to the score view; otherwise
        // the user must confirm before leaving the exam.
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        } else {
            new AlertDialog.Builder(this).setMessage("هل تريد بالفعل الخروج من الاختبار؟").setCancelable(false)
                    .setPositiveButton("نعم", (dialog, which) -> {
                        Intent goBackToExamActivity = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // With CLEAR_TOP, if EnglishSem2Activity is already in the task, the
                        // activities above it, this one included, are finished.
                        goBackToExamActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(goBackToExamActivity);
                    }).setNegativeButton("لا", null).show();
        }
    }

    /**
     * Calls DeleteRevisionSheetM3 on the database helper; onCreate runs it before any row is
     * written.
     */
    public void deleteRevisionSheet(){
        db.DeleteRevisionSheetM3();
    }

    /**
     * Builds a new adapter over the stored rows each time, so rows from every Next press up to now
     * appear.
     */
    private void ShowRevisionSheet (){
        arrayList=db.getQrecordM3();
        adapterClass = new AdapterClass(this.getApplicationContext(),arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();


    }

    /**
     * Once the SDK is ready, the interstitial placement is loaded for the first show.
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

    /**
     * On a failed show, the placement id passed back is loaded again so a later Next press can try
     * once more.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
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
     * A failed load requests the same placement again at once, with no delay or limit.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            UnityAds.load(s, loadListener);
        }
    };

    /**
     * Inflates the title layout into a dialog with no title bar and a transparent window
     * background, so only the layout's own design shows. The text is set after show, and the
     * button closes the dialog if it is still showing.
     */
    public void showDiologTitleExam(String TitleExam){
        LayoutInflater li = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.title_exam_design, null);

        TextView AddText=promptsView.findViewById(R.id.TitleExamText);
        Button hideAddBtn=promptsView.findViewById(R.id.btnhideTitleDesign);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(promptsView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AddText.setText(TitleExam);

        hideAddBtn.setOnClickListener(view -> {
            if(dialog.isShowing())
                dialog.dismiss();
        });


    }

}

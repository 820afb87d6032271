/*
 * Runs a multiple-choice exam one question at a time from the static question table in
 * P5EnglishFinalPart1ExamSem2Class, saves a row per submitted question to a local database table,
 * then shows a final score and a revision list built from those rows. onCreate clears old revision
 * rows, wires the views and Unity ads, and calls updateQuestion once to show the first question.
 * The choice buttons only colour backgrounds and store the tapped text in ChoiceOfUse. Each Next
 * click reads those backgrounds to score and save the current question before calling
 * updateQuestion again. The counters mQuestion, mQuestionNumber, count and mScore are shared by
 * these handlers and are only ever incremented.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishFinalPart1ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishFinalPart1ExamSem2Activity extends AppCompatActivity {

    /**
     * Instance used for the per-question getters, while the question count is read from the static
     * mQuestions array of the same class.
     */
    private final P5EnglishFinalPart1ExamSem2Class mQuestions = new P5EnglishFinalPart1ExamSem2Class();
    LinearLayout QuesitonsDesign, RevisionSheetLayout, bannerAd;
    ArrayList<ListItems> arrayList;
    ListView MyList;
    AdapterClass adapterClass;
    Button ShowReveisionSheet, BackToExams, BackToDegree, Next, FinishExam;
    String AnswerType;
    TextView AnswerIs, ChoiceOfUse, questionNumber, finalScore;
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    /**
     * count starts at 1 and is bumped by updateQuestionNumber each time a question is loaded, so
     * the interstitial check in the Next handler sees 2 on the first click.
     */
    private int count=1,mScore = 0;
    private String mAnswer;
    /**
     * One-based number shown in questionNumber; pre-incremented in updateQuestion before anything
     * is displayed.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index into the question table; incremented after a question is loaded, so between
     * clicks it already points at the next question.
     */
    private int mQuestionNumber = 0;
    /**
     * Denominator of the final score text, equal to the full table length whether or not every
     * question was submitted.
     */
    int TotalQuestions = P5EnglishFinalPart1ExamSem2Class.mQuestions.length;
    /**
     * Built at field initialisation with the activity as context; its M3 methods clear, insert and
     * read the rows behind the revision sheet.
     */
    mySqlClass db = new mySqlClass(this);
    String BannerID="Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_final_part1_exam_sem2);
        // Runs before any insert, so rows left by an earlier run are gone before this exam adds
        // its own.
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

        new CheckInternetConnection().CheckInternetConnection(this);

        bannerAd=findViewById(R.id.banner_ad);

        // The interstitial is first loaded from myAdsListener once initialisation completes, not
        // here.
        UnityAds.initialize(this, unityGameID, testMode,myAdsListener);

        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        // Loads question 1, sets mQuestion to 1, mQuestionNumber to 1 and count to 2. With an
        // empty table it goes straight to the final screen showing 0 out of 0.
        updateQuestion();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }
                AnswerType = "0 من 1";
                // A point is possible only when no button carries the error background. Any wrong
                // tap on this question leaves that background even if the right choice was tapped
                // afterwards, so such a question keeps "0 من 1". Backgrounds are matched by
                // ConstantState, that is by the drawable resource they came from.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                    // ChoiceOfUse holds the text of the last tapped choice, or the placeholder set
                    // by updateQuestion when nothing was tapped.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    }
                    else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }
                }
                //Insert Questions Data Into Database
                String queNum = questionNumber.getText().toString();
                String queQues = mQuestionView.getText().toString();
                String queChoice1 = mButtonChoice1.getText().toString();
                String queChoice2 = mButtonChoice2.getText().toString();
                String queChoice3 = mButtonChoice3.getText().toString();
                String queChoice4 = mButtonChoice4.getText().toString();
                String queRightAns = AnswerIs.getText().toString();
                String queAnsOfUser = ChoiceOfUse.getText().toString();
                String queAnswerType = AnswerType;
                // Saved before updateQuestion overwrites these views, so the row describes the
                // question just submitted. A row is written on every Next click, including
                // unanswered questions.
                db.insertQuestionsDataM3(queNum, queQues, queChoice1, queChoice2, queChoice3, queChoice4, queRightAns, queAnsOfUser, queAnswerType);

                // Show an interstitial ad every third question
                if (count % 3 ==0){
                    // With count at 2 on the first click and rising by one per click, the ad shows
                    // on the 2nd, 5th, 8th click and so on. A new load is then requested for the
                    // following show.
                    UnityAds.show(P5EnglishFinalPart1ExamSem2Activity.this, placementId,showListener);
                    UnityAds.load(placementId,loadListener);
                }
                // Backgrounds are reset only after the new question is loaded, so the error check
                // on the next click starts from neutral colours.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });

        //Finish Exam
        FinishExam.setOnClickListener(view -> {
            // QuesitonsDesign is the view last assigned by whichever method ran most recently:
            // questionDesignLayout from updateQuestion, or questionDesign from the revision and
            // back handlers. Finishing here neither scores nor saves the question currently on
            // screen.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);

            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        //Return To Exams Activity
        BackToExams.setOnClickListener(view -> onBackPressed());

        //Show Revision Sheet
        ShowReveisionSheet.setOnClickListener(view -> {
            // These handlers use questionDesign, a different id from the questionDesignLayout that
            // updateQuestion hides.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });

        //Return To Degree
        BackToDegree.setOnClickListener(view -> {
            // Reverses the Show Revision Sheet handler without reloading the list.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        //Start Choice Button Answer
        mButtonChoice1.setOnClickListener(view -> {
            // Each tap overwrites ChoiceOfUse, but backgrounds accumulate until Next resets them.
            // On a wrong tap, the else-if chain marks only the first other button whose text
            // equals the answer.
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));

                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        // Same pattern as choice 1, with choice 2 as the tapped button.
        mButtonChoice2.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));

                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        // Same pattern as choice 1, with choice 3 as the tapped button.
        mButtonChoice3.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));

                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        // Same pattern as choice 1, with choice 4 as the tapped button.
        mButtonChoice4.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));

                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        //End Choice Button Answer
    }

    /**
     * Shows the next question or, past the end, the final screen. Example with 10 questions: the
     * call in onCreate plus nine Next clicks show questions 1 to 10. The tenth load makes
     * mQuestionNumber 10, which relabels Next. The tenth Next click then finds index 10 not below
     * 10 and shows the score.
     */
    private void updateQuestion() {
        QuesitonsDesign=findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        // A local lookup of the same view id, so this method does not depend on the FinishExam
        // field.
        Button FinishExam = findViewById(R.id.btnFinishExam);
        // Increments the displayed number and count even when no question is left, so the number
        // shown moves one past the total at the end.
        updateQuestionNumber(++mQuestion);

        if (mQuestionNumber < P5EnglishFinalPart1ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // On the last question the separate finish button is hidden and Next is relabelled, so
            // the final answer still goes through the scoring and saving in the Next handler.
            if (mQuestionNumber == P5EnglishFinalPart1ExamSem2Class.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        }

        else {
            // Reached when the index has passed the table; shows the same score text and buttons
            // as the FinishExam handler.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Displays the mScore field; the point argument is not read.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);
    }

    /**
     * Displays mQuestion rather than the argument and advances the ad counter used by the Next
     * handler.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count++;
    }

    @Override
    public void onBackPressed() {
        // Re-fetched on every press because the same fields are reused for different ids
        // elsewhere.
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

        // While the revision sheet is open, back only returns to the score view and does not leave
        // the exam.
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }

        else {
            // Non-cancelable, so the dialog closes only through one of its two buttons; the null
            // negative listener simply dismisses it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(P5EnglishFinalPart1ExamSem2Activity.this);
            alertDialog.setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialogInterface, i) -> {
                        Intent intent = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing EnglishSem2Activity in the
                        // task and finishes the activities above it, this exam included.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }

    //Delete All Records In Answers Table SQL Lite
    public void deleteRevisionSheet() {
        db.DeleteRevisionSheetM3();
    }

    //Show Revision Sheet SQL Lite
    private void ShowRevisionSheet() {
        // Reads all saved rows afresh on each opening, so the list reflects every Next click made
        // so far.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }

    //Show Title Exam Design
    public void showDiologTitleExam(String title) {
        // Builds a title-less dialog from title_exam_design with a transparent window background.
        // The text is set after show, and its button dismisses the dialog only while it is still
        // showing.
        LayoutInflater TitleExam = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View TitleExamDesign = TitleExam.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = TitleExamDesign.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = TitleExamDesign.findViewById(R.id.btnhideTitleDesign);
        Dialog TitleExamDialog = new Dialog(P5EnglishFinalPart1ExamSem2Activity.this);
        TitleExamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TitleExamDialog.setContentView(TitleExamDesign);
        TitleExamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TitleExamDialog.show();
        TitleExamText.setText(title);
        btnhideTitleDesign.setOnClickListener(view -> {
            if (TitleExamDialog.isShowing()) TitleExamDialog.dismiss();
        });
    }

    /**
     * The interstitial load waits for SDK initialisation; failure is ignored, so the later show
     * calls have no loaded ad to use.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId,loadListener);
        }
        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        }
    };

    IUnityAdsLoadListener loadListener =new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {
        }
        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // A failed load immediately requests the same placement again, with no delay or retry
            // limit.
            UnityAds.load(s,loadListener);
        }
    };

    IUnityAdsShowListener showListener=new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show also triggers a reload, so a later third-click check can find an ad
            // ready.
            UnityAds.load(s,loadListener);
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

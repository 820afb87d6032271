/*
 * Runs a multiple-choice English exam: updateQuestion loads each question from the question bank
 * into a text view and four choice buttons, and the choice listeners colour the tapped button and
 * reveal the correct one. The Next listener then scores the question, saves a row to the local
 * database and loads the next question. When the bank runs out or Finish is pressed, the final
 * score replaces the question area, and the revision sheet lists the saved rows through an
 * adapter. Rows are cleared in onCreate, so the sheet only holds the current attempt. Unity Ads
 * supply a banner and an interstitial that is reloaded after each show request or failure.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishUnit8Part1ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

/**
 * Exam progress is kept in three counters (mQuestion, mQuestionNumber, count) that updateQuestion
 * advances together, so they must not be changed separately.
 */
public class P5EnglishUnit8ExamActivity extends AppCompatActivity {

    /**
     * Question bank read by index; TotalQuestions below takes its array length once, when the
     * activity object is constructed.
     */
    private final P5EnglishUnit8Part1ExamSem2Class mQuestions = new P5EnglishUnit8Part1ExamSem2Class();
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    /**
     * Correct answer text of the loaded question, compared against button texts and the user's
     * choice with contentEquals.
     */
    private String mAnswer;
    /**
     * Number of questions scored correct by the Next listener; never decreases.
     */
    private int mScore = 0;
    /**
     * One-based number shown in the question label; it is pre-incremented on every updateQuestion
     * call, including the final call that shows the score.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load; it equals the bank length once the last
     * question is on screen.
     */
    private int mQuestionNumber = 0;
    Button FinishExam, Next, BackToExams,  BackToDegree;
    TextView AnswerIs, ChoiceOfUse, finalScore,questionNumber;
    /**
     * Score label saved with each database row: one of two fixed strings set in the Next listener.
     */
    String AnswerType;
    int TotalQuestions = mQuestions.mQuestions.length;
    LinearLayout QuesitonsDesign, RevisionSheetLayout;
    Button ShowReveisionSheet;
    /**
     * Starts at 1 and rises by one per updateQuestion call; the Next listener shows an
     * interstitial when it is a multiple of 3.
     */
    private int count=1;

    // Creating DataBase and AdapterClass objects.
    mySqlClass db = new mySqlClass(this);
    AdapterClass adapterClass;
    /**
     * Rows read back from the database for the revision sheet.
     */
    ArrayList<ListItems> arrayList;
    ListView MyList;
    LinearLayout bannerAd;
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_p5_english_unit8_exam);

        // Runs before any Next press inserts a row, so the revision sheet never mixes in rows from
        // an earlier attempt.
        deleteRevisionSheet();                                    // delete pervious revesion sheet answers

        finalScore = findViewById(R.id.finalScore);
        mScoreView =  findViewById(R.id.score);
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

        // The interstitial is first loaded in the initialization listener; the 320x50 banner is
        // loaded on its own and added to its container.
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);
        BannerView bannerView = new BannerView(this,BannerID,new UnityBannerSize(320,50));
        bannerView.load();
        bannerAd.addView(bannerView);

        // Shows the first question; as a side effect mQuestion becomes 1 and count becomes 2.
        updateQuestion();

        //Click Listener of Next button .etc...
        //Button put to Correct Answer .etc...
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish appears after the first Next press; updateQuestion hides it again once
                // the last question is loaded.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }

                // When this block is skipped, AnswerType stays "0 من 1", and that label is stored
                // for this row.
                AnswerType = "0 من 1";
                // A point is only possible if no choice button shows the error design, meaning the
                // user never tapped a wrong choice for this question. Example: the user taps wrong
                // choice 2, then correct choice 3; ChoiceOfUse now equals the answer, but choice 2
                // is still red, so the score stays the same and the label stays "0 من 1". Each
                // getDrawable call gives a new object, so the buttons are compared by their
                // ConstantState.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() && mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() && mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()){
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }
                }

                //Payload Data in DataBase.
                String DB_questionNumber = questionNumber.getText().toString();
                String DB_Question = mQuestionView.getText().toString();
                String DB_Choice1 = mButtonChoice1.getText().toString();
                String DB_Choice2 = mButtonChoice2.getText().toString();
                String DB_Choice3 = mButtonChoice3.getText().toString();
                String DB_Choice4 = mButtonChoice4.getText().toString();
                String DB_AnswerIS = AnswerIs.getText().toString();
                String DB_YourAnswer = ChoiceOfUse.getText().toString();
                String DB_Type = AnswerType;
                // DB_AnswerIS always holds the correct answer, because both updateQuestion and the
                // choice listeners set AnswerIs to mAnswer.
                db.insertQuestionsDataM3(DB_questionNumber, DB_Question, DB_Choice1, DB_Choice2, DB_Choice3, DB_Choice4, DB_AnswerIS, DB_YourAnswer, DB_Type);

                // count is already 2 before the first press, so presses 2, 5, 8 and so on (count
                // 3, 6, 9) show an ad and request the next one.
                if (count % 3 == 0) {
                    UnityAds.show(P5EnglishUnit8ExamActivity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);
                }

                // Loads the next question, or the score screen after the last one; the backgrounds
                // are reset afterwards so the new question starts with neutral buttons.
                updateQuestion();

                //Button return to normal Style
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));

            }
        });

        //Click Listener of FinishExam button .etc...
        FinishExam.setOnClickListener(view -> {
            // QuesitonsDesign was already looked up by updateQuestion in onCreate. The total is
            // the full bank size even if the exam ends early: 4 correct after 6 of 10 questions
            // shows 4 of 10.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  "+"من"+" "+ TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        // Button to go back to the exams .etc...
        BackToExams.setOnClickListener(view -> onBackPressed());

        // On Click Show Reveision Sheet .etc...
        ShowReveisionSheet.setOnClickListener(view -> {
            // Views are looked up again on each press; ShowRevisionSheet reads the database now,
            // so it lists every row inserted up to this point.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);

        });

        // Button Back To Degree Worksheet .etc...
        BackToDegree.setOnClickListener(view -> {
            // Reverses the revision-sheet switch, showing the question area again.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // The taps are not locked: a later tap overwrites ChoiceOfUse and adds colours, while
        // earlier red backgrounds stay and still block the point in the Next listener.
        mButtonChoice1.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                // The other buttons are checked in order, and only the first one whose text
                // matches the answer is highlighted.
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }

            }

        });
        // Same logic as choice 1, with choice 2 as the tapped button.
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
        // Same logic as choice 1, with choice 3 as the tapped button.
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
        // Same logic as choice 1, with choice 4 as the tapped button.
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
     * Loads the question at mQuestionNumber into the views and resets the shown answer state, or
     * shows the final score screen once every question has been loaded.
     */
    private void updateQuestion() {
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        // This local variable hides the FinishExam field but refers to the same view id.
        Button FinishExam = findViewById(R.id.btnFinishExam);
        updateQuestionNumber(++mQuestion);
        // Example with 10 questions: indexes 0 to 9 are loaded on calls 1 to 10; the eleventh call
        // finds 10 and takes the score branch.
        if (mQuestionNumber < mQuestions.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Resets the user's choice to the not-answered label, so a Next press without a tap
            // stores that label as the answer.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;

            // The last question is now on screen: Next takes over the finish role, and pressing it
            // saves that answer before the next call ends the exam.
            if (mQuestionNumber == mQuestions.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // Same end screen as the Finish button, reached by pressing Next on the last question.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  " + "من" + " " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }


    }

    private void updateScore(int point) {
        // Shows the current mScore field as text.
        mScoreView.setText("" + mScore);
    }

    private void updateQuestionNumber(int number) {

        // Called once per question load, so count rises in step with mQuestion.
        questionNumber.setText("" + mQuestion);
        count=count+1;

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open revision sheet; only otherwise does it ask to leave the exam.
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog can't be dismissed by tapping outside it; "No" passes a null listener, so
            // it just closes.
            builder.setMessage("هل تريد بالفعل الخروج من الاختبار؟").setCancelable(false).setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent=new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // CLEAR_TOP returns to an existing instance of the semester activity and
                        // finishes the activities above it, including this exam.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
            })
                    .setNegativeButton("لا", null).show();
        }

    }

    // delete previous last exam revision sheet was no problem to re appear its problem solve.
    public void deleteRevisionSheet() {
        // Empties the table that Next fills and ShowRevisionSheet reads.
        db.DeleteRevisionSheetM3();
    }

    // get question numbers and output which answer was wrong and which answer was right.
    private void ShowRevisionSheet() {

        // Builds a new adapter from a fresh query on each call, so repeated opens show the latest
        // rows.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }

    // Shows the exam title in a dialog.
    public void showDiologTitleExam(String titleExam) {
// inflate title_exam_design view
        LayoutInflater messageInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent is passed because the dialog, not a view group, hosts the inflated view.
        View messageView = messageInflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = messageView.findViewById(R.id.TitleExamText);
        Button btnHideTitleDesign = messageView.findViewById(R.id.btnhideTitleDesign);
// Build dialog
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature must be called before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(messageView);
        // make the dialog background transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        // The text is set after show, on the same view instance the dialog displays, so it still
        // appears.
        TitleExamText.setText(titleExam);
        btnHideTitleDesign.setOnClickListener(view -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }

        });
    }

    /**
     * Loading the interstitial only after initialization completes means the first show request
     * has an ad to use.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // Preloads the placement that the Next listener shows.
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

            // Each load failure sends another load request for the same placement with this same
            // listener.
            UnityAds.load(s,loadListener);

        }
    };
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            // A failed show requests a new load so that a later Next press can try again.
            UnityAds.load(s,loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        // Nothing is done on completion; the Next listener already requests a new load right after
        // each show call.
        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    };

}

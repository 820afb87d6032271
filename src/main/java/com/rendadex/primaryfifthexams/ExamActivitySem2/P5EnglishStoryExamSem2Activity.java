/*
 * Runs a multiple-choice exam one question at a time: it loads question text, choices and answer
 * by index from the question class, colours the tapped choice green or red, and on each Next press
 * scores the answer, saves a row for the revision sheet in the local database, and moves on. State
 * is kept in the activity's fields: mQuestionNumber indexes the next question to load, mQuestion
 * is the number on screen, mScore counts correct answers, and count paces interstitial ads.
 * onCreate clears the previous run's saved rows, starts Unity Ads and a banner, and shows the
 * first question before wiring the buttons. When the questions run out, or Finish is pressed, the
 * final score replaces the question layout, and the saved rows can be opened as a list.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishStoryExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishStoryExamSem2Activity extends AppCompatActivity {

    TextView ChoiceOfUse, AnswerIs, finalScore, questionNumber;
    LinearLayout RevisionSheetLayout, QuesitonsDesign, bannerAd;
    Button Next, FinishExam, BackToExams, ShowReveisionSheet, BackToDegree;
    AdapterClass adapterClass;
    ArrayList<ListItems> arrayList;
    ListView MyList;
    String AnswerType;
    /**
     * Supplies question text, the four choices and the correct answer for a given zero-based
     * index; the question count itself is read from the class's static array.
     */
    private final P5EnglishStoryExamSem2Class mQuestions = new P5EnglishStoryExamSem2Class();
    private TextView mScoreView, mQuestionView;
    private Button mButtonChoice1, mButtonChoice2, mButtonChoice3, mButtonChoice4;
    private String mAnswer;
    /**
     * Paces interstitial ads; updateQuestionNumber raises it once per loaded question, so it is
     * already 2 when the first question appears.
     */
    private int count = 1;
    private int mScore = 0;
    /**
     * One-based number shown to the student; updateQuestion pre-increments it, so the first
     * question shows 1.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load; updateQuestion raises it after loading, so it
     * ends equal to the array length.
     */
    private int mQuestionNumber = 0;
    /**
     * Denominator of the final score text, for example 7 of 10 when the array holds ten questions.
     */
    int TotalQuestions = P5EnglishStoryExamSem2Class.mQuestions.length;
    /**
     * Local database helper used to clear, insert and read revision-sheet rows.
     */
    mySqlClass db = new mySqlClass(this);
    /// Advertisement Unity Id
    String BannerID = "Banner_Android";
    /**
     * Interstitial placement that is loaded after initialization, shown from the Next handler, and
     * reloaded after each show or failure.
     */
    String placementId = "Interstitial_Android";
    /**
     * Passed to UnityAds.initialize together with the test-mode flag below.
     */
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /// Test Mode On or Off
    private boolean testMode = TestModeClass.TrueFalse;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; the call that follows deletes rows
        // from a previous attempt so the revision sheet lists only this run.
        setContentView(R.layout.activity_p5_english_story_exam_sem2);
        /// Delete Last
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
        /// Go Back To the Degree
        BackToDegree = findViewById(R.id.btnBackToDegree);
        MyList = findViewById(R.id.mylistview);
        // Checks connectivity when the screen opens, before the ad SDK is started.
        new CheckInternetConnection().CheckInternetConnection(this);
        //-------------------------------------------------------- Unity Advertisement
        /// find the parent LinearLayout which holds the banner
        bannerAd = findViewById(R.id.banner_ad);
        /// UnityAds Initialize
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        /// new bannerView using the current context and the provided placement ID
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        /// load the bannerView
        bannerView.load();
        /// add banner to the parent view
        bannerAd.addView(bannerView);
        //-------------------------------------------------------- Unity Advertisement
        //import question
        updateQuestion();
        // Scores the current question, saves its row, may show an ad, then loads the next question
        // and resets every choice colour.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finish stays hidden until the student has moved past at least one question.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }
                /// If student did not choose any answer ==> Degree = 0
                AnswerType = "0 من 1";
                // Comparing constant states tells whether a button currently shows the error
                // drawable, because drawables inflated from the same resource share one constant
                // state. If any button is red, the student tapped a wrong choice at some point, so
                // the zero mark stays even if they later tapped the right one.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                    // With no red button, the choice is correct only when the last tapped text
                    // equals the answer; if nothing was tapped, ChoiceOfUse still holds the
                    // placeholder set in updateQuestion.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }
                }
                /// Storing student choice and answer in table in Database
                String myQuestionNumber = questionNumber.getText().toString();
                // All values are read before updateQuestion runs, since that call overwrites these
                // views with the next question.
                String myQuestion = mQuestionView.getText().toString();
                String choice1 = mButtonChoice1.getText().toString();
                String choice2 = mButtonChoice2.getText().toString();
                String choice3 = mButtonChoice3.getText().toString();
                String choice4 = mButtonChoice4.getText().toString();
                String CorrectAnswer = AnswerIs.getText().toString();
                String studentChoice = ChoiceOfUse.getText().toString();
                String answerType = AnswerType;
                // One row is saved per Next press; ShowRevisionSheet later lists these rows.
                db.insertQuestionsDataM3(myQuestionNumber, myQuestion, choice1, choice2, choice3, choice4, CorrectAnswer, studentChoice, answerType);
                ///------------------------------------  Show Unity Advertisement --------------------------------------
                /// count % 3 ==> show Unity Advertisement
                if ((count % 3) == 0) {
                    // count is 2 on the first press, 3 on the second, and so on, so the ad appears
                    // on presses 2, 5, 8 and every third press after.
                    UnityAds.show(P5EnglishStoryExamSem2Activity.this, placementId, showListener);
                    // Starts loading the next interstitial right away so that a later show has
                    // content ready.
                    UnityAds.load(placementId, loadListener);
                }
                //------------------------------------  Show Unity Advertisement --------------------------------------
                updateQuestion();
                /// Reset the choice buttons' backgrounds
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                // All four buttons are reset, because a wrong tap colours two of them, the picked
                // one red and the correct one green.
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });

        // Ends the exam early: the question area is hidden and the score is reported against the
        // full question count, including questions not reached.
        FinishExam.setOnClickListener(view -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            // mScore counts only correct answers from Next presses, so a choice tapped on the
            // current question but not submitted is not counted.
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        BackToExams.setOnClickListener(view -> {
            // Goes through onBackPressed so that leaving the exam always asks for confirmation.
            onBackPressed();
        });

        ShowReveisionSheet.setOnClickListener(view -> {
            // --------show design ReseionSheet---------
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            // Fills the list from the database before the layout becomes visible, so it opens
            // already populated.
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });

        BackToDegree.setOnClickListener(view -> {
            // Returns from the revision list to the score screen without leaving the activity.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // Each of the four choice handlers records the tapped text, shows the answer, and colours
        // the tapped button green if it is right; if it is wrong, the tapped button turns red and
        // whichever other button holds the answer turns green.
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChoiceOfUse.setText(mButtonChoice1.getText());
                // contentEquals compares the answer string with the button's CharSequence
                // directly, without converting it to a String first.
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                    // Only the first matching button is marked, so if two choices had the same
                    // text, only the earlier one in the order checked would turn green.
                    if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                        mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                        mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                    }
                }
            }
        });

        // Same rule as the first choice handler, checking the other buttons in the order 1, 3, 4.
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            }
        });

        // Same rule, checking the other buttons in the order 1, 2, 4.
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            }
        });

        // Same rule, checking the other buttons in the order 1, 2, 3.
        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            }
        });
    }

    //-------------------------------------  update question procedure ---------------------------------------
    private void updateQuestion() {
        // The question container, score text and buttons are looked up by id on every call, so
        // this method works whether it is called from onCreate or from the Next handler.
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        Button FinishExam = findViewById(R.id.btnFinishExam);
        // The number on screen advances even on the final call. With ten questions, the eleventh
        // call shows 11 just before the score screen replaces the questions.
        updateQuestionNumber(++mQuestion);
        // While questions remain, the method loads the one at the current index; otherwise it
        // switches to the final score screen.
        if (mQuestionNumber < P5EnglishStoryExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // This placeholder is what the Next handler stores as the student's choice when no
            // button was tapped.
            ChoiceOfUse.setText("لم تُجيب");
            // on the last question, the Next button finishes the exam
            mQuestionNumber++;
            // With ten questions, this becomes true after index 9 loads; the next Next press then
            // reaches the else branch and ends the exam.
            if (mQuestionNumber == P5EnglishStoryExamSem2Class.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // Reached on the Next press after the last question, once that question's row has
            // already been saved.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية " + " \n =" + mScore + "  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }

    //-------------------------------------  update score procedure ---------------------------------------
    private void updateScore(int point) {
        // Shows the field mScore; the argument is not used, so callers must update mScore before
        // calling this.
        mScoreView.setText("" + mScore);
    }

    //-------------------------------------  update question number procedure ---------------------------------------
    private void updateQuestionNumber(int number) {
        // Writes mQuestion and not the argument; the two hold the same value because the only
        // caller passes ++mQuestion.
        questionNumber.setText("" + mQuestion);
        // This is the only place count rises, so ad pacing follows question loads and not taps.
        count++;
    }

    @Override
    public void onBackPressed() {/// closes the revision sheet, or asks before returning to EnglishSem2Activity
        // If the revision list is open, Back closes it and shows the score screen again; otherwise
        // Back asks before leaving the exam.
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        } else {
            // The dialog cannot be dismissed by tapping outside it, so the student must choose one
            // of the two buttons.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // CLEAR_TOP returns to an existing EnglishSem2Activity in the task and
                        // removes the activities above it, including this exam screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }

    //------------------------------------------ Delete Q & A of the Revision Sheet Exam -------------------------------
    public void deleteRevisionSheet() {
        // Called from onCreate, so each new attempt starts with an empty revision table.
        db.DeleteRevisionSheetM3();
    }

    //------------------------------------------ Show Q & A For Revision Sheet Exam -------------------------------
    private void ShowRevisionSheet() {
        // Reads every saved row for this exam, in the order the database helper returns them, and
        // binds a new adapter to the list.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }

    //------------------------------------------ Show DiologTitleExam Box-------------------------------
    public void showDiologTitleExam(String getTitleExam) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent and false means the layout is not attached; the dialog
        // attaches it when its content view is set.
        View contentView = inflater.inflate(R.layout.title_exam_design, null, false);

        TextView TitleExamText = contentView.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = contentView.findViewById(R.id.btnhideTitleDesign);

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // A transparent window background lets the inflated layout's own shape and margins show,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TitleExamText.setText(getTitleExam);
        // The close button dismisses the dialog only while it is still showing.
        btnhideTitleDesign.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    //---------------------------------------------------- Unity Advertisement Listener -----------
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // The first interstitial is requested only after initialization succeeds, because a
            // load before that point has no SDK to serve it.
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        }
    };

    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // A failed load is requested again at once for the same placement, so a later show can
            // still find an ad.
            UnityAds.load(s, loadListener);
        }

        @Override
        public void onUnityAdsAdLoaded(String s) {
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show triggers a fresh load, so the next show attempt has new content to
            // use.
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

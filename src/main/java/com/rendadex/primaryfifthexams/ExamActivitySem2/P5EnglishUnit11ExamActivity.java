/*
 * Runs a multiple-choice English exam, one question at a time, from the question bank in
 * P5EnglishUnit11Part1ExamSem2Class. onCreate clears the stored revision sheet, binds the views,
 * starts the ad banner and shows the first question through updateQuestion. A choice click colours
 * the buttons and records the pick in ChoiceOfUse. Next scores that pick, saves the question and
 * answer as a row in the database, sometimes shows an interstitial ad, and moves on. mQuestion,
 * mQuestionNumber, mScore and count hold the progress and are shared by these handlers. At the end
 * it shows the final score and can list the saved rows as a revision sheet.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishUnit11Part1ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishUnit11ExamActivity extends AppCompatActivity {


    /**
     * AnswerIs holds the correct answer text and ChoiceOfUse holds the user's pick. Next compares
     * these two, and it also copies them into the revision-sheet row.
     */
    TextView AnswerIs , ChoiceOfUse  , finalScore;
    Button Next , FinishExam  , BackToExams;
    LinearLayout QuesitonsDesign;

    /**
     * Holds the answer-type label of the current question. Next sets it before each database
     * insert, to the one-point form or the zero-point form.
     */
    String AnswerType ;
    LinearLayout RevisionSheetLayout;
    Button  ShowReveisionSheet , BackToDegree;
    ListView MyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_unit11_exam);

        // The table is emptied before any answer is inserted, so the revision sheet holds only
        // rows from this run of the exam.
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

        new CheckInternetConnection().CheckInternetConnection(P5EnglishUnit11ExamActivity.this);


        bannerAd = findViewById(R.id.banner_ad);
        // Once initialization succeeds, myAdsListener loads the interstitial placement, so a later
        // UnityAds.show in Next has an ad ready.
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bannerView.load();
        bannerAd.addView(bannerView);


        // Shows question 1 before any listener exists. This call also moves count from 1 to 2,
        // which sets when the first interstitial appears.
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FinishExam is shown again on each press, but on the last question
                // updateQuestion, called further down, hides it once more. The order of these two
                // steps matters.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);

                }

                // Defaults to the zero-point label, so a question that was skipped or answered
                // wrong is saved as zero.
                AnswerType = "0 من 1";
                // A point counts only if no choice button shows the wrong-answer background.
                // ConstantState is compared because a drawable loaded from the same resource
                // shares one state, so a pick made after a wrong one on the same question earns
                // nothing.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {

                    // If nothing was picked, ChoiceOfUse still holds the default text that
                    // updateQuestion set, so this test fails and no point is given.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }

                }
                //  inserting data into revisionSheet after choosing an Answer
                String questionNo = questionNumber.getText().toString();
                String question = mQuestionView.getText().toString();
                String Choice1 = mButtonChoice1.getText().toString();
                String Choice2 = mButtonChoice2.getText().toString();
                String Choice3 = mButtonChoice3.getText().toString();
                String Choice4 = mButtonChoice4.getText().toString();
                String correctAnswer = AnswerIs.getText().toString();
                String userChoice = ChoiceOfUse.getText().toString();
                String answerType = AnswerType;
                // A row is saved on every press of Next, also for unanswered questions, and before
                // updateQuestion replaces the texts being read here.
                db.insertQuestionsDataM3(questionNo, question, Choice1, Choice2, Choice3, Choice4, correctAnswer, userChoice, answerType);


                // count is checked before updateQuestion adds to it. Its values at each press run
                // 2, 3, 4, 5, 6, so the ad shows on the 2nd, 5th, 8th press and so on.
                if (count % 3 == 0) {
                    UnityAds.show(P5EnglishUnit11ExamActivity.this, placementId, showListener);
                    // Starts loading the next interstitial right after showing one, so the next ad
                    // turn has one ready.
                    UnityAds.load(placementId,loadListener);
                }

                // The backgrounds are reset after the new question loads. This clears the right
                // and wrong colours, which would otherwise block scoring on the next question.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));

            }
        });


        // Ends the exam early. The total is still the full bank length, so questions not reached
        // count as missed.
        FinishExam.setOnClickListener(view -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            // Example: 7 correct out of a 10-question bank shows mScore 7 against TotalQuestions
            // 10.
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        BackToExams.setOnClickListener(view -> {

            onBackPressed();
        });

        ShowReveisionSheet.setOnClickListener(view -> {
            // Both layouts are looked up again here. QuesitonsDesign then points to questionDesign
            // and no longer to the questionDesignLayout that updateQuestion set.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            // The list is filled before the layouts swap, so it already holds rows when it becomes
            // visible.
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);

        });

        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });


        // Each of the four choice listeners follows the same pattern. It stores the pick, colours
        // the clicked button right or wrong, and on a wrong pick also colours the first other
        // button whose text matches mAnswer.
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking again replaces the stored pick, but the colours from earlier clicks
                // stay until Next resets them.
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
            }
        });

        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    /**
     * The question bank is read by index through its getters. The index runs from 0 to
     * mQuestions.length - 1.
     */
    private final P5EnglishUnit11Part1ExamSem2Class mQuestions = new P5EnglishUnit11Part1ExamSem2Class();
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private String mAnswer;
    /**
     * mQuestion is the number shown to the user and starts counting at 1. mQuestionNumber is the
     * next index into the bank and starts at 0.
     */
    private int mScore = 0;
    private int mQuestion = 0;
    private int mQuestionNumber = 0;


    /**
     * Set when the activity object is built, from the static array length. The final score is
     * shown out of this number.
     */
    int TotalQuestions = P5EnglishUnit11Part1ExamSem2Class.mQuestions.length;


    /**
     * Built in a field initializer with the activity as its Context, so it exists before onCreate
     * calls deleteRevisionSheet.
     */
    mySqlClass db = new mySqlClass(this);


    /**
     * Moves to the next question or, when the bank is used up, to the score screen. Example with a
     * 3-question bank: the calls show index 0, then 1, then 2, and on that call the Next label
     * changes. The fourth call finds 3 not below 3 and shows the final score.
     */
    private void updateQuestion() {

        // These views are looked up again here, because the first call comes from onCreate and no
        // handler code runs before it.
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);

        // The display number rises even on the call that ends the exam, but by then the question
        // area is hidden.
        updateQuestionNumber(++mQuestion);

        if (mQuestionNumber < P5EnglishUnit11Part1ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Resets the pick to the fixed not-answered text. Next then cannot match it to a real
            // answer.
            ChoiceOfUse.setText("لم تُجيب");

            // Advanced after the views are filled, so mQuestionNumber counts the questions shown
            // so far.
            mQuestionNumber++;
            // On the last question, Next itself becomes the finishing button. Its next press saves
            // the last answer and reaches the else branch below.
            if (mQuestionNumber == P5EnglishUnit11Part1ExamSem2Class.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }
        } else {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية " + " \n " + "=" + mScore + "  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the running score in mScoreView. The text comes from the mScore field.
     */
    private void updateScore(int score) {
        mScoreView.setText("" + mScore);
    }


    private TextView questionNumber;

    /**
     * Starts at 1 and goes up by one on each updateQuestion call. Next uses it to space out
     * interstitial ads.
     */
    private int count = 1;

    /**
     * The label takes its text from the mQuestion field, which the caller has already increased.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count = count + 1;
    }

    /**
     * When the revision sheet is open, Back only returns to the question area. Otherwise it asks
     * before leaving the exam.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        } else {
            // The dialog cannot be dismissed by tapping outside it. Leaving needs the positive
            // button, and the negative one just closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent goToMainActivity = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing
                        // EnglishSem2Activity in the task are finished and that activity comes to
                        // the front.
                        goToMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(goToMainActivity);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }


    // deleting revisionSheet before taking a new exam
    public void deleteRevisionSheet() {
        db.DeleteRevisionSheetM3();
    }


    //  showing revisionSheet at the end of the exam
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;

    /**
     * Reads every saved row again each time it is called and puts a new adapter on the list, so
     * repeated opens show the current table.
     */
    private void ShowRevisionSheet() {
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }


    LinearLayout bannerAd;
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "5647921";
    private boolean testMode = TestModeClass.TrueFalse;

    /**
     * When initialization finishes, the interstitial placement gets its first load. A failed
     * initialization does nothing here.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

        }
    };

    /**
     * A failed load starts a new load of the same placement right away.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }
    };

    /**
     * Only a failed show starts a new load. For shows that succeed, Next starts the reload itself.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            UnityAds.load(placementId, loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        }
    };




    // showing title
    public void showDiologTitleExam(String title) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.title_exam_design, null);
        TextView titleExamText = view.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = view.findViewById(R.id.btnhideTitleDesign);

        final Dialog dialog = new Dialog(P5EnglishUnit11ExamActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // getWindow is called after setContentView and before show. The transparent background
        // takes effect when the dialog first appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        titleExamText.setText(title);
        btnhideTitleDesign.setOnClickListener(view1 -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }


}

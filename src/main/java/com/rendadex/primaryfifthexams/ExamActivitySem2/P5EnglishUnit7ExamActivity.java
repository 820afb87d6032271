/*
 * Runs one multiple-choice exam screen. Questions are read by index from
 * P5EnglishUnit7Part1ExamSem2Class, a choice tap colours the buttons and records the picked text
 * in a TextView, and each Next tap scores the question, writes a row through mySqlClass and moves
 * on. The views double as state: ChoiceOfUse holds the pick, AnswerIs holds the correct text, and
 * a button's background shows whether a wrong pick was made. When the index runs past the last
 * question, or FinishExam is tapped, a score panel replaces the questions, and a revision sheet
 * can be built from the rows written during the run. Unity Ads banner and interstitial calls run
 * alongside, with an interstitial shown on Next taps 2, 5, 8 and so on.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.annotation.SuppressLint;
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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishUnit7Part1ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishUnit7ExamActivity extends AppCompatActivity {

    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private TextView mScoreView;
    private TextView questionNumber;
    Button Next;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    Button FinishExam;
    Button BackToExams;
    TextView finalScore;
    private String mAnswer;
    private final P5EnglishUnit7Part1ExamSem2Class mQuestions = new P5EnglishUnit7Part1ExamSem2Class();
    /**
     * count starts at 1 and rises once per updateQuestion call, including the call in onCreate, so
     * it is already 2 at the first Next tap. The count % 3 check therefore fires on taps 2, 5, 8
     * and so on.
     */
    private int count = 1;
    private int mScore = 0;
    /**
     * mQuestion is the 1-based number shown to the user and is raised before each load.
     * mQuestionNumber is the 0-based index of the next question to load and is raised after each
     * load. While a question is on screen, both hold the same value.
     */
    private int mQuestion = 0;
    private int mQuestionNumber = 0;
    /**
     * Read once, when the activity object is built. Both final-score texts divide by this full
     * count, even when FinishExam ends the exam early.
     */
    int TotalQuestions = P5EnglishUnit7Part1ExamSem2Class.mQuestions.length;
    /**
     * Built during field initialisation with the activity as its context. The same helper serves
     * the clear in onCreate, the insert on each Next tap and the read for the revision sheet.
     */
    mySqlClass db = new mySqlClass(this);
    TextView AnswerIs;
    TextView ChoiceOfUse;
    /**
     * The per-question mark written to the revision row, either "0 من 1" or "1 من 1". It is reset
     * to the zero mark at the start of every Next tap.
     */
    String AnswerType;
    Button ShowReveisionSheet;
    Button BackToDegree;
    ListView MyList;
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;
    LinearLayout bannerAd;
    String BannerID="Banner_Android";
    String placementId="Interstitial_Android";
    private String unityGameID = "5647921";
    /**
     * Taken from TestModeClass.TrueFalse when the activity is constructed, then passed to
     * UnityAds.initialize.
     */
    private boolean testMode = TestModeClass.TrueFalse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_unit7_exam);
        // Runs before any listener exists, so the clear comes before any row that a Next tap in
        // this activity can insert.
        deleteRevisionSheet();
        finalScore= findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next= findViewById(R.id.next);
        FinishExam= findViewById(R.id.btnFinishExam);
        BackToExams = findViewById(R.id.btnBackToExams);
        AnswerIs=findViewById(R.id.AnswerIS);
        ChoiceOfUse=findViewById(R.id.ChoiceOfUser);
        questionNumber=findViewById(R.id.questionNumber);
        ShowReveisionSheet = findViewById(R.id.btnShowReveisionSheet);
        BackToDegree = findViewById(R.id.btnBackToDegree);
        MyList=findViewById(R.id.mylistview);
        new CheckInternetConnection().CheckInternetConnection(this);
        bannerAd = findViewById(R.id.banner_ad);
        // Initialisation finishes asynchronously. myAdsListener then loads the interstitial
        // placement so it can be shown on the second Next tap.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(320,50));
        bannerView.load();
        bannerAd.addView(bannerView);

        // Loads index 0 and raises count and mQuestion to their starting values before any tap is
        // possible.
        updateQuestion();
        // Show the next question
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateQuestion runs after this line. On the last question, its end branch hides
                // FinishExam again. On earlier questions, FinishExam stays shown so the exam can
                // be ended early.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }
                AnswerType = "0 من 1";
                // The point counts only if no button has the error background, compared by
                // ConstantState against a freshly loaded error_answer_design. A wrong first tap
                // leaves that button red even if the right one is tapped next, so the question
                // scores zero. With no tap, ChoiceOfUse still holds the no-answer text, and the
                // check gives zero unless the answer equals that text.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()){
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        AnswerType = "0 من 1";
                    }
                }

                // The row is read straight from the widgets, so it must be read before
                // updateQuestion overwrites them with the next question.
                String questionNo = questionNumber.getText().toString();
                String question = mQuestionView.getText().toString();
                String choice1 = mButtonChoice1.getText().toString();
                String choice2 = mButtonChoice2.getText().toString();
                String choice3 = mButtonChoice3.getText().toString();
                String choice4 = mButtonChoice4.getText().toString();
                String correctAnswer = AnswerIs.getText().toString();
                String userChoice = ChoiceOfUse.getText().toString();
                String answerType = AnswerType;
                db.insertQuestionsDataM3(questionNo, question, choice1, choice2, choice3, choice4, correctAnswer, userChoice, answerType);
                // On the second tap count is 3, so the interstitial is shown and a new load is
                // requested at once, ready three taps later.
                if (count % 3 == 0) {
                    UnityAds.show(P5EnglishUnit7ExamActivity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);
                }
                // Moves to the next question first, then resets all four backgrounds to
                // choice_button_background. The error check for the next question therefore starts
                // with no red buttons.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));

            }
        });

        // Ends the exam early by hiding the question area and showing mScore over TotalQuestions.
        // For example, 4 right after 6 of 20 questions reads 4 of 20. Questions never reached get
        // no revision row.
        FinishExam.setOnClickListener(view -> {

            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        });

        BackToExams.setOnClickListener(view -> {

            // Routed through onBackPressed so that the same confirmation dialog guards leaving the
            // exam.
            onBackPressed();

        });

        // Looks up both layouts by id, replacing whatever QuesitonsDesign held from
        // updateQuestion. It then fills the list before swapping visibility.
        ShowReveisionSheet.setOnClickListener(view -> {
            QuesitonsDesign=findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);

        });

        // Returns from the revision sheet to the questionDesign container. onBackPressed makes the
        // same switch when the sheet is showing.
        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign=findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        });

        // Each choice tap stores the button text in ChoiceOfUse, which Next later compares and
        // saves, and turns the tapped button green or red. On a wrong tap, the first other button
        // whose text equals mAnswer turns green. Taps are not locked: a later tap overwrites
        // ChoiceOfUse but keeps the earlier colours.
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
        // Same handling with button 2 as the tapped one. On a wrong tap, buttons 1, 3 and 4 are
        // checked in that order for the correct text.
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
        // Same handling with button 3 as the tapped one. On a wrong tap, buttons 1, 2 and 4 are
        // checked in that order.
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
        // Same handling with button 4 as the tapped one. On a wrong tap, buttons 1, 2 and 3 are
        // checked in that order.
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
     * Loads the question at mQuestionNumber into the widgets, or shows the final score once the
     * index has passed the array. Example with 10 questions: the onCreate call shows index 0 as
     * number 1. The tenth call shows index 9, raises the index to 10, hides FinishExam and
     * relabels Next with the finish text. The eleventh call, from that Next tap, takes the else
     * branch.
     */
    private void updateQuestion() {
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next= findViewById(R.id.next);
        Button finishButton = findViewById(R.id.btnFinishExam);
        // The pre-increment makes the shown number 1-based. The same call also raises count, which
        // sets when interstitials appear.
        updateQuestionNumber(++mQuestion);
        if (mQuestionNumber < P5EnglishUnit7Part1ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            // AnswerIs gets the correct answer and ChoiceOfUse gets the no-answer text before any
            // tap. A skipped question therefore still saves both values in its revision row.
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");

            mQuestionNumber++;
            // True right after the last question loads. Next is then the only way forward, and its
            // tap both saves that question and leads into the else branch below.
            if (mQuestionNumber == P5EnglishUnit7Part1ExamSem2Class.mQuestions.length) {

                finishButton.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore+"  من "+TotalQuestions);
            finishButton.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Writes mScore into the score view as text. The only caller passes mScore, so the argument
     * and the field hold the same value.
     */
    private void updateScore(int score) {
        mScoreView.setText("" + mScore);
    }
    /**
     * Shows mQuestion, which the caller has already raised, and steps count once per question
     * load.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count++;

    }

    /**
     * With the revision sheet showing, back only returns to the question container. Otherwise a
     * non-cancelable dialog asks for confirmation. "Yes" starts EnglishSem2Activity with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance of it in the
     * task. "No" just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
        if (RevisionSheetLayout.getVisibility()==View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }else {
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    })
                    .setNegativeButton("لا", null)
                    .show();
        }

    }
    /**
     * Called from onCreate, before the first Next tap can insert a row.
     */
    public void deleteRevisionSheet(){

        db.DeleteRevisionSheetM3();
    }

    /**
     * Reads the rows written by Next taps and binds them to MyList through AdapterClass. A new
     * adapter is built on each open, so the list holds the rows inserted up to that moment.
     */
    private void ShowRevisionSheet() {
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }
    /**
     * Shows the given text in a title-less dialog inflated from title_exam_design, with a
     * transparent window background. Its button dismisses the dialog if it is still showing. The
     * layout is inflated with a null parent, which is why the lint check is suppressed.
     */
    public void showDiologTitleExam(String p5EnglishTitle) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popUpView = layoutInflater.inflate(R.layout.title_exam_design,null);
        TextView TitleExamDesign = popUpView.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = popUpView.findViewById(R.id.btnhideTitleDesign);
        final Dialog dialog =new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popUpView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TitleExamDesign.setText(p5EnglishTitle);
        btnhideTitleDesign.setOnClickListener(view -> {
            if (dialog.isShowing())
                dialog.dismiss();
        });

    }
    /**
     * Once the SDK reports ready, the interstitial placement is loaded. A failed initialisation
     * does nothing, so no load is requested from here in that case.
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
     * A successful load needs no action. A failed load requests the same placement again at once,
     * using the placementId passed in by the SDK.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String s) {
            UnityAds.load(placementId,loadListener);

        }
    };
    /**
     * After a failed show, a new load is requested so that the next scheduled tap may find an ad
     * ready. The start, click and complete callbacks take no action.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s) {
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    };
}

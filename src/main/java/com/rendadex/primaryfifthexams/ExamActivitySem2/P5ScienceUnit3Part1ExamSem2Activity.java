/*
 * Runs a multiple-choice quiz one question at a time from the fixed question set in
 * P5ScienceUnit3Part1ExamSem2Class, scores it, and stores each answered question in the mySqlClass
 * database so a revision sheet can be listed afterwards. onCreate clears the old sheet rows, binds
 * the views, starts Unity Ads and shows the first question through updateQuestion. The four choice
 * buttons only colour themselves and record the pick. The Next handler then reads those colours
 * and texts to decide the point, saves the row and advances. The question counters and view fields
 * are shared by all handlers, so the order of steps inside Next matters.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5ScienceUnit3Part1ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.ScienceSem2Activity;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

/**
 * Holds the quiz state for one attempt; the views are looked up again in several handlers, so a
 * field may point at a different layout depending on which handler ran last.
 */
public class P5ScienceUnit3Part1ExamSem2Activity extends AppCompatActivity {
    LinearLayout  RevisionSheetLayout, QuesitonsDesign, bannerAd;
    TextView finalScore, questionNumber,AnswerIs, ChoiceOfUse;
    Button ShowReveisionSheet, BackToDegree, BackToExams, FinishExam,Next;
    ListView MyList;

    /**
     * Source of question texts, choices and correct answers, indexed from 0; its mQuestions array
     * length fixes the number of questions.
     */
    private final P5ScienceUnit3Part1ExamSem2Class mQuestions = new P5ScienceUnit3Part1ExamSem2Class();
    private TextView mScoreView,mQuestionView;
    private Button mButtonChoice1, mButtonChoice2, mButtonChoice3, mButtonChoice4;
    private String mAnswer;
    String AnswerType;

    /**
     * Incremented once per updateQuestion call and used only to space out interstitial ads; it is
     * already 2 when the first question appears.
     */
    private int count = 1;
    /**
     * Points earned; only the Next handler increases it, by one per question.
     */
    private int mScore = 0;
    /**
     * 1-based number of the question on screen, pre-incremented in updateQuestion, so it exceeds
     * the question count by one once the results are shown.
     */
    private int mQuestion = 0;
    /**
     * 0-based index of the next question to load; after a question is loaded it equals that
     * question's number.
     */
    private int mQuestionNumber = 0;
/**
 * Read after mQuestions is initialised, because field initialisers run in declaration order.
 */
int TotalQuestions = mQuestions.mQuestions.length;
    /**
     * Built when the activity instance is created, before onCreate runs.
     */
    mySqlClass db = new mySqlClass(this);
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;
    // Unity Ads code
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Read once from TestModeClass and passed to UnityAds.initialize.
     */
    private boolean testMode = TestModeClass.TrueFalse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_science_unit3_part1_exam_sem2);

        // Called before any view or handler exists, so the clearing runs before the first
        // insertQuestionsDataM3 call of this attempt.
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

        // Unity Ads code
        bannerAd = findViewById(R.id.banner_ad);
        // When initialisation completes, myAdsListener loads the first interstitial, so an ad is
        // ready before the first show in the Next handler.
        UnityAds.initialize(this,unityGameID, testMode, myAdsListener);
        // A 320 by 50 banner is loaded and placed inside the banner_ad container at the bottom.
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        // Shows question 1, sets the number label to 1 and raises count from 1 to 2.
        updateQuestion();

       Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish stays hidden until the first Next click; on the last question
                // updateQuestion hides it again after this line.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // Defaults the stored result to the zero-point text and overwrites it only on a
                // correct answer.
                AnswerType = "0 من 1";
                // Drawables from the same resource share a ConstantState, so this compares each
                // button's background with the error design. A wrong pick leaves the error colour
                // on at least one button, which blocks the point for the whole question even if
                // the right button was pressed afterwards.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                    if (mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                        if(mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                            if(mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()){
                                // With no error colour, the point is given only when the recorded
                                // choice equals the answer. An unanswered question keeps the
                                // placeholder text from updateQuestion, which does not match the
                                // answer, so it scores zero.
                                if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                                    mScore = mScore + 1;
                                    updateScore(mScore);
                                    AnswerType = "1 من 1";
                                } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                                    AnswerType = "0 من 1";
                                }
                            }
                        }
                    }
                }

                // Texts are read before updateQuestion replaces them, so the saved row describes
                // the question just answered.
                String QuestionNumber = questionNumber.getText().toString();
                String Question = mQuestionView.getText().toString();
                String Choice1 = mButtonChoice1.getText().toString();
                String Choice2 = mButtonChoice2.getText().toString();
                String Choice3 = mButtonChoice3.getText().toString();
                String Choice4 = mButtonChoice4.getText().toString();
                String Answer = AnswerIs.getText().toString();
                String ChoicrOfUse = ChoiceOfUse.getText().toString();
                String TheAnswerType = AnswerType;

                // One row per Next click, with the question, four choices, correct answer, user's
                // choice and result text; ShowRevisionSheet reads these rows back.
                db.insertQuestionsDataM3(QuestionNumber, Question, Choice1, Choice2, Choice3, Choice4, Answer, ChoicrOfUse, TheAnswerType);


                // count is checked before updateQuestion raises it. Click k sees count k+1, so the
                // ad shows on clicks 2, 5, 8 and so on, and a new one is requested straight after
                // each show.
                if(count %3 == 0) {
                    UnityAds.show(P5ScienceUnit3Part1ExamSem2Activity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);
                    }

               // The choice buttons are reset to the neutral background after loading, so the next
               // question's colour check starts clean.
               updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });

        // Ends the attempt early: the score is shown against the full question count, not against
        // the number answered. The panel hidden here is whichever view QuesitonsDesign last
        // pointed to.
        FinishExam.setOnClickListener(clickedView -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " +TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        });

        // Uses the same path as the system back key, including its confirmation dialog.
        BackToExams.setOnClickListener(clickedView -> onBackPressed());


        ShowReveisionSheet.setOnClickListener(clickedView -> {
            // Looks up questionDesign rather than the questionDesignLayout used in updateQuestion,
            // and loads the list before making it visible.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });

        // Reverses the swap made by the revision-sheet button without reloading the list.
        BackToDegree.setOnClickListener(clickedView -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // Each choice handler records its text in ChoiceOfUse for the Next handler. A wrong pick
        // turns the button red and turns green the first other button whose text equals the
        // answer. Texts are compared with contentEquals, so only exact text matches count.
        mButtonChoice1.setOnClickListener(clickedView -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                // The else-if chain stops at the first match, so if two choices carried the answer
                // text only the earlier button would turn green.
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });

        // Same as the first choice handler, with button 2 as the pick and buttons 1, 3 and 4
        // searched for the answer.
        mButtonChoice2.setOnClickListener(clickedView -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });

        // Same pattern with button 3 as the pick and buttons 1, 2 and 4 searched in that order.
        mButtonChoice3.setOnClickListener(clickedView -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });

        // Same pattern with button 4 as the pick and buttons 1, 2 and 3 searched in that order.
        mButtonChoice4.setOnClickListener(clickedView -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
    }
    /**
     * Loads the question at mQuestionNumber, or shows the results once the index passes the last
     * question. Example with 10 questions: the call that loads index 9 leaves mQuestionNumber at
     * 10, turns Next into the finish button and hides Finish. The next call takes the else branch.
     */
    private void updateQuestion() {

        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);
        // The number label is updated before the bounds check, so on the final call it is set to
        // one past the question count while the question panel is being hidden.
        updateQuestionNumber(++mQuestion);
        if (mQuestionNumber < mQuestions.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Resets the recorded choice to the unanswered text; it stays unless a choice button
            // is pressed.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;

            if(mQuestionNumber == mQuestions.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // The score is shown against the total question count, and Next and Finish are both
            // hidden, so the only ways on are leaving or the revision sheet.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  من " +TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Shows the mScore field; the point argument is not read.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);

    }

    /**
     * Writes the mQuestion field rather than the argument, which is the same value because
     * updateQuestion passes ++mQuestion, and advances the ad counter.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count++;

    }
    @Override
    public void onBackPressed()
    {
        // While the revision sheet is showing, back closes it instead of leaving. Otherwise it
        // asks for confirmation, and No just closes the dialog.
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        }
        else {
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialogInterface, i) -> {
                        Intent intent = new Intent(getApplicationContext(), ScienceSem2Activity.class);
                        // CLEAR_TOP finishes the activities above an existing ScienceSem2Activity
                        // in the task instead of stacking another copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    ).setNegativeButton("لا", null).show();
        }
        }

    // ShowRevisionSheet & delete reveision sheet methods

    public void deleteRevisionSheet()
    {
        // Runs from onCreate so the sheet starts from this attempt's rows.
        db.DeleteRevisionSheetM3();
    }
    private void ShowRevisionSheet()
    {
        // Reads the stored rows each time the sheet is opened and builds a new adapter, so rows
        // from every Next click so far appear.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }

    /**
     * Shows the given exam title in a borderless pop-up whose only button closes it.
     */
    public void showDiologTitleExam (String String_Title_exam)
    {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View TitleExamDesignPopView = layoutInflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamTV = TitleExamDesignPopView.findViewById(R.id.TitleExamText);
        Button ButtonHideDialog = TitleExamDesignPopView.findViewById(R.id.btnhideTitleDesign);
        final Dialog mDesignHidePopUp = new Dialog(this);
        mDesignHidePopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDesignHidePopUp.setContentView(TitleExamDesignPopView);
        // The transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        mDesignHidePopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDesignHidePopUp.show();
        // Text set after show still appears, because the view is already attached to the dialog.
        TitleExamTV.setText(String_Title_exam);
        ButtonHideDialog.setOnClickListener(clickedView ->{
           if(mDesignHidePopUp.isShowing())
            {
                mDesignHidePopUp.dismiss();
            }
        });
    }

    // Unity Ads code (listener methods)

   // Initialization Listener
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // Loads the interstitial once the SDK is ready; initialisation failure is ignored, so
            // no ad is requested in that case.
            UnityAds.load(placementId,loadListener);
        }
        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        }
    };

    // Load listener
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
        }
        @Override
        public void onUnityAdsFailedToLoad(String placementId1, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
            // A failed load is retried at once with the same placement, and each further failure
            // triggers another attempt.
            UnityAds.load(placementId1, loadListener);
        }
    };
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
            // A failed show requests a new load, so the next third-click trigger has a chance of
            // an ad.
            UnityAds.load(placementId,loadListener);
        }
        @Override
        public void onUnityAdsShowStart(String placementId) {

        }
        @Override
        public void onUnityAdsShowClick(String placementId) {

        }
        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    };

    }

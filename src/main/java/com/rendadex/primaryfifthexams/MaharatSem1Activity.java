/*
 * Runs a multiple-choice quiz from the question bank in MaharatClassP5Sem1, one question at a
 * time, and stores each answered question as a row through mySqlClass so that a revision list can
 * be shown at the end. onCreate resets the stored rows, binds the views, starts Unity Ads and
 * shows the first question through updateQuestion. Each Next press grades the current question
 * from the button backgrounds that the choice listeners set, saves a row, may show an
 * interstitial, and then advances. The fields mQuestion, mQuestionNumber and count move together
 * inside updateQuestion, and once the bank runs out the final score replaces the question view.
 * Back navigation either leaves the revision list or asks before returning to
 * SubjectsSem1Activity.
 */
package com.rendadex.primaryfifthexams;

import android.app.Dialog;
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

import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.ExamClassSem1.MaharatClassP5Sem1;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Quiz state lives in plain instance fields that the click listeners read and change on the UI
 * thread.
 */
public class MaharatSem1Activity extends AppCompatActivity {
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    LinearLayout bannerAd;
    private TextView mQuestionView;
    private TextView mScoreView;
    private TextView questionNumber;
    TextView AnswerIs;
    TextView ChoiceOfUse;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    TextView finalScore;
    /**
     * Text of the correct answer for the question on screen; the choice listeners and the Next
     * grader compare it with button or label text using contentEquals.
     */
    private String mAnswer;
    private final MaharatClassP5Sem1 mQuestions = new MaharatClassP5Sem1();
    /**
     * Ad pacing counter, raised once per updateQuestion call. The onCreate call leaves it at 2, so
     * the Next check count % 3 == 0 first passes on the 2nd press, then on the 5th, 8th and so on.
     */
    private int count = 1;
    /**
     * Counts questions graded correct; only the Next grader raises it, and both score screens show
     * it against TotalQuestions.
     */
    private int mScore = 0;
    /**
     * One-based number shown to the user, pre-incremented in updateQuestion, so it is 1 while the
     * question at index 0 is displayed.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load; updateQuestion reads it and then increments
     * it, so after index i is shown it equals i + 1.
     */
    private int mQuestionNumber = 0;
    Button Next;
    Button FinishExam;
    Button BackToExams;
    Button BackToDegree;
    /**
     * Result label written into the saved row, reset to the zero-score value at the start of every
     * Next press.
     */
    String AnswerType;
    Button ShowReveisionSheet;
    ListView MyList;
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;
    /**
     * Read once from the static question array and used as the denominator of the final score
     * text.
     */
    int TotalQuestions = MaharatClassP5Sem1.mQuestions.length;
    /**
     * Created during field initialisation with the activity as its context; every revision-sheet
     * read, insert and delete in this class goes through it.
     */
    mySqlClass db = new mySqlClass(this);
    String BannerID = "Banner_Android";
    /**
     * Interstitial placement shared by the init listener, the load retries and the Next handler.
     */
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    //test mode true measn get test ads
    private boolean testMode = TestModeClass.TrueFalse;

    //calling Ads from unitAds
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // Loading starts only once the SDK reports initialisation, so the first interstitial
            // is requested after UnityAds.initialize in onCreate completes.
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
            // Any load failure requests the same placement again at once, with no limit or delay
            // between attempts.
            UnityAds.load(placementId, loadListener);
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // A failed show also requests a fresh load, so that a later Next press has an ad
            // ready.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maharat_sem1);

        // Asks the database to delete the M3 revision rows before this attempt inserts any through
        // insertQuestionsDataM3.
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

        //Start Ads
        new CheckInternetConnection().CheckInternetConnection(this);
        bannerAd = findViewById(R.id.banner_ad);
        // Initialisation runs asynchronously and myAdsListener starts the interstitial load when
        // it ends; the 320x50 banner is loaded separately and placed in the banner container.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        // Shows the first question before any listener is attached; this call also moves mQuestion
        // to 1, mQuestionNumber to 1 and count to 2.
        updateQuestion();

        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The finish button appears after the first Next press. If the question about to
                // load is the last one, updateQuestion hides it again, because Next itself then
                // acts as the finish button.
                if (FinishExam.getVisibility() == View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }
                //check answer correct or false
                AnswerType = "0 من 1";
                // Comparing getConstantState works because drawables loaded from the same resource
                // share one constant state, so a match means that button currently shows the error
                // drawable. A point is possible only when no button shows it. Example: tap choice
                // 2 (wrong, so it gets the error drawable), then choice 3 (correct); ChoiceOfUse
                // now equals mAnswer, but choice 2 still has the error drawable, so mScore stays
                // the same.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                    if (mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                        if (mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                            if (mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {
                                // Sets AnswerType to "1 of 1" or "0 of 1" for the row saved below.
                                // When this branch is not reached, AnswerType stays "0 من 1", set
                                // just before the checks.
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
                //send data
                String questionNo = questionNumber.getText().toString();
                String question = mQuestionView.getText().toString();
                String choice1 = mButtonChoice1.getText().toString();
                String choice2 = mButtonChoice2.getText().toString();
                String choice3 = mButtonChoice3.getText().toString();
                String choice4 = mButtonChoice4.getText().toString();
                String correctAnswer = AnswerIs.getText().toString();
                String userChoice = ChoiceOfUse.getText().toString();
                String answerType = AnswerType;
                // Saves one row per Next press, including the press after the last question that
                // leads to the final score; the FinishExam handler saves nothing for the question
                // on screen.
                db.insertQuestionsDataM3(questionNo,
                        question, choice1, choice2, choice3, choice4,
                        correctAnswer, userChoice, answerType);

                //show ads
                if (count % 3 == 0) {
                    // Shows whatever interstitial has loaded for the placement, then requests
                    // another so a later eligible press has one ready.
                    UnityAds.show(MaharatSem1Activity.this, placementId, showListener);
                    //show new ads
                    UnityAds.load(placementId, loadListener);
                }
                //show Next Question
                updateQuestion();
                // Backgrounds are reset after loading the next question because the grader reads
                // them on the next press; a leftover error drawable would block that question's
                // point.
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });

        // Ends the exam early: questions stay unanswered and unsaved, and the score is shown out
        // of TotalQuestions. QuesitonsDesign holds whichever view was last assigned, either by
        // updateQuestion (questionDesignLayout) or by the revision and back handlers
        // (questionDesign).
        FinishExam.setOnClickListener(v -> {
            //append text with TextView
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        // Goes through onBackPressed, so this button and the system back key share the revision
        // check and the exit dialog.
        BackToExams.setOnClickListener(v -> onBackPressed());
        ShowReveisionSheet.setOnClickListener(v -> {
            // Looks up questionDesign here, which is a different id from the questionDesignLayout
            // that updateQuestion assigns to the same field.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            // Fills the list from the database before the container is made visible.
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });
        BackToDegree.setOnClickListener(v -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        //set background of the chosen button
        mButtonChoice1.setOnClickListener(v -> {
            // Records the tapped text in ChoiceOfUse and marks the button: the correct drawable if
            // it matches mAnswer, otherwise the error drawable, plus the correct drawable on the
            // first other button whose text matches. Taps are not locked, so later taps on the
            // same question add marks rather than clearing earlier ones.
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                //show correct answer
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        mButtonChoice2.setOnClickListener(v -> {
            // Same marking as choice 1, with choice 2 as the tapped button and choices 1, 3 and 4
            // searched for the correct one.
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                //show correct answer
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        mButtonChoice3.setOnClickListener(v -> {
            // Same marking, with choice 3 tapped and choices 1, 2 and 4 searched.
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                //show correct answer
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        mButtonChoice4.setOnClickListener(v -> {
            // Same marking, with choice 4 tapped and choices 1, 2 and 3 searched.
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                //show correct answer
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

    //show the next question, or the final score when none are left
    private void updateQuestion() {
        // Views are looked up again on each call; the local FinishExam hides the field of that
        // name but finds the same view id.
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        Button FinishExam = findViewById(R.id.btnFinishExam);
        // Pre-increments before the bounds check, so the call that finds the bank used up still
        // raises mQuestion, the shown number and count.
        updateQuestionNumber(++mQuestion);
        // Example with 10 questions: the tenth call shows index 9 and leaves mQuestionNumber at
        // 10; the eleventh call, from the Next press on the last question, takes the else branch.
        if (mQuestionNumber < MaharatClassP5Sem1.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Resets the pick to a fixed label, so a question skipped with Next is saved with that
            // label rather than the previous question's choice.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;


            //for change next button to finishexam button when finish question
            if (mQuestionNumber == MaharatClassP5Sem1.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            //append text with TextView
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }

    }

    //update score in screen
    private void updateScore(int score) {
        // Shows the field mScore, which its sole caller also passes as the argument.
        mScoreView.setText("" + mScore);
    }

    //update questionNumber in screen
    private void updateQuestionNumber(int number) {
        // Also raises count, so ad pacing follows the number of updateQuestion calls, including
        // the one made from onCreate.
        questionNumber.setText("" + mQuestion);
        count++;
    }

    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        // While the revision list is visible, back returns to the score view instead of offering
        // to leave.
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        } else {
            //close Exam
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, which) -> {
                        Intent i = new Intent(getApplicationContext(), SubjectsSem1Activity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if SubjectsSem1Activity is already in the
                        // task, the activities above it are finished rather than a second copy
                        // being stacked.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    })
                    .setNegativeButton("لا", null);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void deleteRevisionSheet() {
        // Delegates to the database helper; onCreate calls it before any rows are inserted.
        db.DeleteRevisionSheetM3();
    }

    private void ShowRevisionSheet() {
        // Reads all rows again each time the sheet opens, so the list reflects every row inserted
        // up to that moment.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }
    //end of show revision
    //start diolog of title exam
    public void showDiologTitleExam(String TitleExam) {
        // Inflates with a null parent because the Dialog supplies its own window for the content.
        final View titleDiolog = ((LayoutInflater) getSystemService(MaharatSem1Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.title_exam_design, null);
        TextView TitleExams = titleDiolog.findViewById(R.id.TitleExamText);
        Button hideDiolog = titleDiolog.findViewById(R.id.btnhideTitleDesign);
        final Dialog builder = new Dialog(this);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is added.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(titleDiolog);
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        Objects.requireNonNull(builder.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //show dialog
        builder.show();
        // The text is set after show; the view is already attached, so the change appears at once.
        TitleExams.setText(TitleExam);
        //on click button close diolog
        hideDiolog.setOnClickListener(v -> {
            // Guards against dismissing a dialog that is no longer showing.
            if (builder.isShowing()) {
                builder.dismiss();
            }
        });
    }
}

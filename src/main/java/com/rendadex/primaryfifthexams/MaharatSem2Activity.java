/*
 * Runs a multiple-choice exam from the MaharatClassP5Sem2 question bank, one question at a time,
 * while showing a Unity Ads banner and a second ad placement every few questions. updateQuestion
 * fills the question text and four choice buttons from bank index mQuestionNumber and keeps the
 * correct answer in mAnswer. The choice listeners colour the buttons and record the pick, and the
 * Next listener scores the question, writes one row to the revision table through mySqlClass, then
 * advances. The revision table is emptied in onCreate, grows by one row per Next press and is read
 * back into the ListView when the revision sheet is shown. After the last question, or when Finish
 * is pressed, the question layout is hidden and the score out of the bank size is shown.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.MaharatClassP5Sem2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class MaharatSem2Activity extends AppCompatActivity {

    /**
     * Question bank read by index; updateQuestion calls its getQuestion, getChoice1..4 and
     * getCorrectAnswer with mQuestionNumber.
     */
    private final MaharatClassP5Sem2 mQuestions = new MaharatClassP5Sem2();

    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private TextView mScoreView;

    /**
     * Incremented once per updateQuestion call; the Next listener reads it before advancing to
     * decide when to show the placement ad.
     */
    private int count = 1;
    /**
     * Running number of questions answered correctly, only changed in the Next listener.
     */
    private int mScore = 0;
    /**
     * One-based number shown in the questionNumber view; it is pre-incremented on every
     * updateQuestion call, including the final one past the last question.
     */
    private int mQuestion = 0;
    /**
     * Correct answer text of the question on screen, compared by content with the button labels
     * and the recorded user choice.
     */
    private String mAnswer;
    /**
     * Zero-based index of the next question to load; after a question is loaded it points one past
     * it, so it equals the bank length once the last question is displayed.
     */
    private int mQuestionNumber = 0;
    /**
     * Denominator of the final score text, taken from the bank length at construction.
     */
    int TotalQuestions = MaharatClassP5Sem2.mQuestions.length;
    ListView MyList;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    TextView ChoiceOfUse, finalScore;
    Button Next, FinishExam, BackToExams, ShowReveisionSheet, BackToDegree;
    TextView questionNumber, AnswerIs;
    /**
     * Score label for the current question, "0 of 1" or "1 of 1", stored with each revision row.
     */
    String AnswerType;

    AdapterClass adapterClass;
    ArrayList<ListItems> arrayList;

    /**
     * Database helper that owns the revision table: it is cleared, appended and queried through
     * its M3 methods.
     */
    mySqlClass db = new mySqlClass(this);

    ///////Banner Ads Code
    String BannerID = "Banner_Android";
    LinearLayout bannerAd;

    String placementId = "Interstitial_Android";

    private String unityGameID = "YOUR_UNITY_GAME_ID";

    private boolean testMode = TestModeClass.TrueFalse; // to Change this **** Edit the TestModeClass *******

    /**
     * Once the SDK reports initialisation complete, the placement ad is requested so it can be
     * ready by the time Next triggers it; a failed initialisation is ignored.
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

    //load listener
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // A failed load immediately requests the same placement again with the same listener,
            // so loading is retried until one succeeds.
            UnityAds.load(s, loadListener);
        }
    };

    // Show listeners
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // If showing fails, another load is requested so a later trigger in the Next listener
            // has an ad to show.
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
            // COMPLETED only after the player has finished watching the ad
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The revision table is wiped before the views are bound, so each exam run starts with no
        // rows left from a previous run.
        setContentView(R.layout.activity_maharat_sem2);

        //To empty reveiosn sheet table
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

        // to check internet connections
        new CheckInternetConnection().CheckInternetConnection(MaharatSem2Activity.this);

        // Show Ads
        bannerAd = findViewById(R.id.banner_ad);
        // Initialisation starts the chain initialise, load placement; the banner below is loaded
        // and added on its own.
        UnityAds.initialize(MaharatSem2Activity.this, unityGameID, testMode, myAdsListener);
        // Call the BannerView constructor to create a new Banner view object.
        BannerView bottomBanner = new BannerView(MaharatSem2Activity.this, BannerID, new UnityBannerSize(320, 50));
        // Load a banner ad.
        bottomBanner.load();
        // The 320x50 banner is placed in the banner_ad container of the layout.
        bannerAd.addView(bottomBanner);

        // Loads the first question (index 0), which also sets count to 2 and the shown question
        // number to 1.
        updateQuestion();

        //*//////////////////////////////////////////////////////////////Buttons Start
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finish is made visible after the first Next press; updateQuestion hides it again
                // when the last question is on screen, so the final step goes through Next.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }

                // Defaults to "0 of 1" so a question with a wrong pick, or no pick, is stored as
                // unscored.
                AnswerType = "0 من 1";
                // Compares each button's background ConstantState with that of
                // error_answer_design; a wrong pick turns its button to that drawable and it stays
                // until the reset below. So picking a wrong choice and then the right one still
                // earns no point for this question.
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) {

                    // ChoiceOfUse holds the last pressed choice; before any press it holds the
                    // "not answered" text set in updateQuestion, and that text is scored only if
                    // it matches mAnswer.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }
                }

                // The texts are captured before updateQuestion replaces them, so the stored row
                // describes the question just answered.
                String questionNumberShow = questionNumber.getText().toString();
                String questionView = mQuestionView.getText().toString();
                String choice1View = mButtonChoice1.getText().toString();
                String choice2View = mButtonChoice2.getText().toString();
                String choice3View = mButtonChoice3.getText().toString();
                String choice4View = mButtonChoice4.getText().toString();
                String answerView = AnswerIs.getText().toString();
                String userChoice = ChoiceOfUse.getText().toString();
                String AnswerTypeShow = AnswerType;

                // to Insert a new row to the revision sheet
                db.insertQuestionsDataM3(questionNumberShow, questionView, choice1View,
                        choice2View, choice3View, choice4View, answerView, userChoice, AnswerTypeShow);

                // count is read before updateQuestion increments it. Starting from 2 after the
                // first load, it is a multiple of 3 on the 2nd, 5th, 8th Next press, so the ad
                // shows on every third press starting with the second, and a fresh load is
                // requested right after.
                if (count % 3 == 0) {
                    UnityAds.show(MaharatSem2Activity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);
                }

                // Advances to the next question, or shows the final score when the bank is
                // exhausted; the row for the current question is already written at this point.
                updateQuestion();

                //to empty the color of buttons
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                // Backgrounds are reset after the new question loads so the colour and the scoring
                // check start clean for it.
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });


        FinishExam.setOnClickListener(v -> {

            // Ends the exam early: questions not yet reached are neither scored nor written to the
            // revision table, but the total still counts the whole bank.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            // The text is "your final total" followed by the score, "of" and the bank size, e.g. 7
            // of 10.
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });


        // Reuses the back handling, which either leaves the revision sheet or asks before leaving
        // the exam.
        BackToExams.setOnClickListener(view -> onBackPressed());

        ShowReveisionSheet.setOnClickListener(v -> {

            // The views are looked up again here because QuesitonsDesign is reassigned elsewhere
            // to the questionDesignLayout view.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

            // The list is rebuilt from the table on each press, so it shows every row written so
            // far.
            ShowRevisionSheet();

            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });

        // Returns from the revision sheet to the container holding the score and the end-of-exam
        // buttons.
        BackToDegree.setOnClickListener(v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // The four choice listeners share one pattern: record the pressed text, reveal the answer,
        // colour the pressed button correct or wrong, and on a wrong pick also colour the first of
        // the other buttons whose text matches mAnswer.
        mButtonChoice1.setOnClickListener(v -> {

            ChoiceOfUse.setText(mButtonChoice1.getText());

            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));

                // Only the first matching button is coloured, checked in button order, so if two
                // labels equal the answer only one is marked.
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

    //////////////////////////////////////////////////////////////Buttons End

    private void updateQuestion() {

        // The end-of-exam views are fetched on every call; FinishExam here is a local that shadows
        // the field and refers to the same view id.
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        Button FinishExam = findViewById(R.id.btnFinishExam);

        // The incremented question number is shown before the bank bounds are checked, so the
        // displayed number also grows on the call that ends the exam.
        updateQuestionNumber(++mQuestion);

        // Loads the question at mQuestionNumber while the index is inside the bank, otherwise
        // switches to the final score screen.
        if (mQuestionNumber < MaharatClassP5Sem2.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            // The correct answer is also written to AnswerIs, and the choice listeners write it
            // again; the Next listener saves AnswerIs as the revision row's answer.
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Resets the recorded pick to the "not answered" text, so pressing Next without a
            // choice stores that text as the user's answer.
            ChoiceOfUse.setText("لم تُجيب");
            // Advances the index after loading, e.g. with a 10-question bank, index 9 is shown and
            // the counter becomes 10.
            ++mQuestionNumber;

            // When the last question is on screen, Finish is hidden and Next is relabelled "finish
            // the exam", so the final press still records that question's row before the else
            // branch runs.
            if (mQuestionNumber == MaharatClassP5Sem2.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }

        } else {
            // Reached on the Next press after the last question: the same end screen as the Finish
            // button, with the score out of the bank size.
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
     * Shows mScore itself; the point argument is not read.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);
    }

    /**
     * Displays mQuestion rather than the argument, and also advances count, which drives the ad
     * timing in the Next listener.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        ++count;
    }

    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

        // While the revision sheet is open, back only closes it and returns to the question
        // container without leaving the activity.
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {

            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        } else {

            // Otherwise leaving needs confirmation ("do you really want to leave the exam?");
            // "yes" starts SubjectsSem2Activity and "no" just closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
                        // CLEAR_TOP brings an existing SubjectsSem2Activity to the front and
                        // closes the activities above it, this exam included.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }

    //-----------------------------------------------------------------------------------------------------
    //Create Methode to delete Revision Table
    public void deleteRevisionSheet() {
        // Empties the revision table so rows from an earlier run are not shown with the current
        // one.
        db.DeleteRevisionSheetM3();
    }

    /**
     * Shows the given exam title in a borderless dialog inflated from title_exam_design; its
     * button dismisses the dialog only if it is still showing.
     */
    public void showDiologTitleExam(String titleExamName) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.title_exam_design, null);

        TextView titleExam = view.findViewById(R.id.TitleExamText);
        Button hideTitleDesign = view.findViewById(R.id.btnhideTitleDesign);

        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        titleExam.setText(titleExamName);

        hideTitleDesign.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    //to show the revision sheet list
    private void ShowRevisionSheet() {
        // Reads all rows currently in the revision table and binds them to the ListView through a
        // new AdapterClass on each call.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }
}

/*
 * Runs a multiple-choice exam from the DerasatClassP5Sem2 question bank. updateQuestion loads one
 * question at a time into the question text and four choice buttons. Each choice tap colours the
 * buttons to show the right and wrong answers, and each Next click scores the question, writes it
 * to the revision-sheet table through mySqlClass, and moves on. The score, the displayed number
 * and the bank index are fields shared by the click handlers and updateQuestion, so onCreate must
 * call updateQuestion once before any click. After the last question a final-score view replaces
 * the questions, and the stored rows can be listed as a revision sheet; Unity Ads supplies a
 * bottom banner and interstitials paced by Next clicks.
 */
package com.rendadex.primaryfifthexams;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.rendadex.primaryfifthexams.ExamClassSem2.DerasatClassP5Sem2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class DerasatSem2Activity extends AppCompatActivity {

    /**
     * Rows read back from the revision-sheet table by ShowRevisionSheet and handed to the list
     * adapter.
     */
    ArrayList<ListItems> arrayList;
    ListView MyList;

    /**
     * Question bank instance read by index in updateQuestion; the total count comes from the
     * static array on the same class.
     */
    private final DerasatClassP5Sem2 mQuestions = new DerasatClassP5Sem2();
    /**
     * Ad pacing counter bumped by updateQuestionNumber on each updateQuestion call. It is already
     * 2 after the first question loads, so the count % 3 test in Next first passes on the second
     * click, then on the fifth, the eighth and so on.
     */
    private int count = 1;

    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    Button Next;
    TextView finalScore;
    TextView AnswerIs;
    TextView ChoiceOfUse;

    Button FinishExam;
    Button BackToExams;
    private TextView questionNumber;
    Button ShowReveisionSheet;
    Button BackToDegree;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;

    /**
     * Correct answer text for the question on screen, compared by content with button texts and
     * the chosen-answer text; it stays null until updateQuestion first loads a question.
     */
    private String mAnswer;
    /**
     * Number of questions scored correct; raised only in the Next handler.
     */
    private int mScore = 0;
    /**
     * 1-based number shown in questionNumber, pre-incremented on every updateQuestion call,
     * including the last call that shows the score.
     */
    private int mQuestion = 0;
    /**
     * 0-based index of the next question to load; it equals the bank length once the last question
     * is on screen, which gives Next its finishing role.
     */
    private int mQuestionNumber = 0;

    /**
     * Denominator of the final score, always the full bank size, even when the exam is ended early
     * with FinishExam.
     */
    int TotalQuestions = DerasatClassP5Sem2.mQuestions.length;

    /**
     * Database helper holding the revision-sheet rows that onCreate clears and each Next click
     * adds to.
     */
    mySqlClass db = new mySqlClass(this);

    AdapterClass adapterClass;
    /**
     * Result label for the current question, reset on each Next click and stored with its row.
     */
    String AnswerType;

    // For Ads
    LinearLayout bannerAd;
    /**
     * Placement names for the banner and the interstitial; the interstitial is loaded after
     * initialisation and shown on paced Next clicks.
     */
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";

    // For Unity Ads
    private String unityGameID = "5647921";
    /**
     * Taken from TestModeClass and passed to UnityAds.initialize.
     */
    private boolean testMode = TestModeClass.TrueFalse;

    /**
     * Starts loading the interstitial once the SDK finishes initialising; a failed initialisation
     * does nothing further.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId,loadListener);

        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }
    };

    /**
     * On a load failure the same placement is requested again at once from inside this listener,
     * with no delay.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Retry loading the same placement
            UnityAds.load(placementId,loadListener);

        }
    };
    /**
     * A show failure queues a new load so a later paced show has an ad ready; the other callbacks
     * take no action.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            UnityAds.load(placementId,loadListener);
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
        setContentView(R.layout.activity_derasat_sem2);

        // The revision table is emptied before anything is answered, so the sheet holds only this
        // attempt's questions.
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

        new CheckInternetConnection().CheckInternetConnection(DerasatSem2Activity.this);

        // Unity Ads
        bannerAd = findViewById(R.id.banner_ad);

        // The interstitial load is not started here but in myAdsListener once initialisation
        // completes.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);

        // A 320 by 50 banner is loaded and placed in the banner_ad container.
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);


        // Loads the first question, setting mAnswer and the ad counter before any click can read
        // them.
        updateQuestion();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Makes FinishExam available once a question has been passed; on the last question
                // updateQuestion hides it again later in this same click.
                if (FinishExam.getVisibility() == View.GONE) {

                    FinishExam.setVisibility(View.VISIBLE);

                }

                // Defaults to a zero result; only the branch below can raise it.
                AnswerType = "0 من 1";
                // Scoring happens only if no choice carries the error background, checked by
                // comparing constant states with the error drawable. A user who tapped any wrong
                // button for this question gets zero even after then tapping the right one.
                if (
                        !(mButtonChoice1.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) &&
                                !(mButtonChoice2.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) &&
                                !(mButtonChoice3.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()) &&
                                !(mButtonChoice4.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState())

                ) {

                    // With no wrong tap, a match means the right answer was chosen; otherwise
                    // ChoiceOfUse still holds the unanswered placeholder and the question scores
                    // zero.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        mScore = mScore + 1;

                        updateScore(mScore);

                        AnswerType = "1 من 1";

                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        AnswerType = "0 من 1";

                    }

                }

                // Save the answered question for the revision sheet
                String Qnumber = questionNumber.getText().toString();
                // The row is built from the on-screen texts, so it must be saved before
                // updateQuestion overwrites them below.
                String Question = mQuestionView.getText().toString();
                String Choice1 = mButtonChoice1.getText().toString();
                String Choice2 = mButtonChoice2.getText().toString();
                String Choice3 = mButtonChoice3.getText().toString();
                String Choice4 = mButtonChoice4.getText().toString();
                String rightAnswer = AnswerIs.getText().toString();
                String YourChoice = ChoiceOfUse.getText().toString();
                String AnswerOfQuestion = AnswerType;

                // Every Next click stores one row, whether the question was answered or not.
                db.insertQuestionsDataM3(Qnumber,Question, Choice1, Choice2, Choice3, Choice4, rightAnswer, YourChoice, AnswerOfQuestion);

                // Ads
                if (count % 3 == 0){

                    // Shown when the counter is 3, 6, 9 and so on, then a fresh load is requested
                    // for the next show.
                    UnityAds.show(DerasatSem2Activity.this, placementId, showListener);

                    UnityAds.load(placementId,loadListener);

                }

                // Loads the next question, or shows the final score once the bank is used up. The
                // background reset after it must come after the scoring check above, which reads
                // those backgrounds.
                updateQuestion();

                //Change button's color
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));

            }
        });

        // Ends the exam early: hides the question block looked up by updateQuestion and shows the
        // score over the full bank size, so unanswered questions count as missed.
        FinishExam.setOnClickListener(v -> {

            QuesitonsDesign.setVisibility(LinearLayout.GONE);

            finalScore.setVisibility(TextView.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n" +" ="+ mScore + "  من " + TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(Button.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        });

        // Goes through onBackPressed, so leaving still asks for confirmation.
        BackToExams.setOnClickListener(v -> {

            onBackPressed();

        });

        // Looks up the question and revision containers by id, fills the list from the database,
        // then swaps which one is visible.
        ShowReveisionSheet.setOnClickListener( v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);


        });

        // Reverses the swap made by the revision-sheet button.
        BackToDegree.setOnClickListener( v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        });

        // Each choice handler records the tapped text as the user's choice and colours that button
        // correct or wrong. On a wrong tap it also colours the first other button whose text
        // matches mAnswer. Buttons tapped earlier keep their colours until Next resets them.
        mButtonChoice1.setOnClickListener(v -> {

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

        // Same logic as choice 1, checking the other buttons in the order 1, 3, 4.
        mButtonChoice2.setOnClickListener(v -> {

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

        // Same logic, checking buttons 1, 2, 4.
        mButtonChoice3.setOnClickListener(v -> {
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

        // Same logic, checking buttons 1, 2, 3.
        mButtonChoice4.setOnClickListener(v -> {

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
     * Advances the displayed number, then either loads the question at mQuestionNumber and moves
     * the index past it, or shows the final score once the index reaches the bank length. With a
     * bank of 10, the tenth call loads index 9 and leaves the index at 10, turning Next into the
     * finish button; the eleventh call, made from that Next click, takes the else branch.
     */
    private void updateQuestion() {

        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        // This local lookup of the finish button shadows the field for the rest of the method.
        Button FinishExam = findViewById(R.id.btnFinishExam);


        updateQuestionNumber(++mQuestion);

        if (mQuestionNumber < DerasatClassP5Sem2.mQuestions.length) {

            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);

            // AnswerIs is primed with the correct text; the choice handlers set it again when a
            // button is tapped.
            AnswerIs.setText(mAnswer);

            // Placeholder choice text; if Next is pressed without a tap, it is stored as the
            // choice and fails the match in the scoring step.
            ChoiceOfUse.setText("لم تُجيب");

            mQuestionNumber++;

            // On the last question the finishing role moves to Next with new label text, and
            // FinishExam is hidden.
            if (mQuestionNumber == DerasatClassP5Sem2.mQuestions.length) {

                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }


        } else {

            // Final screen: the question block is replaced by the score over the full bank size
            // and by the buttons to leave or open the revision sheet.
            QuesitonsDesign.setVisibility(LinearLayout.GONE);

            finalScore.setVisibility(TextView.VISIBLE);

            finalScore.setText("مجموع درجاتك النهائية " + " \n" + " =" + mScore + "  من " + TotalQuestions);

            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(Button.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        }

    }

    private void updateScore(int point) {
        // Writes mScore as text into the score view.
        mScoreView.setText("" + mScore);
    }

    /**
     * Shows mQuestion, already incremented by the caller, and advances the ad counter, so each
     * loaded question counts once toward ad pacing.
     */
    private void updateQuestionNumber(int counterQuestion) {
        questionNumber.setText("" + mQuestion);
        count++;
    }

    /**
     * While the revision sheet is open, back returns to the question area; otherwise a
     * non-cancelable dialog asks before leaving.
     */
    @Override
    public void onBackPressed() {

        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

        if(RevisionSheetLayout.getVisibility() == View.VISIBLE){

            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        }else{

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم",
                            ((dialog, which) -> {
                                // Returns to SubjectsSem2Activity; FLAG_ACTIVITY_CLEAR_TOP
                                // finishes the activities above an existing instance of it in the
                                // task, this exam included.
                                Intent intent = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }))
                    .setNegativeButton("لا", null);
            builder.show();

        }
    }

    /**
     * Empties the revision-sheet table through mySqlClass; onCreate calls it first.
     */
    public void deleteRevisionSheet(){

        db.DeleteRevisionSheetM3();

    }

    /**
     * Reads the stored rows and binds them to MyList through a new AdapterClass each time the
     * sheet is opened.
     */
    private void ShowRevisionSheet(){

        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }

    /**
     * Shows a floating dialog with the given title text and a button that dismisses it.
     */
    public void showDiologTitleExam(String TitleName) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewDesign = inflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = viewDesign.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = viewDesign.findViewById(R.id.btnhideTitleDesign);

        Dialog TpopDialog;

        TpopDialog = new Dialog(this);
        // Window features must be requested before setContentView, so this call comes first.
        TpopDialog.requestWindowFeature(1);
        TpopDialog.setContentView(viewDesign);
        // A transparent window background lets the inflated layout's own shape show.
        TpopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TpopDialog.show();

        TitleExamText.setText(TitleName);

        btnhideTitleDesign.setOnClickListener( v -> {

            if (TpopDialog.isShowing()) {
                TpopDialog.dismiss();
            }

        });
    }


}

/*
 * Runs a multiple-choice science exam one question at a time, using the question bank in
 * ScienceExamClassP5Sem1 and the buttons and panels of activity_science_sem1. The four choice
 * handlers mark the pressed answer and reveal the correct one. The Next handler then scores the
 * question, saves it as a row through mySqlClass and calls updateQuestion, which loads the next
 * question or shows the final score. Rows from earlier runs are deleted in onCreate, so the
 * revision sheet lists only this session's answers. Unity Ads shows a banner and, every third
 * question counter value, an interstitial that is reloaded after each show or failure.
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
import com.rendadex.primaryfifthexams.ExamClassSem1.ScienceExamClassP5Sem1;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class ScienceSem1Activity extends AppCompatActivity {
    /**
     * Holds the current question's correct answer as text; updateQuestion and every choice handler
     * set it from mAnswer, and Next saves it as the correct-choice column.
     */
    TextView AnswerIs;
    /**
     * Score label saved with each row: "1 من 1" when the question earned a point, otherwise "0 من
     * 1".
     */
    String AnswerType;
    /**
     * Holds the text of the last choice pressed; updateQuestion resets it to a placeholder, so an
     * unanswered question never matches mAnswer unless the answer equals that placeholder.
     */
    TextView ChoiceOfUse;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    TextView finalScore;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private String mAnswer;
    /**
     * Advances once per updateQuestion call and decides when Next shows an interstitial; it is
     * already 2 on the first Next click because onCreate loads the first question.
     */
    private int count = 1;
    private int mScore =0;
    /**
     * One-based number shown in the question label; it advances on every updateQuestion call,
     * including the final one that shows the result.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load from the bank; it equals the bank length once
     * the last question is on screen.
     */
    private int mQuestionNumber = 0;
    private TextView mScoreView ;
    private final ScienceExamClassP5Sem1 mQuestions = new ScienceExamClassP5Sem1();
    private TextView mQuestionView;
    private TextView questionNumber;
    Button Next;
    Button FinishExam;
    Button BackToExams, ShowReveisionSheet, BackToDegree;
    /**
     * Denominator of the final score; it is the bank size, not the number answered, so finishing
     * early after 5 of 20 still shows "من 20".
     */
    int TotalQuestions = ScienceExamClassP5Sem1.mQuestions.length;
    /**
     * Created in a field initializer with this activity as its context, so it exists before
     * onCreate calls deleteRevisionSheet.
     */
    mySqlClass db = new mySqlClass(this);

    // ListItems data part
    ListView MyList;
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;
    String BannerID = "Banner_Android";
    // Interstitial
    String placementId = "Interstitial_Android";

    // Ads Keys
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;

    // Banner
    LinearLayout bannerAd;

    /**
     * Binds the views, clears saved answers, starts ads, loads the first question and wires every
     * button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_science_sem1);
        // Runs before any answer is saved, so rows written by Next in this session come after the
        // clear.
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

        // check internet connection
        new CheckInternetConnection().CheckInternetConnection(this);
        // Banner Ads
        bannerAd = findViewById(R.id.banner_ad);
        // initialize unity ads
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        //banner
        final BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        // Banner is 320x50 and is loaded before it is attached to the banner_ad container.
        bannerView.load();
        bannerAd.addView(bannerView);
        // Loads question 1: mQuestion becomes 1, mQuestionNumber becomes 1, and count becomes 2.
        updateQuestion();


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish stays hidden until the first Next click, so the exam cannot end before
                // one question is passed.
                if (FinishExam.getVisibility()== View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // Starts at zero points and is raised only when the checks below find a correct
                // pick.
                AnswerType = "0 من 1";
                // Compares each background's ConstantState with the error drawable's to find out
                // whether any choice was marked wrong. Once one was, the question cannot score,
                // even if the correct choice is pressed afterwards.
                if (mButtonChoice1.getBackground().getConstantState()!= AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()) {
                    // With no wrong mark, a point is given only when the last pick equals the
                    // answer; a question left unanswered still shows the placeholder and scores
                    // zero.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else {
                        if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                            AnswerType = "0 من 1";
                        }
                    }
                }
                String QuestionNumber = questionNumber.getText().toString();
                String Question = mQuestionView.getText().toString();
                String Choice1 = mButtonChoice1.getText().toString();
                String Choice2 = mButtonChoice2.getText().toString();
                String Choice3 = mButtonChoice3.getText().toString();
                String Choice4 = mButtonChoice4.getText().toString();
                String CorrectChoice = AnswerIs.getText().toString();
                String ChoiceOfUser = ChoiceOfUse.getText().toString();
                String Score = AnswerType;
                // Saves the question as shown, with all choices, the correct answer, the user's
                // pick and the score label; these rows are what ShowRevisionSheet later lists.
                db.insertQuestionsDataM3(QuestionNumber, Question,Choice1,Choice2,Choice3,Choice4,CorrectChoice,ChoiceOfUser,Score);
                // count equals k+1 on the k-th Next click, so the interstitial runs on clicks 2,
                // 5, 8 and so on.
                if (count %3 == 0) {
                    //show advertisements
                    UnityAds.show(ScienceSem1Activity.this, placementId, showListener);
                    // Requests the next interstitial right after showing one, so the following
                    // third click has an ad loaded.
                    UnityAds.load(placementId, loadListener);
                }
                // Loads the next question or, after the last, shows the final score.
                updateQuestion();
                // Resets all four backgrounds after updateQuestion; the error check above depends
                // on this reset, or an old wrong mark would block scoring on later questions.
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background) );
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background)) ;
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background)) ;
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background)) ;

            }
        });
        // Ends the exam early: hides the questions and shows mScore out of all questions.
        FinishExam.setOnClickListener(v -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });
        // Goes through onBackPressed, so leaving still asks for confirmation.
        BackToExams.setOnClickListener(v -> onBackPressed());
        // Fills the list from the saved rows, then swaps the question panel for the revision
        // panel; the views are looked up again by id each time.
        ShowReveisionSheet.setOnClickListener(v -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);

        });
        // Returns from the revision panel to the question panel without leaving the activity.
        BackToDegree.setOnClickListener(v -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });
        // Records the pick and shows the correct answer. A right pick turns green-styled; a wrong
        // pick gets the error style and the first other button whose text equals mAnswer gets the
        // correct style. The other three handlers follow the same steps for their own button.
        mButtonChoice1.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                // answer design
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });
        mButtonChoice2.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });
        mButtonChoice3.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });
        mButtonChoice4.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

    }

    /**
     * Called once from onCreate and then after each Next click; the views it needs are looked up
     * again by id.
     */
    private void updateQuestion() {
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        Button FinishExam = findViewById(R.id.btnFinishExam);
        // Advances the shown number and the ad counter before the range check, so this also
        // happens on the call that ends the exam.
        updateQuestionNumber(++mQuestion);
        // For a bank of 20, calls 1 to 20 load indices 0 to 19 and the 21st call falls to the
        // result branch.
        if (mQuestionNumber < ScienceExamClassP5Sem1.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // After loading the last question, Finish is hidden and Next is relabelled, so one
            // more Next click scores it, saves it and reaches the else branch.
            if (mQuestionNumber == ScienceExamClassP5Sem1.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // Same end screen as the Finish button: questions hidden, score shown out of
            // TotalQuestions, Back and Revision buttons revealed.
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
     * Writes the running mScore into the score view; Next calls it right after adding a point.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);
    }

    /**
     * Shows mQuestion as the current number and advances the ad counter used by Next.
     */
    private void updateQuestionNumber(int questionNumber) {
        this.questionNumber.setText("" + mQuestion);
        count++;
    }

    /**
     * Back first closes the revision sheet if it is open; only otherwise does it ask before
     * leaving the exam.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        // Visibility of the revision layout is the only state used to tell the two back actions
        // apart.
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        } else {
            // Dialog cannot be cancelled by tapping outside; "لا" just closes it and the exam
            // continues.
            AlertDialog.Builder builder = new AlertDialog.Builder(ScienceSem1Activity.this);
            builder.setMessage("هل تريد بالفعل الخروج من الاختبار؟").setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(), SubjectsSem1Activity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing SubjectsSem1Activity in
                        // the task and finishes the activities above it, this exam included.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null).show();
        }

    }

    /**
     * Clears stored rows through DeleteRevisionSheetM3 so old attempts do not appear in the
     * revision list.
     */
    public void deleteRevisionSheet() {
        db.DeleteRevisionSheetM3();
    }

    /**
     * Reads all saved rows through getQrecordM3 and binds them to the list with a new AdapterClass
     * each time the sheet is opened.
     */
    private void ShowRevisionSheet() {
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }

    /**
     * Shows the given title in a custom dialog built from title_exam_design; its button closes the
     * dialog if it is still open.
     */
    public void showDiologTitleExam(String Title) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = view.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = view.findViewById(R.id.btnhideTitleDesign);

        Dialog titleDialog = new Dialog(this);
        titleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        titleDialog.setContentView(view);
        // Transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        titleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleDialog.show();

        TitleExamText.setText(Title);
        btnhideTitleDesign.setOnClickListener(v -> {
            if (titleDialog.isShowing()) {
                titleDialog.dismiss();
            }
        });

    }
    // advertisement Configuration
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        // Loads the first interstitial only after the SDK reports it is ready, so the first show
        // in Next has an ad to use.
        @Override
        public void onInitializationComplete() {
            // load listener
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

        // Retries at once with the same listener, so a failed load keeps being requested until one
        // succeeds.
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Reload
            UnityAds.load(placementId, loadListener);
        }
    };
    /**
     * Only a show failure triggers a reload here; after a normal show, Next requests the next ad
     * itself.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Reload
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
}

/*
 * Runs a four-choice exam screen: questions come from P5EnglishFinalPart2ExamSem2Class one index
 * at a time, a choice click colours the buttons to show right and wrong, and Next scores the
 * question, saves it as a revision-sheet row through mySqlClass, then loads the following one.
 * After the last question, the final score appears along with buttons for the revision sheet and
 * for leaving. The revision sheet lists the rows read back from the database. Button backgrounds
 * double as answer state: Next reads them to decide whether to score, so they are reset after each
 * question. Unity Ads supplies a banner and an interstitial shown on every third tick of count.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.rendadex.primaryfifthexams.CheckInternetConnection;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.EnglishSem2Activity;
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishFinalPart2ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishFinalPart2ExamSem2Activity extends AppCompatActivity {
    private TextView mScoreView;
    private TextView mQuestionView;
    private TextView finalScore;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private String mAnswer;
    private final P5EnglishFinalPart2ExamSem2Class mQuestions = new P5EnglishFinalPart2ExamSem2Class();
    /**
     * Ticks once per updateQuestion call, starting from 1, and sets how often the Next handler
     * shows the interstitial.
     */
    private int count=1;
    private int mScore = 0;
    /**
     * mQuestion is the 1-based number shown to the user and is pre-incremented on every
     * updateQuestion call; mQuestionNumber is the 0-based index of the next question to load.
     */
    private int mQuestion = 0;
    private int mQuestionNumber=0;
    Button BackToDegree;
    Button Next;
    Button FinishExam;
    Button BackToExams;
    Button ShowReveisionSheet;
    TextView AnswerIs;
    TextView ChoiceOfUse;
    private TextView questionNumber;
    /**
     * Per-question result text saved with each row, in the form "1 من 1" or "0 من 1".
     */
    String AnswerType;
    /**
     * Field initialisers run in declaration order, so mQuestions already exists here; this is the
     * denominator of the final score.
     */
    int TotalQuestions=mQuestions.mQuestions.length;
    mySqlClass db=new mySqlClass(this);
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;
    ListView MyList;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    String BannerID = "Banner_Android";
    String placementId="Interstitial_Android";
    private String unityGameID="YOUR_UNITY_GAME_ID";
    private boolean testMode=TestModeClass.TrueFalse;
    LinearLayout bannerAd;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_final_part2_exam_sem2);
        // Clears the stored revision rows through the database helper before any answer of this
        // session is inserted.
        deleteRevisionSheet();
        finalScore=findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next=findViewById(R.id.next);
        FinishExam=findViewById(R.id.btnFinishExam);
        BackToExams=findViewById(R.id.btnBackToExams);
        AnswerIs=findViewById(R.id.AnswerIS);
        ChoiceOfUse=findViewById(R.id.ChoiceOfUser);
        questionNumber=findViewById(R.id.questionNumber);
        ShowReveisionSheet=findViewById(R.id.btnShowReveisionSheet);
        BackToDegree=findViewById(R.id.btnBackToDegree);
        MyList=findViewById(R.id.mylistview);
        new CheckInternetConnection().CheckInternetConnection(this);
        bannerAd =findViewById(R.id.banner_ad);
        // Initialisation is asynchronous; the interstitial is first loaded from myAdsListener once
        // it completes.
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);
        // A 320x50 banner is loaded and placed into the banner_ad container.
        BannerView bannerView=new BannerView(this,BannerID,new UnityBannerSize(320,50));
        bannerView.load();
        bannerAd.addView(bannerView);
        // Loads the first question, which moves mQuestion to 1, mQuestionNumber to 1 and count to
        // 2.
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {

                // Finish becomes available after the first Next; updateQuestion, called further
                // down, hides it again once the last question is on screen.
                if (FinishExam.getVisibility()==View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // Starts at zero so that a wrong pick, which skips the check below, is saved as "0
                // من 1".
                AnswerType = "0"+" "+"من"+" "+"1";
                // Scores only when no button carries the error drawable, that is, when the user
                // never picked a wrong choice for this question. Drawables created from the same
                // resource share a ConstantState, so comparing states shows which resource a
                // background came from. A wrong pick followed by the right one leaves the error
                // background in place, so the question scores 0.
                if (mButtonChoice1.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() && mButtonChoice2.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() && mButtonChoice3.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() && mButtonChoice4.getBackground().getConstantState()!=AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()) {
                    // With no pick, ChoiceOfUse still holds the placeholder set in updateQuestion,
                    // which does not match mAnswer, so the result stays 0 of 1.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1"+" "+"من"+" "+"1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0"+" "+"من"+" "+"1";

                    }
                }
                // The snapshot is taken before updateQuestion overwrites these views with the next
                // question.
                String QNumber=questionNumber.getText().toString();
                String QTitle=mQuestionView.getText().toString();
                String Choice1=mButtonChoice1.getText().toString();
                String Choice2=mButtonChoice2.getText().toString();
                String Choice3=mButtonChoice3.getText().toString();
                String Choice4=mButtonChoice4.getText().toString();
                String AnswerIS=AnswerIs.getText().toString();
                String AnswerUser=ChoiceOfUse.getText().toString();
                String AnswerTyP=AnswerType;
                db.insertQuestionsDataM3(QNumber,QTitle,Choice1,Choice2,Choice3,Choice4,AnswerIS,AnswerUser,AnswerTyP);
                // interstitial ad every third question
                if (count % 3 == 0) {
                    // count is already 2 on the first Next, so this fires on Next clicks 2, 5, 8
                    // and so on; the placement is reloaded straight after, so a later show has an
                    // ad to use.
                    UnityAds.show(P5EnglishFinalPart2ExamSem2Activity.this, placementId, showListener);
                    UnityAds.load(placementId,loadListener);
                }
                updateQuestion();
                // The reset comes after the scoring check has read the backgrounds, so each new
                // question starts neutral.
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });
        // Ends early: shows mScore out of TotalQuestions, so questions never reached count as
        // zero.
        FinishExam.setOnClickListener(view -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية "+"\n"+" ="+mScore+"  "+"من"+" "+TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });
        // Goes through onBackPressed, so leaving still asks for confirmation unless the revision
        // sheet is open.
        BackToExams.setOnClickListener(view -> onBackPressed());
        // Reads the rows from the database each time the sheet is opened, then swaps the question
        // area for the list.
        ShowReveisionSheet.setOnClickListener(view -> {
            QuesitonsDesign=findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });
        // Returns from the revision sheet to the score view without reloading anything.
        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign=findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });
        // Each choice handler records the pick in ChoiceOfUse and colours that button; on a wrong
        // pick it also marks the correct one among the other three, checking them in order and
        // stopping at the first match.
        mButtonChoice1.setOnClickListener(view -> {
           ChoiceOfUse.setText(mButtonChoice1.getText());
            // contentEquals compares the String answer with the button's CharSequence text by
            // characters.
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
    /**
     * Loads the question at mQuestionNumber into the views, or shows the final score once every
     * index has been used.
     */
    private void updateQuestion() {
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        Button finishExam = findViewById(R.id.btnFinishExam);
        // The displayed number and count advance on every call, including the final call that only
        // shows the score.
        updateQuestionNumber(++mQuestion);
        if (mQuestionNumber < mQuestions.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Placeholder that marks the question as unanswered until a choice is clicked.
            ChoiceOfUse.setText("لم تُجيب");
            // Assigning the pre-incremented value back amounts to a single increment.
            mQuestionNumber=++mQuestionNumber;
            // With 10 questions, loading index 9 sets mQuestionNumber to 10, so Finish is hidden
            // and Next is relabelled; the next Next click then takes the else branch.
            if (mQuestionNumber == mQuestions.mQuestions.length) {
                finishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // Reached from the Next click after the last question and shows the same end screen as
            // FinishExam.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية "+" \n ="+mScore+"  "+"من"+" "+TotalQuestions);
            finishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the current mScore in the score view.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);
    }
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count++;
    }

    /**
     * With the revision sheet open, Back returns to the score view; otherwise it asks before
     * leaving the exam.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign=findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
        if(RevisionSheetLayout.getVisibility()==View.VISIBLE){
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }
        else
        {
            new androidx.appcompat.app.AlertDialog.Builder(P5EnglishFinalPart2ExamSem2Activity.this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟" )
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // If EnglishSem2Activity is already in the task, CLEAR_TOP removes the
                        // activities above it, this one included.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null).show();
        }
    }
    /**
     * Public wrapper around the database call that empties the stored revision rows.
     */
    public void deleteRevisionSheet() {
        db.DeleteRevisionSheetM3();
    }
    /**
     * Builds a new adapter over the freshly read rows on every call.
     */
    private void ShowRevisionSheet() {
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }
    /**
     * Loads the interstitial only after the SDK reports that initialisation has succeeded; a
     * failure is not handled.
     */
    IUnityAdsInitializationListener myAdsListener=new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        }
    };
    IUnityAdsLoadListener loadListener=new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // Retries loading with the same placement id right away, with no delay or counter.
            UnityAds.load(s,loadListener);
        }
    };
    IUnityAdsShowListener showListener=new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show reloads the placement so that the next show has a fresh attempt.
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
    /**
     * Shows the given title in a borderless dialog that has its own hide button.
     */
    public void showDiologTitleExam(String title){
        LayoutInflater layoutInflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.title_exam_design,null);
        TextView TitleText=view.findViewById(R.id.TitleExamText);
        Button btnHide=view.findViewById(R.id.btnhideTitleDesign);
        Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TitleText.setText(title);
        btnHide.setOnClickListener(view1 -> {
            // The isShowing guard keeps repeated taps from dismissing an already closed dialog.
            if (dialog.isShowing())
                dialog.dismiss();

        });
    }
}

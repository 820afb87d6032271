/*
 * Runs a multiple-choice exam screen: questions from TechnologyTrueFalseExamSem2Class are shown
 * one at a time, and tapping a choice colours the buttons to show right and wrong at once. Each
 * Next press scores the current question, writes it as a row through mySqlClass, and loads the
 * following question with updateQuestion. After the last question it shows the final score and a
 * revision sheet built from the saved rows. The listeners share mAnswer, mScore, the question
 * counters and count, which also decides when a Unity Ads interstitial appears. A Unity banner
 * stays loaded below the exam the whole time.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.rendadex.primaryfifthexams.CheckInternetConnection;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass2;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.ExamClassSem2.TechnologyTrueFalseExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.SubjectsSem2Activity;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

/**
 * updateQuestion must run once before any choice listener fires, because the listeners read
 * mAnswer and it is null until then.
 */
public class TechnologyTrueFalseExamSem2Activity extends AppCompatActivity {
    AdapterClass2 adapterClass2;
    ArrayList<ListItems> arrayList;
    LinearLayout QuesitonsDesign,RevisionSheetLayout;
    ListView MyList;
    TextView AnswerIs,finalScore,ChoiceOfUse;
    Button Next,FinishExam,BackToExams,BackToDegree,ShowReveisionSheet;
    private String mAnswer;
    String AnswerType;
    /**
     * mQuestion is the 1-based number shown to the user, mQuestionNumber is the 0-based index of
     * the next question to load, and count advances once per loaded question to pace interstitial
     * ads.
     */
    private int count=1,mScore=0,mQuestion=0,mQuestionNumber=0;
    private TextView mQuestionView,mScoreView,questionNumber;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private TechnologyTrueFalseExamSem2Class mQuestions = new TechnologyTrueFalseExamSem2Class();
    /**
     * This depends on mQuestions being declared above it, since Java runs field initializers in
     * declaration order.
     */
    int TotalQuestions=mQuestions.mQuestions.length;
    /**
     * Created with the activity as its context. Every answer row of this exam goes through this
     * single instance.
     */
    mySqlClass db=new mySqlClass(this);
    LinearLayout bannerAd;
    String BannerID="Banner_Android";
    String placementId="Interstitial_Android";
    private String unityGameID="YOUR_UNITY_GAME_ID";
    private boolean testMode=TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_true_false_exam_sem2);
        // Clears the true/false answer rows from earlier runs, so the revision sheet lists only
        // the answers given on this screen.
        deleteRevisionSheet();
        finalScore=findViewById(R.id.finalScore);
        mScoreView=findViewById(R.id.score);
        mQuestionView=findViewById(R.id.question);
        mButtonChoice1=findViewById(R.id.choice1);
        mButtonChoice2=findViewById(R.id.choice2);
        mButtonChoice3=findViewById(R.id.choice3);
        mButtonChoice4=findViewById(R.id.choice4);
        Next=findViewById(R.id.next);
        FinishExam=findViewById(R.id.btnFinishExam);
        BackToExams=findViewById(R.id.btnBackToExams);
        AnswerIs=findViewById(R.id.AnswerIS);
        ChoiceOfUse=findViewById(R.id.ChoiceOfUser);
        questionNumber=findViewById(R.id.questionNumber);
        ShowReveisionSheet=findViewById(R.id.btnShowReveisionSheet); BackToDegree=findViewById(R.id.btnBackToDegree);
        MyList=findViewById(R.id.mylistview);
        bannerAd=findViewById(R.id.banner_ad);
        new CheckInternetConnection().CheckInternetConnection(this);

        // Interstitial loading waits for myAdsListener to report that initialization has
        // completed.
        UnityAds.initialize(this, unityGameID,testMode,myAdsListener);
        //Start Ad BannerView
        BannerView bannerView= new BannerView(this, BannerID, new UnityBannerSize(320,50));
        // Requests a 320x50 banner for the Banner_Android placement and places it in the banner_ad
        // container.
        bannerView.load();
        bannerAd.addView(bannerView);

        // Loads question 0 and sets mQuestion to 1 and count to 2 before the user can press
        // anything.
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FinishExam.getVisibility()==View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // The "0 من 1" label is the default and is stored unless the correctness check
                // below replaces it.
                AnswerType = "0 من 1";
                // Comparing ConstantState checks whether a button still uses the
                // error_answer_design drawable, because drawables inflated from the same resource
                // share one state. A point is possible only when no button is marked wrong. For
                // example, tapping a wrong choice and then the right one leaves the first button
                // red, so the question scores 0 even though the final choice matches.
                if(mButtonChoice1.getBackground().getConstantState()!=getDrawable(R.drawable.error_answer_design).getConstantState() && mButtonChoice2.getBackground().getConstantState()!=getDrawable(R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice3.getBackground().getConstantState()!=getDrawable(R.drawable.error_answer_design).getConstantState() && mButtonChoice4.getBackground().getConstantState()!=getDrawable(R.drawable.error_answer_design).getConstantState())
                {
                    // An unanswered question still holds the placeholder text set by
                    // updateQuestion, so it is compared against mAnswer and normally gives no
                    // point.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType="1 من 1";
                    }else if (!mAnswer.contentEquals(ChoiceOfUse.getText())){
                        AnswerType="0 من 1";
                    }
                }
                String QuestionNumber=questionNumber.getText().toString();
                String Question=mQuestionView.getText().toString();
                String Choice1=mButtonChoice1.getText().toString();
                String Choice2=mButtonChoice2.getText().toString();
                String Choice3=mButtonChoice3.getText().toString();
                String Choice4=mButtonChoice4.getText().toString();
                String Answer=AnswerIs.getText().toString();
                String ChoiceUsedByUser=ChoiceOfUse.getText().toString();
                String Result=AnswerType;
                // The row is saved before updateQuestion overwrites the texts it reads, which are
                // the current question, its choices, the answer, the user's choice and the result
                // label.
                db.insertQuestionsDataTrueFalse(QuestionNumber,Question,Choice1,Choice2,Choice3,Choice4,Answer,ChoiceUsedByUser,Result);
                // count was already 2 after the first load and grows by one on each Next. The
                // checks therefore see 2, 3, 4… and an interstitial shows on the 2nd, 5th, 8th
                // Next press, with another load queued right after each show.
                if (count%3==0){
                UnityAds.show(TechnologyTrueFalseExamSem2Activity.this,placementId,showListener);
                UnityAds.load(placementId,loadListener);
                }
                // When the last question has already been shown, this call shows the final-score
                // view instead of a new question.
                updateQuestion();
                //Reset the color of Button
                mButtonChoice1.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice2.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice3.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice4.setBackground(getDrawable(R.drawable.choice_button_background));
            }
        });

        FinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QuesitonsDesign is assigned by updateQuestion during onCreate, so it is set
                // before this button can be tapped.
                QuesitonsDesign.setVisibility(View.GONE);
                finalScore.setVisibility(View.VISIBLE);
                finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+TotalQuestions);
                Next.setVisibility(View.GONE);
                FinishExam.setVisibility(View.GONE);
                BackToExams.setVisibility(View.VISIBLE);
                ShowReveisionSheet.setVisibility(View.VISIBLE);
            }
        });

        BackToExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ShowReveisionSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle looks the views up again rather than relying on earlier assignments
                // to these fields.
                QuesitonsDesign=findViewById(R.id.questionDesign);
                RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
                ShowRevisionSheet();
                QuesitonsDesign.setVisibility(View.GONE);
                RevisionSheetLayout.setVisibility(View.VISIBLE);
                }
        });

        BackToDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuesitonsDesign=findViewById(R.id.questionDesign);
                RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
                QuesitonsDesign.setVisibility(View.VISIBLE);
                RevisionSheetLayout.setVisibility(View.GONE);
            }
        });

        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen text goes into ChoiceOfUse, which the Next handler reads for scoring
                // and for the saved row.
                ChoiceOfUse.setText(mButtonChoice1.getText());
                if (mAnswer.contentEquals(mButtonChoice1.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.error_answer_design));
                    // Only the first other button whose text equals mAnswer is marked correct,
                    // checked in button order.
                    if (mAnswer.contentEquals(mButtonChoice2.getText()))
                    {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())){
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }

                }
            }
        });

        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceOfUse.setText(mButtonChoice2.getText());
                if (mAnswer.contentEquals(mButtonChoice2.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.error_answer_design));
                    if (mAnswer.contentEquals(mButtonChoice1.getText()))
                    {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())){
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }
            }
        });

        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceOfUse.setText(mButtonChoice3.getText());
                if (mAnswer.contentEquals(mButtonChoice3.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.error_answer_design));
                    if (mAnswer.contentEquals(mButtonChoice1.getText()))
                    {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }else if (mAnswer.contentEquals(mButtonChoice2.getText())){
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())){
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }
             }
        });

        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceOfUse.setText(mButtonChoice4.getText());
                if (mAnswer.contentEquals(mButtonChoice4.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.error_answer_design));
                    if (mAnswer.contentEquals(mButtonChoice1.getText()))
                    {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }else if (mAnswer.contentEquals(mButtonChoice2.getText())){
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }
            }
        });
    }

    /**
     * Each call shows the question at mQuestionNumber and then advances that index. When the index
     * has passed the end, it shows the final score, so the Next press after the last question ends
     * the exam.
     */
    private void updateQuestion() {
        QuesitonsDesign=findViewById(R.id.questionDesignLayout);
        finalScore=findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        FinishExam=findViewById(R.id.btnFinishExam);
        // The pre-increment makes the number shown on screen one ahead of the index just used:
        // index 0 is displayed as 1.
        updateQuestionNumber(++mQuestion);

        // For a 10-question set, indices 0–9 are shown and the 11th call goes to the else branch.
        if(mQuestionNumber < mQuestions.mQuestions.length){
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer=mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // After the last question is loaded, Finish is hidden and Next is relabelled so that
            // the next tap scores that question and then ends the exam.
            if (mQuestionNumber==mQuestions.mQuestions.length)
            {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        } else {
            // Shows the same score view as the Finish button, for example "=7  من 10" when 7 of 10
            // questions scored.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore+"  من "+TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows mScore as text in the score view. The Next handler calls this right after incrementing
     * mScore.
     */
    private void updateScore(int point)
    {
        mScoreView.setText(""+mScore);
    }
    /**
     * Shows mQuestion and also advances count. This makes count equal to the number of questions
     * loaded plus one.
     */
    private void updateQuestionNumber(int number)
    {
        questionNumber.setText(""+mQuestion);
        count ++;
    }

    //When click on Back Button on mobile.
    @Override
    public void onBackPressed() {
        QuesitonsDesign=findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
        // When the revision sheet is open, Back only returns to the question or score view and
        // does not leave the exam.
        if(RevisionSheetLayout.getVisibility()==View.VISIBLE)
        {QuesitonsDesign.setVisibility(View.VISIBLE);
        RevisionSheetLayout.setVisibility(View.GONE);
        } else
            {
        // Asks for confirmation before leaving. The dialog cannot be dismissed by tapping outside
        // it, and the negative button just closes it.
        new AlertDialog.Builder(this).setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                .setCancelable(false)
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Goes to SubjectsSem2Activity and finishes this activity, so pressing
                        // Back there does not return to the exam in progress.
                        Intent intention = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
                        startActivity(intention);
                        finish();
                    }
                })
                .setNegativeButton("لا",null)
                .show();
            }
    }

    public void deleteRevisionSheet()
    {
        db.DeleteRevisionSheetTrueFalse();
    }

    private void ShowRevisionSheet() {
        // Reads every stored true/false row and gives it to a new AdapterClass2 each time the
        // sheet is opened.
        arrayList=db.getQrecordTrueFalse();
        adapterClass2=new AdapterClass2(getApplicationContext(),arrayList);
        MyList.setAdapter(adapterClass2);
        adapterClass2.notifyDataSetChanged();
    }

    //<<<<<<<<<<<<<<<<<<<<<<<< Unity Ads >>>>>>>>>>>>>>>>>>>>>>>>>>>>
    IUnityAdsInitializationListener myAdsListener=new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // The first interstitial is requested only after the SDK reports that initialization
            // is complete.
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

        }
    };
    IUnityAdsLoadListener loadListener= new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // A failed load is retried at once for the same placement, with no delay or limit on
            // the number of tries.
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }
    };

    IUnityAdsShowListener showListener= new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // After a failed show, another ad is requested so that the next scheduled show has an
            // ad ready.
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
}

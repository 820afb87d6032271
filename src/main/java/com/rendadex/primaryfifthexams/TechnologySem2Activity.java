/*
 * Runs a one-at-a-time multiple-choice exam from the question arrays in TechnologyClassP5Sem2,
 * scores the answers, stores each answered question through mySqlClass and later lists those
 * stored rows as a revision sheet. onCreate clears the stored rows, binds the views, starts Unity
 * Ads and a banner, then loads the first question. Each choice click colours the buttons, writes
 * the user's choice into ChoiceOfUse and writes the correct answer into AnswerIs. Next reads those
 * views and the button backgrounds to score the question, insert a row and load the next question.
 * The counters mQuestion, mQuestionNumber, count and mScore are shared across these handlers.
 */
package com.rendadex.primaryfifthexams;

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

import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.ExamClassSem2.TechnologyClassP5Sem2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class TechnologySem2Activity extends AppCompatActivity {
    private TextView mScoreView;
    private TextView mQuestionView;
    private TextView questionNumber;
    private Button mButtonChoice1,mButtonChoice2,mButtonChoice3,mButtonChoice4;
    Button Next;
    Button FinishExam;
    Button BackToExams;
    TextView AnswerIs,ChoiceOfUse;
    TextView finalScore;
    Button BackToDegree;
    /**
     * Source of the question text, choices and correct answers, indexed by mQuestionNumber.
     */
    private final TechnologyClassP5Sem2 mQuestions =new TechnologyClassP5Sem2();
    /**
     * Incremented once per updateQuestion call; the Next handler shows an interstitial when it is
     * a multiple of three, before loading the next question.
     */
    private int count=1;
    /**
     * Correct answer of the question on screen, compared by text against the button captions and
     * against ChoiceOfUse.
     */
    private String mAnswer;
    private int mScore = 0;
    /**
     * One-based number shown in questionNumber, incremented on every updateQuestion call,
     * including the final one that shows the score.
     */
    private  int mQuestion = 0;
    /**
     * Zero-based index of the next question to load; when it equals the array length, the last
     * question has been loaded.
     */
    private int mQuestionNumber=0;
    /**
     * Denominator of the final score text.
     */
    int TotalQuestions=TechnologyClassP5Sem2.mQuestions.length;
    mySqlClass db=new mySqlClass(this);
    LinearLayout QuesitonsDesign;
    Button ShowReveisionSheet;
    ListView MyList;
    /**
     * Score label stored with each revision row; the Next handler sets it.
     */
    String AnswerType;

    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;

    LinearLayout RevisionSheetLayout;

    //  Unity Ads

    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Read from the static flag in TestModeClass and passed to UnityAds.initialize.
     */
    private boolean testMode = TestModeClass.TrueFalse;
    // bannerAd
    LinearLayout bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_sem2);

        // Called before the Next handler inserts any row of this session.
        deleteRevisionSheet();

        finalScore=findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3=findViewById(R.id.choice3);
        mButtonChoice4=findViewById(R.id.choice4);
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

        //Banner Ads Unity
        bannerAd=findViewById(R.id.banner_ad);
        // Initialization completes asynchronously; myAdsListener then loads the interstitial that
        // the Next handler shows.
        UnityAds.initialize(this, unityGameID, testMode,myAdsListener);
        // A 320 by 50 banner is loaded and placed in the banner_ad container, separately from the
        // interstitial placement.
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        // Loads question index 0 and raises count to 2, so the first Next click sees count 2 and
        // shows no interstitial.
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // FinishExam is revealed on the first Next click, which lets the user end the exam
                // early.
                if(FinishExam.getVisibility()==View.GONE)
                {
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // Defaults to the not-earned label; only the nested check below can switch it.
                AnswerType = "0 من 1";
                // A point is given only when no choice button carries the error background,
                // compared by drawable constant state, and the recorded choice equals mAnswer. A
                // wrong click leaves its button marked, so choosing the right button afterwards
                // still earns nothing. With no click at all, ChoiceOfUse keeps the placeholder
                // text set by updateQuestion.
                if(mButtonChoice1.getBackground().getConstantState()!=AppCompatResources.getDrawable((getApplicationContext()),R.drawable.error_answer_design).getConstantState())
                {
                    if(mButtonChoice2.getBackground().getConstantState()!=AppCompatResources.getDrawable((getApplicationContext()),R.drawable.error_answer_design).getConstantState())
                    {
                        if(mButtonChoice3.getBackground().getConstantState()!=AppCompatResources.getDrawable((getApplicationContext()),R.drawable.error_answer_design).getConstantState())
                        {
                            if(mButtonChoice4.getBackground().getConstantState()!=AppCompatResources.getDrawable((getApplicationContext()),R.drawable.error_answer_design).getConstantState())
                            {
                                if(mAnswer.contentEquals(ChoiceOfUse.getText()))
                                {
                                    ++mScore;
                                    updateScore(mScore);
                                    AnswerType="1 من 1";

                                }else if(!mAnswer.contentEquals(ChoiceOfUse.getText()))
                                {
                                    AnswerType="0 من 1";
                                }
                            }
                        }
                    }
                }



                // Captures the question as currently displayed, before updateQuestion overwrites
                // these views, and stores it as one revision-sheet row.
                final String Qnumber=questionNumber.getText().toString();
                final String Question=mQuestionView.getText().toString();
                final String Choice1=mButtonChoice1.getText().toString();
                final String Choice2=mButtonChoice2.getText().toString();
                final String Choice3=mButtonChoice3.getText().toString();
                final String Choice4=mButtonChoice4.getText().toString();
                final String Answer=AnswerIs.getText().toString();
                final String ChoiceUse=ChoiceOfUse.getText().toString();
                final String AnswerTypeS=AnswerType;
                db.insertQuestionsDataM3(Qnumber,Question,Choice1,Choice2,Choice3,Choice4,Answer,ChoiceUse,AnswerTypeS);

                // count was raised on the last load and starts at 2 here, so the ad shows on the
                // 2nd, 5th, 8th and later clicks in steps of three. A new load is requested right
                // after show so that a later click has an ad ready.
                if(count%3==0)
                {
                    UnityAds.show(TechnologySem2Activity.this,placementId,showListener);
                    UnityAds.load(placementId,loadListener);
                }


                // The next question is loaded before the backgrounds are reset; after the last
                // question this call shows the final score instead.
                updateQuestion();
                // Clears the correct and error colours so the next question's score check starts
                // with no marks.
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
            }
        });

        // Ends the exam early. The score shown counts only the questions already scored by Next,
        // out of TotalQuestions, and the question on screen is neither stored nor scored.
        FinishExam.setOnClickListener(v -> {

            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  "+"من"+" "+TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        // Goes through onBackPressed, so leaving still asks for confirmation.
        BackToExams.setOnClickListener(v -> {
            onBackPressed();
        });

         //Showing The Revision Sheet
         ShowReveisionSheet.setOnClickListener(v -> {
             // Looks up the question container and the revision list container, fills the list
             // from the stored rows, then swaps which of the two is visible.
             QuesitonsDesign=findViewById(R.id.questionDesign);
             RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
             ShowRevisionSheet();
             QuesitonsDesign.setVisibility(View.GONE);
             RevisionSheetLayout.setVisibility(View.VISIBLE);
         });

        // Reverses the swap made by ShowReveisionSheet without reloading the list.
        BackToDegree.setOnClickListener(v -> {
            QuesitonsDesign=findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // Records the chosen text in ChoiceOfUse and marks this button correct or error. On error
        // it also marks whichever other button's text equals mAnswer, checking the buttons in
        // order. Clicking another button later overwrites ChoiceOfUse, while the earlier colours
        // stay until Next resets them.
        mButtonChoice1.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if(mAnswer.contentEquals(mButtonChoice1.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            }else
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if (mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }
        });


        // Same marking as choice 1, with this button as the chosen one.
        mButtonChoice2.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if(mAnswer.contentEquals(mButtonChoice2.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }else
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText()))
                {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if (mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }
        });

        // Same marking as choice 1, with this button as the chosen one.
        mButtonChoice3.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if(mAnswer.contentEquals(mButtonChoice3.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }else
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText()))
                {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }
        });

        // Same marking as choice 1, with this button as the chosen one.
        mButtonChoice4.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if(mAnswer.contentEquals(mButtonChoice4.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }else
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));

                if(mAnswer.contentEquals(mButtonChoice1.getText()))
                {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }else if(mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }
        });

    }

    /**
     * Advances the counters and either fills the views with question mQuestionNumber or, once
     * every question has been loaded, shows the final score. Example with 10 questions: the tenth
     * load moves mQuestionNumber from 9 to 10, which relabels Next as the finish button and hides
     * FinishExam. The next Next click scores that question and reaches the else branch.
     */
    private void updateQuestion() {

        QuesitonsDesign=findViewById(R.id.questionDesignLayout);
        finalScore=findViewById(R.id.finalScore);
        Next=findViewById(R.id.next);
        Button finishExam=findViewById(R.id.btnFinishExam);
        // Raises both mQuestion and count before the index check, so this also happens on the
        // final call.
        updateQuestionNumber(++mQuestion);
        if(mQuestionNumber<TechnologyClassP5Sem2.mQuestions.length){

            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer=mQuestions.getCorrectAnswer(mQuestionNumber);
            // AnswerIs is preset to the correct answer and ChoiceOfUse to the unanswered text, so
            // a skipped question is stored with that text as the user's choice.
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");

            ++mQuestionNumber;

            if(mQuestionNumber==TechnologyClassP5Sem2.mQuestions.length)
            {
                finishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        }else
            {

                // Shows the same end-of-exam view as the FinishExam handler.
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
     * Writes the current mScore to the score view.
     */
    private void updateScore(int point) {
        mScoreView.setText(""+mScore);

    }

    /**
     * Shows mQuestion in questionNumber and advances count, the counter the Next handler tests for
     * interstitials.
     */
    private void updateQuestionNumber(int questionNumberPart){
        questionNumber.setText(""+mQuestion);
        ++count;
    }

    /**
     * When the revision sheet is open, Back returns to the results view. Otherwise it asks for
     * confirmation and, on yes, starts SubjectsSem2Activity with FLAG_ACTIVITY_CLEAR_TOP, which
     * removes the activities above an existing instance of it in the task.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign=findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
        if(RevisionSheetLayout.getVisibility()==View.VISIBLE)
        {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }else
        {
            // The dialog cannot be cancelled, so only its two buttons close it; the no button just
            // dismisses it.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(),SubjectsSem2Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }

    }

    public void deleteRevisionSheet()
    {
        db.DeleteRevisionSheetM3();
    }

    /**
     * Builds a new adapter over the rows returned by getQrecordM3 each time the sheet is opened.
     */
    private void ShowRevisionSheet() {
            arrayList=db.getQrecordM3();
            adapterClass=new AdapterClass(getApplicationContext(),arrayList);
            MyList.setAdapter(adapterClass);

        adapterClass.notifyDataSetChanged();
    }


    // Open a dialog for showing the Title Exam
    public void showDiologTitleExam(String text) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layoutView = inflater.inflate(R.layout.title_exam_design,null);
        // to interact with titleExamText
        TextView TitleExam=layoutView.findViewById(R.id.TitleExamText);

        Button hideTitleDesign=layoutView.findViewById(R.id.btnhideTitleDesign);
        Dialog dialog=new Dialog(TechnologySem2Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TitleExam.setText(text);

        hideTitleDesign.setOnClickListener(v -> {
            if(dialog.isShowing())
            { dialog.dismiss();
            }
        });
    }

    // Unity Ad
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        // Loads the interstitial once the SDK is ready; the Next handler then shows and reloads
        // it.
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId,loadListener);

        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };

    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {

        }

        // Retries at once with the same placement id each time loading fails.
        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            UnityAds.load(s,loadListener);
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show triggers a new load of the same placement.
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

}

/*
 * Runs a four-choice maths exam one question at a time, scores it, saves each answered question to
 * a local database and can list those rows as a revision sheet, with Unity banner and interstitial
 * ads. onCreate clears the previous revision rows, binds the views, starts the ads, loads the
 * first question with updateQuestion and then wires the listeners. A choice button marks the pick
 * and the correct answer by background. Next scores the current question from those backgrounds,
 * saves it with db.insertQuestionsDataM3 and calls updateQuestion, which advances the counters and
 * shows the total after the last question. mAnswer, mScore, mQuestion, mQuestionNumber and count
 * are shared by all these handlers.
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
import com.rendadex.primaryfifthexams.ExamClassSem1.MathsExamClassP5Sem1;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class MathsSem1Activity extends AppCompatActivity{

    ArrayList<ListItems> arrayList;
    ListView MyList;
    AdapterClass adapterClass;
    // Our question text
    private TextView mQuestionView;
    private TextView questionNumber;
    //Choices
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    /**
     * Question bank read by index mQuestionNumber through getQuestion, getChoice1 to getChoice4
     * and getCorrectAnswer.
     */
    private final MathsExamClassP5Sem1 mQuestions = new MathsExamClassP5Sem1();
    // Current Answer
    private String mAnswer;
    /**
     * Goes up once on each updateQuestion call, through updateQuestionNumber; Next shows an
     * interstitial whenever it is a multiple of 3.
     */
    private int count = 1;
    //User score
    private int mScore = 0;
    LinearLayout RevisionSheetLayout;
    Button ShowReveisionSheet, BackToDegree;
    LinearLayout bannerAd;
    private TextView mScoreView;
    /**
     * mQuestion is the 1-based number shown to the user and is incremented before display;
     * mQuestionNumber is the 0-based index of the next question to load, so while questions remain
     * both hold the same value after a load.
     */
    private int mQuestion = 0;
    private int mQuestionNumber = 0;
    TextView finalScore;
    Button  Next;
    Button FinishExam;
    Button BackToExams;
    LinearLayout QuesitonsDesign;
    // total number of questions
    int TotalQuestions = MathsExamClassP5Sem1.mQuestions.length;
    //Show user answer
    TextView AnswerIs,ChoiceOfUse;
    /**
     * Mark string saved with each row: "1 من 1" for a scored question, "0 من 1" otherwise.
     */
    String AnswerType;
    /**
     * Built with the activity as context; its M3 methods delete, insert and read the revision rows
     * used by this screen.
     */
    final mySqlClass db = new mySqlClass(this);

    //Ads for Unity
    final String BannerID = "Banner_Android" ;
    final String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID"; //Set game ID;
    private boolean testMode = TestModeClass.TrueFalse;
    /**
     * After the SDK initialises, the interstitial is loaded ahead of time so that Next can show it
     * without waiting.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        }
    };
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // On a load failure the same placement is requested again with the same listener, so
            // loading keeps retrying until it succeeds.
            UnityAds.load(s,loadListener);
        }
    };
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show reloads the placement so that a later multiple-of-3 press has an ad
            // ready.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths_sem1);
        // Delete revision Sheet
        deleteRevisionSheet();
        finalScore = findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next=findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);
        BackToExams = findViewById(R.id.btnBackToExams);
        AnswerIs = findViewById(R.id.AnswerIS);//Show the correct answer
        ChoiceOfUse = findViewById(R.id.ChoiceOfUser);
        questionNumber = findViewById(R.id.questionNumber);
        ShowReveisionSheet = findViewById(R.id.btnShowReveisionSheet);
        BackToDegree = findViewById(R.id.btnBackToDegree);
        MyList = findViewById(R.id.mylistview);

        new CheckInternetConnection().CheckInternetConnection(MathsSem1Activity.this);

        bannerAd = findViewById(R.id.banner_ad);
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        // A 320x50 banner is placed inside the banner_ad container and starts loading at once.
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bannerView.load();
        bannerAd.addView(bannerView);

        // Loads question one before the listeners exist; this call also sets mQuestion to 1 and
        // count to 2.
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FinishExam is revealed after the first Next press, so the exam can be ended
                // early from then on.
                if(FinishExam.getVisibility() == View.GONE)
                {
                    FinishExam.setVisibility(View.VISIBLE);
                }

                // Defaults to a zero mark, which stays for unanswered and wrong questions.
                AnswerType = 0+" "+ "من"+" "+1;
                // Drawables from the same resource share one ConstantState, so this test checks
                // that no button came from error_answer_design. A wrong pick leaves that
                // background until Next resets it, so picking wrong and then right still scores
                // zero.
                if
                ((mButtonChoice1.getBackground().getConstantState()!= AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        &&(mButtonChoice2.getBackground().getConstantState()!= AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        &&(mButtonChoice3.getBackground().getConstantState()!= AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()
                        &&(mButtonChoice4.getBackground().getConstantState()!= AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()))))){
                    // An unanswered question still shows the placeholder text set by
                    // updateQuestion, which does not match mAnswer, so it scores zero.
                    if(mAnswer.contentEquals(ChoiceOfUse.getText()) ){
                        //Increase the score
                        mScore = mScore + 1 ;
                        updateScore(mScore);
                        //Mark for the correct answer
                        AnswerType =  1+ " "+ "من" +" "+1;
                    }
                    else if( !mAnswer.contentEquals(ChoiceOfUse.getText())){
                        AnswerType = 0+" "+ "من"+" "+1;
                    }
                }
                // The texts are read before updateQuestion replaces them, so the saved row
                // describes the question just answered.
                String QuestionNum = questionNumber.getText().toString();
                String Question = mQuestionView.getText().toString();
                String Answerbtn1 = mButtonChoice1.getText().toString();
                String Answerbtn2 = mButtonChoice2.getText().toString();
                String Answerbtn3 = mButtonChoice3.getText().toString();
                String Answerbtn4 = mButtonChoice4.getText().toString();
                String AnswerOfQuestion = AnswerIs.getText().toString();
                String UserAnswer = ChoiceOfUse.getText().toString();
                String mAnswerType = AnswerType;

                db.insertQuestionsDataM3(QuestionNum,Question, Answerbtn1, Answerbtn2, Answerbtn3, Answerbtn4, AnswerOfQuestion, UserAnswer, mAnswerType);
                // count is 2 on the first press, because of the load in onCreate, and rises by one
                // per press, so ads show on presses 2, 5, 8 and so on.
                if(count % 3 == 0)
                {
                    UnityAds.show(MathsSem1Activity.this,placementId,showListener);
                    UnityAds.load(placementId, loadListener);
                }
                // Update the question
                updateQuestion();
                //Make the button background normal again
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                // Clearing every background here lets the error-background check start clean for
                // the next question.
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        }
        );
        // Ending early shows mScore out of TotalQuestions; questions not reached add nothing and
        // are not saved.
        FinishExam.setOnClickListener(v -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية " + "\n ="+mScore+" " +" "+"من" + " "+TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        BackToExams.setOnClickListener(v -> onBackPressed());
        // The list is rebuilt from the database on each press, so it reflects every row saved so
        // far.
        ShowReveisionSheet.setOnClickListener(v -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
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

        // Each choice handler puts the picked text in ChoiceOfUse. If the pick is wrong it gets
        // the error background and the first other button whose text equals mAnswer gets the
        // correct one. The else-if chain marks at most one button when several have the same text.
        mButtonChoice1.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if(mAnswer.contentEquals(mButtonChoice1.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else{
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if( mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        } );
        mButtonChoice2.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if(mAnswer.contentEquals(mButtonChoice2.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else{
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText()))
                {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if( mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        } );
        mButtonChoice3.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if(mAnswer.contentEquals(mButtonChoice3.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else{
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText()))
                {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if( mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText()))
                {
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        } );
        mButtonChoice4.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if(mAnswer.contentEquals(mButtonChoice4.getText()))
            {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else{
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText()))
                {
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if( mAnswer.contentEquals(mButtonChoice2.getText()))
                {
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText()))
                {
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        } );

    }
    /**
     * Loads the question at index mQuestionNumber into the views while any remain; the call after
     * the last question shows the final score instead.
     */
    private void updateQuestion() {
        QuesitonsDesign= findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next=findViewById(R.id.next);
        // This local variable hides the field but finds the same view by id.
        Button FinishExam = findViewById(R.id.btnFinishExam);
        updateQuestionNumber(++mQuestion);
        if (mQuestionNumber < MathsExamClassP5Sem1.mQuestions.length) {
            // Update question
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));

            // Update choice 1
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));

            // Update choice 2
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));

            // Update choice 3
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));

            // Update choice 4
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            // Update answer
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // On the last question Next becomes the finish button and FinishExam is hidden; the
            // next press of Next goes to the else branch.
            if(mQuestionNumber == MathsExamClassP5Sem1.mQuestions.length ){
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        }
        else
        {
            // Reached by pressing Next after the last question; the total equals the count of
            // questions scored by the Next handler.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية " + " \n ="+mScore+"  " +"من" + " "+TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Shows the field mScore; the point argument is not read.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);
    }

    /**
     * Shows mQuestion and bumps count, so count is always one more than the number of
     * updateQuestion calls.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText("" + mQuestion);
        count++;
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open revision sheet and returns to the score view; only otherwise
        // does it ask whether to leave the exam.
        QuesitonsDesign = findViewById(R.id.questionDesign);

        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if(RevisionSheetLayout.getVisibility() == View.VISIBLE)
        {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }
        else {
            // The dialog cannot be cancelled by back or by touching outside it. Yes starts
            // SubjectsSem1Activity with CLEAR_TOP, which closes any activities stacked above an
            // existing instance of it; No only closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        Intent intent = new Intent(getApplicationContext(), SubjectsSem1Activity.class);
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
     * A new adapter is created on each call over the rows returned by db.getQrecordM3.
     */
    private void ShowRevisionSheet() {
        //getSQLData
        arrayList = db.getQrecordM3();
        //AdapterClass
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }
    /**
     * Shows the given text in a dialog inflated from title_exam_design, with no title bar and a
     * transparent window background; its button closes it.
     */
    public void showDiologTitleExam(String s)
    {
        LayoutInflater ActivityFromLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = ActivityFromLayoutInflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = dialogView.findViewById(R.id.TitleExamText);
        Button closeTitleExamdialogbtn = dialogView.findViewById(R.id.btnhideTitleDesign);
        Dialog examTitledialog = new Dialog(MathsSem1Activity.this);
        examTitledialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        examTitledialog.setContentView(dialogView);
        examTitledialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        examTitledialog.show();
        // The text is set after show, and the view is already attached, so the change still
        // appears.
        TitleExamText.setText(s);
        closeTitleExamdialogbtn.setOnClickListener(v -> {
            if(examTitledialog.isShowing())
            {
                examTitledialog.dismiss();
            }
        });
    }
}

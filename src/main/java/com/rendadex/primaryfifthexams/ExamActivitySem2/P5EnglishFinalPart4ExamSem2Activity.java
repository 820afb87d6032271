/*
 * Runs one multiple-choice English exam screen, taking its questions from
 * P5EnglishFinalPart4ExamSem2Class. Tapping a choice colours the buttons at once to show right and
 * wrong. Next scores that answer, saves it as a revision-sheet row through mySqlClass, and loads
 * the following question through updateQuestion. The shared fields count, mScore, mQuestion and
 * mQuestionNumber carry progress between the listeners. Unity Ads supplies a banner and an
 * interstitial that is shown on some Next presses, and the saved rows are listed again when the
 * revision sheet is opened.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.app.Dialog;
import android.content.Context;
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

import com.rendadex.primaryfifthexams.CheckInternetConnection;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.EnglishSem2Activity;
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishFinalPart4ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

/**
 * Progress lives only in instance fields, so the exam always begins at the first question whenever
 * this activity is created.
 */
public class P5EnglishFinalPart4ExamSem2Activity extends AppCompatActivity {
    LinearLayout bannerAd;
    Button FinishExam,BackToExams,ShowReveisionSheet,BackToDegree,Next;
    LinearLayout QuesitonsDesign,RevisionSheetLayout;
    TextView finalScore,AnswerIs,ChoiceOfUse;
    /**
     * Result label saved with each answer: one text for a scored answer and another for a wrong,
     * changed or missing one, both set in the Next listener.
     */
    String AnswerType;

    //database
    AdapterClass adapterClass;
    /**
     * Rows read back from the database for the revision sheet, filled only when ShowRevisionSheet
     * runs.
     */
    ArrayList<ListItems> arrayList;
    ListView MyList;

    private final P5EnglishFinalPart4ExamSem2Class mQuestions = new P5EnglishFinalPart4ExamSem2Class();

    private TextView mScoreView;
    private TextView mQuestionView,questionNumber;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;

    /**
     * Correct answer text of the question on screen, set by updateQuestion and compared with
     * button text by every choice listener and by Next.
     */
    private String mAnswer;
    /**
     * Starts at 1 and rises by one on each updateQuestion call, including the one in onCreate, so
     * the Next listener sees 2 on its first press; that makes count%3==0 true on the 2nd, 5th, 8th
     * press and so on.
     */
    private int count=1;
    private int mScore = 0;
    /**
     * One-based number shown to the user, raised before each question is shown.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to read; after the last question loads it equals the
     * array length, which switches updateQuestion to its finish branch.
     */
    private int mQuestionNumber = 0;
    /**
     * Denominator of the final score, read from the static question array when the activity is
     * built.
     */
    int TotalQuestions =  P5EnglishFinalPart4ExamSem2Class.mQuestions.length;

    //create database instance
    mySqlClass db = new mySqlClass(this);

    //Unity Ads
    String BannerID   = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;

    /**
     * Once the SDK finishes initializing, loads the interstitial so it is ready for the first ad
     * press of Next.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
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

        // Requests the same placement again whenever a load fails, so the interstitial keeps being
        // retried.
        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            UnityAds.load(s,loadListener);
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        // A failed show reloads the placement so a later multiple-of-three press has an ad to
        // show.
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            UnityAds.load(s,loadListener);

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_final_part4_exam_sem2);

        // Clears rows saved by an earlier run so the revision sheet lists only this exam's
        // answers.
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
        ChoiceOfUse=findViewById(R.id.ChoiceOfUser);
        questionNumber=findViewById(R.id.questionNumber);

        ShowReveisionSheet = findViewById(R.id.btnShowReveisionSheet);
        BackToDegree = findViewById(R.id.btnBackToDegree);
        MyList = findViewById(R.id.mylistview);

        //should check internet connection
        new CheckInternetConnection().CheckInternetConnection(this);

        bannerAd = findViewById(R.id.banner_ad);
        // Starts the SDK with the listener above, which loads the interstitial, then adds a 320x50
        // banner to the banner container.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        BannerView bannerView = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bannerView.load();
        bannerAd.addView(bannerView);

        // Puts the first question on screen and moves count from 1 to 2 before any press.
        updateQuestion();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish-early button appears after the first Next press; updateQuestion hides
                // it again when the last question loads.
                if(FinishExam.getVisibility()==View.GONE){FinishExam.setVisibility(View.VISIBLE);
                }

                // Defaults to the unscored label, so skipping the question or choosing wrongly
                // records no point.
                AnswerType = "0 من 1";
                // Compares ConstantState references to see whether any button still shows the
                // error drawable set by a choice listener. Once a wrong choice has been tapped,
                // that background stays until this press resets it, so tapping the right choice
                // afterwards still scores nothing.
                if (mButtonChoice1.getBackground().getConstantState()==AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()){

                }else if (mButtonChoice2.getBackground().getConstantState()==AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()){

                }else if (mButtonChoice3.getBackground().getConstantState()==AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()){

                }else if (mButtonChoice4.getBackground().getConstantState()==AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()){

                }else if (mAnswer.contentEquals(ChoiceOfUse.getText())){mScore = mScore + 1;
                    updateScore(mScore);
                    AnswerType ="1 من 1";
                }else if (!mAnswer.contentEquals(ChoiceOfUse.getText())){
                    AnswerType ="0 من 1";
                }

                // Copies what is on screen now, before updateQuestion replaces it, so the saved
                // row matches the question just answered.
                String QNumber = questionNumber.getText().toString();
                String question= mQuestionView.getText().toString();
                String choice1 = mButtonChoice1.getText().toString();
                String choice2 = mButtonChoice2.getText().toString();
                String choice3 = mButtonChoice3.getText().toString();
                String choice4 = mButtonChoice4.getText().toString();
                String correctAnswer = AnswerIs.getText().toString();
                String yourAnswer = ChoiceOfUse.getText().toString();
                String answerType = AnswerType ;

                db.insertQuestionsDataM3( QNumber, question, choice1, choice2, choice3, choice4, correctAnswer, yourAnswer, answerType);

                // Shows the interstitial on every third value of count and asks for the next one
                // to load straight away.
                if(count%3==0){
                    UnityAds.show(P5EnglishFinalPart4ExamSem2Activity.this, placementId, showListener);
                    UnityAds.load(placementId,loadListener);
                }

                // Loads the next question before resetting the backgrounds, so the new choices
                // start in the neutral style.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
            }
        });

        // Ends early: the score is shown against all questions, and the question on screen is not
        // saved because only Next inserts rows.
        FinishExam.setOnClickListener(v -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+TotalQuestions );
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });

        BackToExams.setOnClickListener(v -> {
            onBackPressed();
        });

        ShowReveisionSheet.setOnClickListener(v -> {

            // The views are looked up again here, so this listener always uses the questionDesign
            // layout whatever updateQuestion stored in the field.
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);

            ShowRevisionSheet();

            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);

        });

        BackToDegree.setOnClickListener(v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);

            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        });

        // Each of the four choice listeners follows one pattern: it records the tapped text as the
        // user's choice and shows the answer. The tapped button turns correct or error, and after
        // a wrong tap the button holding the answer is also marked correct. Repeated taps
        // overwrite ChoiceOfUse, so the last tap is the one Next judges.
        mButtonChoice1.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());

            if (mAnswer.contentEquals(mButtonChoice1.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            }else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));

                // Checks the other buttons in order and marks only the first one whose text equals
                // the answer.
                if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

        mButtonChoice2.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());

            if (mAnswer.contentEquals(mButtonChoice2.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            }else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));

                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

        mButtonChoice3.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());

            if (mAnswer.contentEquals(mButtonChoice3.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            }else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));

                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

        mButtonChoice4.setOnClickListener(v -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());

            if (mAnswer.contentEquals(mButtonChoice4.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            }else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));

                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

    }

    /**
     * Shows the next question and advances both counters. With 10 questions, the tenth call loads
     * index 9 and raises mQuestionNumber to 10. That hides Finish and relabels Next, so the
     * following Next press saves question 10 and then takes the else branch to show the score.
     */
    private void updateQuestion() {
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        // A local button that hides the field of the same name; both come from the same view id,
        // so they point to the same widget.
        Button FinishExam = findViewById(R.id.btnFinishExam);

        // The display number rises even in the finish branch, so the label reaches one past the
        // last question there.
        mQuestion++;
        updateQuestionNumber(mQuestion);
        if (mQuestionNumber < P5EnglishFinalPart4ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // Resets the user's choice to the not-answered text, which Next saves as the answer
            // when no choice was tapped.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            if(mQuestionNumber==P5EnglishFinalPart4ExamSem2Class.mQuestions.length){
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }

        } else {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore+"  من "+TotalQuestions );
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
        mScoreView.setText(""+ mScore);
    }

    /**
     * Shows mQuestion rather than the argument, and advances the ad counter as a side effect, so
     * every question load counts toward the next interstitial.
     */
    private void updateQuestionNumber(int number) {
        questionNumber.setText(""+mQuestion);
        count++;
    }

    /**
     * Back has two steps: first it closes an open revision sheet, and only then does it ask
     * whether to leave the exam.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);

        if(RevisionSheetLayout.getVisibility()==View.VISIBLE){
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }else{
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialogInterface, i) -> {
                        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                        // EnglishSem2Activity, and this exam screen is one of them.
                        Intent intent = new Intent(getApplicationContext(),EnglishSem2Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }).setNegativeButton("لا",null).show();
            }

    }

    //Start RevisionSheet
    public void deleteRevisionSheet(){
        db.DeleteRevisionSheetM3();
    }

    /**
     * Reads every saved row through getQrecordM3 and attaches a new adapter, so the list reflects
     * all answers saved with Next before this call.
     */
    private void ShowRevisionSheet() {

        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }

    /**
     * Shows the given title in a dialog with no title bar and a transparent window background; its
     * button closes it.
     */
    public void showDiologTitleExam(String title) {

        // inflate title_exam_design view
        LayoutInflater messageInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View messageView = messageInflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = messageView.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = messageView.findViewById(R.id.btnhideTitleDesign);

        Dialog myDiolog = new Dialog(P5EnglishFinalPart4ExamSem2Activity.this);
        myDiolog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDiolog.setContentView(messageView);
        myDiolog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        myDiolog.show();
        TitleExamText.setText(title);
        btnhideTitleDesign.setOnClickListener(v -> {
            // The isShowing check keeps dismiss from running on a dialog that is already closed.
            if(myDiolog.isShowing()){
                myDiolog.dismiss();
            }
        });


    }

}

/*
 * Runs a timed-free, one-question-at-a-time multiple-choice English exam from a fixed question
 * bank, scoring answers, saving each submitted question as a revision-sheet row in a local
 * database, and showing Unity banner and interstitial ads. onCreate clears the previous sheet,
 * binds the views, starts the ads and shows the first question through updateQuestion. The four
 * choice listeners colour the buttons and write the user's pick into ChoiceOfUse and the correct
 * answer into AnswerIs. Next reads those views to score and persist the question before
 * updateQuestion advances. After the last question, or on Finish, the score screen replaces the
 * questions and offers the saved revision sheet.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

import android.annotation.SuppressLint;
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

import com.rendadex.primaryfifthexams.CheckInternetConnection;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.EnglishSem2Activity;
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishUnit10Part1ExamSem2Class;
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
 * Holds the exam's progress in plain fields, so a new instance starts over from the first question
 * with a zero score and an empty revision sheet.
 */
public class P5EnglishUnit10ExamActivity extends AppCompatActivity {
    /**
     * Question bank whose index-based getters supply each question's text, four choices and
     * correct answer; its question array length fixes the exam size.
     */
    private final P5EnglishUnit10Part1ExamSem2Class mQuestions = new P5EnglishUnit10Part1ExamSem2Class();
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private String mAnswer;
    private TextView mScoreView, mQuestionView,questionNumber ;
    TextView finalScore ;
    /**
     * Ad counter: starts at 1 and rises by one each time a question number is displayed, so it is
     * already 2 after the first question appears.
     */
    private int count = 1;
    private int mScore = 0;
    /**
     * One-based number shown to the user, pre-incremented before each display.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load from the bank; equals the bank length once the
     * last question is on screen.
     */
    private int mQuestionNumber = 0;
    /**
     * Read once at construction and used only as the denominator of the final score text.
     */
    int TotalQuestions = mQuestions.mQuestions.length ;

    Button Next,FinishExam,BackToExams,ShowReveisionSheet,BackToDegree ;
    /**
     * Database helper used to clear, append to and read back the revision sheet rows.
     */
    mySqlClass db = new mySqlClass(this);
    ListView MyList ;
    LinearLayout QuesitonsDesign, RevisionSheetLayout ;
    AdapterClass adapterClass ;
    ArrayList<ListItems> arrayList ;
    TextView AnswerIs, ChoiceOfUse;
    String AnswerType ;

    LinearLayout bannerAd;
    /************************************************** Banner *****************************/
    String BannerID = "Banner_Android";
    /************************************************** Interstitial ***********************/
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;


    /**
     * Wires every view and listener once; the order matters because updateQuestion writes into
     * AnswerIs, ChoiceOfUse and the choice buttons, which must already be bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_english_unit10_exam);
        // Clears rows from any earlier attempt so the revision sheet lists only this session's
        // submitted questions.
        deleteRevisionSheet() ;
        finalScore = findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next = findViewById(R.id.next) ;
        FinishExam = findViewById(R.id.btnFinishExam) ;
        BackToExams = findViewById(R.id.btnBackToExams) ;
        AnswerIs = findViewById(R.id.AnswerIS) ;
        ChoiceOfUse = findViewById(R.id.ChoiceOfUser) ;
        questionNumber = findViewById(R.id.questionNumber) ;
        ShowReveisionSheet = findViewById(R.id.btnShowReveisionSheet) ;
        BackToDegree = findViewById(R.id.btnBackToDegree) ;
        MyList = findViewById(R.id.mylistview);
        new CheckInternetConnection().CheckInternetConnection(P5EnglishUnit10ExamActivity.this);
         bannerAd = findViewById(R.id.banner_ad);
        // Initialising the SDK triggers myAdsListener, which loads the interstitial that Next
        // later shows.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
         // A 320x50 banner is loaded and placed in the banner_ad container; it is independent of
         // the interstitial cycle.
         BannerView mBTopAd = new BannerView(P5EnglishUnit10ExamActivity.this, BannerID,new UnityBannerSize(320, 50));
        mBTopAd.load();
        bannerAd.addView(mBTopAd);


        // Shows question 1 before any listener can fire, which also sets mAnswer; the choice and
        // Next handlers call contentEquals on mAnswer and rely on it being set.
        updateQuestion();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finish becomes available once the first answer has been submitted, letting the
                // user stop early.
                if (FinishExam.getVisibility() == View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }




                // Defaults to the zero-mark label, so an unanswered or wrongly answered question
                // is stored with no mark.
                AnswerType = "0 من 1";
                // A wrong pick leaves the error drawable on that button; drawables loaded from the
                // same resource share a ConstantState, so this identity check detects it. Any red
                // button means zero, even if the user then tapped the correct choice.
                if (mButtonChoice1.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() ||mButtonChoice2.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() ||mButtonChoice3.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() ||mButtonChoice4.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()   ){



                }else {
                    // If nothing was tapped, ChoiceOfUse still holds the placeholder set by
                    // updateQuestion, which does not match the answer, so no point is given.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";

                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        AnswerType = "0 من 1";

                    }
                }




                String number = questionNumber.getText().toString() ;
                String question = mQuestionView.getText().toString();
                String choise1 = mButtonChoice1.getText().toString();
                String choise2 = mButtonChoice2.getText().toString();
                String choise3 = mButtonChoice3.getText().toString();
                String choise4 = mButtonChoice4.getText().toString();
                String answer = AnswerIs.getText().toString();
                String userChoose = ChoiceOfUse.getText().toString() ;
                String answerAndQuestionDegree = AnswerType ;


                // Persists the question exactly as shown; this must run before updateQuestion,
                // which overwrites the question, choice, answer and pick views.
                db.insertQuestionsDataM3(   number , question ,  choise1, choise2 , choise3, choise4 , answer , userChoose , answerAndQuestionDegree  );

                // show an interstitial every third question
                if (count %3 == 0) {
                    // With count at 2 after the first question, the check passes on the 2nd Next
                    // press (count 3), then on the 5th, 8th and so on. A fresh load is requested
                    // right after showing so the next show has an ad ready.
                    UnityAds.show(P5EnglishUnit10ExamActivity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);


                }





                // Advances to the next question, or to the score screen when the bank is
                // exhausted; backgrounds are reset afterwards so no colouring carries over.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));



            }
        });


        // Ends the exam early; the total shown is still the full bank size, so answering 3
        // correctly and finishing after 4 questions of 10 shows 3 out of 10.
        FinishExam.setOnClickListener(v -> {


            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);

            // mScore counts only questions submitted through Next, since the current on-screen
            // question is never scored here.
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+TotalQuestions);
            Next.setVisibility(View.GONE) ;
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);



        });

        // Routes through onBackPressed, so leaving from the score screen asks for the same
        // confirmation as the back key.
        BackToExams.setOnClickListener(v -> {

            onBackPressed();


        });


        // Reloads every stored row into the list each time it is opened, then swaps the question
        // area for the sheet.
        ShowReveisionSheet.setOnClickListener(v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign) ;
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout) ;
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);

        });

        // Returns from the revision sheet to the score view without changing any exam state.
        BackToDegree.setOnClickListener(v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign) ;
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout) ;
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);



        });


        // Records the pick in ChoiceOfUse for Next to score. On a wrong pick, the tapped button
        // turns red and whichever of the other buttons holds mAnswer turns green, checked in order
        // with only the first match coloured. Tapping again re-colours without clearing earlier
        // colours.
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

        // Same handling as choice 1, with choice 2 as the tapped button and the other three
        // checked for the correct answer.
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
        // Same handling as choice 1, with choice 3 as the tapped button and choices 1, 2 and 4
        // checked for the correct answer.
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
        // Same handling as choice 1, with choice 4 as the tapped button and choices 1 to 3 checked
        // for the correct answer.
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
     * Either loads the question at mQuestionNumber into the views or, when the index has reached
     * the bank length, switches to the final score screen. The question counter and ad counter
     * advance in both cases.
     */
    private void updateQuestion() {

        QuesitonsDesign = findViewById(R.id.questionDesignLayout) ;
        finalScore = findViewById(R.id.finalScore) ;
        Next = findViewById(R.id.next) ;
        Button FinishExam = findViewById(R.id.btnFinishExam) ;
        //show count of question
        updateQuestionNumber(++mQuestion);


        // Example with a 10-question bank: indexes 0 to 9 load questions, and the 11th call, made
        // by Next on question 10, falls to the score branch.
        if (mQuestionNumber < P5EnglishUnit10Part1ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText( mAnswer);
            ChoiceOfUse.setText("لم تُجيب");
            // Incremented only after loading, so it now points to the question after the one on
            // screen.
            mQuestionNumber++;


            // True while the final question is showing: Finish is hidden and Next is relabelled to
            // close the exam, so that press also records the last answer before the score appears.
            if (mQuestionNumber == P5EnglishUnit10Part1ExamSem2Class.mQuestions.length){
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }


        }else {


            // Reached from the Next press on the last question; it shows the same score text as
            // the Finish button.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);

            finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore+"  من "+TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE) ;
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);


        }



    }




    /**
     * Writes the current mScore into the score view as text.
     */
    private void updateScore(int point) {

        mScoreView.setText("" + mScore);
    }

    /**
     * Displays mQuestion rather than its argument, and bumps count, so every question shown
     * advances the interstitial cycle.
     */
    @SuppressLint("SetTextI18n")
    private void updateQuestionNumber(int QuestionNumber) {


        questionNumber.setText("" + mQuestion );
        count++;

    }

    /**
     * Back first closes the revision sheet if it is open; otherwise it asks before leaving the
     * exam.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign) ;
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout) ;
        if(RevisionSheetLayout.getVisibility() == View.VISIBLE){

            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        }else {
            // Non-cancelable, so only the two buttons close it; the negative button simply
            // dismisses it and keeps the exam running.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {

                        Intent MainActivity = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        // CLEAR_TOP means that if the English semester-2 activity is already in
                        // the back stack, the activities above it, including this exam, are
                        // removed rather than a new copy being stacked.
                        MainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(MainActivity);

                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }



    /**
     * Clears the revision-sheet table through the database helper; onCreate calls it before any
     * question is stored.
     */
    public void deleteRevisionSheet(){
        db.DeleteRevisionSheetM3();
    }




    /**
     * Reads all stored revision rows and binds them to the list through AdapterClass.
     */
    private void ShowRevisionSheet(){
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(),arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();



    }


    /**
     * Shows the given exam title in a title-less dialog built from title_exam_design; its button
     * dismisses it if it is still showing.
     */
    public void showDiologTitleExam(String ExamTitle){

        final Dialog dialog ;


        final View dialogView ;


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        dialogView = inflater.inflate(R.layout.title_exam_design, null);

        TextView TitleExam = dialogView.findViewById(R.id.TitleExamText) ;
        Button hideTitleDesign = dialogView.findViewById(R.id.btnhideTitleDesign) ;


        dialog = new Dialog(P5EnglishUnit10ExamActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(dialogView);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        TitleExam.setText(ExamTitle);


        hideTitleDesign.setOnClickListener(v -> {

            if (dialog.isShowing()){
                dialog.dismiss();
            }

        });







    }
    /******************************************************* Ads *******************************************/

    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        // Starts the first interstitial load as soon as the SDK is ready, so an ad can be
        // available by the first show in Next.
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId, loadListener);

        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };

    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String p) {

        }

        // The placementId parameter shadows the field, so the load that failed is requested again
        // at once.
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

            UnityAds.load(placementId, loadListener);

        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
            // A failed show queues another load so that a later show in the cycle has an ad to
            // display.
            UnityAds.load(placementId, loadListener);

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

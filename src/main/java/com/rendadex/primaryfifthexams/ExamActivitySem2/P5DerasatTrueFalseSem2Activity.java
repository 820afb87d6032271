/*
 * Runs a four-choice quiz over the question bank in DerasatTrueFalseExamSem2Class, scores each
 * answer, and stores every shown question with the user's pick through mySqlClass. At the end it
 * shows a score screen and a revision sheet read back from those stored rows. updateQuestion loads
 * the question at mQuestionNumber into the views. The choice buttons colour themselves and write
 * the pick into ChoiceOfUse, and the Next handler reads those views to score and store the
 * question before asking updateQuestion for the next one. Button backgrounds act as shared state,
 * since Next awards a point only when no button shows the error drawable. Unity Ads shows a banner
 * from the start and an interstitial on some Next clicks.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.DerasatTrueFalseExamSem2Class;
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

public class P5DerasatTrueFalseSem2Activity extends AppCompatActivity {

    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    /**
     * Instance used for the per-index getters; the bank size is read from the static array of the
     * same name on the class.
     */
    private DerasatTrueFalseExamSem2Class mQuestions = new DerasatTrueFalseExamSem2Class();
    /**
     * Counter for the interstitial. It starts at 1 and grows once per updateQuestion call, so it
     * is already 2 by the first Next click.
     */
    private int count = 1;

    /**
     * Correct answer text of the displayed question, compared with contentEquals by Next and all
     * four choice listeners. onCreate's first updateQuestion call sets it before any button can be
     * tapped.
     */
    private String mAnswer;
    private int mScore = 0;
    /**
     * mQuestion is the 1-based number shown to the user and grows on every updateQuestion call.
     * mQuestionNumber is the 0-based index of the next question to load and grows only when a
     * question is actually loaded.
     */
    private int mQuestion = 0;
    private int mQuestionNumber = 0;

    LinearLayout RevisionSheetLayout , QuesitonsDesign , bannerAd;

     Button Next , FinishExam , BackToExams , ShowReveisionSheet , BackToDegree ;
    TextView finalScore , AnswerIs , ChoiceOfUse , questionNumber;
    /**
     * Size of the whole bank, used as the denominator on both score screens however many questions
     * were answered.
     */
    int TotalQuestions = (DerasatTrueFalseExamSem2Class.mQuestions.length);
    String AnswerType;
    mySqlClass db = new mySqlClass(this);
    ArrayList<ListItems> arrayList ;
    ListView MyList ;
    AdapterClass2 adapterClass2;

    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_derasat_true_false_sem2);

        // Runs before any Next click can insert a row, so the revision sheet is built only from
        // rows stored after this call.
        deleteRevisionSheet(); // Delete Revision Sheet

        // Get all fields from the view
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

        // Start Code For Ads


        new CheckInternetConnection().CheckInternetConnection(this);
        bannerAd = findViewById(R.id.banner_ad);

        // The init listener loads the interstitial placement once the SDK is ready. The 320x50
        // banner is created and loaded separately and attached to bannerAd straight away.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);
        final BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();

        bannerAd.addView(bottomBanner);

        // End Code For Ads

        updateQuestion();


        // Next Button Logic Here:
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {                            // If finish exam button is hidden => make it visible

                // Finish appears after the first Next click. updateQuestion hides it again when
                // the last question loads, leaving Next as the way to end.
                if (FinishExam.getVisibility() == View.GONE){ FinishExam.setVisibility(View.VISIBLE);}

                AnswerType = "0 من 1";
                // getDrawable returns a new Drawable on each call, so constant states are compared
                // to tell whether a button currently wears the error drawable. For example, if the
                // user taps a wrong choice 2 and then the right choice 3, ChoiceOfUse matches
                // mAnswer, but choice 2 still shows the error drawable, so no point is given.
                if (mButtonChoice1.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice2.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice3.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState() &&
                        mButtonChoice4.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState()
                ){
                    // The score changes only inside this guard. When it is skipped, AnswerType
                    // stays "0 من 1", and that label is stored.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())){updateScore(++mScore) ; AnswerType = "1 من 1";}
                    else if (!mAnswer.contentEquals(ChoiceOfUse.getText())){AnswerType = "0 من 1";}

                }


                // Deal With DataBase - You Can Insert New Question
                String questionNo = questionNumber.getText().toString();
                // These texts must be read before updateQuestion replaces them. AnswerIs holds
                // mAnswer from load time, so the correct answer is stored even for a question the
                // user skipped.
                String question = mQuestionView.getText().toString();
                String answer1 = mButtonChoice1.getText().toString();
                String answer2 = mButtonChoice2.getText().toString();
                String answer3 = mButtonChoice3.getText().toString();
                String answer4 = mButtonChoice4.getText().toString();
                String correctAnswer = AnswerIs.getText().toString();
                String userAnswer = ChoiceOfUse.getText().toString();
                String Answ = AnswerType;

                // One row is stored per Next click, including the final click that ends the exam.
                db.insertQuestionsDataTrueFalse(questionNo, question,answer1,answer2,answer3,answer4,correctAnswer,userAnswer,Answ);


                // Because count is 2 at the first click and grows once per click, the ad shows on
                // clicks 2, 5, 8 and so on. The load call after show queues the next interstitial.
                if((count % 3) == 0){ // Show an ad every third question
                    UnityAds.show(P5DerasatTrueFalseSem2Activity.this, placementId, showListener);  //show the Ads
                    UnityAds.load(placementId, loadListener);
                }

                //update Question
                updateQuestion();

                //Return Button background backToNormal
                mButtonChoice1.setBackground(getDrawable(R.drawable.choice_button_background));
                // Resetting all four backgrounds after the new question loads clears the error
                // marks. Without this, the guard in the next click would still see the old
                // question's wrong picks and block scoring.
                mButtonChoice2.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice3.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice4.setBackground(getDrawable(R.drawable.choice_button_background));


            }
        });

        // Finish Exam Button

        FinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QuesitonsDesign points to whichever layout was last looked up:
                // questionDesignLayout from updateQuestion, or questionDesign after the
                // revision-sheet, back-to-degree or back handlers. The score uses TotalQuestions,
                // so finishing after 3 of 10 questions with 2 right shows 2 of 10.
                QuesitonsDesign.setVisibility(View.GONE);
                finalScore.setVisibility(View.VISIBLE);
                finalScore.setText("مجموع درجاتك النهائية \n ="+mScore + "  من " + TotalQuestions );
                Next.setVisibility(View.GONE);
                FinishExam.setVisibility(View.GONE);
                BackToExams.setVisibility(View.VISIBLE);
                ShowReveisionSheet.setVisibility(View.VISIBLE);
            }
        });

        // Back To Exams Button

        BackToExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back logic: it closes the revision sheet if that is visible,
                // otherwise it asks for confirmation before leaving.
                onBackPressed();
            }
        });

        // Show Revision Sheet Button

        ShowReveisionSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Get the LinearLayouts
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

                // Fills the list before the layouts are swapped, so the sheet is populated when it
                // becomes visible.
                ShowRevisionSheet();

                QuesitonsDesign.setVisibility(View.GONE);  // make questionLayout gone
                RevisionSheetLayout.setVisibility(View.VISIBLE); // make RevisionSheetLayout Visible
            }
        });

        // Back to Degree Button

        BackToDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
                // Reverses the revision-sheet handler by showing the question design again and
                // hiding the sheet.
                QuesitonsDesign.setVisibility(View.VISIBLE);
                RevisionSheetLayout.setVisibility(View.GONE);
            }
        });


        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the last tapped text. The buttons stay enabled, so later taps overwrite
                // this while the backgrounds already set remain.
                ChoiceOfUse.setText(mButtonChoice1.getText());
                if (mAnswer.contentEquals(mButtonChoice1.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                }else{
                    // If Answer Is false
                    AnswerIs.setText(mAnswer);
                    // A wrong pick marks this button with the error drawable, which stops Next
                    // from scoring this question. The code then highlights the first other button
                    // whose text matches mAnswer; if none matches, none is highlighted.
                    mButtonChoice1.setBackground(getDrawable(R.drawable.error_answer_design));
                    // get the correct Answer
                    if (mAnswer.contentEquals(mButtonChoice2.getText())){
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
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
                // Same logic as choice 1, with the other buttons checked in the order 1, 3, 4.
                if (mAnswer.contentEquals(mButtonChoice2.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                }else{
                    // If Answer Is false
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.error_answer_design));
                    // get the correct Answer
                    if (mAnswer.contentEquals(mButtonChoice1.getText())){
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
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
                // Same logic as choice 1, with the other buttons checked in the order 1, 2, 4.
                if (mAnswer.contentEquals(mButtonChoice3.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));

                }else{
                    // If Answer Is false
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.error_answer_design));
                    // get the correct Answer
                    if (mAnswer.contentEquals(mButtonChoice1.getText())){
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice2.getText())){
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
                // Same logic as choice 1, with the other buttons checked in the order 1, 2, 3.
                if (mAnswer.contentEquals(mButtonChoice4.getText())){
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));

                }else{
                    // If Answer Is false
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.error_answer_design));
                    // get the correct Answer
                    if (mAnswer.contentEquals(mButtonChoice1.getText())){
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice2.getText())){
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }
            }
        });


    }

    private void updateQuestion() {

        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);

        // The pre-increment means the first call from onCreate shows question number 1.
        updateQuestionNumber(++ mQuestion);


        // With a bank of 5, loading index 4 leaves mQuestionNumber at 5. The next click stores
        // question 5 and calls here with 5 not below 5, so the else branch shows the score.
        if (mQuestionNumber < DerasatTrueFalseExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            // Prefilled so that the stored row always carries the correct answer.
            AnswerIs.setText(mAnswer);
            // Reset to the "did not answer" label. If the user taps nothing, this label is what
            // Next compares and stores as the user answer.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber ++;

           if (mQuestionNumber == DerasatTrueFalseExamSem2Class.mQuestions.length){
               // On the last question, Finish is hidden and Next is relabeled as the finish
               // action, so one more Next click stores this question and ends the exam.
               FinishExam.setVisibility(View.GONE);
               Next.setVisibility(View.VISIBLE);
               Next.setText("إنهاء الاختبار");
           }

        }
        else {
            // If Finished  => Show Message =>  your degree is
            QuesitonsDesign.setVisibility(View.GONE);
            // Builds the same end screen as the Finish handler, reached here by running past the
            // last question.
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }

    private void updateScore(int point) {
        // Shows the field, which the caller has already incremented with ++mScore.
        mScoreView.setText("" + mScore);
    }

    private void updateQuestionNumber(int number){
        // Shows mQuestion. count grows once per updateQuestion call, including the first call from
        // onCreate.
        questionNumber.setText(""+mQuestion);

        count++;

    }



    @Override
    public void onBackPressed() {

        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        // When the revision sheet is open, back only returns to the question design.
        if(RevisionSheetLayout.getVisibility() == View.VISIBLE){
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }else{

            // The dialog is not cancelable, so only its buttons close it. Yes opens
            // SubjectsSem2Activity and finishes this activity, and No just dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم" , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialog,int which){
                            Intent intent = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("لا", null)
                    .show();

        }

    }


   ///////////////// Start Ads /////////////////
    

    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            // First interstitial load, made only after initialization succeeds.
            UnityAds.load(placementId, loadListener);
        }

        // A failed initialization is ignored, so no interstitial gets loaded.
        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };

    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String s) {
            // Retries the same placement immediately, with no delay or retry limit.
            UnityAds.load(placementId,loadListener);
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s) {
            // After a failed show, a new load starts so a later third-click show can work.
            UnityAds.load(placementId,loadListener);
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


    ///////////////// End Ads ///////////////////////////////

    //////////// DatabaseCode ////////////////////

    public void deleteRevisionSheet(){
        // Delegates to the database controller. onCreate calls this before any rows are inserted.
        db.DeleteRevisionSheetTrueFalse();

    }

    private void ShowRevisionSheet(){

        // Queried fresh on each show, and a new adapter replaces the old one, so the list reflects
        // every row stored up to this tap.
        arrayList = db.getQrecordTrueFalse();
        adapterClass2  = new AdapterClass2(getApplicationContext(),arrayList);
        MyList.setAdapter(adapterClass2);
        adapterClass2.notifyDataSetChanged();

    }

    //////////// DatabaseCode ////////////////////


}

/*
 * Runs one true/false science exam, shows Unity ads, and saves each answered question as a row in
 * a local revision sheet. onCreate clears the old sheet, looks up the views, starts the ads and
 * loads the first question through updateQuestion. Choice buttons only color themselves and record
 * the user's pick in ChoiceOfUse. The Next handler scores the pick, saves the row, loads the next
 * question and resets the colors, in that order. The final score and revision-sheet buttons appear
 * when updateQuestion runs out of questions or FinishExam is pressed. All handlers share mScore,
 * mAnswer and the question counters.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5ScienceUnit3Part1TrueFalseExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.ScienceSem2Activity;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5ScienceUnit3Part1TrueFalseExamSem2Activity extends AppCompatActivity {
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    Button Next,BackToExams,FinishExam,ShowReveisionSheet,BackToDegree;
    /**
     * Holds the correct answer text of the question on screen. updateQuestion sets it, and the
     * choice handlers and the Next handler compare button texts against it.
     */
    private String mAnswer;
    private P5ScienceUnit3Part1TrueFalseExamSem2Class mQuestions = new P5ScienceUnit3Part1TrueFalseExamSem2Class();
    /**
     * Starts at 1 and goes up by one each time updateQuestionNumber runs. Next checks count%3
     * before it loads the next question. onCreate's first load makes it 2, so the first Next sees
     * 2 and shows no ad. The second Next sees 3 and shows one, then the fifth, eighth and so on.
     */
    private int count =1; //Add count for ads in our app
    private int mScore=0;
    /**
     * One-based number shown to the user. updateQuestion pre-increments it on every call,
     * including the call that ends the exam.
     */
    private int mQuestion=0;
    /**
     * Zero-based index of the next question to load. It is incremented only after a question's
     * texts have been put into the views.
     */
    private int mQuestionNumber=0;
    /**
     * Reads the same static array that updateQuestion checks through the instance. It is the
     * denominator of the final score, even when the exam is finished early.
     */
    int TotalQuestions = P5ScienceUnit3Part1TrueFalseExamSem2Class.mQuestions.length;//Add TotalQuestions for show degree
    TextView finalScore,AnswerIs,ChoiceOfUse,questionNumber ;


    //Add REvision Sheet
    mySqlClass db = new mySqlClass(this);
    AdapterClass2 adapterClass2;
    ListView MyList;
    ArrayList<ListItems> arrayList;
    /**
     * Set on every Next click to "1 من 1" or "0 من 1" and stored as the last column of the saved
     * row.
     */
    String AnswerType;



    //Unixty Ads Source is Here
    //*******************************
    LinearLayout bannerAd;
    String BannerID ="Banner_Android";
    String placementId ="Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;
    /**
     * Holds whichever layout was last looked up by id. updateQuestion points it at
     * questionDesignLayout, while the revision-sheet handlers and onBackPressed point it at
     * questionDesign.
     */
    LinearLayout QuesitonsDesign, RevisionSheetLayout;


    //Call Unixty Ads Here
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            //Load Ads When activity Create
            UnityAds.load(placementId,loadListener);
        }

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
            // Retries at once on every load failure, with no delay or retry limit.
            UnityAds.load(placementId,loadListener);//Ads Loaded Again when failed
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s) {
            // A failed show requests a new load, so a later Next click has an ad to show.
            UnityAds.load(placementId,loadListener);////Ads Loaded Again when failed To Show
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







    /**
     * updateQuestion writes to AnswerIs, ChoiceOfUse, questionNumber, BackToExams and
     * ShowReveisionSheet. It must therefore run only after every findViewById below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deleteRevisionSheet runs next, before any Next click can insert a row for this attempt.
        setContentView(R.layout.activity_p5_science_unit3_part1_true_false_exam_sem2);

        //Delete OLD Revision Sheet
        deleteRevisionSheet();
        //Final Score
        finalScore = findViewById(R.id.finalScore);
        //===============
        mScoreView = findViewById(R.id.score);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next = findViewById(R.id.next);
        FinishExam = findViewById(R.id.btnFinishExam);
        BackToExams = findViewById(R.id.btnBackToExams);

        // For Revision
        AnswerIs = findViewById(R.id.AnswerIS);
        ChoiceOfUse = findViewById(R.id.ChoiceOfUser);
        questionNumber = findViewById(R.id.questionNumber);
        ShowReveisionSheet = findViewById(R.id.btnShowReveisionSheet);
        BackToDegree = findViewById(R.id.btnBackToDegree);
        //Add List View
        MyList =  findViewById(R.id.mylistview);


        //Check Internet Connection
        new CheckInternetConnection().CheckInternetConnection(this);

        //Unixty Ads Source is Here
        //*******************************
        bannerAd=findViewById(R.id.banner_ad);
        // Initialize the Unity SDK.
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);
        //Banner Unix
        BannerView bottomBanner  = new BannerView(this,BannerID,new UnityBannerSize(320,50));
        // The 320x50 banner loads in the background and is placed in the banner_ad container.
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        //Update Question
        updateQuestion();

        // Handles one answered question. It scores the pick, saves the row from the views, may
        // show an ad, loads the next question, then clears the button colors. Saving must come
        // before updateQuestion, which overwrites the same views.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Change the button visibility
                if (FinishExam.getVisibility() == View.GONE) {
                    // FinishExam shows only after the first Next click. When the last question
                    // loads, updateQuestion hides it again, and Next takes over the finishing
                    // label.
                    FinishExam.setVisibility(View.VISIBLE);
                }


                // The score only changes inside this guard. When it is skipped, AnswerType stays
                // "0 من 1", and that value is saved with the row.
                AnswerType = "0 من 1";
                // Backgrounds loaded from the same drawable resource share a ConstantState, so
                // this detects any button still colored as a wrong answer. Wrong picks keep that
                // color until the reset at the end of this handler. A user who clicks a wrong
                // choice and then the right one therefore earns no point for the question.
                if (mButtonChoice1.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice2.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState()
                        &&  mButtonChoice3.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice4.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState()){
                    // If no choice was clicked, ChoiceOfUse still holds the default text set by
                    // updateQuestion, and that text is what gets compared here.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    }
                    else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }
                }




                //==================================================================

                //Save Question and yor Aswers in the Revision Sheet
                String QNumber = questionNumber.getText().toString();
                // These reads capture the current question, because updateQuestion below replaces
                // every one of these texts.
                String QName = mQuestionView.getText().toString();
                String Choice1 = mButtonChoice1.getText().toString();
                String Choice2 = mButtonChoice2.getText().toString();
                String Choice3 = mButtonChoice3.getText().toString();
                String Choice4 = mButtonChoice4.getText().toString();
                // AnswerIs holds mAnswer, set when the question loaded, so the correct answer is
                // saved even when nothing was clicked.
                String CorrectAnswer = AnswerIs.getText().toString();
                String UserChoice = ChoiceOfUse.getText().toString();
                String AnswerCorrectOrNot = AnswerType;
                db.insertQuestionsDataTrueFalse(QNumber,QName,Choice1,Choice2,Choice3,Choice4,CorrectAnswer,UserChoice,AnswerCorrectOrNot);


                //==================================================================

                //Display ADs
                if(count%3==0){
                    // Loading right after showing queues the next interstitial for the next
                    // multiple of three.
                    UnityAds.show(P5ScienceUnit3Part1TrueFalseExamSem2Activity.this,placementId,showListener);
                    UnityAds.load(placementId,loadListener);
                }

                // On the last question this call takes the else branch and shows the final score
                // instead of loading a question.
                updateQuestion();

                //Default Background
                mButtonChoice1.setBackground(getDrawable(R.drawable.choice_button_background));
                // Resetting all four buttons removes any wrong-answer color, so the guard above
                // starts clean for the next question.
                mButtonChoice2.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice3.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice4.setBackground(getDrawable(R.drawable.choice_button_background));


                }
        });
        // Ends the exam early. The question on screen is neither scored nor saved, and unanswered
        // questions still count in TotalQuestions. For example, 3 correct after 4 questions of 10
        // shows "=3 من 10".
        FinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Change the button visibility
                QuesitonsDesign.setVisibility(View.GONE);
                // Shows the same score text as the end-of-exam branch of updateQuestion.
                finalScore.setVisibility(View.VISIBLE);
                finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
                Next.setVisibility(View.GONE);
                FinishExam.setVisibility(View.GONE);
                BackToExams.setVisibility(View.VISIBLE);

                ShowReveisionSheet.setVisibility(View.VISIBLE);

            }
        });
        BackToExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so leaving still passes through the confirmation
                // dialog unless the revision sheet is showing.
                onBackPressed();
            }
        });
        ShowReveisionSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up again here because the shared field may still point at
                // questionDesignLayout from updateQuestion.
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
                //Show List of Revision Sheet
                //Add Question to the revision sheets
                ShowRevisionSheet();

                QuesitonsDesign.setVisibility(View.GONE);
                RevisionSheetLayout.setVisibility(View.VISIBLE);
            }
        });


        // Returns from the revision sheet to the score view without asking for confirmation.
        BackToDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
                QuesitonsDesign.setVisibility(View.VISIBLE);
                RevisionSheetLayout.setVisibility(View.GONE);
            }
        });


        /*********************Button Steps**************************/
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //default ChoiceOfUser
                ChoiceOfUse.setText(mButtonChoice1.getText());

                // Each click overwrites ChoiceOfUse with this button's text, while backgrounds
                // from earlier clicks on the same question stay until Next resets them.
                if(mAnswer.contentEquals(mButtonChoice1.getText())) {//Correct Answer
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                }
                else {//Incorrect Answer
                    AnswerIs.setText(mAnswer);//Show the correct answer
                    mButtonChoice1.setBackground(getDrawable(R.drawable.error_answer_design));//Error Answer Background
                    //TO Show Correct Answer Background IS
                    if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                    else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                    else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                 }
            }
        });
        // Same steps as the first choice handler, with button 2 as the pick.
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //default ChoiceOfUser
                ChoiceOfUse.setText(mButtonChoice2.getText());

                if(mAnswer.contentEquals(mButtonChoice2.getText())) {//Correct Answer
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                }
                else {//Incorrect Answer
                    AnswerIs.setText(mAnswer);//Show the correct answer
                    mButtonChoice2.setBackground(getDrawable(R.drawable.error_answer_design));//Error Answer Background
                    //TO Show Correct Answer Background IS
                    if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }
            }
        });
        // Same steps as the first choice handler, with button 3 as the pick.
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 //default ChoiceOfUser
                ChoiceOfUse.setText(mButtonChoice3.getText());

                if(mAnswer.contentEquals(mButtonChoice3.getText())) {//Correct Answer
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                }
                else {//Incorrect Answer
                    AnswerIs.setText(mAnswer);//Show the correct answer
                    mButtonChoice3.setBackground(getDrawable(R.drawable.error_answer_design));//Error Answer Background
                    //TO Show Correct Answer Background IS
                    if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                    else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                    else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                 }
            }
        });
        // Same steps as the first choice handler, with button 4 as the pick.
        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 //default ChoiceOfUser
                ChoiceOfUse.setText(mButtonChoice4.getText());

                if(mAnswer.contentEquals(mButtonChoice4.getText())) {//Correct Answer
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));

                }
                else {//Incorrect Answer
                    AnswerIs.setText(mAnswer);//Show the correct answer
                    mButtonChoice4.setBackground(getDrawable(R.drawable.error_answer_design));//Error Answer Background
                    //TO Show Correct Answer Background IS
                    if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                    else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                    else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }
            }
        });
        /*********************Button Steps**************************/

    }

    /**
     * Loads the question at mQuestionNumber into the views, or shows the final score once the
     * index reaches the array length.
     */
    private void updateQuestion(){


        // These views are looked up again on every call, and QuesitonsDesign is reset to
        // questionDesignLayout each time.
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore =  findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        FinishExam= findViewById(R.id.btnFinishExam);


        // Runs before the bounds check, so the call that ends the exam also bumps the displayed
        // number and the ad counter.
        updateQuestionNumber(++mQuestion);//Increment and show the number of the question
        if(mQuestionNumber<mQuestions.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer=mQuestions.getCorrectAnswer(mQuestionNumber);//get correct answer of the current question
            // The correct answer is written before any click, so a question skipped with Next
            // still saves it.
            AnswerIs.setText(mAnswer);//show correct answer to user
            // This default text stays in ChoiceOfUse until a choice button is pressed.
            ChoiceOfUse.setText("لم تُجيب");//default click of user
            mQuestionNumber++;
            // With 10 questions, loading the tenth leaves the index at 10. Next then becomes the
            // finish button and FinishExam is hidden, and the following Next ends the exam through
            // the else branch.
            if (mQuestionNumber == mQuestions.mQuestions.length) {
                 FinishExam.setVisibility(View.GONE);
                 Next.setVisibility(View.VISIBLE);
                 Next.setText("إنهاء الاختبار");
            }

        }else {

            // Reached from the Next click after the last question, or directly if the array is
            // empty.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore +"  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);

            ShowReveisionSheet.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Ignores its argument and shows mScore directly.
     */
    private void updateScore( int score ){
        mScoreView.setText(""+mScore);
    }
    /**
     * Ignores its argument and shows mQuestion, which equals it at the only call site. It also
     * advances the ad counter, so ads follow question loads.
     */
    private void updateQuestionNumber( int number) {
          questionNumber.setText("" + mQuestion);
          count = count +1;
    }


    /**
     * Back first closes the revision sheet if it is open. Otherwise it asks before leaving.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
        if(RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }
        else {
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                        // Yes starts ScienceSem2Activity and finishes this one. No has a null
                        // listener, so it only closes the dialog.
                        public void onClick(DialogInterface dialog, int id) {
                            // Back To Exams Activity
                            Intent intent = new Intent(getApplicationContext(), ScienceSem2Activity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }

    }

    //Delete the old revision sheet
    public void deleteRevisionSheet(){
        // Called from onCreate before any row of this attempt is inserted.
        db.DeleteRevisionSheetTrueFalse();
    }

    //Show the revision sheet
    private void ShowRevisionSheet() {
        // Reads back the rows inserted by Next since onCreate, and builds a new adapter on every
        // call.
        arrayList = db.getQrecordTrueFalse();
        adapterClass2 = new AdapterClass2(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass2);
        adapterClass2.notifyDataSetChanged();
    }

}

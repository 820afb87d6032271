/*
 * Runs one true/false exam screen. updateQuestion fills the question text, four choice buttons and
 * the correct answer from the static question bank, indexed in order. The choice buttons colour
 * the tapped answer as correct or wrong. Next scores that pick, stores a row for the question
 * through mySqlClass and loads the following question. The counters mQuestion, mQuestionNumber,
 * count and mScore only move forward and are shared by these handlers. After the last question the
 * screen shows the final score, and the revision sheet reads the stored rows back into a ListView,
 * while Unity Ads supplies a banner and an interstitial shown when count is a multiple of three.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.P5ScienceUnit3Part2TrueFalseExamSem2Class;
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

public class P5ScienceUnit3Part2TrueFalseExamSem2Activity extends AppCompatActivity {

    /**
     * AnswerIs holds the current correct answer and ChoiceOfUse holds the text of the last tapped
     * choice; Next reads both back, to score the pick and to write the revision row.
     */
    TextView finalScore, AnswerIs, ChoiceOfUse;
    private TextView mScoreView;
    private TextView mQuestionView;
    private TextView questionNumber;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    Button Next, FinishExam, BackToExams, ShowReveisionSheet , BackToDegree;
    LinearLayout RevisionSheetLayout;
    /**
     * Correct answer for the question on screen, set by updateQuestion; it is matched with
     * contentEquals against button texts, so only an exact text match counts as correct.
     */
    private String mAnswer;
    /**
     * Score label written with each revision row, either "1 من 1" or "0 من 1" (one of one, zero of
     * one).
     */
    String AnswerType;
    LinearLayout bannerAd , QuesitonsDesign;
    private P5ScienceUnit3Part2TrueFalseExamSem2Class mQuestions = new P5ScienceUnit3Part2TrueFalseExamSem2Class();
    /**
     * Ad cadence counter, raised once per updateQuestion call. onCreate's first call makes it 2,
     * so the ad check in Next sees 2, 3, 4, 5, 6… and an interstitial shows on the 2nd, 5th, 8th
     * Next click.
     */
    private int count = 1;
    private int mScore = 0;
    /**
     * mQuestion is the 1-based number shown to the user and is raised before a question loads;
     * mQuestionNumber is the 0-based bank index of the next question to load and is raised after
     * loading.
     */
    private int mQuestion = 0;
    private int mQuestionNumber = 0;
    /**
     * Taken from the static bank length, so the final score is always out of the full question
     * count, even when the exam is ended early.
     */
    int TotalQuestions = P5ScienceUnit3Part2TrueFalseExamSem2Class.mQuestions.length;
    ListView MyList;
    /**
     * Built as a field initializer with the activity as context; every revision-table read, write
     * and clear in this screen goes through this instance.
     */
    mySqlClass db = new mySqlClass(this);
    ArrayList<ListItems> arrayList;
    AdapterClass2 adapterClass2;

    // unity ad section
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Test mode flag shared through TestModeClass, so one switch controls this screen's Unity
     * initialization.
     */
    private boolean testMode = TestModeClass.TrueFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_science_unit3_part2_true_false_exam_sem2);
        //------------------------------------------------------------------------------------------------------------
        // delete revision sheet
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

        // design ad for banner
        bannerAd = findViewById(R.id.banner_ad);

        // initialize the ad Unity system
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);

        // construct the Unity ad banner
        final BannerView bannerView = new BannerView(P5ScienceUnit3Part2TrueFalseExamSem2Activity.this, BannerID,new UnityBannerSize(320, 50));
        bannerView.load();
        bannerAd.addView(bannerView);

        // Loads question index 0 and, through updateQuestionNumber, raises count from 1 to 2.
        updateQuestion();

        //------------------------------------------------------------------------------------------------------------

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish Exam becomes available from the first Next click onward; on the last
                // question updateQuestion hides it again right after.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }
                //------------------------------------------------------------------------------------------------------------
                AnswerType = "0 من 1";
                // A point is given only when no button carries the error drawable and the last
                // tapped text equals the answer. Drawables inflated from one resource share a
                // constant state, which makes this comparison work. Once any wrong tap paints a
                // button red, a later correct tap on the same question still earns nothing.
                if (mButtonChoice1.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState() && mButtonChoice2.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState() && mButtonChoice3.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState() && mButtonChoice4.getBackground().getConstantState() != getDrawable(R.drawable.error_answer_design).getConstantState()) {
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";
                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1";
                    }

                }
                //------------------------------------------------------------------------------------------------------------
                String questionNumberInsert = questionNumber.getText().toString();
                String questionInsert = mQuestionView.getText().toString();
                String choice1Insert = mButtonChoice1.getText().toString();
                String choice2Insert = mButtonChoice2.getText().toString();
                String choice3Insert = mButtonChoice3.getText().toString();
                String choice4Insert = mButtonChoice4.getText().toString();
                String AnswerIsInsert = AnswerIs.getText().toString();
                String ChoiceOfUseInsert = ChoiceOfUse.getText().toString();
                String AnswerTypeInsert = AnswerType;


                db.insertQuestionsDataTrueFalse(questionNumberInsert, questionInsert, choice1Insert, choice2Insert, choice3Insert, choice4Insert, AnswerIsInsert, ChoiceOfUseInsert, AnswerTypeInsert);
                //------------------------------------------------------------------------------------------------------------
                // show ads

                if (count % 3 == 0) {
                    UnityAds.show(P5ScienceUnit3Part2TrueFalseExamSem2Activity.this,placementId,showListener);
                    UnityAds.load(placementId,loadListener);
                }
                //------------------------------------------------------------------------------------------------------------
                updateQuestion();
                mButtonChoice1.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice2.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice3.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice4.setBackground(getDrawable(R.drawable.choice_button_background));

            }
        });
        //------------------------------------------------------------------------------------------------------------
        FinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the exam at once. The score shown is mScore out of TotalQuestions, so
                // unanswered questions simply count as zero.
                QuesitonsDesign.setVisibility(View.GONE);
                finalScore.setVisibility(View.VISIBLE);
                finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
                Next.setVisibility(View.GONE);
                FinishExam.setVisibility(View.GONE);
                BackToExams.setVisibility(View.VISIBLE);
                ShowReveisionSheet.setVisibility(View.VISIBLE);


            }
        });
        //------------------------------------------------------------------------------------------------------------
        BackToExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so that leaving always passes the confirmation
                // dialog, or returns from the revision sheet first.
                P5ScienceUnit3Part2TrueFalseExamSem2Activity.this.onBackPressed();

            }
        });
        //------------------------------------------------------------------------------------------------------------
        ShowReveisionSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the stored rows each time it is opened, then swaps the question area for
                // the revision list.
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
                ShowRevisionSheet();
                QuesitonsDesign.setVisibility(View.GONE);
                RevisionSheetLayout.setVisibility(View.VISIBLE);
            }
        });
        //------------------------------------------------------------------------------------------------------------
        BackToDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns from the revision list to the question area without touching the data or
                // the score.
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
                QuesitonsDesign.setVisibility(View.VISIBLE);
                RevisionSheetLayout.setVisibility(View.GONE);
            }
        });
        //------------------------------------------------------------------------------------------------------------
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap, then paints this button green if its text is the answer.
                // Otherwise it paints it red and marks the first other button whose text matches
                // the answer, checked in button order. The other three choice handlers follow the
                // same pattern.
                ChoiceOfUse.setText(mButtonChoice1.getText());
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.error_answer_design));
                    //-----------------------------------------------------------------------------------------
                    if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }


            }
        });
        //------------------------------------------------------------------------------------------------------------
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceOfUse.setText(mButtonChoice2.getText());
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice2.setBackground(getDrawable(R.drawable.error_answer_design));
                    //-----------------------------------------------------------------------------------------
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
        //------------------------------------------------------------------------------------------------------------
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceOfUse.setText(mButtonChoice3.getText());
                if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice3.setBackground(getDrawable(R.drawable.error_answer_design));
                    //-----------------------------------------------------------------------------------------
                    if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                        mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }

            }
        });
        //------------------------------------------------------------------------------------------------------------
        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceOfUse.setText(mButtonChoice4.getText());
                if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.correct_answer_design));
                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice4.setBackground(getDrawable(R.drawable.error_answer_design));
                    //-----------------------------------------------------------------------------------------
                    if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                        mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                        mButtonChoice2.setBackground(getDrawable(R.drawable.correct_answer_design));
                    } else if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                        mButtonChoice3.setBackground(getDrawable(R.drawable.correct_answer_design));
                    }
                }

            }
        });
    }

    /**
     * Advances one question and updates the counters and the bank index. When the bank is
     * exhausted it switches to the final-score view instead. It is called once in onCreate and
     * then once per Next click.
     */
    private void updateQuestion() {

        // look up the layout and buttons
        QuesitonsDesign = findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        // A local lookup of the same view; within this method it is the one whose visibility
        // changes.
        Button FinishExam = findViewById(R.id.btnFinishExam);
        // mQuestion is raised first, so the first question is shown as 1 while bank index 0 is
        // loaded.
        updateQuestionNumber(++mQuestion);
        // Example with a 10-question bank: index 9 loads while mQuestionNumber is 9, which then
        // becomes 10; the following call fails this test and shows the final score.
        if (mQuestionNumber < P5ScienceUnit3Part2TrueFalseExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            // The user's choice starts as "لم تُجيب" (not answered). This text never equals an
            // answer, so Next stores the question unscored if nothing was tapped.
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // On the last question, Finish Exam is hidden and Next is relabelled to finish, so
            // that one more click goes through the scoring and row-insert path before the else
            // branch below ends the exam.
            if(mQuestionNumber == P5ScienceUnit3Part2TrueFalseExamSem2Class.mQuestions.length)
            {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }


        } else {
            // Reached on the Next click after the last question; it shows the same final-score
            // layout as Finish Exam.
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
     * Shows the running total mScore; it is called only when a point is added.
     */
    private void updateScore(int point) {
        mScoreView.setText("" + mScore);

    }

    /**
     * Shows mQuestion as the question number and raises count, so the ad cadence follows the
     * number of questions loaded.
     */
    private void updateQuestionNumber(int questionNumber) {
        this.questionNumber.setText("" + mQuestion);
        count++;
    }
    //------------------------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // The back key first closes the revision sheet if it is open; only from the question or
        // score view does it offer to leave the exam.
        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

        if (RevisionSheetLayout.getVisibility()==View.VISIBLE)
        {
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }
        else if(RevisionSheetLayout.getVisibility()!=View.VISIBLE)
        {

            // The dialog cannot be dismissed by touching outside it; "لا" (no) just closes it,
            // while "نعم" (yes) leaves.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {

                                    // start new intent to switch page
                                    Intent intent=new Intent(getApplicationContext(),ScienceSem2Activity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }
    //------------------------------------------------------------------------------------------------------------
    // delete revision Sheet
    public void deleteRevisionSheet(){

        // deleting data from table
        db.DeleteRevisionSheetTrueFalse();

    }
    //------------------------------------------------------------------------------------------------------------
    // show Revision Sheet
    private void ShowRevisionSheet() {

        // Reads every stored true/false row and binds it through a new AdapterClass2, which
        // replaces any earlier adapter on the list.
        arrayList = db.getQrecordTrueFalse();

        // bind database data with listview using adapterClass
        adapterClass2 = new AdapterClass2(getApplicationContext(), arrayList);
        // set adapter to listview
        MyList.setAdapter(adapterClass2);

        adapterClass2.notifyDataSetChanged();
    }

    //------------------------------------------------------------------------------------------------------------
    // unity ad section
        //------------------------------------------------------------------------------------------------------------
    // IUnityAdsInitializationListener
        IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // The first interstitial is requested only after initialization succeeds; later
                // requests come from Next and from the failure callbacks below.
                UnityAds.load(placementId,loadListener);
            }

            // A failed initialization is ignored; the banner and the interstitials then stay empty
            // and the exam works as before.
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        };
        //------------------------------------------------------------------------------------------------------------
    // IUnityAdsLoadListener <Interstitial Ad>
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                // On a load failure the same placement is requested again with this listener, so a
                // new attempt starts after each failure.
                UnityAds.load(s,loadListener);
            }
        };
        //------------------------------------------------------------------------------------------------------------
    // IUnityAdsShowListener <Interstitial Ad>
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            // A failed show requests a new load, so that the next count multiple of three has an
            // ad ready.
            UnityAds.load(s,loadListener);
            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            // Start, click and completion events need no action; the exam continues behind the ad
            // either way.
            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

            }
        };
}

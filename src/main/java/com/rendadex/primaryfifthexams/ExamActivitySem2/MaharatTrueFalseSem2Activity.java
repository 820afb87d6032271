/*
 * Runs one true/false quiz session. Questions come from MaharatTrueFalseExamSem2Class by index,
 * and each choice button colours itself and the correct choice. The Next button scores the current
 * question, writes a row describing it through mySqlClass, and then loads the following question
 * through updateQuestion. The click listeners share state through fields: mAnswer holds the
 * current correct text, ChoiceOfUse holds the last tapped choice, and the button backgrounds
 * record whether a wrong choice was tapped. After the last question, or on Finish, the question
 * area is hidden, the final score is shown, and the revision sheet can list the stored rows
 * through AdapterClass2, while Unity interstitials appear on a fixed rhythm of Next taps.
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
import com.rendadex.primaryfifthexams.ExamClassSem2.MaharatTrueFalseExamSem2Class;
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

public class MaharatTrueFalseSem2Activity extends AppCompatActivity {

    private MaharatTrueFalseExamSem2Class mQuestions = new MaharatTrueFalseExamSem2Class();
    /**
     * Incremented once per question load in updateQuestionNumber, starting from 1, so it is
     * already 2 after the first question is shown; Next shows an interstitial when it is a
     * multiple of 3.
     */
    private int count = 1;
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private String mAnswer;
    private int mScore = 0;
    /**
     * 1-based number shown to the user; it is pre-incremented before each load, so the first
     * question shows 1.
     */
    private int mQuestion = 0;
    /**
     * 0-based index of the next question to load. Once a question is on screen it runs one ahead
     * of that question, so reaching the array length means the last question is showing.
     */
    private int mQuestionNumber = 0;
    private TextView questionNumber;
    /**
     * Denominator of the final score; it stays the full question count even when the exam is ended
     * early with Finish.
     */
    int TotalQuestions = MaharatTrueFalseExamSem2Class.mQuestions.length;
    private Button Next;
    private Button FinishExam;
    private Button BackToExams;
    private TextView finalScore;
    TextView AnswerIs;
    TextView ChoiceOfUse;
    mySqlClass db = new mySqlClass(this);
    /**
     * Per-question result text written to the database by Next, either the one-point or the
     * zero-point form built there.
     */
    String AnswerType;
    Button ShowReveisionSheet;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    Button BackToDegree;

    ListView MyList;

    AdapterClass2 adapterClass2;
    ArrayList<ListItems> arrayList;
    String placementId = "Interstitial_Android";

    private String unityGameID = "YOUR_UNITY_GAME_ID"; //Replace with your UNITY Game ID
    String BannerID = "Banner_Android";

    /**
     * Taken from TestModeClass so Unity initialisation follows that shared flag.
     */
    private boolean testMode = TestModeClass.TrueFalse; //Set this boolean to false before going live
    LinearLayout bannerAd; //This layout will contain our Unity banner ad

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maharat_true_false_sem2);

        // Called before any row is inserted by Next, so whatever it removes cannot include rows
        // from this session.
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

        new CheckInternetConnection().CheckInternetConnection(this);

        //CODE RELATED TO UNITY ADS ------------------------------- START

        bannerAd = findViewById(R.id.banner_ad);

        // Initialisation completion triggers the first interstitial load in myAdsListener, so the
        // interstitial is not requested before the SDK reports ready.
        UnityAds.initialize(this, unityGameID, testMode, myAdsListener);

        // A 320 by 50 banner for BannerID is loaded and placed inside the banner_ad container.
        BannerView banner = new BannerView(this, BannerID,  new UnityBannerSize(320, 50));
        banner.load();
        bannerAd.addView(banner);

        //CODE RELATED TO UNITY ADS ---------------------------------- END

        updateQuestion();
        // The first question is already on screen when this listener is attached; each tap records
        // the shown question and then moves on.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish is revealed after the first Next tap. On the last question updateQuestion
                // hides it again, because this runs before that call.
                if (FinishExam.getVisibility() == View.GONE){

                    FinishExam.setVisibility(View.VISIBLE);

                }

                // Defaults to zero points, which stays in place when any choice shows the error
                // background or the choice does not match.
                AnswerType = ""+0+" من "+1;
                // Scoring only happens when no button has the error background, compared through
                // drawable constant states loaded from the same resource. So tapping a wrong
                // choice and then the right one still scores nothing, because the wrong button
                // keeps its red background until the reset below.
                if (mButtonChoice1.getBackground().getConstantState() != (getDrawable(R.drawable.error_answer_design).getConstantState()) &&  mButtonChoice2.getBackground().getConstantState() != (getDrawable(R.drawable.error_answer_design).getConstantState()) && mButtonChoice3.getBackground().getConstantState() != (getDrawable(R.drawable.error_answer_design).getConstantState()) && mButtonChoice4.getBackground().getConstantState() != (getDrawable(R.drawable.error_answer_design).getConstantState())){

                    // ChoiceOfUse holds the text of the last tapped choice, or the placeholder set
                    // in updateQuestion when nothing was tapped, so an unanswered question is
                    // compared against that placeholder.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = ""+1+" من "+1;

                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {

                        AnswerType = ""+0+" من "+1;

                    }
                }

                // These reads must come before updateQuestion, which overwrites each of these
                // views with the next question.
                String QuestionNum = questionNumber.getText().toString();
                String QuestionName = mQuestionView.getText().toString();
                String QuestionChoice1 = mButtonChoice1.getText().toString();
                String QuestionChoice2 = mButtonChoice2.getText().toString();
                String QuestionChoice3 = mButtonChoice3.getText().toString();
                String QuestionChoice4 = mButtonChoice4.getText().toString();
                String AnswerIsString = AnswerIs.getText().toString();
                String AnswerOfUserString = ChoiceOfUse.getText().toString();
                String TypeOfAnswer = AnswerType;
                // One row per Next tap, holding the shown texts, the correct answer, the user's
                // choice and the point marker; the revision sheet reads these back.
                db.insertQuestionsDataTrueFalse(QuestionNum, QuestionName, QuestionChoice1, QuestionChoice2, QuestionChoice3, QuestionChoice4, AnswerIsString, AnswerOfUserString,TypeOfAnswer);

                // count is 2 on the first tap, so ads appear on the 2nd, 5th, 8th tap and so on. A
                // new load is requested right after each show so the next one can be ready.
                if((count % 3) == 0){
                    UnityAds.show(MaharatTrueFalseSem2Activity.this, placementId, showListener);
                    UnityAds.load(placementId, loadListener);
                }

                // Loads the next question or, past the end, switches to the result view; then all
                // four backgrounds are cleared so the error-background check starts fresh for the
                // next question.
                updateQuestion();
                mButtonChoice1.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice2.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice3.setBackground(getDrawable(R.drawable.choice_button_background));
                mButtonChoice4.setBackground(getDrawable(R.drawable.choice_button_background));


            }
        });

        // Ends the exam early: the question on screen is not recorded, and the score counts only
        // questions already passed with Next, out of TotalQuestions.
        FinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QuesitonsDesign.setVisibility(View.GONE);
                finalScore.setVisibility(View.VISIBLE);
                finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  من " + TotalQuestions);
                Next.setVisibility(View.GONE);
                FinishExam.setVisibility(View.GONE);
                BackToExams.setVisibility(View.VISIBLE);
                ShowReveisionSheet.setVisibility(View.VISIBLE);

            }
        });

        // Goes through onBackPressed, so leaving needs the same confirmation dialog as the system
        // back key.
        BackToExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        ShowReveisionSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layouts are looked up again here, which replaces the questionDesignLayout
                // reference set by updateQuestion with the questionDesign view.
                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

                // The list is rebuilt from the database each time it opens, so it includes every
                // row saved so far.
                ShowRevisionSheet();


                QuesitonsDesign.setVisibility(View.GONE);
                RevisionSheetLayout.setVisibility(View.VISIBLE);

            }
        });

        BackToDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QuesitonsDesign = findViewById(R.id.questionDesign);
                RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

                // Returns from the revision sheet to the score screen, the reverse of the revision
                // sheet button.
                QuesitonsDesign.setVisibility(View.VISIBLE);
                RevisionSheetLayout.setVisibility(View.GONE);


            }
        });

        // Each choice listener follows one pattern: record the tapped text, turn it green if it
        // matches mAnswer, otherwise turn it red and turn green the first other button whose text
        // matches. Repeated taps are allowed, and ChoiceOfUse keeps only the last one.
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChoiceOfUse.setText(mButtonChoice1.getText());

                if (mAnswer.contentEquals(mButtonChoice1.getText())) {

                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.correct_answer_design));

                } else {
                    AnswerIs.setText(mAnswer);
                    mButtonChoice1.setBackground(getDrawable(R.drawable.error_answer_design));

                    // Only the first matching button turns green; if none matches, only the red
                    // mark is shown.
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

        // Same pattern as the first choice listener, with the second button as the tapped one.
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

        // Same pattern, with the third button as the tapped one.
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

        // Same pattern, with the fourth button as the tapped one.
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
     * Loads question mQuestionNumber into the views and advances the index, or shows the results
     * once the index has passed the end. Example with 10 questions: loading index 9 leaves
     * mQuestionNumber at 10, so Next is relabelled as the finishing button and Finish is hidden;
     * the following Next tap lands in the else branch.
     */
    private void updateQuestion() {

        QuesitonsDesign = findViewById(R.id.questionDesignLayout);

        finalScore = findViewById(R.id.finalScore);

        Next = findViewById(R.id.next);

        Button FinishExams = findViewById(R.id.btnFinishExam);


        // The displayed number and the ad counter are updated before the end check, so both
        // advance even on the call that shows the results.
        updateQuestionNumber(++mQuestion);

        if (mQuestionNumber < MaharatTrueFalseExamSem2Class.mQuestions.length) {

            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber); //Correct Answer

            // AnswerIs and ChoiceOfUse are reset here, so a question left unanswered is stored
            // with the placeholder as the user's choice.
            AnswerIs.setText(mAnswer);

            ChoiceOfUse.setText("لم تُجيب");

            mQuestionNumber++;

            // True only while the final question is on screen, because the index was just advanced
            // past it.
            if (mQuestionNumber == MaharatTrueFalseExamSem2Class.mQuestions.length) {

                FinishExams.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }
        } else {

            // Past the last question: hides the questions and shows the final score with the
            // buttons for leaving or reviewing.
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);

            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  من " + TotalQuestions);

            FinishExams.setVisibility(View.GONE);

            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Shows the running score from mScore.
     */
    private void updateScore(int point) {

        mScoreView.setText("" + mScore);

    }

    /**
     * Writes mQuestion to the number label and advances the ad counter; updateQuestion calls it
     * once per call.
     */
    private void updateQuestionNumber(int number) {

        questionNumber.setText(""+mQuestion);

        count++;

    }

    /**
     * While the revision sheet is showing, back returns to the questionDesign view instead of
     * asking to leave.
     */
    @Override
    public void onBackPressed() {

        QuesitonsDesign = findViewById(R.id.questionDesign);
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);

        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {
            
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
            
        } else {
            
            // The dialog cannot be dismissed by tapping outside it. No just closes it, and Yes
            // opens SubjectsSem2Activity and finishes this activity.
            AlertDialog.Builder alertBox =  new AlertDialog.Builder(MaharatTrueFalseSem2Activity.this);
            alertBox.setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(getApplicationContext(), SubjectsSem2Activity.class);
                            startActivity(intent);

                            finish();
                        }
                    }).setNegativeButton("لا",null);

            AlertDialog alertDialog = alertBox.show();

        }


    }

    //Function to delete old RevisionSheet For True/false Questions
    public void deleteRevisionSheet (){

        db.DeleteRevisionSheetTrueFalse();
    }


    /**
     * Builds a fresh AdapterClass2 over the rows returned by getQrecordTrueFalse and attaches it
     * to the list.
     */
    private void ShowRevisionSheet (){

        arrayList = db.getQrecordTrueFalse();

        adapterClass2 = new AdapterClass2(getApplicationContext(),arrayList);
        MyList.setAdapter(adapterClass2);
        adapterClass2.notifyDataSetChanged();

    }

    /**
     * Once the SDK is ready, the first interstitial for placementId is requested.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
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
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad (String placementId, UnityAds.UnityAdsLoadError error, String message) {

            // Retries loading right away with no limit or delay, so a failure that keeps happening
            // keeps requesting.
            UnityAds.load(placementId, loadListener);
        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {

        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            // After a failed show, a fresh load is requested for the placement that failed.
            UnityAds.load(s, loadListener);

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

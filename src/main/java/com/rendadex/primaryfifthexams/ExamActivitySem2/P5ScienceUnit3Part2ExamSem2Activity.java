/*
 * Runs a multiple-choice exam screen: questions come one at a time from the static question array
 * of P5ScienceUnit3Part2ExamSem2Class, and the choice buttons mark the picked and correct answers
 * by swapping their background drawables. Each Next press scores the shown question from those
 * backgrounds and the recorded choice, stores one row in the local database and then loads the
 * following question. After the last question, or on an early finish, the total score is shown and
 * the stored rows can be listed as a revision sheet. Unity Ads supplies a bottom banner and an
 * interstitial shown on some Next presses.
 */
package com.rendadex.primaryfifthexams.ExamActivitySem2;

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

import com.rendadex.primaryfifthexams.CheckInternetConnection;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.ListItems;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.ExamClassSem2.P5ScienceUnit3Part2ExamSem2Class;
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

public class P5ScienceUnit3Part2ExamSem2Activity extends AppCompatActivity {


    /**
     * Question source read by index; updateQuestion takes the question, four choices and correct
     * answer from it at mQuestionNumber.
     */
    private final P5ScienceUnit3Part2ExamSem2Class mQuestions = new P5ScienceUnit3Part2ExamSem2Class();
    /**
     * Counts question displays for ad pacing: it starts at 1 and rises once per updateQuestion
     * call, so it is 2 when the first question appears.
     */
    private int count = 1;
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    Button Next;
    Button FinishExam;
    Button BackToExams;
    Button BackToDegree;
    TextView AnswerIs;
    TextView ChoiceOfUse;
    TextView questionNumber;
    TextView finalScore;
    Button ShowReveisionSheet;
    LinearLayout QuesitonsDesign;
    LinearLayout RevisionSheetLayout;
    LinearLayout bannerAd;

    ListView MyList;
    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;


    /**
     * Correct answer text of the question on screen; each choice handler and the Next handler
     * compare button and choice texts against it with contentEquals.
     */
    private String mAnswer;
    private int mScore = 0;
    /**
     * Display counter behind the question number label; it is pre-incremented on every
     * updateQuestion call, including the call that shows the final score.
     */
    private int mQuestion = 0;
    /**
     * Index of the next question to load; after a question is shown it equals that question's
     * index plus one, so reaching the array length means the last question is on screen.
     */
    private int mQuestionNumber = 0;
    String AnswerType;

    /**
     * Denominator of the final score text, taken from the static array length when the activity is
     * constructed.
     */
    int TotalQuestions = P5ScienceUnit3Part2ExamSem2Class.mQuestions.length;

    /**
     * Created during construction with this activity as context; the same helper clears, fills and
     * reads the revision rows through its M3 methods.
     */
    mySqlClass db = new mySqlClass(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p5_science_unit3_part2_exam_sem2);

        // Clears rows left from an earlier attempt before any question is answered, so the
        // revision sheet lists only this run's answers.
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

        //<--- code for checking internet connection --->
        new CheckInternetConnection().CheckInternetConnection(this);

        //<--- Code for Advertisements  --->
        bannerAd = findViewById(R.id.banner_ad);
        // Initialization completes asynchronously; myAdsListener then preloads the interstitial
        // that the Next handler shows.
        UnityAds.initialize (this, unityGameID, testMode, myAdsListener);
        // Banner at 320 by 50 is created, loaded and attached to the banner_ad container.
        BannerView bottomBanner = new BannerView (this, BannerID, new UnityBannerSize (320,50 ));
        bottomBanner.load ();
        bannerAd.addView (bottomBanner);


        // Shows the first question (index 0) before any listener can run, so mAnswer is set before
        // a choice or Next handler reads it.
        updateQuestion();

        //<--- go to next question --->
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the last question updateQuestion hides FinishExam; showing it here first is
                // harmless because the following updateQuestion call reaches the final-score
                // branch and hides it again.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE); //<--- show the "finish the exam" button again if it was hidden --->
                }

                //<--- here is the process of calculating the final grades --->
                AnswerType = "0 من 1";
                // Relies on drawables loaded from the same resource sharing one ConstantState, so
                // an equal state means that button currently wears the error background. If any
                // button is marked wrong the question stays at zero, even if the user then pressed
                // the right button, because backgrounds are only reset after this check.
                if (mButtonChoice1.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() || mButtonChoice2.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() || mButtonChoice3.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState() || mButtonChoice4.getBackground().getConstantState() == AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()) {

                } else {
                    // Reached only when no button shows the error background; an unanswered
                    // question still holds the placeholder text set by updateQuestion, which does
                    // not match the answer, so it scores zero.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1"; //<--- true type --->

                    } else if (!mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        AnswerType = "0 من 1"; //<--- False type --->

                    }

                }

                //<--- Insert the question data in the Database --->
                String Qcode = questionNumber.getText().toString();
                String Question = mQuestionView.getText().toString();
                String choice1 = mButtonChoice1.getText().toString();
                String choice2 = mButtonChoice2.getText().toString();
                String choice3 = mButtonChoice3.getText().toString();
                String choice4 = mButtonChoice4.getText().toString();
                String Answer = AnswerIs.getText().toString();
                String GiveByUser = ChoiceOfUse.getText().toString();
                String AnswerResult = AnswerType;

                // One row per Next press, holding the on-screen texts before updateQuestion
                // replaces them; an early finish leaves the remaining questions without rows.
                db.insertQuestionsDataM3(Qcode, Question, choice1, choice2, choice3, choice4, Answer, GiveByUser, AnswerResult);

                //<--- Show ads every three questions --->
                if (count % 3 == 0) {
                    // count is checked before updateQuestion raises it: presses 1, 2, 3 see count
                    // 2, 3, 4, so the ad shows on the 2nd, 5th, 8th press and so on. The load call
                    // right after asks for the next interstitial.
                    UnityAds.show (P5ScienceUnit3Part2ExamSem2Activity.this, placementId, showListener);
                    UnityAds.load (placementId, loadListener);
                }

                // Must come after the score check and the database insert, since it overwrites the
                // texts both of them read.
                updateQuestion();


                /*
                 *Here we will return choices buttons colors to original state by use specific drawable  ----> (choice_button_background)
                 */
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                // Runs after updateQuestion so the new question starts with no correct or error
                // marks, which the check on the next Next press depends on.
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));

            }
        });


        //<--- Finish the exam faster --->
        FinishExam.setOnClickListener(v -> {

            // QuesitonsDesign holds whatever layout was last looked up; after onCreate that is the
            // view with id questionDesignLayout set by updateQuestion.
            QuesitonsDesign.setVisibility(View.GONE); //<--- The layout that contains the questions --->
            finalScore.setVisibility(View.VISIBLE); //<--- The textview that contains the final score --->
            // Scores only the questions already scored through Next but divides by the full
            // question count, e.g. 3 correct after 5 of 10 questions shows 3 of 10.
            finalScore.setText("مجموع درجاتك النهائية \n =" + mScore + "  " + "من" + " " + TotalQuestions); //<--- Add the final score --->
            Next.setVisibility(View.GONE); //<--- Remove Next button --->
            FinishExam.setVisibility(View.GONE); //<--- Remove Finish exam button --->
            BackToExams.setVisibility(View.VISIBLE); //<--- Show the button that return to the dashboard --->
            ShowReveisionSheet.setVisibility(View.VISIBLE); //<--- Show the button that will display revision sheet --->

        });


        //<--- Go back, same as the device back button --->
        BackToExams.setOnClickListener(v -> {
            // Routes through onBackPressed, so leaving still asks for confirmation unless the
            // revision sheet is open.
            onBackPressed();
        });


        //<--- Show revision sheet result --->
        ShowReveisionSheet.setOnClickListener(v -> {

            // Looks up questionDesign here, a different id from the questionDesignLayout view that
            // updateQuestion and FinishExam hide.
            QuesitonsDesign = findViewById(R.id.questionDesign); //<--- The layout that contains the questions --->
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout); //<--- The layout of revision sheet --->

            // Fills the list from the database before the sheet layout becomes visible.
            ShowRevisionSheet(); //<--- show revision sheet on the device --->

            //<--- The display settings of layouts when revision sheet displayed --->
            QuesitonsDesign.setVisibility(View.GONE); //<--- Hide the questions layout --->
            RevisionSheetLayout.setVisibility(View.VISIBLE); //<--- show revision sheet parent layout --->

        });


        //<--- Return to the exam result (calculation of score) --->
        BackToDegree.setOnClickListener(v -> {

            QuesitonsDesign = findViewById(R.id.questionDesign); //<--- The layout that contains the questions --->
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout); //<--- The layout of revision sheet --->

            //<--- The display settings of layouts when exam degree page displayed --->
            QuesitonsDesign.setVisibility(View.VISIBLE); //<--- show the parent layout that contains questions --->
            RevisionSheetLayout.setVisibility(View.GONE); //<--- Hide revision sheet (in returning case) --->

        });


        //<--- User choice the first choice button --->
        mButtonChoice1.setOnClickListener(v -> {

            // Records the last pressed choice; the buttons stay enabled, so a later press
            // overwrites it while earlier background marks remain.
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if(mAnswer.contentEquals(mButtonChoice1.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));

                // Only the first other button whose text matches the answer gets the correct mark,
                // because the checks are chained with else-if.
                if(mAnswer.contentEquals(mButtonChoice2.getText())){

                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));


                }else if(mAnswer.contentEquals(mButtonChoice3.getText())){

                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));


                }else if(mAnswer.contentEquals(mButtonChoice4.getText())){

                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));


            }

            }


        });


        //<--- User choice the second button --->
        mButtonChoice2.setOnClickListener(v-> {

            // Same marking rule as the first button: the pressed button gets the correct or error
            // background, and on a wrong pick the matching other button gets the correct one.
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if(mAnswer.contentEquals(mButtonChoice2.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }
            else {

                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }


            }

        });


        //<--- User choice the third button --->
        mButtonChoice3.setOnClickListener(v ->  {

            // Mirrors the other choice handlers with the third button as the pressed one.
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if(mAnswer.contentEquals(mButtonChoice3.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }
            }

        });


        //<--- User choice the last button --->
        mButtonChoice4.setOnClickListener(v ->  {

            // Mirrors the other choice handlers with the fourth button as the pressed one.
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if(mAnswer.contentEquals(mButtonChoice4.getText())){
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            } else {

                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

                }
            }

        });

    }


    //<--- The updateQuestion method is used to update each question with its own data --->
    private void updateQuestion() {

        // Re-resolves the views on every call; FinishExam and the final-score branch below use
        // these references.
        QuesitonsDesign = findViewById(R.id.questionDesignLayout); //<--- The parent layout that contains the questions --->
        finalScore = findViewById(R.id.finalScore); //<--- The textview that will contains the final score --->
        Next = findViewById(R.id.next);
        Button btnFinishExam = findViewById(R.id.btnFinishExam);

        // The label shows mQuestion after the increment, so the first question shows 1.
        updateQuestionNumber( ++mQuestion); //<--- The question code (Number) --->

        // While the index is inside the array, the question at that index is shown; otherwise the
        // exam ends and the score is displayed.
        if (mQuestionNumber < P5ScienceUnit3Part2ExamSem2Class.mQuestions.length) {
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            // Also written into AnswerIs right away, so the revision row holds the correct answer
            // even when no choice was pressed.
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");

            // Advanced after loading so the equality test below identifies the last question, e.g.
            // with 10 questions index 9 is shown and the counter becomes 10.
            mQuestionNumber++;

            //<--- on the last question, hide the "Finish the Exam" button and let Next finish the exam --->
            if(mQuestionNumber == P5ScienceUnit3Part2ExamSem2Class.mQuestions.length){
                btnFinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }


        } else {

            // End state matches the FinishExam handler: questions hidden, score shown, navigation
            // and revision buttons shown.
            QuesitonsDesign.setVisibility(View.GONE); //<--- The parent layout that contains the questions --->
            finalScore.setVisibility(View.VISIBLE); //<--- The textview that will contains the final score --->
            finalScore.setText("مجموع درجاتك النهائية  \n =" + mScore + "  " + "من" + " " + TotalQuestions); //<--- Add the final score --->
            btnFinishExam.setVisibility(View.GONE); //<--- Remove "Finish the exam fast" button --->
            Next.setVisibility(View.GONE); //<--- Remove the Next button --->
            BackToExams.setVisibility(View.VISIBLE); //<--- Display the button that return to the dashboard --->
            ShowReveisionSheet.setVisibility(View.VISIBLE); //<--- Display the button that show the revision sheet --->
        }

    }


    //<--- Update the exam Score each question --->
    private void updateScore(int point) {
        // Shows the mScore field; the argument is not read.
        mScoreView.setText( mScore + "");
    }


    //<--- Update the exam Question Number --->
    private void updateQuestionNumber(int Qnumber) {

        // Shows the mQuestion field, which the caller has already incremented; the argument is not
        // read.
        questionNumber.setText(mQuestion + "");
        // Runs on every question load, including the final-score call, which is what keeps the ad
        // pacing in the Next handler in step.
        count++;

    }


    //<--- code for the back button of device --->
    @Override
    public void onBackPressed() {

        QuesitonsDesign = findViewById(R.id.questionDesign); //<--- The layout that contains the questions --->
        RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout); //<--- The layout of revision sheet --->

        // With the revision sheet open, back returns to the questions/score view instead of
        // leaving the exam.
        if (RevisionSheetLayout.getVisibility() == View.VISIBLE) {

            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);

        } else {

            // Non-cancelable, so the user must pick yes or no; no leaves the exam state untouched.
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, which) -> {
                        Intent goBack = new Intent(getApplicationContext(), ScienceSem2Activity.class);
                        // With CLEAR_TOP, an ScienceSem2Activity already in the task is brought
                        // forward and the activities above it, this one included, are removed.
                        goBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(goBack);

                    })
                    .setNegativeButton("لا", null)
                    .show();

        }
    }

    public void deleteRevisionSheet(){
        // Called from onCreate before the first insert, so rows from the previous attempt never
        // mix with new ones.
        db.DeleteRevisionSheetM3();
    }

    private void ShowRevisionSheet() {

        // Reads every stored row for this exam, one per Next press, and binds them to the list
        // through a new adapter on each call.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();

    }

    /**
     * Shows the given title in a dialog built from the title_exam_design layout; its button
     * dismisses the dialog.
     */
    public void showDiologTitleExam(String title) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.title_exam_design, null);
        TextView TitleExamText = view.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign = view.findViewById(R.id.btnhideTitleDesign);

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Transparent window background so only the inflated layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        //set the title text in the textview
        TitleExamText.setText(title);

        btnhideTitleDesign.setOnClickListener(v -> {
           // Guarded so a second tap after dismissal does nothing.
           if(dialog.isShowing())
               dialog.dismiss();
        });

    }


    //<--- Ad Code --->
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize, so one shared flag decides test mode for this screen's banner
     * and interstitials.
     */
    private boolean testMode = TestModeClass.TrueFalse;

    /**
     * Field initializers run before onCreate, so every listener exists by the time initialize,
     * load or show is called.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener () {
        @Override
        public void onInitializationComplete() {

            // Preloads the interstitial once the SDK is ready; failed initialization is ignored
            // and no interstitial gets loaded.
            UnityAds.load(placementId, loadListener);

        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        }
    };


    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener () {
        @Override
        public void onUnityAdsAdLoaded(String s) {


        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

            // Retries immediately with the same placement and listener, so a placement that keeps
            // failing keeps reloading.
            UnityAds.load(s, loadListener);

        }
    };


    IUnityAdsShowListener showListener = new IUnityAdsShowListener () {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            // A failed show triggers a fresh load so a later third press has an ad ready.
            UnityAds.load(s, loadListener);

        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState){

        }
    };



}

/*
 * Runs a multiple-choice exam on one screen, taking questions by index from TechnologyClassP5Sem1.
 * Tapping a choice colors it correct or wrong. Next scores the question, stores a row through
 * mySqlClass and loads the following one through updateQuestion. The click handlers and
 * updateQuestion share mScore, mAnswer and the counters mQuestion, mQuestionNumber and count, so
 * updateQuestion must run once in onCreate before any click. When the exam ends, by the last Next
 * or by Finish, the final score is shown and the stored rows can be listed through AdapterClass,
 * while Unity Ads supplies a banner and a periodic interstitial.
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
import com.rendadex.primaryfifthexams.ExamClassSem1.TechnologyClassP5Sem1;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class TechnologySem1Activity extends AppCompatActivity {


    Button ShowReveisionSheet,BackToDegree;
    LinearLayout RevisionSheetLayout;
    ListView MyList;
    String AnswerType;
    LinearLayout QuesitonsDesign;
    TextView finalScore;

    ArrayList<ListItems> arrayList;
    AdapterClass adapterClass;

    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    Button Next, FinishExam, BackToExams;
    TextView AnswerIs,ChoiceOfUse;

    private String mAnswer;
    /**
     * Field initializers run in textual order, so this must stay above TotalQuestions, which reads
     * its array length.
     */
    private final TechnologyClassP5Sem1 mQuestions = new TechnologyClassP5Sem1();

    LinearLayout bannerAd;

    private TextView questionNumber;
    /**
     * Raised once per updateQuestion call, so it equals 1 plus the number of questions loaded;
     * Next uses it to decide when to show the interstitial.
     */
    private int count = 1;
    private int mScore = 0;
    /**
     * One-based number shown in the question panel, raised before each load.
     */
    private int mQuestion = 0;
    /**
     * Zero-based index of the next question to load; equals the array length once the last
     * question is on screen.
     */
    private int mQuestionNumber = 0;
    int TotalQuestions = mQuestions.mQuestions.length;

    mySqlClass db = new mySqlClass(this);


    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = TestModeClass.TrueFalse;

    /**
     * The interstitial is loaded only after the SDK reports it is ready, so the first show has an
     * ad to play.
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
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String s) {
            // A failed load is retried at once for the same placement, keeping an ad pending for
            // the next show.
            UnityAds.load(placementId,loadListener);

        }
    };

    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s) {
            // A failed show triggers a new load so a later show can still succeed.
            UnityAds.load(placementId, loadListener);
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
        setContentView(R.layout.activity_technology_sem1);

        // Runs before any Next press can insert rows, so the revision sheet lists only answers
        // from this run.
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


        //check network connection
        new CheckInternetConnection().CheckInternetConnection(TechnologySem1Activity.this);


        //banner init
        bannerAd = findViewById(R.id.banner_ad);

        //initialization unity services
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);

        //creating banner ad design
        BannerView bannerView = new BannerView(TechnologySem1Activity.this,BannerID,new UnityBannerSize(320,50));
        // The 320x50 banner is loaded and then placed in the banner_ad container.
        bannerView.load();
        bannerAd.addView(bannerView);



        // Must come after the findViewById calls because it writes to the question view, the four
        // choice buttons, AnswerIs and ChoiceOfUse.
        updateQuestion();



        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish is shown again on each press; if the newly loaded question is the last
                // one, updateQuestion hides it again.
                if (FinishExam.getVisibility() == View.GONE) {
                    FinishExam.setVisibility(View.VISIBLE);
                }

                // Defaults to a zero result. The score check below relies on drawables from the
                // same resource sharing a ConstantState. If any button shows the error background,
                // the user picked a wrong choice at some point, and the question scores 0 even if
                // a correct tap followed. Example: tapping wrong choice 2 and then correct choice
                // 3 leaves choice 2 red, so nothing is added.
                AnswerType = "0 من 1";
                if (mButtonChoice1.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()
                        && mButtonChoice2.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()
                            && mButtonChoice3.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()
                                && mButtonChoice4.getBackground().getConstantState() != AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design).getConstantState()
                                    ){
                    // An unanswered question still holds the placeholder text set in
                    // updateQuestion, so it fails this match and scores 0.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText()) ){
                        mScore = mScore + 1;
                        updateScore(mScore);
                        AnswerType = "1 من 1";

                    }else if (!mAnswer.contentEquals(ChoiceOfUse.getText())){

                        AnswerType = "0 من 1";
                    }
                }


                // All values are read from the widgets before updateQuestion replaces them, so the
                // stored row describes the question just answered.
                String qNumber = questionNumber.getText().toString();
                String question = mQuestionView.getText().toString();
                String choice1=mButtonChoice1.getText().toString();
                String choice2=mButtonChoice2.getText().toString();
                String choice3=mButtonChoice3.getText().toString();
                String choice4=mButtonChoice4.getText().toString();
                String correctAnswer=AnswerIs.getText().toString();
                String userChoice=ChoiceOfUse.getText().toString();
                String answerType = AnswerType;

                // The row carries the shown question number, text, four choices, correct answer,
                // user choice and the result label.
                db.insertQuestionsDataM3(qNumber,question,choice1,choice2,choice3,choice4,correctAnswer,userChoice,answerType);

                //ads open
                if(count % 3 == 0)
                {
                    //ads
                    UnityAds.show(TechnologySem1Activity.this,placementId,showListener);
                    // A new load follows each show so the next one is ready. count is already 2 at
                    // the first press because onCreate loaded a question, so ads play on presses
                    // 2, 5, 8 and so on.
                    UnityAds.load(placementId,loadListener);
                }

                // Backgrounds are reset after loading so the next question starts neutral and the
                // error-background check begins clean.
                updateQuestion();
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.choice_button_background));

            }
        });

        // Ends the exam early. The score is out of TotalQuestions, so skipped questions count as
        // zero, and the current question is neither scored nor stored because only Next does that.
        FinishExam.setOnClickListener(view -> {
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية \n ="+mScore+"  من "+TotalQuestions);
            Next.setVisibility(View.GONE);
            FinishExam.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        });


        // Routes through onBackPressed, so leaving still asks for confirmation.
        BackToExams.setOnClickListener(view ->
                onBackPressed());

        // Containers are looked up at click time. The list is filled from the database before the
        // question area is swapped for the revision sheet.
        ShowReveisionSheet.setOnClickListener(view -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();

            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });


        // Reverses the revision-sheet swap and shows the question area again.
        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign = findViewById(R.id.questionDesign);
            RevisionSheetLayout = findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });

        // Stores the tapped text in ChoiceOfUse for Next to compare. On a wrong pick, this button
        // turns red and the first other button whose text equals mAnswer turns green. Buttons stay
        // enabled, so a later tap replaces ChoiceOfUse but leaves earlier colors in place.
        mButtonChoice1.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice1.getText());

            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

        // Same pattern as choice 1, checking buttons 1, 3 and 4 for the correct answer.
        mButtonChoice2.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());

            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

        // Same pattern, checking buttons 1, 2 and 4.
        mButtonChoice3.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());

            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });

        // Same pattern, checking buttons 1, 2 and 3.
        mButtonChoice4.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());

            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));

            } else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.error_answer_design));
                if (mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                } else if (mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(),R.drawable.correct_answer_design));
                }
            }

        });


    }




    /**
     * Loads the question at mQuestionNumber into the views and advances both counters. Once the
     * index reaches the array length, it shows the final-score screen instead.
     */
    private void updateQuestion() {

        QuesitonsDesign=findViewById(R.id.questionDesignLayout);
        finalScore = findViewById(R.id.finalScore);
        Next = findViewById(R.id.next);
        // This local Finish button shadows the field; visibility changes in this method act on the
        // view found here.
        Button FinishExam = findViewById(R.id.btnFinishExam);

        //updating question number in the panel
        updateQuestionNumber(++mQuestion);

        // Example with 10 questions: onCreate shows index 0 and leaves the index at 1. Nine Next
        // presses bring index 9 on screen and the index to 10. The tenth press scores question 10
        // and then lands in the else branch.
        if (mQuestionNumber < mQuestions.mQuestions.length) {

            //update question
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));

            //updating choice one
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));

            //updating choice two
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));

            //updating choice three
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));

            //updating choice four
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));

            //updating the answer
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            // AnswerIs holds the correct answer for the stored row even if no choice is tapped.
            AnswerIs.setText(mAnswer);
            // Placeholder user choice. It never equals a real answer unless a question's answer
            // has this exact text.
            ChoiceOfUse.setText("لم تُجيب");

            mQuestionNumber++;

            // On the last question, Finish is hidden and Next is relabeled, so the final Next both
            // records the last answer and ends the exam.
            if (mQuestionNumber == mQuestions.mQuestions.length) {
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");

            }

        } else {


            // Final screen: the question area, Next and Finish are hidden, while the score, back
            // button and revision-sheet button appear.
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
     * Shows the current mScore field as text; called right after mScore is incremented.
     */
    private void updateScore(int score) {

        mScoreView.setText("" + mScore);

    }

    /**
     * Displays mQuestion and advances count. Since it runs once per updateQuestion call, count
     * tracks how many questions have been loaded.
     */
    private void updateQuestionNumber(int qNumber) {
        questionNumber.setText("" + mQuestion);
        count++;
    }


    /**
     * From the revision sheet, back returns to the question area. Otherwise it asks before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        QuesitonsDesign=findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);

        if (RevisionSheetLayout.getVisibility() == View.VISIBLE){
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }else {


            new AlertDialog.Builder(TechnologySem1Activity.this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        // CLEAR_TOP returns to an existing SubjectsSem1Activity in the task,
                        // removing activities above it, including this exam.
                        Intent intent = new Intent(getApplicationContext(), SubjectsSem1Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }

    /**
     * Clears the revision records kept by db so a new exam run starts empty.
     */
    public void deleteRevisionSheet(){
        db.DeleteRevisionSheetM3();
    }

    private void ShowRevisionSheet(){

        // Reads all stored rows and binds a fresh adapter to the list each time the sheet is
        // opened.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(this.getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }

    /**
     * Shows a title-less dialog holding the given title text, with a button that closes it.
     */
    public void showDiologTitleExam(String title){
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.title_exam_design,null);
        TextView TitleExam = customView.findViewById(R.id.TitleExamText);
        Button btnHideTitle = customView.findViewById(R.id.btnhideTitleDesign);

        Dialog dialog = new Dialog(TechnologySem1Activity.this);
        // The title feature must be removed before setContentView, or the request fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(customView);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TitleExam.setText(title);

        // Dismisses only if the dialog is still showing, so repeated taps do nothing extra.
        btnHideTitle.setOnClickListener(view -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        });
    }
};

/*
 * Runs a multiple-choice exam screen. It walks through the question table of
 * P5EnglishFinalPart3ExamSem2Class one item at a time and colours the tapped choice green or red.
 * On each Next press it scores the question and writes the question, its choices, the correct
 * answer, the user's answer and a result label to the database, and the revision sheet reads those
 * rows back into a ListView. updateQuestion advances the shared counters mQuestion,
 * mQuestionNumber and count, and it must run once in onCreate so mAnswer is set before any choice
 * is tapped. Unity Ads supplies a banner and an interstitial.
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
import com.rendadex.primaryfifthexams.EnglishSem2Activity;
import com.rendadex.primaryfifthexams.ExamClassSem2.P5EnglishFinalPart3ExamSem2Class;
import com.rendadex.primaryfifthexams.R;
import com.rendadex.primaryfifthexams.TestModeClass;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

public class P5EnglishFinalPart3ExamSem2Activity extends AppCompatActivity{
    AdapterClass adapterClass;
    ArrayList<ListItems> arrayList;
    LinearLayout QuesitonsDesign,RevisionSheetLayout;
    TextView finalScore;
    private TextView mScoreView;
    private TextView mQuestionView;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    Button Next;
    Button FinishExam;
    Button BackToExams;
    private String mAnswer;
    TextView AnswerIs;
    TextView ChoiceOfUse;
    String AnswerType;
    private TextView questionNumber;
    /**
     * Question source; updateQuestion reads its getters with mQuestionNumber as the zero-based
     * index.
     */
    private final P5EnglishFinalPart3ExamSem2Class mQuestions = new P5EnglishFinalPart3ExamSem2Class();
    /**
     * Paces interstitials. It is raised once per updateQuestion call, so it already reads 2 after
     * onCreate, and Next checks it before raising it again.
     */
    private int count = 1;
    private int mScore = 0;
    /**
     * mQuestion is the one-based number shown to the user and is pre-incremented. mQuestionNumber
     * is the zero-based index of the next question to load.
     */
    private int mQuestion = 0;
    private int mQuestionNumber = 0;
    /**
     * Total used in the final score text, taken from the length of the static question array.
     */
    int TotalQuestions = P5EnglishFinalPart3ExamSem2Class.mQuestions.length;
    /**
     * Database helper built at field initialisation with this activity as its context; it holds
     * the per-question answer rows.
     */
    mySqlClass db = new mySqlClass(this);
    Button ShowReveisionSheet, BackToDegree;
    ListView MyList;
    String BannerID = "Banner_Android";
    String placementId = "Interstitial_Android";
    private String unityGameID="YOUR_UNITY_GAME_ID";
    private boolean testMode= TestModeClass.TrueFalse;
    LinearLayout bannerAd;
    /**
     * Once the SDK is initialised, starts loading the interstitial placement so Next has an ad
     * ready to show.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(placementId,loadListener);
        }
        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }
    };
    /**
     * A failed load immediately requests the same placement again, with no delay or retry limit.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
        }
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            UnityAds.load(placementId,loadListener);
        }
    };
    /**
     * A failed show also triggers a new load, so a later Next press can try again.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            UnityAds.load(placementId,loadListener);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deleteRevisionSheet runs before any Next press can insert a row in this session.
        setContentView(R.layout.activity_p5_english_final_part3_exam_sem2);
        deleteRevisionSheet();
        finalScore= findViewById(R.id.finalScore);
        mScoreView = findViewById(R.id.score);
        mQuestionView =findViewById(R.id.question);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        Next = findViewById(R.id. next);
        FinishExam =findViewById(R.id.btnFinishExam);
        BackToExams=findViewById(R.id.btnBackToExams);
        AnswerIs=findViewById(R.id.AnswerIS);
        ChoiceOfUse=findViewById(R.id.ChoiceOfUser);
        questionNumber = findViewById(R.id.questionNumber);
        ShowReveisionSheet=findViewById(R.id.btnShowReveisionSheet);
        BackToDegree=findViewById(R.id.btnBackToDegree);
        MyList = findViewById(R.id.mylistview);
        new CheckInternetConnection().CheckInternetConnection(this);
        bannerAd=findViewById(R.id.banner_ad);
        // Initialisation is asynchronous; the interstitial load starts only in myAdsListener's
        // completion callback.
        UnityAds.initialize(this,unityGameID,testMode,myAdsListener);
        // A 320x50 banner is created, loaded and placed inside the banner_ad container.
        BannerView bannerView =new BannerView(this,BannerID,new UnityBannerSize(320,50));
        bannerView.load();
        bannerAd.addView(bannerView);

        // Loads question 1, sets mAnswer and the user-answer placeholder, and leaves count at 2.
        updateQuestion();

        Next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Finish stays hidden until the first Next press. It lets the user end the exam
                // early after at least one question has been saved.
                if(FinishExam.getVisibility()== View.GONE){
                    FinishExam.setVisibility(View.VISIBLE);
                }
                // Score the question only when no choice is marked as a wrong answer
                AnswerType = "0 من 1";
                // Drawables inflated from the same resource share one ConstantState, so == tells
                // whether a button currently shows the error background. If any button is red, the
                // user tapped a wrong choice at some point, even if they later tapped the right
                // one, and the question earns nothing.
                if(mButtonChoice1.getBackground().getConstantState() ==
                        AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() ||
                        mButtonChoice2.getBackground().getConstantState() ==
                                AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() ||
                            mButtonChoice3.getBackground().getConstantState() ==
                                AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState() ||
                        mButtonChoice4.getBackground().getConstantState() ==
                                AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design).getConstantState()){
                }
                else {

                    // With no red button, the user either tapped the correct choice or tapped
                    // nothing. In the second case ChoiceOfUse still holds the placeholder text,
                    // which fails this comparison.
                    if (mAnswer.contentEquals(ChoiceOfUse.getText())) {
                        mScore ++;
                        updateScore(mScore);
                        AnswerType="1 من 1";
                    }
                    else if (!mAnswer.contentEquals(ChoiceOfUse.getText())){
                        AnswerType="0 من 1";
                    }
                }
                //I add this To save questions Answers in Database
                String questionNumberIS = questionNumber.getText().toString();
                String QuestionIS=mQuestionView.getText().toString();
                String ChoiceA = mButtonChoice1.getText().toString();
                String ChoiceB = mButtonChoice2.getText().toString();
                String ChoiceC=mButtonChoice3.getText().toString();
                String ChoiceD=mButtonChoice4.getText().toString();
                String CorrectAnswerIs=AnswerIs.getText().toString();
                String UserAnswerIs=ChoiceOfUse.getText().toString();
                String Answerresualt = AnswerType;
                db.insertQuestionsDataM3(
                        questionNumberIS,QuestionIS,ChoiceA,ChoiceB,ChoiceC,ChoiceD,CorrectAnswerIs,UserAnswerIs,Answerresualt);
                // Example: count is 2 on the first press (no ad) and 3 on the second (ad). Ads
                // then follow on the 5th, 8th and later presses. A new load is queued at once for
                // the next show.
                if(count%3==0){
                    UnityAds.show(P5EnglishFinalPart3ExamSem2Activity.this,placementId,showListener);
                    UnityAds.load(placementId,loadListener);
                }
                // On the last question this call goes to the else branch and shows the final score
                // instead of a new question.
                updateQuestion();
                // Backgrounds are reset after the new question loads, so the red check on the next
                // Next press sees only that question's taps.
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.choice_button_background));
            }
        });
        // Ends the exam at once with the current mScore. The question on screen is neither scored
        // nor saved to the database.
        FinishExam.setOnClickListener(view -> {
                QuesitonsDesign.setVisibility(View.GONE);
                finalScore.setVisibility(View.VISIBLE);
                finalScore.setText("مجموع درجاتك النهائية \n ="+mScore + "  من " + TotalQuestions);
                Next.setVisibility(View.GONE);
                FinishExam.setVisibility(View.GONE);
                BackToExams.setVisibility(View.VISIBLE);
                ShowReveisionSheet.setVisibility(View.VISIBLE);
        });
        BackToExams.setOnClickListener(view -> {
            onBackPressed();
        });
        // The layouts are looked up here because QuesitonsDesign may still point at the layout
        // found in updateQuestion, which has a different id.
        ShowReveisionSheet.setOnClickListener(view -> {
            // The sheet list is rebuilt from the database on every open, so it reflects all rows
            // inserted so far.
            QuesitonsDesign= findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            ShowRevisionSheet();
            QuesitonsDesign.setVisibility(View.GONE);
            RevisionSheetLayout.setVisibility(View.VISIBLE);
        });
        BackToDegree.setOnClickListener(view -> {
            QuesitonsDesign= findViewById(R.id.questionDesign);
            RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        });
        // Records the tapped text as the user's answer. A correct tap turns only this button
        // green. A wrong tap turns it red and turns the first other button whose text equals
        // mAnswer green. Buttons 2 to 4 follow the same pattern.
        mButtonChoice1.setOnClickListener(view -> {
            // ChoiceOfUse keeps only the latest tap, while earlier red backgrounds remain until
            // Next resets them.
            ChoiceOfUse.setText(mButtonChoice1.getText());
            if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        mButtonChoice2.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice2.getText());
            if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                AnswerIs.setText(mAnswer);
               mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        mButtonChoice3.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice3.getText());
            if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice4.getText())){
                    mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
        mButtonChoice4.setOnClickListener(view -> {
            ChoiceOfUse.setText(mButtonChoice4.getText());
            if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
            }
            else {
                AnswerIs.setText(mAnswer);
                mButtonChoice4.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.error_answer_design));
                if(mAnswer.contentEquals(mButtonChoice1.getText())){
                    mButtonChoice1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice2.getText())){
                    mButtonChoice2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
                else if(mAnswer.contentEquals(mButtonChoice3.getText())){
                    mButtonChoice3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.correct_answer_design));
                }
            }
        });
    }
    private void updateQuestion(){
        // These views are fetched again on every call, so this method does not rely on the fields
        // set earlier in onCreate.
        QuesitonsDesign= findViewById(R.id.questionDesignLayout);
        finalScore= findViewById(R.id.finalScore);
        Next = findViewById(R.id. next);
        FinishExam =findViewById(R.id.btnFinishExam);
        // Pre-increment: the first call shows 1. This also advances count for ad pacing.
        updateQuestionNumber(++mQuestion);
        // Example with 10 questions: calls 1 to 10 load indexes 0 to 9. The 11th call finds
        // mQuestionNumber equal to 10 and shows the result.
        if (mQuestionNumber<P5EnglishFinalPart3ExamSem2Class.mQuestions.length){
            mQuestionView.setText(mQuestions.getQuestion(mQuestionNumber));
            mButtonChoice1.setText(mQuestions.getChoice1(mQuestionNumber));
            mButtonChoice2.setText(mQuestions.getChoice2(mQuestionNumber));
            mButtonChoice3.setText(mQuestions.getChoice3(mQuestionNumber));
            mButtonChoice4.setText(mQuestions.getChoice4(mQuestionNumber));
            // The correct answer is shown in AnswerIs right away, and the user-answer field is
            // reset to its placeholder for the new question.
            mAnswer = mQuestions.getCorrectAnswer(mQuestionNumber);
            AnswerIs.setText(mAnswer);
            ChoiceOfUse.setText("لم تُجيب");
            mQuestionNumber++;
            // After the last question loads, Finish is hidden and Next is relabelled. The final
            // Next press still scores and saves that question before the result appears.
            if(mQuestionNumber==P5EnglishFinalPart3ExamSem2Class.mQuestions.length){
                FinishExam.setVisibility(View.GONE);
                Next.setVisibility(View.VISIBLE);
                Next.setText("إنهاء الاختبار");
            }
        }
        else{
            QuesitonsDesign.setVisibility(View.GONE);
            finalScore.setVisibility(View.VISIBLE);
            finalScore.setText("مجموع درجاتك النهائية  \n ="+mScore + "  من " + TotalQuestions);
            FinishExam.setVisibility(View.GONE);
            Next.setVisibility(View.GONE);
            BackToExams.setVisibility(View.VISIBLE);
            ShowReveisionSheet.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Displays mScore itself; the passed value is not read.
     */
    private void updateScore(int point){
        mScoreView.setText(""+mScore);
    }
    /**
     * Displays mQuestion rather than the argument, which holds the same value when called from
     * updateQuestion.
     */
    private void updateQuestionNumber(int number){
        questionNumber.setText(""+mQuestion);
        count++;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the revision sheet if it is open. Otherwise it asks for confirmation
        // before leaving the exam.
        QuesitonsDesign= findViewById(R.id.questionDesign);
        RevisionSheetLayout=findViewById(R.id.RevisionSheetLayout);
        if(RevisionSheetLayout.getVisibility() == View.VISIBLE){
            QuesitonsDesign.setVisibility(View.VISIBLE);
            RevisionSheetLayout.setVisibility(View.GONE);
        }
        else {
            new AlertDialog.Builder(this)
                    .setMessage("هل تريد بالفعل الخروج من الاختبار؟")
                    .setCancelable(false)
                    .setPositiveButton("نعم", (dialog, id) -> {
                        // CLEAR_TOP returns to an existing EnglishSem2Activity instance in the
                        // task, if there is one, and finishes the activities above it. "No" simply
                        // closes the dialog.
                        Intent i = new Intent(getApplicationContext(), EnglishSem2Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    })
                    .setNegativeButton("لا", null)
                    .show();
        }
    }
    public void  deleteRevisionSheet(){
        db.DeleteRevisionSheetM3();
    }
    private void ShowRevisionSheet(){
        // Each call creates a new adapter over the latest rows instead of updating the old list.
        arrayList = db.getQrecordM3();
        adapterClass = new AdapterClass(getApplicationContext(), arrayList);
        MyList.setAdapter(adapterClass);
        adapterClass.notifyDataSetChanged();
    }
    /**
     * Shows the given title in a custom, title-less dialog. The window background is made
     * transparent so only the inflated layout's own shape is visible, and the layout's button
     * dismisses the dialog.
     */
    public void showDiologTitleExam(String Title){
        LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE );
        View view = inflater.inflate(R.layout.title_exam_design,null);

        TextView TitleExamText = view.findViewById(R.id.TitleExamText);
        Button btnhideTitleDesign= view.findViewById(R.id.btnhideTitleDesign);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        // getWindow is available because this Dialog was constructed with a context, and setting
        // the background before show avoids a default frame appearing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TitleExamText.setText(Title);
        btnhideTitleDesign.setOnClickListener(view1 -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        });
    }

}

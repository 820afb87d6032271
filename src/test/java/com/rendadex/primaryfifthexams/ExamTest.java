/*
 * Drives the exam screens under Robolectric by tapping choice buttons through the choice, tap and
 * next helpers, then reads back the question text, button colours, score, final score line and
 * revision sheet rows. EXAMS pairs each exam activity with the class that holds its questions. The
 * loop tests reach that class by reflection: a no-argument constructor, getQuestion, getChoice1
 * and getCorrectAnswer, and the fields mQuestions, mChoices and mCorrectAnswers. Saved answers are
 * read back through mySqlClass, and ad shows through MenusTest.interstitialsShown, which counts
 * log lines, so ad counts are taken as the difference from a value read earlier in the test.
 */
package com.rendadex.primaryfifthexams;

import static com.rendadex.primaryfifthexams.MenusTest.interstitialsShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass;
import com.rendadex.primaryfifthexams.DataBaseController.AdapterClass2;
import com.rendadex.primaryfifthexams.DataBaseController.mySqlClass;
import com.rendadex.primaryfifthexams.ExamActivitySem2.*;
import com.rendadex.primaryfifthexams.ExamClassSem1.*;
import com.rendadex.primaryfifthexams.ExamClassSem2.*;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Taking an exam, its score, the revision sheet, leaving it, and its ads. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Background colour expected on a choice that holds the correct answer, whether the pupil
     * tapped it or the screen revealed it after a wrong tap.
     */
    private static final int RIGHT = 0xFFA5D6A7;
    /**
     * Background colour expected on a tapped choice that is not the answer.
     */
    private static final int WRONG = 0xFFEF9A9A;
    /**
     * Scan order for choice(): the first matching shown button in this order is the one picked.
     */
    private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};

    /** Each exam screen with the class that holds its questions. */
    private static final Class<?>[][] EXAMS = {
            {MathsSem1Activity.class, MathsExamClassP5Sem1.class},
            {EnglishSem1Activity.class, EnglishExamClassP5Sem1.class},
            {ScienceSem1Activity.class, ScienceExamClassP5Sem1.class},
            {TechnologySem1Activity.class, TechnologyClassP5Sem1.class},
            {MaharatSem1Activity.class, MaharatClassP5Sem1.class},
            {DerasatSem2Activity.class, DerasatClassP5Sem2.class},
            {MaharatSem2Activity.class, MaharatClassP5Sem2.class},
            {TechnologySem2Activity.class, TechnologyClassP5Sem2.class},
            {P5EnglishUnit7ExamActivity.class, P5EnglishUnit7Part1ExamSem2Class.class},
            {P5EnglishUnit8ExamActivity.class, P5EnglishUnit8Part1ExamSem2Class.class},
            {P5EnglishUnit9ExamActivity.class, P5EnglishUnit9Part1ExamSem2Class.class},
            {P5EnglishUnit10ExamActivity.class, P5EnglishUnit10Part1ExamSem2Class.class},
            {P5EnglishUnit11ExamActivity.class, P5EnglishUnit11Part1ExamSem2Class.class},
            {P5EnglishStoryExamSem2Activity.class, P5EnglishStoryExamSem2Class.class},
            {P5EnglishFinalPart1ExamSem2Activity.class, P5EnglishFinalPart1ExamSem2Class.class},
            {P5EnglishFinalPart2ExamSem2Activity.class, P5EnglishFinalPart2ExamSem2Class.class},
            {P5EnglishFinalPart3ExamSem2Activity.class, P5EnglishFinalPart3ExamSem2Class.class},
            {P5EnglishFinalPart4ExamSem2Activity.class, P5EnglishFinalPart4ExamSem2Class.class},
            {P5ScienceUnit3Part1ExamSem2Activity.class, P5ScienceUnit3Part1ExamSem2Class.class},
            {P5ScienceUnit3Part2ExamSem2Activity.class, P5ScienceUnit3Part2ExamSem2Class.class},
            {MaharatTrueFalseSem2Activity.class, MaharatTrueFalseExamSem2Class.class},
            {P5DerasatTrueFalseSem2Activity.class, DerasatTrueFalseExamSem2Class.class},
            {TechnologyTrueFalseExamSem2Activity.class, TechnologyTrueFalseExamSem2Class.class},
            {P5ScienceUnit3Part1TrueFalseExamSem2Activity.class, P5ScienceUnit3Part1TrueFalseExamSem2Class.class},
            {P5ScienceUnit3Part2TrueFalseExamSem2Activity.class, P5ScienceUnit3Part2TrueFalseExamSem2Class.class},
    };

    /**
     * Collapses each run of whitespace to one space and trims, so a question with line breaks
     * compares equal to the class's string normalised the same way; for example "a\n  b " becomes
     * "a b".
     */
    private static String text(Activity exam, int id) {
        return ((TextView) exam.findViewById(id)).getText().toString().replaceAll("\\s+", " ").trim();
    }

    /**
     * Works only when the button's background is a GradientDrawable, otherwise the cast throws; it
     * reads the default colour of that drawable's colour list.
     */
    private static int color(View button) {
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    /** The shown choice that is, or is not, the answer. */
    private static Button choice(Activity exam, String answer, boolean right) {
        // Hidden buttons are skipped, so on a true/false exam the hidden third and fourth choices
        // are never picked.
        for (int id : CHOICES) {
            Button choice = exam.findViewById(id);
            // With right false this returns the first shown button whose text differs from the
            // answer, which makes it a wrong pick.
            if (choice.isShown() && choice.getText().toString().equals(answer) == right) {
                return choice;
            }
        }
        // Reached when no shown button matches, for example when right is true and the answer is
        // missing from the shown choices.
        throw new AssertionError("no such choice for " + answer);
    }

    /**
     * Returns the clicked button so the caller can check its colour or read the text the pupil
     * picked.
     */
    private static Button tap(Activity exam, String answer, boolean right) {
        Button choice = choice(exam, answer, right);
        choice.performClick();
        return choice;
    }

    private static void next(Activity exam) {
        exam.findViewById(R.id.next).performClick();
    }

    /**
     * Answers every question of the story exam, right at even indices and wrong at odd ones,
     * checking the colours, the numbering and the next-button label along the way.
     */
    @Test
    public void multipleChoiceExamMarksAndScoresAnswersToTheFinalScore() {
        P5EnglishStoryExamSem2Class data = new P5EnglishStoryExamSem2Class();
        int total = P5EnglishStoryExamSem2Class.mQuestions.length;
        Activity exam = Robolectric.setupActivity(P5EnglishStoryExamSem2Activity.class);
        // Read after setup, so any ad shown while the screen opens is left out of the final
        // difference.
        long shown = interstitialsShown();
        for (int i = 0; i < total; i++) {
            assertEquals(data.getQuestion(i).replaceAll("\\s+", " ").trim(), text(exam, R.id.question));
            assertEquals(i + 1 + "", text(exam, R.id.questionNumber));
            // For total 5, indices 0, 2 and 4 are right, giving 3, which matches (total + 1) / 2
            // further down; for total 4, indices 0 and 2 give 2, which is 5 / 2 in integer
            // division.
            boolean right = i % 2 == 0;
            Button tapped = tap(exam, data.getCorrectAnswer(i), right);
            assertEquals(right ? RIGHT : WRONG, color(tapped));
            if (!right) {
                // After a wrong tap, the choice holding the correct answer must also turn RIGHT,
                // so the pupil sees the answer.
                assertEquals(RIGHT, color(choice(exam, data.getCorrectAnswer(i), true)));
            }
            // The next button reads "إنهاء الاختبار" on the last question only.
            assertEquals(i == total - 1, text(exam, R.id.next).equals("إنهاء الاختبار"));
            next(exam);
        }
        int score = (total + 1) / 2;
        assertEquals(score + "", text(exam, R.id.score));
        assertTrue(exam.findViewById(R.id.finalScore).isShown());
        assertTrue(text(exam, R.id.finalScore).endsWith("=" + score + " من " + total));
        // Once the last question is passed, the question area is hidden and the final score is
        // shown in its place.
        assertFalse(exam.findViewById(R.id.questionDesignLayout).isShown());
        // Exactly two interstitial show calls are made between opening the exam and its end.
        assertEquals(2, interstitialsShown() - shown);
    }

    /**
     * For every exam, question 0 is tapped wrong and then right, and question 1 is tapped right
     * only. A score of "1" proves that a later right tap on an already answered question adds
     * nothing.
     */
    @Test
    public void aWrongPickScoresNothingEvenAfterTheRightOneIsTapped() throws Exception {
        for (Class<?>[] pair : EXAMS) {
            Activity exam = Robolectric.setupActivity(pair[0].asSubclass(Activity.class));
            // Needs a public no-argument constructor on every question class; getMethod and
            // getField below also need public members.
            Object data = pair[1].getDeclaredConstructor().newInstance();
            for (int i = 0; i < 2; i++) {
                String answer = (String) pair[1].getMethod("getCorrectAnswer", int.class).invoke(data, i);
                if (i == 0) {
                    tap(exam, answer, false);
                }
                tap(exam, answer, true);
                next(exam);
            }
            String name = pair[0].getSimpleName();
            // The exam's simple name is the assertion message, so a failure names the exam.
            assertEquals(name, "1", text(exam, R.id.score));
            // Finishing after two answers makes the revision sheet hold just those two rows.
            exam.findViewById(R.id.btnFinishExam).performClick();
            exam.findViewById(R.id.btnShowReveisionSheet).performClick();
            ListView sheet = exam.findViewById(R.id.mylistview);
            for (int i = 0; i < 2; i++) {
                View row = sheet.getAdapter().getView(i, null, sheet);
                // Row i must show i points out of 1: row 0 for the spoiled first question, row 1
                // for the second.
                assertEquals(name, i + " من 1", ((TextView) row.findViewById(R.id.typeofanswer)).getText().toString());
            }
        }
    }

    /**
     * On a true/false exam, only the first two choice buttons are shown, the first answer is wrong
     * and the rest are right.
     */
    @Test
    public void trueFalseExamShowsTwoChoicesAndKeepsItsOwnSheet() {
        P5ScienceUnit3Part1TrueFalseExamSem2Class data = new P5ScienceUnit3Part1TrueFalseExamSem2Class();
        int total = P5ScienceUnit3Part1TrueFalseExamSem2Class.mQuestions.length;
        Activity exam = Robolectric.setupActivity(P5ScienceUnit3Part1TrueFalseExamSem2Activity.class);
        assertFalse(exam.findViewById(R.id.choice3).isShown());
        assertFalse(exam.findViewById(R.id.choice4).isShown());
        for (int i = 0; i < total; i++) {
            // With i > 0 only index 0 is wrong, so the final score is total - 1.
            tap(exam, data.getCorrectAnswer(i), i > 0);
            next(exam);
        }
        assertTrue(text(exam, R.id.finalScore).endsWith("=" + (total - 1) + " من " + total));

        exam.findViewById(R.id.btnShowReveisionSheet).performClick();
        ListView sheet = exam.findViewById(R.id.mylistview);
        // True/false exams fill the sheet through AdapterClass2, with one row per question.
        assertTrue(sheet.getAdapter() instanceof AdapterClass2);
        assertEquals(total, sheet.getAdapter().getCount());
        // The records read by getQrecordM3 stay empty, so this exam's answers are not stored
        // there.
        assertEquals(0, new mySqlClass(exam).getQrecordM3().size());
    }

    /**
     * Finishing early shows the score earned so far, out of the whole question count.
     */
    @Test
    public void finishEndsTheExamWithTheScoreSoFar() {
        MathsExamClassP5Sem1 data = new MathsExamClassP5Sem1();
        Activity exam = Robolectric.setupActivity(MathsSem1Activity.class);
        // The finish button is hidden until at least one question has been answered.
        assertFalse(exam.findViewById(R.id.btnFinishExam).isShown());
        for (int i = 0; i < 3; i++) {
            // Indices 0 and 2 are right and 1 is wrong, so the expected score is 2.
            tap(exam, data.getCorrectAnswer(i), i != 1);
            next(exam);
        }
        exam.findViewById(R.id.btnFinishExam).performClick();

        assertFalse(exam.findViewById(R.id.questionDesignLayout).isShown());
        assertTrue(text(exam, R.id.finalScore).endsWith("=2 من " + MathsExamClassP5Sem1.mQuestions.length));
        assertTrue(exam.findViewById(R.id.btnShowReveisionSheet).isShown());
        assertTrue(exam.findViewById(R.id.btnBackToExams).isShown());
    }

    /**
     * Answers question 0 right and question 1 wrong, finishes, and checks the second row of the
     * sheet field by field.
     */
    @Test
    public void revisionSheetListsEachSavedAnswerAndANewExamClearsIt() {
        P5EnglishStoryExamSem2Class data = new P5EnglishStoryExamSem2Class();
        Activity exam = Robolectric.setupActivity(P5EnglishStoryExamSem2Activity.class);
        tap(exam, data.getCorrectAnswer(0), true);
        next(exam);
        // The text of the wrong pick is kept, because the sheet must show exactly what the pupil
        // chose.
        String wrong = tap(exam, data.getCorrectAnswer(1), false).getText().toString();
        next(exam);
        exam.findViewById(R.id.btnFinishExam).performClick();

        exam.findViewById(R.id.btnShowReveisionSheet).performClick();
        assertTrue(exam.findViewById(R.id.RevisionSheetLayout).isShown());
        ListView sheet = exam.findViewById(R.id.mylistview);
        assertTrue(sheet.getAdapter() instanceof AdapterClass);
        // Only answered questions get rows: 2 here, not the full question count.
        assertEquals(2, sheet.getAdapter().getCount());
        View row = sheet.getAdapter().getView(1, null, sheet);
        // The question number in a row counts from 1, so row index 1 shows "2".
        assertEquals("2", ((TextView) row.findViewById(R.id.questionNumber)).getText().toString());
        assertEquals(data.getQuestion(1), ((TextView) row.findViewById(R.id.question)).getText().toString());
        assertEquals(data.getCorrectAnswer(1), ((TextView) row.findViewById(R.id.AnswerIS)).getText().toString());
        assertEquals(wrong, ((TextView) row.findViewById(R.id.ChoiceOfUser)).getText().toString());
        assertEquals("0 من 1", ((TextView) row.findViewById(R.id.typeofanswer)).getText().toString());
        View first = sheet.getAdapter().getView(0, null, sheet);
        assertEquals("1 من 1", ((TextView) first.findViewById(R.id.typeofanswer)).getText().toString());

        // Both btnBackToDegree and the back key close the sheet and return to the final score;
        // back does not ask about leaving at this stage.
        exam.findViewById(R.id.btnBackToDegree).performClick();
        assertFalse(exam.findViewById(R.id.RevisionSheetLayout).isShown());
        exam.findViewById(R.id.btnShowReveisionSheet).performClick();
        exam.onBackPressed();
        assertFalse(exam.findViewById(R.id.RevisionSheetLayout).isShown());
        assertTrue(exam.findViewById(R.id.finalScore).isShown());

        // Opening the exam again clears the saved answers. The check goes through the earlier
        // activity's context, so the clearing is seen in the same store.
        Robolectric.setupActivity(P5EnglishStoryExamSem2Activity.class);
        assertEquals(0, new mySqlClass(exam).getQrecordM3().size());
    }

    /**
     * Back during an exam opens a confirm dialog: the negative button keeps the pupil on the exam,
     * and the positive button opens the first-term subjects.
     */
    @Test
    public void backAsksBeforeLeavingTheExam() {
        Activity exam = Robolectric.setupActivity(MathsSem1Activity.class);
        exam.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's pending tasks, so the dialog's dismissal and any activity start
        // have taken effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(exam).getNextStartedActivity());

        exam.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubjectsSem1Activity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each exam opens on question 1 with that question's text and first choice shown, and a
     * BannerView as the first child of banner_ad.
     */
    @Test
    public void everyExamScreenOpensWithItsFirstQuestionAndABanner() throws Exception {
        for (Class<?>[] pair : EXAMS) {
            Activity exam = Robolectric.setupActivity(pair[0].asSubclass(Activity.class));
            Object data = pair[1].getDeclaredConstructor().newInstance();
            String question = (String) pair[1].getMethod("getQuestion", int.class).invoke(data, 0);
            assertEquals(pair[0].getSimpleName(), question.replaceAll("\\s+", " ").trim(), text(exam, R.id.question));
            assertEquals(pair[1].getMethod("getChoice1", int.class).invoke(data, 0), ((TextView) exam.findViewById(R.id.choice1)).getText().toString());
            assertEquals("1", text(exam, R.id.questionNumber));
            assertTrue(((ViewGroup) exam.findViewById(R.id.banner_ad)).getChildAt(0) instanceof BannerView);
        }
    }

    /**
     * For every question class, the question, choice and answer arrays have equal lengths, and
     * each answer is one of its own question's choices.
     */
    @Test
    public void everyExamClassLinesUpAndEachAnswerIsOneOfItsChoices() throws Exception {
        for (Class<?>[] pair : EXAMS) {
            Object data = pair[1].getDeclaredConstructor().newInstance();
            // mQuestions is read with a null target, so it must be static; mChoices and
            // mCorrectAnswers are read from an instance.
            String[] questions = (String[]) pair[1].getField("mQuestions").get(null);
            String[][] choices = (String[][]) pair[1].getField("mChoices").get(data);
            String[] answers = (String[]) pair[1].getField("mCorrectAnswers").get(data);
            String name = pair[1].getSimpleName();
            assertEquals(name, questions.length, choices.length);
            assertEquals(name, questions.length, answers.length);
            for (int i = 0; i < answers.length; i++) {
                assertTrue(name + " " + i, Arrays.asList(choices[i]).contains(answers[i]));
            }
        }
        // Spot checks that pin single answers at fixed indices.
        assertEquals("<", new MathsExamClassP5Sem1().getCorrectAnswer(7));
        assertEquals("<", new MathsExamClassP5Sem1().getCorrectAnswer(62));
        assertEquals("خطأ", new DerasatTrueFalseExamSem2Class().getCorrectAnswer(18));
        assertEquals("سطح المريخ", new P5ScienceUnit3Part1ExamSem2Class().getCorrectAnswer(35));
    }
}

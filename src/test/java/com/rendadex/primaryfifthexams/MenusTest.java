/*
 * Checks the navigation of the other-apps screen and the subject menus of both terms. The open
 * helper starts a fresh screen, taps one button and, when given, a button inside the dialog that
 * tap opens, then returns the intent that was started. Each menu's back key is checked to reopen
 * its parent menu. interstitialsShown counts the "UnityAds" log lines for interstitial show calls;
 * ExamTest uses it as well, always comparing it to a value read earlier because logs build up
 * within a test.
 */
package com.rendadex.primaryfifthexams;

import static com.rendadex.primaryfifthexams.MainMenuTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rendadex.primaryfifthexams.ExamActivitySem2.MaharatTrueFalseSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5DerasatTrueFalseSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart1ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart2ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart3ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishFinalPart4ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishStoryExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit10ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit11ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit7ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit8ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5EnglishUnit9ExamActivity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part1ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part1TrueFalseExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part2ExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.P5ScienceUnit3Part2TrueFalseExamSem2Activity;
import com.rendadex.primaryfifthexams.ExamActivitySem2.TechnologyTrueFalseExamSem2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The other-apps screen and the subject menus. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /** Opens the screen fresh, taps the button (and, when given, a button of the dialog it opens). */
    private static Intent open(Class<? extends Activity> screen, int button, int dialogButton) {
        // A fresh activity is set up on every call, so no dialog or started intent from an earlier
        // call remains.
        Activity activity = Robolectric.setupActivity(screen);
        activity.findViewById(button).performClick();
        // A dialogButton of 0 means the tap opens no dialog; otherwise the button is looked up in
        // the most recently shown dialog.
        if (dialogButton != 0) {
            ShadowDialog.getLatestDialog().findViewById(dialogButton).performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Checks that back on the screen starts the expected parent, not that it only finishes.
     */
    private static void assertBackOpens(Class<? extends Activity> screen, Class<?> expected) {
        Activity activity = Robolectric.setupActivity(screen);
        activity.onBackPressed();
        assertOpens(expected, shadowOf(activity).getNextStartedActivity());
    }

    static long interstitialsShown() {
        // Counts each logged show call for the Interstitial_Android placement. A show call is
        // logged even when it fails, so this counts attempts, not ads played.
        return ShadowLog.getLogsForTag("UnityAds").stream().filter(log -> log.msg.equals("show Interstitial_Android")).count();
    }

    /**
     * Each other-app button opens a store details page, and back reopens the main menu with
     * NEW_TASK and CLEAR_TASK set.
     */
    @Test
    public void otherAppsOpenStorePagesAndBackReturnsToTheMainMenu() {
        OtherAppsActivity other = Robolectric.setupActivity(OtherAppsActivity.class);
        int[] apps = {R.id.btnPrimaryApp, R.id.btnPreparatoryApp, R.id.btnSecondaryApp, R.id.btnTeacherApp,
                R.id.btnPreparatoryThirdExamsApp, R.id.btnPrimaryFourthExamsApp};
        for (int app : apps) {
            Intent intent = click(other, app);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        }
        Intent back = click(other, R.id.btnBack);
        assertOpens(MainActivity.class, back);
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, back.getFlags() & clearTask);
    }

    /**
     * Each first-term subject opens its exam directly and makes exactly one interstitial show call
     * on the way.
     */
    @Test
    public void firstTermSubjectsOpenTheirExamsWithAnInterstitial() {
        int[] buttons = {R.id.btnEnglishSem1, R.id.btnMaths, R.id.btnScienceSem1, R.id.btnTechnologySem1, R.id.btnMaharatSem1};
        Class<?>[] exams = {EnglishSem1Activity.class, MathsSem1Activity.class, ScienceSem1Activity.class,
                TechnologySem1Activity.class, MaharatSem1Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            long shown = interstitialsShown();
            assertOpens(exams[i], open(SubjectsSem1Activity.class, buttons[i], 0));
            assertEquals(shown + 1, interstitialsShown());
        }
        assertBackOpens(SubjectsSem1Activity.class, MainActivity.class);
    }

    /**
     * English and Science open their own menus. Technology, Derasat and Maharat open a two-button
     * dialog: btnPart1 opens the multiple-choice exam and btnPart2 the true/false exam.
     */
    @Test
    public void secondTermSubjectsOpenMenusOrTheTwoButtonDialog() {
        assertOpens(EnglishSem2Activity.class, open(SubjectsSem2Activity.class, R.id.btnEnglishSem2, 0));
        assertOpens(ScienceSem2Activity.class, open(SubjectsSem2Activity.class, R.id.btnScienceSem2, 0));
        int[] buttons = {R.id.btnTechnologySem2, R.id.btnDerasatSem2, R.id.btnMaharatSem2};
        Class<?>[] choice = {TechnologySem2Activity.class, DerasatSem2Activity.class, MaharatSem2Activity.class};
        Class<?>[] trueFalse = {TechnologyTrueFalseExamSem2Activity.class, P5DerasatTrueFalseSem2Activity.class,
                MaharatTrueFalseSem2Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertOpens(choice[i], open(SubjectsSem2Activity.class, buttons[i], R.id.btnPart1));
            assertOpens(trueFalse[i], open(SubjectsSem2Activity.class, buttons[i], R.id.btnPart2));
        }
        assertBackOpens(SubjectsSem2Activity.class, MainActivity.class);
    }

    @Test
    public void englishMenuOpensUnitsStoryAndTheFourFinalExams() {
        // The unit buttons are offset from the exams they open: btnUnit1 to btnUnit5 open units 7
        // to 11, and btnStory opens the story exam.
        int[] units = {R.id.btnUnit1, R.id.btnUnit2, R.id.btnUnit3, R.id.btnUnit4, R.id.btnUnit5, R.id.btnStory};
        Class<?>[] exams = {P5EnglishUnit7ExamActivity.class, P5EnglishUnit8ExamActivity.class, P5EnglishUnit9ExamActivity.class,
                P5EnglishUnit10ExamActivity.class, P5EnglishUnit11ExamActivity.class, P5EnglishStoryExamSem2Activity.class};
        for (int i = 0; i < units.length; i++) {
            assertOpens(exams[i], open(EnglishSem2Activity.class, units[i], 0));
        }
        // The sixth unit button is GONE, which takes no space in the layout.
        assertEquals(View.GONE, Robolectric.setupActivity(EnglishSem2Activity.class).findViewById(R.id.btnUnit6).getVisibility());

        int[] parts = {R.id.btnPart1, R.id.btnPart2, R.id.btnPart3, R.id.btnPart4};
        Class<?>[] finals = {P5EnglishFinalPart1ExamSem2Activity.class, P5EnglishFinalPart2ExamSem2Activity.class,
                P5EnglishFinalPart3ExamSem2Activity.class, P5EnglishFinalPart4ExamSem2Activity.class};
        for (int i = 0; i < parts.length; i++) {
            // The final-exam button opens a dialog whose four part buttons each open one part of
            // the final.
            assertOpens(finals[i], open(EnglishSem2Activity.class, R.id.btnFinalExam, parts[i]));
        }
        assertBackOpens(EnglishSem2Activity.class, SubjectsSem2Activity.class);
    }

    /**
     * Each science exam button opens the same two-button dialog: part 1 opens the multiple-choice
     * exam and part 2 the true/false exam.
     */
    @Test
    public void scienceMenuOpensBothExamsThroughTheTwoButtonDialog() {
        assertOpens(P5ScienceUnit3Part1ExamSem2Activity.class, open(ScienceSem2Activity.class, R.id.btnExam1, R.id.btnPart1));
        assertOpens(P5ScienceUnit3Part1TrueFalseExamSem2Activity.class, open(ScienceSem2Activity.class, R.id.btnExam1, R.id.btnPart2));
        assertOpens(P5ScienceUnit3Part2ExamSem2Activity.class, open(ScienceSem2Activity.class, R.id.btnExam2, R.id.btnPart1));
        assertOpens(P5ScienceUnit3Part2TrueFalseExamSem2Activity.class, open(ScienceSem2Activity.class, R.id.btnExam2, R.id.btnPart2));
        assertBackOpens(ScienceSem2Activity.class, SubjectsSem2Activity.class);
    }
}

/*
 * Checks the main menu that the app's launcher opens: its buttons start term menus, other apps,
 * view links and the store page, and it shows an update dialog and a support dialog. It also
 * checks the offline toast that CheckInternetConnection shows. JUnit creates a new instance for
 * each test method, so the main field gives each test a freshly set-up MainActivity. Started
 * activities are read from Robolectric's shadow after a click through the shared click helper,
 * which MenusTest also uses.
 */
package com.rendadex.primaryfifthexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu, its links and dialogs, and the internet check. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The app's own store page, expected from both the rate button and the update dialog.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.rendadex.primaryfifthexams";

    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * Returns the intent of the activity the click started, taken from the shadow's list of
     * started activities, or null when the click started none.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartsAtItsLauncherActivityWithTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity the way a home screen would, from the package's launch
        // intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(MainActivity.class, launcher);
        Button sem1 = activity.findViewById(R.id.btnExamSem1);
        assertTrue(sem1.isShown());
        assertEquals("اختبارات الترم الأول", sem1.getText().toString());
    }

    @Test
    public void menuButtonsOpenTheTermsAndOtherApps() {
        Intent sem1 = click(main, R.id.btnExamSem1);
        assertEquals(SubjectsSem1Activity.class.getName(), sem1.getComponent().getClassName());
        // Both flags must be set, so the first-term menu starts a new task with the old back stack
        // cleared.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, sem1.getFlags() & clearTask);
        assertEquals(SubjectsSem2Activity.class.getName(), click(main, R.id.btnExamSem2).getComponent().getClassName());
        assertEquals(OtherAppsActivity.class.getName(), click(main, R.id.btnOtherApps).getComponent().getClassName());
    }

    @Test
    public void linksOpenTheirAddressesAndTelegramShowsAToast() {
        int[] buttons = {R.id.btnWhatsApp, R.id.btnFaceBook, R.id.btnMessenger, R.id.btnYoutube};
        int[] addresses = {R.string.WhatsApp, R.string.FaceBook, R.string.Messenger, R.string.Youtube};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(main, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(main.getString(addresses[i]), intent.getDataString());
        }
        assertEquals(STORE, click(main, R.id.btnRateApp).getDataString());

        // The Telegram button starts nothing and only shows a toast.
        assertNull(click(main, R.id.btnTelegram));
        assertEquals("سيتم الإضافة لاحقًا إن شاء الله", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateAndSupportDialogsAndBackDoesNothing() {
        main.findViewById(R.id.btnCheckUpdate).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.btnCheckNow).performClick();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.btnSupportApp).performClick();
        Dialog support = ShadowDialog.getLatestDialog();
        // The support dialog's title text carries a contact number; btnhideTitleDesign closes the
        // dialog.
        assertTrue(((TextView) support.findViewById(R.id.TitleExamText)).getText().toString().contains("01000000000"));
        support.findViewById(R.id.btnhideTitleDesign).performClick();
        assertFalse(support.isShowing());

        // Back on the main menu neither finishes the activity nor starts another.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void internetCheckTellsThePupilOnlyWhenOffline() {
        // The main menu built for this test showed no offline toast, because Robolectric reports a
        // connected network by default.
        assertNull(ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, CheckInternetConnection treats the device as offline, so opening
        // a screen that runs the check shows the toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.setupActivity(SubjectsSem1Activity.class);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("الإنترنت"));
    }
}

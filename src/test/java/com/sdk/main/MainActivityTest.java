/*
 * Robolectric tests that drive MainActivity by clicking its buttons and stepping its lifecycle
 * through an ActivityController, then check the result in two places: the toasts it shows, and the
 * lines SDKEntry logs under its TAG for each call the app hands on. JUnit builds a new test
 * instance per test method, so every test gets its own activity. The SDK object is one static
 * instance, though, so its signed-in uid and paid flag carry over between tests in the same run.
 * The logout test clears that state first, and the pay test restores the flag in a finally block.
 */
package com.sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Button;

import com.deepsea.sdk.SDKEntry;
import com.deepseagame.sdk9211.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() has already run create, start and resume, so the SDK log of every test begins with
     * those three calls.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** What the app handed to the SDK, one line a call. */
    private static List<String> sdkCalls() {
        // Each logged message is the call name followed by its bracketed argument list, such as
        // "sdkOnStart[<activity>]". Only lines under the SDK's tag count.
        return ShadowLog.getLogsForTag(SDKEntry.TAG).stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }

    private static String lastCall() {
        List<String> calls = sdkCalls();
        // If nothing was logged, this asks for index -1 and throws, which fails the test.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void launcherStartsMainActivityWithFiveButtons() {
        // Resolving the launcher intent through the package manager proves that the manifest makes
        // MainActivity the launch entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xlfsz.jrttda.daxk01");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity started = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The ids and labels pair up by index, so both arrays must keep the same order.
        int[] ids = {R.id.list_text, R.id.tv_swtich_user, R.id.ll_account_title, R.id.ll, R.id.tv_tip};
        String[] words = {"Login", "Upload role info", "Pay", "Logout", "User center"};
        for (int i = 0; i < ids.length; i++) {
            Button button = started.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(button.isShown());
        }
    }

    @Test
    public void loginToastsTheUidThatPayThenHandsOn() {
        click(R.id.list_text);
        String toast = ShadowToast.getTextOfLatestToast();
        // The uid must be non-empty and contain no whitespace, or the later split would not
        // isolate it.
        assertTrue(toast, toast.matches("LoginSuccessed:uid=\\S+"));
        click(R.id.ll_account_title);
        // split("=")[1] takes the text after the "=", so "LoginSuccessed:uid=guest-1" gives
        // "guest-1". The trailing comma makes the match end there, so a longer uid starting with
        // the same text would not pass.
        assertTrue(lastCall().contains("uid=" + toast.split("=")[1] + ","));
    }

    @Test
    public void uploadRoleInfoHandsTheValuesToTheSdk() {
        click(R.id.tv_swtich_user);
        // The values appear in the SDK method's parameter order, with type first and the activity
        // left out.
        assertEquals("uploadUserInfo[101, 11, abc, 1, 1, 1, 10, 1, ]", lastCall());
    }

    @Test
    public void payIsUnpaidUnlessTheTestSetsItPaid() throws Exception {
        click(R.id.ll_account_title);
        // Robolectric clears toasts between tests, so a null here shows that the unpaid answer
        // made no toast.
        assertNull(ShadowToast.getLatestToast());

        // The flag is private with no setter, so reflection is the only way to take the paid
        // branch. The finally block resets it because the shared instance outlives this test.
        Field paid = SDKEntry.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(SDKEntry.getSdkInstance(), true);
        try {
            click(R.id.ll_account_title);
        } finally {
            paid.set(SDKEntry.getSdkInstance(), false);
        }
        // "code=0" comes from the success callback, which only the paid branch calls.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code=0,msg="));
    }

    @Test
    public void logoutSucceedsOnlyAfterALogin() {
        click(R.id.ll); // whoever an earlier test signed in
        // Clearing the toast lets the next assertion see only the second logout. With no uid left,
        // that logout takes the failure callback, which shows nothing.
        ShadowToast.reset();
        click(R.id.ll);
        assertNull(ShadowToast.getLatestToast());
        click(R.id.list_text);
        click(R.id.ll);
        assertEquals("logout suc", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCenterIsShownBySdk() {
        click(R.id.tv_tip);
        // The activity's own toString appears in the log, which proves this activity was the one
        // handed over.
        assertEquals("showUserCenter[" + activity + "]", lastCall());
    }

    @Test
    public void backFinishesTheActivity() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleIntentsResultsAndConfigurationReachTheSdk() {
        Intent intent = new Intent("test.NEW");
        Intent data = new Intent("test.DATA");
        // Each controller step fires the matching Activity callback, and the expected log below
        // mirrors this exact order.
        controller.pause().stop().restart().resume().newIntent(intent);
        shadowOf(activity).callOnActivityResult(7, 9, data);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.pause().stop().destroy();

        // Only the bare "[activity]" suffix is stripped, so the sdkOnNewIntent line keeps its
        // two-item list and is matched in full below.
        String calls = String.join("\n", sdkCalls()).replace("[" + activity + "]", "");
        assertTrue(calls, calls.startsWith("sdkOnCreate\nsdkOnStart\nsdkOnResume\nsdkOnPause\n"
                + "sdkOnStop\nsdkOnRestart\nsdkOnStart\nsdkOnResume\nsdkOnNewIntent[" + activity
                + ", " + intent + "]\nhandleResult[7, 9, " + data + "]\nonConfigurationChanged[{"));
        // The configuration is checked by its logged text, so the landscape orientation must show
        // up there.
        assertTrue(calls, calls.contains(" land "));
        // The closing pause, stop and destroy must be the last three lines logged.
        assertTrue(calls, calls.endsWith("}]\nsdkOnPause\nsdkOnStop\nsdkOnDestroy"));
    }
}

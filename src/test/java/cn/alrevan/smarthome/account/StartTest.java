/*
 * Checks where SplashActivity sends the user. A stored user the cloud accepts goes to the main
 * screen, and a refused one goes to login with a toast. A first launch goes to the guide, whose
 * start button on the last page opens login and clears the first-use flag.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Arrays;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.data.login.UserStoreImpl;
import cn.alrevan.smarthome.view.welcome.GuideActivity;
import cn.alrevan.smarthome.view.welcome.SplashActivity;

/** J1 start and J2 guide: the splash routes by stored user and first use. */
public class StartTest extends AccountTest {
    @Test
    public void storedUserLogsInAutomatically() {
        new UserStoreImpl().saveUser("13800000001", "123456", "");
        assertEquals(".view.main.activity.MainActivity", opened(launch(SplashActivity.class, null)));
        // Automatic login asks the cloud for its time and then verifies the user, as its first two
        // requests and in that order.
        assertEquals(Arrays.asList("GetServerTime", "VerifyUser"), cloud.log().subList(0, 2));
    }

    @Test
    public void refusedStoredUserGoesToLogin() {
        new UserStoreImpl().saveUser("13800000001", "wrong", "");
        // A password the cloud rejects sends the user back to login and toasts the account error.
        assertEquals(".view.login.activity.LoginActivity", opened(launch(SplashActivity.class, null)));
        waitForToast("账号异常，请重新登录");
    }

    @Test
    public void firstUseOpensGuideThenLogin() {
        assertEquals(".view.welcome.GuideActivity", opened(launch(SplashActivity.class, null)));
        // Clearing the first-use flag by hand makes the same splash go to login instead of the
        // guide.
        AppPrefs.getInstance().setFirstUse(false);
        assertEquals(".view.login.activity.LoginActivity", opened(launch(SplashActivity.class, null)));
    }

    @Test
    public void guideStartsLoginFromItsLastPage() {
        GuideActivity guide = launch(GuideActivity.class, null);
        View start = guide.findViewById(R.id.start_btn);
        assertEquals(View.GONE, start.getVisibility());
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Moving the pager to index 3 makes the start button, hidden until now, visible.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        // the pages show their pictures
        waitFor(() -> ((ImageView) pager.getChildAt(pager.getChildCount() - 1)).getDrawable() != null);
        start.performClick();
        assertEquals(".view.login.activity.LoginActivity", opened(guide));
        // Pressing start also clears the first-use flag, so the splash skips the guide after this.
        assertFalse(AppPrefs.getInstance().isFirstUse());
    }
}

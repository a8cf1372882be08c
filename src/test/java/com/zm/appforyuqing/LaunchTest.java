/*
 * Checks that the package's launch intent names LoginActivity and that the application object is
 * App. It then starts that screen with the backend stopped and requires its 登录 button to become
 * enabled.
 */
package com.zm.appforyuqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zm.appforyuqing.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends ScreenTest {

    @Test
    public void launcherOpensTheBoundLoginScreenEnabledOnceTheVersionCheckFails() throws Exception {
        // The server is stopped before the launch, so every request the login screen sends has
        // nothing listening on the port.
        server.stop();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zm.appforyuqing");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        final Activity login = launch(LoginActivity.class, launch);
        final TextView button = (TextView) login.findViewById(R.id.bt_login);
        assertEquals("登录", button.getText().toString());
        // The button may start out disabled, so the main looper is run until it is enabled, for up
        // to ten seconds.
        waitFor(() -> button.isEnabled());
    }
}

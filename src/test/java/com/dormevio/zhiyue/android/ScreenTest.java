package com.dormevio.zhiyue.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apistub.ApiServer;

import com.dormevio.zhiyue.android.api.client.url.ApiUrls;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs screens as Android would, against the API server stand-in reset to its seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected ApiServer server;

    @Before
    public void pointAtServer() throws Exception {
        server = ApiServer.shared();
        // The reset keeps one test's server changes from reaching the next.
        server.reset();
        ApiUrls.setBase(server.base());
    }

    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras alternate name and value, and a trailing name without a value is ignored. For
        // example, "articleId", "a1" puts one extra; each value must be Serializable.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (java.io.Serializable) extras[i + 1]);
        }
        // setup drives the activity through creation, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main thread's tasks until done holds, while calls to the server finish. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // ActionTask's results are posted to the main looper and only run when the test idles
            // it here, so the condition is checked after each drain.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short sleep gives the background threads time to finish their server calls
                // before the next drain.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

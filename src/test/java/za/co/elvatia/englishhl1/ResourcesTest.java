/*
 * Robolectric tests, run against the main manifest at SDK 28, that the app's label, theme colours
 * and listed resource ids all resolve; each test reuses one TypedValue as scratch output.
 */
package za.co.elvatia.englishhl1;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "src/main/AndroidManifest.xml", sdk = 28)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    /**
     * Overwritten by each lookup, so read it right after the call that fills it.
     */
    private final TypedValue value = new TypedValue();

    @Test
    public void appStartsWithItsNameAndTheme() {
        assertEquals("English HL1", app.getString(app.getApplicationInfo().labelRes));
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void themesResolveTheirColours() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
        assertEquals(res.getColor(R.color.colorPrimary, null), value.data);
        // Forced on top of AppTheme, so the splash style's attributes take precedence.
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        theme.resolveAttribute(android.R.attr.windowBackground, value, true);
        // Checks the resource id rather than the data, so the test shows which colour resource the
        // background resolved to.
        assertEquals(R.color.splashscreen_background, value.resourceId);
    }

    @Test
    public void everyIdResolves() throws Exception {
        for (Class<?> type : new Class<?>[] {R.color.class, R.drawable.class, R.integer.class, R.mipmap.class, R.raw.class, R.string.class}) {
            for (Field field : type.getFields()) {
                // No assertion is needed, because getValue throws Resources.NotFoundException for
                // an unknown id, failing the test.
                res.getValue(field.getInt(null), value, true);
            }
        }
    }
}

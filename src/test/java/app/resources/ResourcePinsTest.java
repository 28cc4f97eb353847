package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drasazo.thunstudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.ui2.AnimationRes;
import app.ui2.ColorRes;
import app.ui2.DimenRes;
import app.ui2.FileOpenRes;

/**
 * The numeric holders keep their numbers: each resource that exists under a holder's name has that
 * number (values/public*.xml pins them). Anims can't be pinned (aapt v1 gives attr type 0x01), so
 * the one AnimationRes field read comes from R.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {

    private static int check(Class<?> holder, Class<?> rType) throws Exception {
        int matched = 0;
        for (Field f : holder.getFields()) {
            Field r;
            try {
                r = rType.getField(f.getName());
            } catch (NoSuchFieldException absent) {
                continue; // names nobody reads have no resource
            }
            assertEquals(holder.getSimpleName() + "." + f.getName(), r.getInt(null), f.getInt(null));
            matched++;
        }
        return matched;
    }

    @Test
    public void holdersMatchTheResources() throws Exception {
        assertTrue(check(StringIds.class, R.string.class) > 40);
        assertTrue(check(LayoutIds.class, R.layout.class) > 10);
        assertTrue(check(StyleIds.class, R.style.class) >= 2);
        assertTrue(check(ColorRes.class, R.color.class) >= 7);
        assertTrue(check(DimenRes.class, R.dimen.class) >= 1);
        assertEquals(1, check(FileOpenRes.class, R.array.class));
        assertEquals(R.anim.rotate_spinner, AnimationRes.rotate_spinner);
    }

    @Test
    public void pinnedNumbersResolveAtRunTime() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Cancel", context.getString(StringIds.cancel));
        assertEquals(5, context.getResources().getStringArray(FileOpenRes.openFileWith).length);
        assertEquals("dialogAnimFadeInOut", context.getResources().getResourceEntryName(StyleIds.dialogAnimFadeInOut));
    }
}

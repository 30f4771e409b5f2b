package com.obnevan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.obnevan.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each compiled binding class inflates its layout and finds every view it binds, of the type it declares. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithTheViewsItBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(DialogConfirmBinding.class.getResource("DialogConfirmBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (String f : dir.list()) {
            if (!f.endsWith("Binding.class")) continue;
            String name = f.substring(0, f.length() - 6);
            try {
                Class<?> c = Class.forName("com.obnevan.databinding." + name);
                ViewGroup parent = new FrameLayout(inflater.getContext());
                ViewBinding b;
                try {
                    b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, true);
                    assertSame(parent.getChildAt(0), b.getRoot());
                } catch (NoSuchMethodException merged) {
                    // a <merge> layout: its views go into the parent, which the binding keeps as its root
                    b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    assertSame(parent, b.getRoot());
                }
                for (Field field : c.getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    View v = (View) field.get(b);
                    assertNotNull(field.getName(), v);
                    assertTrue(field.getName(), field.getType().isInstance(v));
                }
                checked++;
            } catch (Throwable t) {
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failed.add(name + ": " + cause);
            }
        }
        assertEquals("bindings that do not inflate: " + failed, 0, failed.size());
        assertTrue("no binding classes found", checked > 0);
    }

    @Test
    public void mainActivityPlaceholderIdIsTheMainLogoDrawable() {
        // MainActivity builds android.resource://com.obnevan/2131231594 for the rolling logo's placeholder
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.obnevan:drawable/logo_main_img", res.getResourceName(2131231594));
        assertNotNull(res.getDrawable(2131231594, null));
    }
}

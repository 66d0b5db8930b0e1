package app.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.alpha.book.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every ViewBinding class of the build through its own inflate method. bind() throws
 * on the first view its layout lacks (or holds under another class), which fails the test with
 * the binding's name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    /** Bindings without an inflate method: the layout that holds their views. */
    private static final Map<String, Integer> LAYOUT_OF = new HashMap<>();

    static {
        LAYOUT_OF.put("app.commonbinding.IconGridBinding", R.layout.icon_grid);
        LAYOUT_OF.put("app.commonbinding.ImageTextItemBinding2", R.layout.image_text_item2);
        LAYOUT_OF.put("app.commonbinding.LinearRootBinding", R.layout.linear_root);
        LAYOUT_OF.put("app.commonbinding.MarqueeRowBinding", R.layout.marquee_row);
    }

    @Test
    public void everyBindingInTheBuildInflates() throws Exception {
        // Inside an activity, as the app inflates them: layouts may hold a <fragment>.
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        List<String> bindings = bindingClassNames();
        assertFalse("no binding class found in the build", bindings.isEmpty());
        for (String name : bindings) {
            Class<?> type = Class.forName(name);
            Object binding;
            try {
                Method inflate = inflateMethod(type);
                if (inflate != null) {
                    Class<?>[] p = inflate.getParameterTypes();
                    Object[] args = new Object[p.length];
                    for (int i = 0; i < p.length; i++) {
                        args[i] = p[i] == LayoutInflater.class ? inflater
                                : p[i] == ViewGroup.class ? parent : Boolean.FALSE;
                    }
                    binding = inflate.invoke(null, args);
                } else {
                    Integer layout = LAYOUT_OF.get(name);
                    assertNotNull(name + " has no inflate method and no layout listed here", layout);
                    View root = inflater.inflate(layout, parent, false);
                    binding = type.getMethod("bind", View.class).invoke(null, root);
                }
            } catch (InvocationTargetException e) {
                throw new AssertionError(name + " does not inflate: " + e.getCause(), e.getCause());
            }
            assertNotNull(name, ((ViewBinding) binding).getRoot());
        }
        System.out.println("Inflated " + bindings.size() + " bindings");
    }

    /** inflate(LayoutInflater, ViewGroup, boolean), else any other static inflate* method. */
    private static Method inflateMethod(Class<?> type) {
        Method other = null;
        for (Method m : type.getMethods()) {
            if (!m.getName().startsWith("inflate") || m.getReturnType() != type) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 0 || p[0] != LayoutInflater.class) continue;
            if (m.getName().equals("inflate") && p.length == 3) return m;
            if (other == null || p.length > other.getParameterCount()) other = m;
        }
        return other;
    }

    /**
     * The main build's classes that implement ViewBinding (a binding left out of the build is absent);
     * a *Binding class may do so through its superclass, which its own bytes do not name.
     */
    private static List<String> bindingClassNames() throws Exception {
        URL r = BindingInflationTest.class.getClassLoader().getResource("com/alpha/book/R.class");
        File root = new File(r.toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        byte[] marker = "androidx/viewbinding/ViewBinding".getBytes(StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        collect(root, root, marker, names);
        names.sort(null);
        return names;
    }

    private static void collect(File root, File dir, byte[] marker, List<String> names) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String path = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
            if (f.isDirectory()) {
                if (!path.equals("androidx") && !path.equals("android")) collect(root, f, marker, names);
            } else if (path.endsWith(".class") && !path.contains("$")
                    && (path.endsWith("Binding.class") || contains(Files.readAllBytes(f.toPath()), marker))) {
                String name = path.substring(0, path.length() - 6).replace('/', '.');
                if (ViewBinding.class.isAssignableFrom(Class.forName(name, false,
                        BindingInflationTest.class.getClassLoader()))) {
                    names.add(name);
                }
            }
        }
    }

    private static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i + marker.length <= data.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (data[i + j] != marker[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}

/*
 * Answers getResources, getAssets and getClassLoader with the objects passed in rather than those
 * of the base context, while the theme comes from themeRes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * 带自有主题、类加载器和 Resources 的 Context：界面和小部件预览按这份 Resources（可单独调整密度）取资源。
 */
public final class ThemedContext extends ContextThemeWrapper {
    public final Resources resources;
    public final ClassLoader classLoader;

    public ThemedContext(Context base, int themeRes, ClassLoader classLoader, Resources resources) {
        super(base, themeRes);
        this.classLoader = classLoader;
        this.resources = resources;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the supplied Resources, so assets and resources come from the same
        // source.
        return resources.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }
}

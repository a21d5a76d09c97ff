/*
 * Action mode that shows its title, subtitle and custom view in an ActionBarContextView and routes
 * menu events to a CompatDelegate.ActionModeCallbackWrapper. Item clicks go to the wrapped
 * callback directly, while prepare and destroy go through the wrapper itself. The fields are
 * public and set outside the class; callback, contextView and menu must be assigned before any
 * method runs.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ContextActionMode extends BaseActionMode implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public CompatDelegate.ActionModeCallbackWrapper callback;
    public WeakReference<View> customView;
    /**
     * Guards finish, so onDestroyActionMode is delivered only once even if finish is called again.
     */
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
        return callback.wrapped.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // A menu mode change first re-runs onPrepareActionMode. The presenter call is skipped when
        // the context view holds none.
        invalidate();
        androidx.appcompat.widget.u370 presenter = contextView.Ϣ;
        if (presenter != null) {
            presenter.ϧ();
        }

    }

    @Override
    public final void finish() {
        if (!finished) {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        // The custom view is held weakly, so this returns null once the view has been collected or
        // if none was set.
        Reference r = customView;
        View v = null;
        if (r != null) {
            v = (View) r.get();
        }
        return v;
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // The inflater is built from the context view's context, not from the context field.
        Context context = contextView.getContext();
        return new CompatMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.ӻ;
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        customView = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource ids are resolved through the context field, so it must be set before the int
        // overloads are used.
        setSubtitle(context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // The hint is kept in the inherited field and also forwarded to the context view.
        titleOptionalHint = optional;
        contextView.setTitleOptional(optional);
    }
}

/*
 * Fans out lifecycle events for one u518 instance: each dispatch method first forwards the same
 * event, with true, to the Ϧ of the manager that holds the parent Fragment read from Ӻ, then walks
 * its own callback list. Where that Ϧ is an instance of this class, the call repeats there,
 * climbing level by level until a level whose Ӻ is null. The top level's list is then walked first
 * and each lower level after it. There is no register method; callbacks go straight into the
 * public list.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u518;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用于重新分配 Fragment 生命周期回调的调度程序。
 * <p>
 * 非递归分发时,只要存在已注册的回调就会抛出 NullPointerException。
 */
public final class FragmentLifecycleDispatcher {

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added or removed during a
     * dispatch are not seen until the next one, and no ConcurrentModificationException occurs.
     * With an empty list, every dispatch method returns normally whatever the flag.
     */
    public final CopyOnWriteArrayList<DispatchCallback> callbacks = new CopyOnWriteArrayList<DispatchCallback>();

    /**
     * Its Ӻ decides on each dispatch whether the event is forwarded upward.
     */
    public final u518 fragmentManager;

    public FragmentLifecycleDispatcher(u518 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * If this level's Ӻ is P and the Ӻ of P's parent manager is G, a call here forwards to P's
     * parent manager, which forwards to G's parent manager; that top level walks its list first,
     * then P's parent manager's, then this one's.
     */
    public final void dispatchOnCreate(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        // A null Ӻ ends the upward walk, so this level's list is the only one walked.
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnCreate(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            // On the forwarded path recursive is always true, so ancestor levels only call
            // getClass() on each entry, which throws NullPointerException only for a null element.
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                // Leaves the method at the first element, so later callbacks in this list are not
                // visited.
                throw null;
            }
        }
    }

    /**
     * Same forwarding and walk as dispatchOnCreate, but it first reads Ϯ.Ϳ from the manager, so a
     * null Ϯ throws before anything is forwarded.
     */
    public final void dispatchOnAttach(boolean recursive) {
        u518 manager = fragmentManager;
        Context context = manager.Ϯ.Ϳ;
        Fragment parentFragment = manager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnAttach(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Ancestors are walked before this list, so they have been notified even if this level's walk
     * then throws.
     */
    public final void dispatchOnStart(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnStart(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * The flag passed in affects only this level's walk, never the ancestors', which always get
     * true.
     */
    public final void dispatchOnResume(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnResume(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Pause also goes parent-first; nothing here reverses the order for teardown events, so
     * ancestors hear of a pause before nested levels do.
     */
    public final void dispatchOnPause(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnPause(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * As with pause, ancestors are walked before this level, the same order used for start.
     */
    public final void dispatchOnStop(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnStop(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Like dispatchOnAttach, it reads Ϯ.Ϳ before forwarding, so it needs Ϯ non-null even when Ӻ is
     * null.
     */
    public final void dispatchOnDestroy(boolean recursive) {
        u518 manager = fragmentManager;
        Context context = manager.Ϯ.Ϳ;
        Fragment parentFragment = manager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnDestroy(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * A level whose Ӻ is null performs only its own walk.
     */
    public final void dispatchOnDetach(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnDetach(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Takes only the flag, so callbacks receive no view or state, only a visit.
     */
    public final void dispatchOnViewCreated(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnViewCreated(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    public final void dispatchOnActivityCreated(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnActivityCreated(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * No Bundle is passed along; forwarding and the walk match the other events.
     */
    public final void dispatchOnSaveInstanceState(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnSaveInstanceState(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Parent-first like the rest; with recursive true and no null entries it returns normally
     * after the walk.
     */
    public final void dispatchOnViewDestroyed(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnViewDestroyed(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Mirrors dispatchOnCreate exactly, including forwarding true upward.
     */
    public final void dispatchOnPreCreate(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnPreCreate(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    public final void dispatchOnPostCreate(boolean recursive) {
        Fragment parentFragment = fragmentManager.Ӻ;
        if (parentFragment != null) {
            parentFragment.getParentFragmentManager().Ϧ.dispatchOnPostCreate(true);
        }
        Iterator<DispatchCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            DispatchCallback dispatchCallback = it.next();
            if (recursive) {
                dispatchCallback.getClass();
            } else {
                dispatchCallback.getClass();
                throw null;
            }
        }
    }

    /**
     * Has no fields or methods, so a dispatch can only visit each entry and cannot hand it event
     * data.
     */
    public static final class DispatchCallback {}

}

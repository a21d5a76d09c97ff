/*
 * Makes clickable children of a list item reachable through accessibility custom actions. When the
 * node info is built, each direct child of the layout's Ϥ and ϥ views that is clickable, enabled,
 * visible and has a content description becomes an action whose id is the child's view id and
 * whose label is its description. When an action is performed, the same id is searched in those
 * two views and the matching child is clicked. Example: a child with id 42 and a description adds
 * action 42, and performing action 42 calls that child's performClick.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.listitem.ListItemLayout;

public final class ClickableChildrenDelegate extends View.AccessibilityDelegate {
    public final ListItemLayout layout;

    public ClickableChildrenDelegate(ListItemLayout listItemLayout) {
        this.layout = listItemLayout;
    }

    // Exposes each visible, enabled, clickable child with a description as an accessibility action
    public static void collectClickableChildren(View view, NodeInfoWrapper nodeInfoWrapper) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Only direct children are checked; clickable views nested deeper are not offered as
            // actions.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Visibility 0 is View.VISIBLE, so invisible or gone children are skipped along
                // with disabled ones and those without a description.
                if (childAt.isClickable()
                        && childAt.getContentDescription() != null
                        && childAt.isEnabled()
                        && childAt.getVisibility() == 0) {
                    nodeInfoWrapper.addAction(
                            new NodeInfoWrapper.ChildAction(
                                    childAt.getId(), childAt.getContentDescription()));
                }
            }
        }
    }

    /**
     * Returns false when the view is not a ViewGroup or no direct child has the id; the first
     * matching child wins if ids repeat.
     */
    public static boolean performClickById(int actionId, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getId() == actionId) {
                    return childAt.performClick();
                }
            }
        }
        return false;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The default node info is filled by super first, so the custom actions are added on top
        // of it.
        NodeInfoWrapper nodeInfoWrapper = new NodeInfoWrapper(accessibilityNodeInfo);
        ListItemLayout listItemLayout = this.layout;
        collectClickableChildren(listItemLayout.Ϥ, nodeInfoWrapper);
        collectClickableChildren(listItemLayout.ϥ, nodeInfoWrapper);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        ListItemLayout listItemLayout = this.layout;
        // Ϥ is searched before ϥ, and super handles the action only when neither holds a child
        // with that id, so a child id equal to a standard action id takes precedence.
        return performClickById(action, listItemLayout.Ϥ)
                || performClickById(action, listItemLayout.ϥ)
                || super.performAccessibilityAction(view, action, bundle);
    }
}

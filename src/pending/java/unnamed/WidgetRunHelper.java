/*
 * Sorts constraint widgets into LayoutGroup runs for one orientation, using a shared list of
 * groups that getOrCreateRun reads and changes. The method first resolves a widget's group in one
 * of three ways: from the id already stored on the widget, by merging an incoming group into a
 * listed one, or through a helper's members. It creates a new group only when none is found. It
 * then records the widget and its id, and calls Ͳ on the anchors for that orientation with the
 * same group and list. hasMatchOrWrapConstraint is a separate test on four DimensionBehaviour
 * values.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.HelperWidget;

public final class WidgetRunHelper {
    // Finds or creates the group of the widget for the orientation and adds the widgets anchored to it
    public static LayoutGroup getOrCreateRun(ConstraintWidget constraintWidget, int orientation, ArrayList<LayoutGroup> arrayList, LayoutGroup group) {
        int groupId;
        // Orientation 0 uses the horizontal group id, and any other value uses the vertical one.
        if (orientation == 0) {
            groupId = constraintWidget.horizontalGroup;
        } else {
            groupId = constraintWidget.verticalGroup;
        }
        // There are three cases. A set id that differs from the incoming group is looked up in the
        // list. A set id equal to the incoming group's id returns at once. An id of -1 continues
        // with the incoming group, which may be null.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int i = 0; i < arrayList.size(); i++) {
                LayoutGroup existing = arrayList.get(i);
                if (existing.id == groupId) {
                    // The incoming group gains a dependency on the found one and leaves the list,
                    // so the found group takes its place. If no listed group has the id, group
                    // keeps its incoming value.
                    if (group != null) {
                        group.addDependency(orientation, existing);
                        arrayList.remove(group);
                    }
                    group = existing;
                    break;
                }
            }
        } else if (groupId != -1) {
            return group;
        }
        if (group == null) {
            if (constraintWidget instanceof HelperWidget) {
                HelperWidget helperWidget = (HelperWidget) constraintWidget;
                int memberGroupId = -1;
                int memberIndex = 0;
                while (true) {
                    // Helper members are scanned in order, and the scan stops at the first member
                    // that has a group for this orientation. For example, members with horizontal
                    // ids -1 and 4 give 4.
                    if (memberIndex >= helperWidget.mWidgetsCount) {
                        break;
                    }
                    ConstraintWidget memberWidget = helperWidget.mWidgets[memberIndex];
                    int groupIdOfMember = -1;
                    if (orientation == 0) {
                        if (memberWidget.horizontalGroup != -1) {
                            groupIdOfMember = memberWidget.horizontalGroup;
                        }
                    }
                    if (orientation == 1 && memberWidget.verticalGroup != -1) {
                        groupIdOfMember = memberWidget.verticalGroup;
                    }
                    // Because memberGroupId starts at -1 and then follows each member checked, it
                    // stays -1 when no member has a group or the helper has no members.
                    memberGroupId = groupIdOfMember;
                    if (groupIdOfMember != -1) {
                        break;
                    }
                    memberIndex++;
                }
                // If the member's id is not in the list, group stays null and a new group is made
                // below.
                if (memberGroupId != -1) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        LayoutGroup candidate = arrayList.get(i);
                        if (candidate.id == memberGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new LayoutGroup();
                group.widgets = new ArrayList<>();
                group.results = null;
                group.moveTo = -1;
                // Ids come from the static LayoutGroup.count, which is post-incremented. The new
                // group takes the counter's current value, and the counter moves up by one.
                group.id = LayoutGroup.count++;
                group.orientation = orientation;
            }
            // Appends whichever group was chosen here, whether newly made or taken from the list
            // through a helper member.
            arrayList.add(group);
        }
        ArrayList<ConstraintWidget> widgets = group.widgets;
        // A widget already in the group returns before its id or anchors are touched again, so a
        // repeat call for the same widget adds nothing.
        if (widgets.contains(constraintWidget)) {
            return group;
        }
        widgets.add(constraintWidget);
        if (constraintWidget instanceof Guideline) {
            Guideline guideline = (Guideline) constraintWidget;
            // A guideline pulls in the widgets of the opposite orientation
            guideline.mAnchor.Ͳ(guideline.mOrientation == 0 ? 1 : 0, group, arrayList);
        }
        // The id is stored before the anchors are visited, so a later call for this widget with
        // this same group returns at the early check.
        int id = group.id;
        // Orientation 0 visits the left and right anchors. Any other value visits top, baseline
        // and bottom. The center anchor is visited in both cases.
        if (orientation == 0) {
            constraintWidget.horizontalGroup = id;
            constraintWidget.mLeft.Ͳ(orientation, group, arrayList);
            constraintWidget.mRight.Ͳ(orientation, group, arrayList);
        } else {
            constraintWidget.verticalGroup = id;
            constraintWidget.mTop.Ͳ(orientation, group, arrayList);
            constraintWidget.mBaseline.Ͳ(orientation, group, arrayList);
            constraintWidget.mBottom.Ͳ(orientation, group, arrayList);
        }
        constraintWidget.mCenter.Ͳ(orientation, group, arrayList);
        return group;
    }

    /**
     * Returns true if the third or fourth behaviour is FIXED or WRAP_CONTENT, or if either is
     * MATCH_PARENT while its partner is not WRAP_CONTENT. The third behaviour pairs with the
     * first, and the fourth with the second. For example, third MATCH_PARENT with first
     * WRAP_CONTENT, and fourth MATCH_CONSTRAINT, gives false.
     */
    public static boolean hasMatchOrWrapConstraint(ConstraintWidget.DimensionBehaviour dimensionBehaviour, ConstraintWidget.DimensionBehaviour dimensionBehaviour2, ConstraintWidget.DimensionBehaviour dimensionBehaviour3, ConstraintWidget.DimensionBehaviour dimensionBehaviour4) {
        boolean z;
        boolean z2;
        if (dimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.FIXED || dimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (dimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && dimensionBehaviour != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT)) {
            z = true;
        } else {
            z = false;
        }
        // z3 starts true, so a fourth value of FIXED or WRAP_CONTENT keeps it true without any
        // further test.
        boolean z3 = true;
        if (dimensionBehaviour4 != ConstraintWidget.DimensionBehaviour.FIXED) {
            z3 = true;
            if (dimensionBehaviour4 != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                if (dimensionBehaviour4 == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    z2 = dimensionBehaviour2 != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                } else {
                    z2 = false;
                }
                z3 = z2;
            }
        }
        return z || z3;
    }
}

/*
 * Holds up to two objects, each with its own list. On release it asks the target to remove
 * references for each non-null object, using that object's list. accept hands this releaser to the
 * ActionSheet's visit method.
 */
package unnamed;

import java.util.ArrayList;

public final class ReferenceReleaser extends ReferenceReleaserBase {

    public final ArrayList firstList;
    public final ArrayList secondList;
    public final Object first;
    public final Object second;
    public final ReferenceTarget target;

    public ReferenceReleaser(ReferenceTarget target, Object first, ArrayList firstList, Object second, ArrayList secondList) {
        this.target = target;
        this.first = first;
        this.firstList = firstList;
        this.second = second;
        this.secondList = secondList;
    }

    @Override // unnamed.ReferenceReleaserBase
    public final void release(ActionSheet actionSheet) {
        ReferenceTarget referenceTarget = this.target;
        // A null object skips its removal, so either pair may be absent. The third argument is
        // null in both calls.
        if (this.first != null) {
            referenceTarget.removeReferences(this.first, this.firstList, null);
        }
        if (this.second != null) {
            referenceTarget.removeReferences(this.second, this.secondList, null);
        }
    }

    @Override
    public final void accept(ActionSheet actionSheet) {
        actionSheet.visit(this);
    }
}

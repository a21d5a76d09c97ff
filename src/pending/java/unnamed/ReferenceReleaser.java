package unnamed;

import java.util.ArrayList;

/**
 * Removes the references held for up to two keys on the target, and skips a key's list whenever
 * that key is null.
 */
public final class ReferenceReleaser extends ReferenceReleaserBase {

    public final ArrayList firstList;
    public final ArrayList secondList;
    public final Object first;
    public final Object second;
    public final ReferenceTarget target;

    public ReferenceReleaser(ReferenceTarget target2, Object first2, ArrayList firstList2, Object second2, ArrayList secondList2) {
        this.target = target2;
        this.first = first2;
        this.firstList = firstList2;
        this.second = second2;
        this.secondList = secondList2;
    }

    @Override // unnamed.ReferenceReleaserBase
    public final void release(ActionSheet actionSheet) {
        ReferenceTarget referenceTarget = this.target;
        // The first pair is always removed before the second.
        if (this.first != null) {
            referenceTarget.removeReferences(this.first, this.firstList, null);
        }
        if (this.second != null) {
            referenceTarget.removeReferences(this.second, this.secondList, null);
        }
    }

    /**
     * Double dispatch, so the sheet's visit overload for this type does the work.
     */
    @Override
    public final void accept(ActionSheet actionSheet) {
        actionSheet.visit(this);
    }
}

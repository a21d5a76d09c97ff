/*
 * ConstraintWidget holding an ordered list of child widgets: Ԟ forwards its LayoutPass to every
 * child after the group's own pass, and resolveChildren recurses through nested groups.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintWidgetGroup extends ConstraintWidget {
	public ArrayList<ConstraintWidget> children = new ArrayList<>();

	@Override
	public void ԗ() {
		// Children are dropped before the parent's ԗ runs.
		this.children.clear();
		super.ԗ();
	}

	@Override
	public final void Ԟ(LayoutPass layoutPass) {
		super.Ԟ(layoutPass);
		// Size is read once; children appended during the loop are not visited.
		int size = this.children.size();
		for (int i = 0; i < size; i++) {
			this.children.get(i).Ԟ(layoutPass);
		}
	}

	public void resolveChildren() {
		ArrayList<ConstraintWidget> arrayList = this.children;
		if (arrayList != null) {
			int size = arrayList.size();
			for (int i = 0; i < size; i++) {
				ConstraintWidget constraintWidget = this.children.get(i);
				if (constraintWidget instanceof ConstraintWidgetGroup) {
					((ConstraintWidgetGroup) constraintWidget).resolveChildren();
				}
			}
		}
	}
}

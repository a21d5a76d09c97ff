/*
 * Transition listener that, when a transition starts, has a TransitionImpl retarget up to two
 * shared-element transitions, in and out, to their stored view lists. It detaches itself when the
 * transition ends. Cancel, pause and resume do nothing.
 */
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

public final class TransitionTargetsListener implements Transition.TransitionListener {
    public final TransitionImpl impl;
    public final Object inSharedElementTransition;
    public final ArrayList inSharedElementsIn;
    public final Object outSharedElementTransition;
    public final ArrayList outSharedElementsIn;

    public TransitionTargetsListener(TransitionImpl transitionImpl, Object inSharedElementTransition, ArrayList inSharedElementsIn, Object outSharedElementTransition, ArrayList outSharedElementsIn) {
        this.impl = transitionImpl;
        this.inSharedElementTransition = inSharedElementTransition;
        this.inSharedElementsIn = inSharedElementsIn;
        this.outSharedElementTransition = outSharedElementTransition;
        this.outSharedElementsIn = outSharedElementsIn;
    }

    @Override
    public final void onTransitionCancel(final Transition transition) {
    }

    @Override
    public final void onTransitionEnd(final Transition transition) {
        // Removing itself here means the listener does not run again if the same transition object
        // is reused.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(final Transition transition) {
    }

    @Override
    public final void onTransitionResume(final Transition transition) {
    }

    @Override
    public final void onTransitionStart(final Transition transition) {
        // Either transition may be null; each is retargeted independently, the in transition
        // first.
        if (this.inSharedElementTransition != null) {
            this.impl.setTargets(this.inSharedElementTransition, this.inSharedElementsIn, null);
        }
        if (this.outSharedElementTransition != null) {
            this.impl.setTargets(this.outSharedElementTransition, this.outSharedElementsIn, null);
        }
    }
}

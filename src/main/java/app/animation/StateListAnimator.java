/*
 * Keeps an ordered list of view-state specs, each paired with an animator and a listener, and
 * plays the animator of the first spec that matches the state set passed to updateState. When the
 * match changes, it cancels the running animator and starts the new one, but only while the holder
 * view is visible. The holder is held through a weak reference, so this object does not keep the
 * view alive. currentAnimator is shared by updateState, cancelCurrentAnimator, clear and the
 * common end listener that addState attaches to every animator. Calls are expected in this order:
 * addState for each state first, then updateState as the view state changes.
 */
package app.animation;

import android.animation.Animator;
import android.util.StateSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StateListAnimator {
    /**
     * Pairs a spec with its animator and with a per-state listener that startAnimation notifies
     * just before the animator starts.
     */
    static class State {
        final int[] stateSpec;
        final Animator animator;
        private Animator.AnimatorListener listener;

        private State(int[] stateSpec, Animator animator, Animator.AnimatorListener listener) {
            this.stateSpec = stateSpec;
            this.animator = animator;
            this.listener = listener;
        }

        public Animator.AnimatorListener getListener() {
            return listener;
        }
    }

    private WeakReference<AnimatorHolder> holder;
    private final ArrayList<State> states = new ArrayList<>();
    private State currentState = null;
    private Animator currentAnimator = null;

    /**
     * One listener instance is attached to every animator by addState. Only the end callback acts:
     * it clears currentAnimator when the ending animator is still the current one, so a late end
     * from an older animator cannot wipe a newer one.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (currentAnimator == animation) {
                currentAnimator = null;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public StateListAnimator(AnimatorHolder holder) {
        setHolder(holder);
    }

    /**
     * The animator is cancelled only if the holder still reports it as its own animator; otherwise
     * the reference is just dropped. Either way currentAnimator is null afterwards.
     */
    private void cancelCurrentAnimator() {
        if (currentAnimator != null) {
            AnimatorHolder holder = getHolder();
            if (holder != null) {
                Animator animator = holder.getAnimator();
                if (animator == currentAnimator) {
                    currentAnimator.cancel();
                }
            }
            currentAnimator = null;
        }
    }

    /**
     * Returns null both when no holder was set and when the weakly held holder has been collected.
     */
    AnimatorHolder getHolder() {
        return holder == null ? null : holder.get();
    }

    /**
     * Cancels whichever state animator the holder currently reports, then forgets the holder and
     * the current state, while the states list is kept for reuse.
     */
    private void clear() {
        AnimatorHolder holder = getHolder();
        Animator animator;
        for (int i = 0, size = states.size(); i < size; i ++) {
            animator = states.get(i).animator;
            if (holder.getAnimator() == animator) {
                animator.cancel();
            }
        }

        this.holder = null;
        currentState = null;
        currentAnimator = null;
    }

    private void startAnimation(State state) {
        state.getListener().onAnimationStart(state.animator);
        // currentAnimator is set before start() so that an animator ending at once is still seen
        // as current by the end listener and gets cleared.
        currentAnimator = state.animator;
        currentAnimator.start();
    }

    /**
     * States are appended, so those added earlier win in updateState when more than one spec
     * matches.
     */
    public void addState(int[] stateSpec, Animator animator, Animator.AnimatorListener listener) {
        State state = new State(stateSpec, animator, listener);
        animator.addListener(animatorListener);
        states.add(state);
    }

    public void updateState(int[] stateSpec) {
        State state = null;
        State[] stateArray = new State[states.size()];
        states.toArray(stateArray);

        // First match wins: with specs added as {pressed} then {enabled}, the state {enabled,
        // pressed} picks the first, {enabled} picks the second, and {} matches neither, leaving
        // state null.
        for (State testState : stateArray) {
            if (StateSet.stateSetMatches(testState.stateSpec, stateSpec)) {
                state = testState;
                break;
            }
        }

        // A repeated match, or no match twice, changes nothing and does not restart a running
        // animation.
        if (state == currentState) {
            return;
        }

        if (currentState != null) {
            cancelCurrentAnimator();
        }

        // The new state is recorded even when the view is hidden, so no animation plays for it
        // until the match changes again.
        currentState = state;
        // The holder is the animated view itself.
        View view = (View) getHolder();
        if (view != null && state != null && view.getVisibility() == View.VISIBLE) {
            startAnimation(state);
        }
    }

    void setHolder(AnimatorHolder holder) {
        AnimatorHolder oldHolder = getHolder();
        if (oldHolder == holder) {
            return;
        }
        if (oldHolder != null) {
            clear();
        }

        if (holder != null) {
            this.holder = new WeakReference<>(holder);
        }
    }
}

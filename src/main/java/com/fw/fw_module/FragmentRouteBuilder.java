/*
 * Builds and commits one fragment transaction for a host activity. FwRouter.route creates the
 * builder, the caller may set animations and parameters, and go(tag) locks it and runs commit on
 * the main thread. commit gets the factory registered in the router under the host class and tag,
 * applies the RouteAction to the support fragment manager, passes the pending action to a popup on
 * top and links the new fragment to the last visible one. It then publishes a RouteEvent through
 * the router's LiveData. Each builder routes at most once, and any setter called after go throws.
 */
package com.fw.fw_module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class FragmentRouteBuilder {
    private FwRouter router;
    /**
     * Transition and transition-style resources; commit applies each only when it is above zero.
     */
    int
            enterRes = 0,
            exitRes = 0;
    int containerId;
    /**
     * Must hold either 2 or 4 animation resource ids; any other length makes commit throw.
     */
    int[] animations;
    Object[] args;
    /**
     * Resolved from the router on first use when it was not set beforehand.
     */
    Callable<Fragment> factory;
    String tag;
    /**
     * Back-stack name; null keeps the transaction off the back stack.
     */
    String backTag;
    RouteAction action;
    Class<?> targetClass;
    FragmentManager fragmentManager;
    /**
     * Set by go, and checked by every setter and by a second go.
     */
    private boolean routed;

    /**
     * Looks up the factory by host class, then by tag. A missing class map or tag, and any
     * exception from the factory, all surface as NullPointerException naming the tag.
     */
    private Fragment createFragment() {
        if(factory == null) {
            Map<String, Callable<Fragment>> factoryMap = router.fragmentFactories.get(targetClass);
            if(factoryMap == null || !factoryMap.containsKey(tag))
                throw new NullPointerException("Unregistered tag:"+tag);
            factory = factoryMap.get(tag);
        }
        try {
            return factory.call();
        } catch (Exception e) {
            throw new NullPointerException("Fragment factory fail:"+tag);
        }
    }

    static FragmentRouteBuilder create(FwRouter router,RouteAction action,Class<?> targetClass,FragmentManager fragmentManager,int containerId,String backTag) {
        final FragmentRouteBuilder builder = new FragmentRouteBuilder();
        builder.router = router;
        builder.action = action;
        builder.targetClass = targetClass;
        builder.fragmentManager = fragmentManager;
        builder.containerId = containerId;
        builder.backTag=backTag;
        return builder;
    }
   /**
    * Uses the last non-hidden fragment in the manager's list as the target, with request code 1.
    * For example, with [A, B hidden, C] the new fragment targets C.
    */
   private void linkTargetFragment(Fragment target) {
        List<Fragment> fragments = fragmentManager.getFragments();
       if(fragments.size() > 0) {
           List<Fragment> fragmentList = new ArrayList<>();
           for(Fragment fragment:fragments) {
               // skip Glide's headless request manager fragment
               if("com.bumptech.glide.manager".equals(fragment.getTag()))
                   continue;
               if(!fragment.isHidden())
                   fragmentList.add(fragment);
           }
           if(fragmentList.size() > 0)
                target.setTargetFragment(fragmentList.get(fragmentList.size()-1), 1);
       }
   }
    public FragmentRouteBuilder withAnimations(int... val) {
        if(routed)throw new RuntimeException("already routed");
        this.animations = val;
        return this;
    }

    public FragmentRouteBuilder withParams(Object... args) {
        if(routed)throw new RuntimeException("already routed");
        this.args = args;
        return this;
    }
    void commit() {
        Fragment target = createFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(enterRes>0)
            transaction.setTransition(enterRes);
        if(exitRes>0)
            transaction.setTransitionStyle(exitRes);
        if (animations != null) {
            if(animations.length == 2)
                transaction.setCustomAnimations(animations[0], animations[1]);
            else if(animations.length == 4)
                transaction.setCustomAnimations(animations[0], animations[1],animations[2], animations[3]);
            else throw new RuntimeException("animation must by 2 or 4:"+animations.length);
        }

        // Read before the transaction commits, so the list holds only the fragments that were
        // already present; the show case reuses count.
        List<Fragment> existFragments = fragmentManager.getFragments();
        int count = existFragments.size();
        if(count > 0) {
            Fragment last = existFragments.get(existFragments.size()-1);
            // The popup being covered learns which action is covering it.
            if(last instanceof PopupFragment) {
                ((PopupFragment)last).setPendingAction(action);
            }
        }
        linkTargetFragment(target);
        switch (action) {
            case add:
                transaction.add(containerId, target, tag);
                break;
            // cover leaves existing fragments in place but pauses them and clears their visible
            // hint before adding the new one.
            case cover:
                for(Fragment fragment:existFragments) {
                    fragment.onPause();
                    fragment.setUserVisibleHint(false);
                }
                transaction.add(containerId, target, tag);
                break;
            case show: {
                boolean found = false;
                // show reveals every fragment of the target's class and hides the rest. It adds
                // the newly built target only when none matched.
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (target.getClass() == fragment.getClass()) {
                        transaction.show(fragment);
                        fragment.setUserVisibleHint(true);
                        fragment.onResume();
                        found = true;
                    } else {
                        transaction.hide(fragment);
                        fragment.setUserVisibleHint(false);
                        fragment.onPause();
                    }
                }
                if (!found) {
                    // With no match, the previous top fragment is paused before the new one is
                    // added.
                    if(count > 0) {
                        existFragments.get(existFragments.size()-1).onPause();
                    }
                    transaction.add(containerId, target, tag);
                }
                break;
            }
            case replace:
                transaction.replace(containerId, target, tag);
                break;
        }
        if(backTag != null)
            transaction.addToBackStack(backTag);
        // Attaching before commit lets the popup find its manager and arguments when its ON_CREATE
        // runs.
        if (target instanceof PopupFragment) {
            ((PopupFragment) target).attach(fragmentManager,args);
        }
        transaction.commit();
        // setValue must run on the main thread, which go ensures through runOnMain.
        router.events.setValue(RouteEvent.create(action,targetClass,containerId,tag, args));
    }

    /**
     * Marks the builder as routed before scheduling, so a repeat call throws even if commit has
     * not run yet; the return value is always null.
     */
    public Object go(String tag) {
        if(routed)throw new RuntimeException("already routed");
        this.routed = true;
        this.tag = tag;
        FwRouter.runOnMain(this::commit);
        return null;
    }
}

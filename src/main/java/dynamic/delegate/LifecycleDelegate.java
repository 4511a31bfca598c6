/*
 * Defers lifecycle calls until a delegate is available. runOrQueue runs an action at once if the
 * delegate exists; otherwise it queues the action, merges any saved state and asks the subclass to
 * load the delegate through loadCallback. Each action has a priority, and stop, pause and destroy
 * trim queued actions from the tail down to a level. If no delegate is loaded when a view is
 * requested, an error view with an optional resolve button is shown instead.
 */
package dynamic.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import messages.ConnectionErrorMessages;

import java.util.LinkedList;

public abstract class LifecycleDelegate<T extends DelegateLifecycle> {
  private T delegate;
  private Bundle savedState;
  private LinkedList<PendingAction> pendingActions;

  private final DelegateCallback<T> loadCallback = new DelegateLoadCallback(this);

  /**
   * Builds a vertical layout with a title; the button is added only when the status yields a
   * non-null resolution intent.
   */
  public static void createPlayErrorView(FrameLayout layout) {
    com.google.android.gms.common.a_2 availability = com.google.android.gms.common.a_2.m();
    Context context = layout.getContext();
    int status = availability.g(context);
    String title = ConnectionErrorMessages.getErrorMessage(context, status);
    String description = ConnectionErrorMessages.getErrorButtonText(context, status);

    LinearLayout linearLayout = new LinearLayout(layout.getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.addView(linearLayout);

    TextView titleView = new TextView(layout.getContext());
    titleView.setLayoutParams(
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    titleView.setText(title);
    linearLayout.addView(titleView);

    // A null intent means no button, so only the title is shown.
    Intent intent = availability.b(context, status, null);
    if (intent != null) {
      Button button = new Button(context);
      button.setId(android.R.id.button1);
      button.setLayoutParams(
          new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      button.setText(description);
      linearLayout.addView(button);
      button.setOnClickListener(new ErrorResolutionClickListener(context, intent));
    }
  }

  /**
   * Package-level accessors let the action classes and the load callback read and change the
   * private fields.
   */
  static DelegateLifecycle delegateOf(LifecycleDelegate helper) {
    return helper.delegate;
  }

  static LinkedList pendingActionsOf(LifecycleDelegate helper) {
    return helper.pendingActions;
  }

  static void setDelegate(LifecycleDelegate helper, DelegateLifecycle delegate) {
    helper.delegate = delegate;
  }

  static void clearSavedState(LifecycleDelegate helper, Bundle bundle) {
    helper.savedState = null;
  }

  protected abstract void loadDelegate(DelegateCallback<T> callback);

  public T getDelegate() {
    return delegate;
  }

  /**
   * Removes from the tail while the last action's priority is at least level. Example: a queue of
   * inflate(0), create(1), viewCreate(2), start(4) with level 4 drops only start; level 1 then
   * drops viewCreate and create, keeping inflate.
   */
  private final void removePendingActionsFrom(int level) {
    while (!pendingActions.isEmpty()
        && pendingActions.getLast().getPriority() >= level) {
      pendingActions.removeLast();
    }
  }

  private final void runOrQueue(Bundle savedState, PendingAction action) {
    if (delegate != null) {
      action.run(delegate);
      return;
    }

    if (pendingActions == null) {
      pendingActions = new LinkedList<>();
    }
    pendingActions.add(action);

    if (savedState != null) {
      if (this.savedState == null) {
        // The first saved state is cloned; later ones are merged into that copy, with later keys
        // overwriting earlier ones.
        this.savedState = (Bundle) savedState.clone();
      } else {
        this.savedState.putAll(savedState);
      }
    }
    // Called on each queued action, even if a load is already under way.
    loadDelegate(loadCallback);
  }

  protected void onCreateErrorView(FrameLayout layout) {
    createPlayErrorView(layout);
  }

  public void onCreate(Bundle bundle) {
    runOrQueue(bundle, new CreateAction(this, bundle));
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    FrameLayout layout = new FrameLayout(inflater.getContext());
    // The same container is returned either way; when the queued action runs later it clears the
    // container, which removes any error view.
    runOrQueue(bundle, new ViewCreateAction(this, layout, inflater, group, bundle));
    // Still null after loadDelegate returned, so the error view fills the space until the delegate
    // arrives.
    if (delegate == null) {
      onCreateErrorView(layout);
    }
    return layout;
  }

  public void onDestroy() {
    if (delegate != null) {
      delegate.onDestroy();
    } else {
      // Without a delegate, destroy drops every queued action of priority 1 or more.
      removePendingActionsFrom(1);
    }
  }

  /**
   * Forwards to the delegate's onResume; without a delegate, the resume is queued after the
   * pending actions and replayed once the delegate is loaded.
   */
  public void onResume() {
    if (delegate != null) {
      delegate.onResume();
    } else {
      runOrQueue(null, new ResumeAction(this));
    }
  }

  public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
    runOrQueue(savedInstanceState, new ActivityResumeAction(this, activity, attrs, savedInstanceState));
  }

  public void onLowMemory() {
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  public void onPause() {
    if (delegate != null) {
      delegate.onPause();
    } else {
      removePendingActionsFrom(5);
    }
  }

  public void onDetachDelegate() {
    runOrQueue(null, new PauseAction(this));
  }

  public void onSaveInstanceState(Bundle outState) {
    if (delegate != null) {
      delegate.onSaveInstanceState(outState);
    } else if (savedState != null) {
      // Keeps the merged saved state when no delegate has been loaded yet.
      outState.putAll(savedState);
    }
  }

  public void onStart() {
    runOrQueue(null, new StartAction(this));
  }

  public void onStop() {
    if (delegate != null) {
      delegate.onStop();
    } else {
      removePendingActionsFrom(4);
    }
  }
}

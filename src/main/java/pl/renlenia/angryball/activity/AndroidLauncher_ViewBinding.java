/*
 * Assigns AndroidLauncher's timer and prompt TextViews from the layout by id for ButterKnife,
 * failing at bind time if either is missing. unbind nulls both fields and the target, so a second
 * call throws.
 */
package pl.renlenia.angryball.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.renlenia.angryball.R;

public class AndroidLauncher_ViewBinding<T extends AndroidLauncher> implements Unbinder {
  protected T target;

  @UiThread
  public AndroidLauncher_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.launcher_time_view, "field 'mTimeText'", TextView.class);
    target.mPromptText = Utils.findRequiredViewAsType(source, R.id.launcher_prompt, "field 'mPromptText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeText = null;
    target.mPromptText = null;

    this.target = null;
  }
}

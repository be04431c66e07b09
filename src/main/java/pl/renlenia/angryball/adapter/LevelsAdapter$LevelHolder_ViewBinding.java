/*
 * Binds a LevelHolder's two buttons by looking up their ids in the row view, and clears them again
 * on unbind. The constructor fails if either view is missing or has the wrong type.
 */
package pl.renlenia.angryball.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.renlenia.angryball.R;

public class LevelsAdapter$LevelHolder_ViewBinding<T extends LevelsAdapter.LevelHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LevelsAdapter$LevelHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLevelButton = Utils.findRequiredViewAsType(source, R.id.level_item_button, "field 'mLevelButton'", Button.class);
    target.mLevelTimeButton = Utils.findRequiredViewAsType(source, R.id.level_item_time_button, "field 'mLevelTimeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLevelButton = null;
    target.mLevelTimeButton = null;

    this.target = null;
  }
}

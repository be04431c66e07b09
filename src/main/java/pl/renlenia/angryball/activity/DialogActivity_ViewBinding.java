/*
 * Connects DialogActivity's fields and click handlers to views in its layout for ButterKnife. The
 * constructor looks up each required id, failing at bind time when a view is missing. It assigns
 * the typed views to the target's fields and installs debouncing click listeners that call the
 * annotated handler methods. The four clicked views are kept so unbind can remove their listeners.
 * unbind then nulls every field and throws if it is called a second time.
 */
package pl.renlenia.angryball.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.angryball.R;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners. The levels and restart buttons have no field on
   * the target.
   */
  private View nextView;
  private View rateView;
  private View levelsView;
  private View restartView;

  @UiThread
  public DialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.dialog_header_text, "field 'mHeaderText'", TextView.class);
    target.mFirstText = Utils.findRequiredViewAsType(source, R.id.dialog_first_text, "field 'mFirstText'", TextView.class);
    target.mSecondText = Utils.findRequiredViewAsType(source, R.id.dialog_second_text, "field 'mSecondText'", TextView.class);
    target.mTextsContainer = Utils.findRequiredView(source, R.id.dialog_texts_container, "field 'mTextsContainer'");
    View view = Utils.findRequiredView(source, R.id.dialog_win_next, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = Utils.castView(view, R.id.dialog_win_next, "field 'mNextButton'", ImageButton.class);
    nextView = view;
    // DebouncingOnClickListener drops a click that follows right after the previous one, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_win_rate, "field 'mRateButton' and method 'onRateClick'");
    target.mRateButton = Utils.castView(view, R.id.dialog_win_rate, "field 'mRateButton'", ImageButton.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    // The description names only the method because this view has no target field. It appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_win_levels, "method 'onLevelsClick'");
    levelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_win_restart, "method 'onRestartClick'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderText = null;
    target.mFirstText = null;
    target.mSecondText = null;
    target.mTextsContainer = null;
    target.mNextButton = null;
    target.mRateButton = null;

    // Listeners are removed along with the references, so no click can reach the target after
    // unbind has nulled its fields.
    nextView.setOnClickListener(null);
    nextView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    levelsView.setOnClickListener(null);
    levelsView = null;
    restartView.setOnClickListener(null);
    restartView = null;

    // Clearing the target makes a second unbind throw the IllegalStateException above.
    this.target = null;
  }
}

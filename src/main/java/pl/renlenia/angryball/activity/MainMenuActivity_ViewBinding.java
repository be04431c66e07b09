/*
 * Connects MainMenuActivity's four annotated fields to views found in the given source. Each view
 * is cast to Button or TextView, and each gets a debouncing click listener that calls the matching
 * handler: play, rate, exit or policy. Each bound view is also kept in a field. unbind uses those
 * fields to null the activity's fields and detach every listener, then clears the target, so a
 * second unbind throws IllegalStateException.
 */
package pl.renlenia.angryball.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.angryball.R;

/**
 * This class offers to run time injection of resources of an view / activity / fragment by
 * {@link butterknife.ButterKnife} library
 *
 * @see MainMenuActivity
 * @see butterknife.ButterKnife
 */
public class MainMenuActivity_ViewBinding<T extends MainMenuActivity> implements Unbinder {
	private View playButtonView;
	private View rateButtonView;
	private View exitButtonView;
	private View policyView;

	protected T target;

	@UiThread
	public MainMenuActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// One local variable is reused for all four lookups. Each view is saved to its own field
		// before the variable is reassigned.
		View view = Utils.findRequiredView(source, R.id.button_play, "field 'mButtonPlay' and method 'onPlayButtonClick'");
		// castView fails with the quoted description if the view found is not a Button.
		target.mButtonPlay = Utils.castView(view, R.id.button_play, "field 'mButtonPlay'", Button.class);
		playButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onPlayButtonClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.button_rate, "field 'mRateButton' and method 'onRateButtonClick'");
		target.mRateButton = Utils.castView(view, R.id.button_rate, "field 'mRateButton'", Button.class);
		rateButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onRateButtonClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.button_exit, "field 'mButtonExit' and method 'onExitButtonClick'");
		target.mButtonExit = Utils.castView(view, R.id.button_exit, "field 'mButtonExit'", Button.class);
		exitButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onExitButtonClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mTVPolicy' and method 'onPolicyClick'");
		// The policy view is cast to TextView, not Button.
		target.mTVPolicy = Utils.castView(view, R.id.tv_policy, "field 'mTVPolicy'", TextView.class);
		policyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onPolicyClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means the bindings were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mButtonPlay = null;
		target.mRateButton = null;
		target.mButtonExit = null;
		target.mTVPolicy = null;

		// Each stored view has its listener removed so the click handlers no longer hold the
		// activity.
		playButtonView.setOnClickListener(null);
		playButtonView = null;

		rateButtonView.setOnClickListener(null);
		rateButtonView = null;

		exitButtonView.setOnClickListener(null);
		exitButtonView = null;

		policyView.setOnClickListener(null);
		policyView = null;

		this.target = null;
	}
}

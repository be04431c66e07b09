/*
 * Connects LevelChoosingActivity's annotated fields to views found in the given source view and
 * wires the back button to onBackClick. Clicks go through a debouncing listener. unbind nulls the
 * fields, detaches the click listener and drops the target. A second call to unbind throws.
 */
package pl.renlenia.angryball.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.angryball.R;

/**
 * This class offers to run time injection of resources of an view / activity / fragment by
 * {@link butterknife.ButterKnife} library
 *
 * @see LevelChoosingActivity
 * @see butterknife.ButterKnife
 */
public class LevelChoosingActivity_ViewBinding<T extends LevelChoosingActivity> implements Unbinder {
	private View backButtonView;

	protected T target;

	@UiThread
	public LevelChoosingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Each required lookup fails with the quoted field description if the id is missing from
		// the layout.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.levels_recycler_view, "field 'mRecyclerView'",
				RecyclerView.class);
		target.mLogoView = Utils.findRequiredView(source, R.id.levels_logo, "field 'mLogoView'");

		View view = Utils.findRequiredView(source, R.id.levels_back_button, "field 'mBackButton' and method 'onBackClick'");
		target.mBackButton = view;
		// The view is kept so unbind can remove its click listener later.
		backButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onBackClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so repeated unbinding is rejected.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRecyclerView = null;
		target.mLogoView = null;
		target.mBackButton = null;

		backButtonView.setOnClickListener(null);
		backButtonView = null;

		this.target = null;
	}
}

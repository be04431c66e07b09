/*
 * Feeds a list of LevelItem rows to a RecyclerView. Each row is inflated from the level layout and
 * wrapped in a LevelHolder that shares the adapter's listener. bind then fills it with the item at
 * its position. Clicks on unlocked levels go back out through LevelItemListener with the level
 * number.
 */
package pl.renlenia.angryball.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.renlenia.angryball.R;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.LevelHolder> {
	private List<LevelItem> mLevelItems;
	private final LevelItemListener mListener;

	public LevelsAdapter(LevelItemListener listener) {
		mListener = listener;
		mLevelItems = new ArrayList<>();
	}

	/**
	 * Keeps the passed list reference as it is and redraws every row.
	 */
	public void setData(List<LevelItem> levelItems) {
		mLevelItems = levelItems;
		notifyDataSetChanged();
	}

	@Override
	public LevelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new LevelHolder(View.inflate(parent.getContext(), R.layout.level_item, null), mListener);
	}

	@Override
	public void onBindViewHolder(LevelHolder holder, int position) {
		final LevelItem item = mLevelItems.get(position);
		holder.bind(item);
	}

	@Override
	public int getItemCount() {
		return mLevelItems.size();
	}

	static class LevelHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.level_item_button) Button mLevelButton;
		@BindView(R.id.level_item_time_button) Button mLevelTimeButton;

		private final LevelItemListener mLevelItemListener;

		LevelHolder(View itemView, LevelItemListener levelItemListener) {
			super(itemView);
			mLevelItemListener = levelItemListener;
			ButterKnife.bind(this, itemView);
		}

		void bind(final LevelItem item) {
			mLevelButton.setText(String.valueOf(item.getLevelNumber()));
			// A locked item gets a disabled, non-clickable button with the inactive colour and the
			// locked background. An unlocked item gets the active colour and the selector.
			mLevelButton.setEnabled(item.isUnlocked());
			mLevelButton.setTextColor(itemView.getResources().getColor(item.isUnlocked() ? R.color.button_font_active : R.color.button_font_inactive));
			mLevelButton.setClickable(item.isUnlocked());
			mLevelButton.setBackgroundResource(item.isUnlocked() ? R.drawable.btn_lvl_selector : R.drawable.ic_btn_lvl_locked);
			// The click listener is set only for unlocked items and passes the level number, e.g.
			// 7 for the button showing "7".
			if (item.isUnlocked()) {
				mLevelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mLevelItemListener.onLevelClick(item.getLevelNumber());
					}
				});
			}
			mLevelTimeButton.setEnabled(item.isUnlocked());
			mLevelTimeButton.setText(item.getLevelTime());
		}
	}

	public interface LevelItemListener {

		void onLevelClick(int levelNumber);
	}
}

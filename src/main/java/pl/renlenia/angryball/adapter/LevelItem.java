/*
 * Holds the number, unlocked flag and display time of one level as fixed values that LevelsAdapter
 * reads when it binds a row.
 */
package pl.renlenia.angryball.adapter;

public class LevelItem {

	private int mLevelNumber;
	private boolean mIsUnlocked;
	private String mLevelTime;

	public LevelItem(int levelNumber, boolean isUnlocked, String levelTime) {
		mLevelNumber = levelNumber;
		mIsUnlocked = isUnlocked;
		mLevelTime = levelTime;
	}

	public int getLevelNumber() {
		return mLevelNumber;
	}

	public boolean isUnlocked() {
		return mIsUnlocked;
	}

	public String getLevelTime() {
		return mLevelTime;
	}

}

/*
 * Loads one texture atlas through a static AssetManager: initAssets queues it, getAssetsState is
 * polled until it returns true, then initAssetsAtlas fetches the atlas so getTexture can look
 * regions up by name.
 */
package pl.renlenia.angryball.Tools;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable {

	private static AssetManager assets;

	private static TextureAtlas gameAtlas;


	public Assets() {
	}

	public static void initAssets() {
		assets = new AssetManager();
		assets.load("Graphics/gameAtlas.atlas", TextureAtlas.class);
	}

	/**
	 * Each call advances loading and returns true once every queued asset is loaded.
	 */
	public static boolean getAssetsState() {
		return assets.update();
	}

	public static void initAssetsAtlas(){
		gameAtlas = assets.get("Graphics/gameAtlas.atlas",TextureAtlas.class);

		for (Texture t : gameAtlas.getTextures()) {
			// Linear filtering on every atlas page smooths scaled sprites.
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}

	public static TextureRegion getTexture(String name){
		return gameAtlas.findRegion(name);
	}


	public static void disposeAssets() {
		if(gameAtlas != null)
		gameAtlas.dispose();
		if(assets != null)
		assets.dispose();
	}

	@Override
	public void dispose() {
	}
}

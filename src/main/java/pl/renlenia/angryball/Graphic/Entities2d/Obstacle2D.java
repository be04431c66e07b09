/*
 * Draws an obstacle's sprite centered on its physics body. One of three textures is chosen from
 * substrings of the body id, and its pixel size is converted to world units; both render paths
 * draw the same unscaled sprite.
 */
package pl.renlenia.angryball.Graphic.Entities2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.renlenia.angryball.Graphic.Entity2D;
import pl.renlenia.angryball.Physic.Entities.Obstacle;
import pl.renlenia.angryball.Tools.Assets;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class Obstacle2D implements Entity2D {

	private TextureRegion texture;
	private Obstacle mObstacle;

	private float textureWidth;
	private float textureHeight;
	private float originX;
	private float originY;

	public Obstacle2D(Obstacle obs) {
		mObstacle = obs;
		setEntityTextures();
	}

	/**
	 * The checks run in order and the first matching substring wins, so an id containing both
	 * "pkr" and "psr" gets "obstacle1"; the size is then taken from whichever texture was picked.
	 */
	public void setEntityTextures() {
		if (mObstacle.getBodyId().contains("pkr")) // kr
			texture = new TextureRegion(Assets.getTexture("obstacle1"));
		else if (mObstacle.getBodyId().contains("psr")) // sr
			texture = new TextureRegion(Assets.getTexture("obstacle2"));
		else if (mObstacle.getBodyId().contains("pdl")) // dl
			texture = new TextureRegion(Assets.getTexture("obstacle3"));
		textureWidth = texture.getRegionWidth() / PhysicUtils.PTM_RATIO;
		textureHeight = texture.getRegionHeight() / PhysicUtils.PTM_RATIO;
		originX = textureWidth / 2;
		originY = textureHeight / 2;
	}

	public void render(SpriteBatch spriteBatch) {
		// Subtracting the origin centers the sprite on the body position, and the radian angle is
		// converted to degrees for the batch.
		spriteBatch.draw(texture, mObstacle.getPosition().x - originX, mObstacle.getPosition().y - originY, originX, originY, textureWidth, textureHeight, 1, 1,
				(float) Math.toDegrees(mObstacle.getRotation()));
	}

	public void debugRender(SpriteBatch spriteBatch) {
	}
	
	@Override
	public void renderForLoss(SpriteBatch spriteBatch, float delta) {
		spriteBatch.draw(texture, mObstacle.getPosition().x - originX, mObstacle.getPosition().y - originY, originX, originY, textureWidth, textureHeight, 1, 1,
				(float) Math.toDegrees(mObstacle.getRotation()));
		
	}

}

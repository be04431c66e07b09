/*
 * Draws a panel's sprite centered on its physics body. The texture is picked once at construction,
 * with finish panels matched on one set of id substrings and all other panel types on another. The
 * pixel size is then converted to world units through PTM_RATIO, and both render methods draw at
 * scale 1 with the body's angle in degrees.
 */
package pl.renlenia.angryball.Graphic.Entities2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.renlenia.angryball.Graphic.Entity2D;
import pl.renlenia.angryball.Physic.Entities.BasePanel;
import pl.renlenia.angryball.Tools.Assets;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class Panel2D implements Entity2D {

	private TextureRegion texture;
	private BasePanel panel;

	private float textureWidth;
	private float textureHeight;
	private float originX;
	private float originY;

	public Panel2D(BasePanel panel) {
		this.panel = panel;
		setEntityTextures();
	}

	public void setEntityTextures() {
		// Only FINISH panels use the "finch", "fins" and "fingr" ids; every other panel type falls
		// through to the else branch.
		if (panel.getPanelType() == BasePanel.PanelType.FINISH) {
			if (panel.getId().contains("finch"))
				texture = new TextureRegion(Assets.getTexture("finish1"));
			else if (panel.getId().contains("fins"))
				texture = new TextureRegion(Assets.getTexture("finish2"));
			else if (panel.getId().contains("fingr"))
				texture = new TextureRegion(Assets.getTexture("finish3"));
		} else {
			// The first match wins. For example, an id "dlsrgr" contains both "srgr" and "dlsr",
			// but it reaches "srgr" first and gets "gr3dl2".
			if (panel.getId().contains("dlgr"))
				texture = new TextureRegion(Assets.getTexture("gr3dl3"));
			else if (panel.getId().contains("srgr"))
				texture = new TextureRegion(Assets.getTexture("gr3dl2"));
			else if (panel.getId().contains("krgr"))
				texture = new TextureRegion(Assets.getTexture("gr3dl1"));
			else if (panel.getId().contains("dlsr"))
				texture = new TextureRegion(Assets.getTexture("gr2dl3"));
			else if (panel.getId().contains("srsr"))
				texture = new TextureRegion(Assets.getTexture("gr2dl2"));
			else if (panel.getId().contains("krsr"))
				texture = new TextureRegion(Assets.getTexture("gr2dl1"));
			else if (panel.getId().contains("dlch"))
				texture = new TextureRegion(Assets.getTexture("gr1dl3"));
			else if (panel.getId().contains("srch"))
				texture = new TextureRegion(Assets.getTexture("gr1dl2"));
			else if (panel.getId().contains("krch"))
				texture = new TextureRegion(Assets.getTexture("gr1dl1"));
		}
		// Dividing by PTM_RATIO gives the region's size in the same units as the body position.
		// Half of that size centers the sprite and is the pivot it rotates around.
		textureWidth = texture.getRegionWidth() / PhysicUtils.PTM_RATIO;
		textureHeight = texture.getRegionHeight() / PhysicUtils.PTM_RATIO;
		originX = textureWidth / 2;
		originY = textureHeight / 2;
	}

	public void render(SpriteBatch spriteBatch) {
		spriteBatch.draw(texture, panel.getPosition().x - originX, panel.getPosition().y - originY, originX, originY, textureWidth, textureHeight, 1, 1, (float) Math
				.toDegrees(panel.getRotation()));
	}

	@Override
	public void debugRender(SpriteBatch spritebatch) {
	}

	@Override
	public void renderForLoss(SpriteBatch spriteBatch, float scale) {
		spriteBatch.draw(texture, panel.getPosition().x - originX, panel.getPosition().y - originY, originX, originY, textureWidth, textureHeight, 1, 1, (float) Math
				.toDegrees(panel.getRotation()));
		
	}

}

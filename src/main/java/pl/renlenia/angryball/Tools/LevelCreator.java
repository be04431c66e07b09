/*
 * Builds a level from Levels/levelN.xml: parseXml runs a SAX reader with LevelParser, and
 * createLevel walks the parsed item names together with their x, y and rotation lists, which share
 * one index. Each item becomes a physics object (Ball, Obstacle, Hole, FinishPanel or MainPanel)
 * plus a matching 2D entity, chosen by the substrings in its name. The renderer and physics code
 * then read the results through the getters.
 */
package pl.renlenia.angryball.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import pl.renlenia.angryball.Graphic.Entities2d.Ball2D;
import pl.renlenia.angryball.Graphic.Entities2d.Hole2D;
import pl.renlenia.angryball.Graphic.Entities2d.Obstacle2D;
import pl.renlenia.angryball.Graphic.Entities2d.Panel2D;
import pl.renlenia.angryball.Graphic.Entity2D;
import pl.renlenia.angryball.Parser.LevelParser;
import pl.renlenia.angryball.Parser.ParserData;
import pl.renlenia.angryball.Physic.Entities.Ball;
import pl.renlenia.angryball.Physic.Entities.BasePanel;
import pl.renlenia.angryball.Physic.Entities.FinishPanel;
import pl.renlenia.angryball.Physic.Entities.Hole;
import pl.renlenia.angryball.Physic.Entities.MainPanel;
import pl.renlenia.angryball.Physic.Entities.Obstacle;

public class LevelCreator {
	private Array<Hole> holes;
	private Array<BasePanel> panels;
	private Array<Obstacle> obstacles;
	private Array<Entity2D> entities2D;
	private Ball ball;
	private World world;

	public LevelCreator(World world,int lvlNum) {
		this.world = world;
		holes = new Array<Hole>();
		panels = new Array<BasePanel>();
		obstacles = new Array<Obstacle>();
		entities2D = new Array<Entity2D>();
		// createLevel runs in the constructor, so the lists are full before any getter is used.
		createLevel(lvlNum);
		getBall();
	}
	private void createLevel(int lvlNum){
		ParserData parserData = parseXml(lvlNum);

		// The order of tests matters: names such as "pkr", "psr" and "pdl" also contain "kr", "sr"
		// and "dl", so the obstacle test must come before the panel test or those items would
		// become panels.
		for (int i = 0; i < parserData.getItem().size(); i++) {
			// If several items contain "kul", each gets a Ball2D but the ball field keeps only the
			// last.
			if(parserData.getItem().get(i).contains("kul")){
				ball = new Ball(world, parserData.getxPoint().get(i),
						parserData.getyPoint().get(i),
						parserData.getRotation().get(i),
						parserData.getItem().get(i));
				entities2D.add(new Ball2D(ball));
			}
			else if((parserData.getItem().get(i).contains("pkr"))||
				    (parserData.getItem().get(i).contains("psr"))||
                    (parserData.getItem().get(i).contains("pdl"))){

				obstacles.add(new Obstacle(world, parserData.getxPoint().get(i),
						parserData.getyPoint().get(i),
						parserData.getRotation().get(i),
						parserData.getItem().get(i)));

				// The 2D wrapper is taken from the last element, which is the object just added.
				entities2D.add(new Obstacle2D(obstacles.get(obstacles.size-1)));
			}
			else if(parserData.getItem().get(i).contains("otw")){
				// Holes and panels are made without the Box2D world; only balls and obstacles get
				// it.
				holes.add(new Hole(parserData.getxPoint().get(i),
						parserData.getyPoint().get(i),
						parserData.getRotation().get(i),
						parserData.getItem().get(i)));
				entities2D.add(new Hole2D(holes.get(holes.size-1)));
			}
			else if((parserData.getItem().get(i).contains("dl"))||
					(parserData.getItem().get(i).contains("kr"))||
					(parserData.getItem().get(i).contains("sr"))||
					(parserData.getItem().get(i).contains("fin"))){
				BasePanel p;
				// Names with "fin" become FinishPanel, the other panel names MainPanel.
				if(parserData.getItem().get(i).contains("fin"))
					p = new FinishPanel(parserData.getxPoint().get(i),
							parserData.getyPoint().get(i),
							parserData.getRotation().get(i),
							parserData.getItem().get(i));
				else
					p = new MainPanel(parserData.getxPoint().get(i),
							parserData.getyPoint().get(i),
							parserData.getRotation().get(i),
							parserData.getItem().get(i));
				panels.add(p);
				entities2D.add(new Panel2D(panels.get(panels.size-1)));
			}
		}
		// parserData is cleared once all items are built; names matching no substring were skipped
		// without error.
		parserData.clear();
	}
	private ParserData parseXml(int lvlNum){
		SAXParserFactory spf;
		SAXParser sp;
		XMLReader xr;
		ParserData parserData = null;
		try {
			spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			sp = spf.newSAXParser();
			xr = sp.getXMLReader();
			// level files never need external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			LevelParser dataHandler = new LevelParser();
			xr.setContentHandler(dataHandler);

			// try-with-resources closes the level stream whether parsing succeeds or throws.
			try (InputStream raw = Gdx.files.internal("Levels/level"+lvlNum+".xml").read()) {
				xr.parse(new InputSource(raw));
			}
			parserData = dataHandler.getData();

		} catch (ParserConfigurationException pce) {
			// On any parser, SAX or I/O error the message is logged and the method returns null.
			Gdx.app.log(LevelCreator.class.getName(),pce.getMessage());
		} catch (SAXException se) {
			Gdx.app.log(LevelCreator.class.getName(), se.getMessage());
		} catch (IOException ioe) {
			Gdx.app.log(LevelCreator.class.getName(), ioe.getMessage());
		}
		return parserData;
	}

	public Array<Entity2D> getEntities2D() {
		return entities2D;
	}
	public Ball getBall() {
		return ball;
	}
	public Array<Hole> getHoles() {
		return holes;
	}
	public Array<BasePanel> getPanels() {
		return panels;
	}
	public void deleteAll(){
		if(getHoles().size>0){
			// Removing from the last index down keeps the remaining indices valid while the array
			// shrinks.
			for(int i=getHoles().size-1;i>=0;i--)
				holes.removeIndex(i);
		}

		if(getPanels().size>0){
			for(int i=getPanels().size-1;i>=0;i--)
				panels.removeIndex(i);
		}
	}
}

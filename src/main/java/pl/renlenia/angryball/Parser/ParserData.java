/*
 * Collects level values in four lists, each growing by one entry per setter call, with the numeric
 * values parsed from text by Float.valueOf. LevelParser fills it during a parse, and clear empties
 * all four lists.
 */
package pl.renlenia.angryball.Parser;

import java.util.ArrayList;
import java.util.List;

public class ParserData {

	private List<String> item = new ArrayList<String>();
	private List<Float> xPoint = new ArrayList<Float>();
	private List<Float> yPoint = new ArrayList<Float>();
	private List<Float> rotation = new ArrayList<Float>();

	public List<String> getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item.add(item);
	}

	public List<Float> getxPoint() {
		return xPoint;
	}

	/**
	 * Float.valueOf throws NumberFormatException when the text is not a number, so a bad X, Y or
	 * Rotation value stops the parse.
	 */
	public void setxPoint(String xPoint) {
		this.xPoint.add(Float.valueOf(xPoint));
	}

	public List<Float> getyPoint() {
		return yPoint;
	}

	public void setyPoint(String yPoint) {
		this.yPoint.add(Float.valueOf(yPoint));
	}

	public List<Float> getRotation() {
		return rotation;
	}

	public void setRotation(String rotation) {
		this.rotation.add(Float.valueOf(rotation));
	}
	
	public void clear()
	{
		if (!item.isEmpty())
			item.clear();
		if (!xPoint.isEmpty())
			xPoint.clear();
		if (!yPoint.isEmpty())
			yPoint.clear();
		if (!rotation.isEmpty())
			rotation.clear();
	}
}

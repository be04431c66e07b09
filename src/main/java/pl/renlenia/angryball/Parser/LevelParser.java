package pl.renlenia.angryball.Parser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that appends each Item's name, X, Y and Rotation to the lists in ParserData, in
 * document order.
 */
public class LevelParser extends DefaultHandler {

	private ParserData data;
	private boolean inSection = false;
	private String elementValue = null;

	public ParserData getData() {
		return data;
	}

	@Override
	public void startDocument() throws SAXException {
		// A new ParserData per document, so nothing carries over from an earlier parse.
		data = new ParserData();
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		// Names are matched on localName, which LevelCreator's namespace-aware parser fills in.
		elementValue = "";
		if (localName.equals("Item")) // Check this body
			data.setItem(atts.getValue("Name"));
		else if (localName.equals("Position")) // check position section
			inSection = true;

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// X is recorded first and Y closes the Position section, so Rotation is only recorded
		// outside it.
		if (inSection) { // check values in Position section
			if (localName.equalsIgnoreCase("X"))
				data.setxPoint(elementValue);
			else if (localName.equalsIgnoreCase("Y")) {
				data.setyPoint(elementValue);
				inSection = false;
			}
		} else if (localName.equalsIgnoreCase("Rotation")) { // check Rotation property
			data.setRotation(elementValue);
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) {
		String chars = new String(ch, start, length);
		chars.trim();
		// The text may come in several pieces; endElement reads them whole for the element just
		// closed.
		elementValue += chars;
	}

}

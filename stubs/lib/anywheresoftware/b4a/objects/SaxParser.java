// Stand-in for B4A's XmlSax library (outside code): a SAX parse (javax.xml.parsers) that raises
// <event>_startelement(uri, name, attributes) and <event>_endelement(uri, name, text) as it goes, with
// Parents holding the names of the elements that enclose the current one.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
    public List Parents;
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
        Parents = new List();
        Parents.Initialize();
    }

    /**
     * Parses the whole stream on this thread. In startelement Parents holds the enclosing elements (not
     * the one starting); in endelement likewise (the one ending was removed), and text is that element's
     * own character content.
     */
    public void Parse(InputStream in, String eventName) throws Exception {
        final String start = eventName.toLowerCase(BA.cul) + "_startelement";
        final String end = eventName.toLowerCase(BA.cul) + "_endelement";
        final Deque<StringBuilder> texts = new ArrayDeque<>();
        Parents.getObject().clear();
        SAXParserFactory f = SAXParserFactory.newInstance();
        f.setNamespaceAware(true);
        f.newSAXParser().parse(new InputSource(in), new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                String name = localName == null || localName.isEmpty() ? qName : localName;
                AttributesWrapper aw = new AttributesWrapper();
                aw.setObject(attributes);
                ba.raiseEvent(SaxParser.this, start, uri, name, aw);
                Parents.Add(name);
                texts.push(new StringBuilder());
            }

            @Override
            public void characters(char[] ch, int offset, int length) {
                if (!texts.isEmpty())
                    texts.peek().append(ch, offset, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                String name = localName == null || localName.isEmpty() ? qName : localName;
                @SuppressWarnings("rawtypes")
                java.util.List stack = Parents.getObject();
                if (!stack.isEmpty())
                    stack.remove(stack.size() - 1);
                StringBuilderWrapper text = new StringBuilderWrapper();
                text.Initialize();
                text.Append(texts.isEmpty() ? "" : texts.pop().toString());
                ba.raiseEvent(SaxParser.this, end, uri, name, text);
            }
        });
    }

    /** The attributes of a starting element (org.xml.sax.Attributes, valid during the event only). */
    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
    }
}

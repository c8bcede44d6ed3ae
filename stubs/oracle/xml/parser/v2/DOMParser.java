// Stand-in for the XML parser the host installer ships: it hands the work on to the JDK's own DOM
// parser with its default settings, so whitespace and CDATA nodes and prefixed names stay as they are.
package oracle.xml.parser.v2;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class DOMParser
{
  private Document document;

  public void parse(String url)
    throws ParserConfigurationException, SAXException, IOException
  {
    document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url);
  }

  public Document getDocument()
  {
    return document;
  }
}

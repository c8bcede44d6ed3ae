import java.util.StringTokenizer;
import java.util.Vector;

import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks a DOM tree along a slash-separated element path. It collects either the trimmed text of
 * the last path element or the values of one of its attributes.
 */
public class DOMXPathQuery {

  // Fields
  private String URIfile="";
  private String attributeName="";
  private String elementPath="";
  private Vector matchedValues;

  private Vector parsedElements;
  private StringTokenizer ep;

  private int elementIndex = 0;
  private int elementCount = 0;
  private boolean lastElementReached;
  private boolean optionalParameterSet;

  // Return URI file name
  private String getURIFromFile(String partialPath)
  {
    // A relative path stays relative, e.g. "conf/app.xml" becomes "file:conf/app.xml".
    return new String("file:" + partialPath);
  }

  // Return a copy of the query results.
  public Vector getQueryResults()
  {
    // Callers get their own Vector, so changing it leaves the stored results untouched.
    return (Vector) matchedValues.clone();
  }
  
  // Constructor
  public DOMXPathQuery(String uri, String elem, String attrib, boolean op)
  {
    // see if an attribute is to be queried instead of the element text
    optionalParameterSet = op;

    // set last element reached to false
    lastElementReached = false;
    
    // Get the URI for the file to be parsed
    URIfile = this.getURIFromFile(uri);

    // Get the attribute name if provided
    attributeName = attrib;

    // Get the XPath provided for querying
    elementPath = elem;

    // instantiate the vector with the actual values in the query
    matchedValues = new Vector();
    
    // instantiate the vector with the nodes from the XPath for comparing with
    // the XML file values
    parsedElements = new Vector();

    // Parse the XPath element tokens
    ep = new StringTokenizer(elementPath, "/");
    
    // Element count
    elementCount = ep.countTokens();

    // tokenize
    while (ep.hasMoreTokens())
    {
      // Empty tokens are skipped, so "/a/b/c" and "a/b/c" both give three steps and elementCount
      // 3.
      parsedElements.addElement(ep.nextToken());
    }
  }

  /**
   * Recursive walk. elementIndex is the path step the current element must match. Each step down
   * raises it by one, and the element's closing block lowers it again. The path needs at least one
   * step, since the document case reads step 0.
   */
  public void queryNode(Node root)
  {
    String name;

    switch(root.getNodeType())
    {
      case Node.DOCUMENT_NODE:
        Document doc = (Document) root;
        name = doc.getDocumentElement().getNodeName();
        if (name.equals(parsedElements.elementAt(elementIndex)))
        {
          queryNode(doc.getDocumentElement());
        }
        break;
      case Node.ELEMENT_NODE:
        name = root.getNodeName();
        // Names are compared case-sensitively and with any prefix, as getNodeName returns them.
        if (parsedElements.lastElement().equals(name) &&
                  elementIndex == (elementCount-1))
        {
          lastElementReached = true;
          
          // get attributes if they exists
          if (optionalParameterSet)
          {
            /* Get the attributes of the element */
            NamedNodeMap attrs = root.getAttributes();
            // An element holds at most one attribute of a given name, so this adds at most one
            // value per matched element.
            for (int j = 0; j < attrs.getLength(); j++)
            {
              Node attr = attrs.item(j);
                if (attr.getNodeName().equals(attributeName))
                  matchedValues.addElement(attr.getNodeValue().trim());
            }
          }
          else
          {
            /* Get a list of all children of the element */
            NodeList children = root.getChildNodes();

            if (children != null)
            {
              for (int i = 0; i < children.getLength(); i++)
              {
                Node temp = children.item(i);
                // Only direct text and CDATA children are visited, so text inside nested child
                // elements is not collected. Whitespace-only text becomes an empty string entry.
                if (temp.getNodeName().equalsIgnoreCase("#cdata-section") ||
                    temp.getNodeName().equalsIgnoreCase("#text"))
                this.queryNode(children.item(i));
              }
            }
          }
        }

        else if (name.equals(parsedElements.elementAt(elementIndex)) &&
                     !lastElementReached)
        {
          /* Get a list of all children of the element */
          NodeList children = root.getChildNodes();

          if (children != null)
          {
            for (int i = 0; i < children.getLength(); i++)
            {
              // elementIndex + 1 is always in range here, because an element at the last step
              // takes the branch above.
              if (children.item(i).getNodeName().equals(
                      parsedElements.elementAt(elementIndex + 1)))
              {
                // update the index
                elementIndex += 1;
                
                // Every matching sibling is searched in turn, so repeated elements each contribute
                // their values.
                this.queryNode(children.item(i));
              }
            }
          }
        }
        // Undoes the increment the parent made before recursing, so the next sibling is compared
        // against the same step; the root stays at step 0. Clearing lastElementReached lets later
        // matching siblings be searched too.
        if (elementIndex > 0)
        {
          elementIndex -= 1;
          lastElementReached = false;
        }
        break;

      case Node.TEXT_NODE:
      case Node.CDATA_SECTION_NODE:
        if (lastElementReached)
        {
          matchedValues.addElement(root.getNodeValue().trim());
        }
        break;
      default:
        break;
    }
	}


  /**
   * Results are appended and never cleared, so a second call on the same instance repeats the
   * matches.
   */
  public void performXPathQuery()
  {
    // Create the DOM parser
    DOMParser parser = new DOMParser();

    try
    {
      /* Parse the URI and store the results in the inner Document field */
      parser.parse(URIfile);

      /* queryNode() to walk the Document, looking for matches */
      this.queryNode(parser.getDocument());

    }
    catch (Exception e)
    {
      // Parse and walk errors are only printed. The caller then sees whatever was collected so
      // far, often an empty result.
      System.out.println("Error in parsing: " + e.getMessage());
    } 
  }

}

/*
 * Adapts DOMXPathQuery to the OiilQuery interface. performQuery takes three things from its input
 * vector: the file name, a slash-separated element path and an optional attribute name. It checks
 * that the file can be read, runs the DOM walk and returns the matches as a String array. A
 * missing or unreadable file becomes an OiilQueryException of severity 2 whose message is built
 * with the file name. main builds the same inputs from command-line arguments for a manual run.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**********************************************************************
 *
 *  Name:     getValuesFromXMLFile.java
 *
 *  Purpose : Search for strings in XML configuration file
 */

public class getValuesFromXMLFile 
                    implements OiilQuery
{
  public Object performQuery(Vector inputs) throws OiilQueryException
  {
    Vector retVal = null;

    String fileName;
    String xpath;
    String attribName;
    boolean optionalParameterSet = false;

    fileName = (String) retItem(inputs, "fileName");
    xpath = (String) retItem(inputs, "XPath");
    attribName = (String) retItem(inputs, "attributeName");
    
    // Any non-null attribute name, even an empty one, puts DOMXPathQuery in attribute mode. For
    // XPath "a/b" and attribute "id", the id values of each matched b element are collected
    // instead of b's text.
    if (attribName != null)
      optionalParameterSet = true;
        

    // check the file and run the query on it
    try
    {
      File f_fileName = new File(fileName);
      // Only existence and readability are checked here. DOMXPathQuery adds the "file:" prefix
      // itself and catches and prints its own parse errors, so a malformed file yields an empty
      // result instead of an exception.
      if (!f_fileName.exists() ||  !f_fileName.canRead())
        throw new FileNotFoundException();

      // Perform the actual query
      DOMXPathQuery dq = new DOMXPathQuery(fileName, xpath, 
                                            attribName, optionalParameterSet);

      dq.performXPathQuery();

      retVal = dq.getQueryResults();

      // return this query as a String array
      if (retVal != null)
      {
        // copyInto fills the array in match order, and no matches gives a zero-length array.
        String[] matchedLines = new String[retVal.size()];
        retVal.copyInto(matchedLines);
        return (matchedLines);
      }
    }

    // catch specific exceptions
    catch (FileNotFoundException fnfe)
    {
      int severity;
      String exString;
      String exName;
      String errString;
      String[] variables;
      String[] values;

      /* Set the severity to 2 */
      severity = 2;

      /* Build up the Strings */

      /* Set up for the string instantiation */
      variables = new String[1];
      values    = new String[1];
      variables[0] = "%1%";
      values[0]    = new String(fileName);

      /* Exception Name */
      exName = "FileNotFoundException";

      /* Exception String */
      errString = OiQueryFileRes.getString("FileNotFoundException_desc");
      // processString is given the description text, the %1% placeholder and the file name.
      exString = OiixInstantiateString.processString(errString, variables,
                                                     values);

      /* Throw the exception */
      throw new OiilQueryException(exName, exString, severity);
    }

    catch (IOException ioe)
    {
      int severity;
      String exString;
      String exName;
      String errString;
      String[] variables;
      String[] values;

      /* Set the severity to 2 */
      severity = 2;

      /* Build up the Strings */

      /* Set up for the string instantiation */
      variables = new String[1];
      values    = new String[1];
      variables[0] = "%1%";
      values[0]    = new String(fileName);

      /* Exception Name */
      exName = "IOException";

      /* Exception String */
      errString = OiQueryFileRes.getString("IOException_desc");
      exString = OiixInstantiateString.processString(errString, variables,
                                                     values);

      /* Throw the exception */
      throw new OiilQueryException(exName, exString, severity);
    }
    return null;
  }

  /* Return the argument Item */
  private Object retItem(Vector inputs, String param)
  {
    int pos;
    // A position of -1 means no input carries this name, so null is returned. A null attribute
    // name then selects element-text mode.
    pos = OiixVectorOps.vectIndexOf(inputs, param);
    if (pos == -1)
    {
      return null;
    }
    else
    {
      OiilActionInputElement aie =
                        (OiilActionInputElement) inputs.elementAt(pos);
      return (aie.getObject());
    }
  }

  // Main testcase
  public static void main(String[] args)
  {
    // test the getValuesFromXMLFile class
    getValuesFromXMLFile obj = new getValuesFromXMLFile();

    Vector inputs = new Vector();
    // args[0] is the file and args[1] the element path. An optional third argument adds an
    // attribute name.
    String file = args[0];
    String searchParam = args[1];
   
    if (args.length == 3)
    {  
      String attribName = args[2];
      inputs.addElement(new OiilActionInputElement(
                                    "attributeName", attribName));
    } 
    inputs.addElement(new OiilActionInputElement("fileName", file));
    inputs.addElement(new OiilActionInputElement("XPath", searchParam));

    // Query exceptions are caught and dropped here, so a missing file prints nothing.
    try
    {
      String[] retVal = (String[]) obj.performQuery(inputs);
      if (retVal != null)
      {
        for (int i=0; i<retVal.length; i++)
          System.out.println("That value is: " + retVal[i]);
      }
    }
    catch (OiilQueryException q)
    { }
  }
}

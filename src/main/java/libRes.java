/*
 * Supplies fixed display strings for the XML value query as key/value pairs: names and
 * descriptions for the library, its query and its three parameters, plus two error messages.
 */
import java.util.ListResourceBundle;

public class libRes extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * The %1% in the two error texts is the same placeholder that getValuesFromXMLFile pairs with
   * the file name.
   */
  static final Object[][] contents = {
    {"String","Strings Library"},
    {"Description","Query for getting values resolved from XPath in XML configuration file"},

    {"getValuesFromXMLFile_desc", "Return a string list of values from an XML configuration file"},

    /* XPath parameter */
    {"XPath", "XPath"},
    {"XPath_desc", "Simple XPath"},
    
    /* File Name Parameter */
    {"FileName", "fileName"},
    {"FileName_desc", "XML File in which to resolve XPath for values"},
    
    /* Attribute Name*/
    {"attributeName_name", "Attribute Name"},
    {"attributeName_desc", "Attribute of resolved XPath element"},

    /* Exceptions */
    {"FileNotFoundException_desc", "Error finding file %1%"},
    {"IOException_desc", "Error while reading file %1%"}
  };
}

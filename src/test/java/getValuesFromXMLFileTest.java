/*
 * Tests the XML value query through the installer's calling convention: each test writes XML into
 * a temporary file, builds a Vector of named inputs with a fixed path, and checks the String array
 * that performQuery returns. The tests also cover how a missing file and a malformed file are
 * reported.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQueryException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the query the way the host installer does: a Vector of named inputs into performQuery.
 */
public class getValuesFromXMLFileTest
{
  /**
   * The expected results show how each match is read: " alpha " comes back trimmed, CDATA comes
   * back as literal text, "gamma" leaves out its nested port, the server under other is not on the
   * path, and the second servers block adds "delta".
   */
  private static final String CONFIG =
      "<config>\n"
    + "  <servers>\n"
    + "    <server name=\"web\"> alpha </server>\n"
    + "    <server><![CDATA[beta & <b>]]></server>\n"
    + "    <server name=\"db\">gamma<port>80</port></server>\n"
    + "  </servers>\n"
    + "  <other><server name=\"off\">off</server></other>\n"
    + "  <servers><server name=\"cache\">delta</server></servers>\n"
    + "</config>\n";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The file name is fixed, so each test can call this only once, because newFile fails if the
   * file exists; the rule gives every test a fresh folder.
   */
  private String write(String xml) throws IOException
  {
    File file = folder.newFile("conf.xml");
    FileWriter writer = new FileWriter(file);
    writer.write(xml);
    writer.close();
    return file.getPath();
  }

  private Object query(String fileName, String attributeName) throws OiilQueryException
  {
    Vector inputs = new Vector();
    inputs.addElement(new OiilActionInputElement("fileName", fileName));
    inputs.addElement(new OiilActionInputElement("XPath", "/config/servers/server"));
    // When attributeName is null the input is left out entirely rather than passed with a null
    // value.
    if (attributeName != null)
      inputs.addElement(new OiilActionInputElement("attributeName", attributeName));
    return new getValuesFromXMLFile().performQuery(inputs);
  }

  @Test
  public void elementTextOfEveryMatchOnThePathInDocumentOrder() throws Exception
  {
    assertArrayEquals(new String[] {"alpha", "beta & <b>", "gamma", "delta"},
                      (String[]) query(write(CONFIG), null));
  }

  @Test
  public void attributeValuesOfTheMatchesThatHaveIt() throws Exception
  {
    assertArrayEquals(new String[] {"web", "db", "cache"},
                      (String[]) query(write(CONFIG), "name"));
  }

  @Test
  public void missingFileThrowsWithTheFileName()
  {
    String fileName = new File(folder.getRoot(), "none.xml").getPath();
    try
    {
      query(fileName, null);
      fail("no OiilQueryException");
    }
    catch (OiilQueryException e)
    {
      assertEquals("Error finding file " + fileName, e.getMessage());
    }
  }

  @Test
  public void malformedFileOnlyPrintsTheParseError() throws Exception
  {
    String fileName = write("<config><servers>");
    // System.out is swapped out to capture the printed error, and the finally block restores it so
    // that later tests print normally.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try
    {
      // A parse error yields an empty array, not an exception.
      assertEquals(0, ((String[]) query(fileName, null)).length);
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(printed.toString().startsWith("Error in parsing: "));
  }
}

// Stand-in for the host installer's message filler: the installer is not part of this project.
package oracle.sysman.oii.oiix;

public class OiixInstantiateString
{
  // Replaces each variable, such as %1%, in the text with its value.
  public static String processString(String text, String[] variables, String[] values)
  {
    for (int i = 0; i < variables.length; i++)
      text = text.replace(variables[i], values[i]);
    return text;
  }
}

// Stand-in for the host installer's query exception: the installer is not part of this project.
package oracle.sysman.oii.oiil;

public class OiilQueryException extends Exception
{
  public OiilQueryException(String name, String message, int severity)
  {
    super(message);
  }
}

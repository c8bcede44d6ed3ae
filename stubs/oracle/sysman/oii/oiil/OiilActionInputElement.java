// Stand-in for the host installer's named query input: the installer is not part of this project.
package oracle.sysman.oii.oiil;

public class OiilActionInputElement
{
  private String name;
  private Object value;

  public OiilActionInputElement(String name, Object value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName()
  {
    return name;
  }

  public Object getObject()
  {
    return value;
  }
}

// Stand-in for the host installer's input lookup: the installer is not part of this project.
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps
{
  // Index of the input element with that name, or -1 when there is none.
  public static int vectIndexOf(Vector inputs, String name)
  {
    for (int i = 0; i < inputs.size(); i++)
    {
      Object element = inputs.elementAt(i);
      if (element instanceof OiilActionInputElement &&
          name.equals(((OiilActionInputElement) element).getName()))
        return i;
    }
    return -1;
  }
}

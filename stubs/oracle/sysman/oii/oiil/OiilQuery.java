// Stand-in for the host installer's query interface: the installer is not part of this project.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery
{
  Object performQuery(Vector inputs) throws OiilQueryException;
}

/*
 * Holds one output message as five bound fields: the shorts LL and ZZ, then the strings FILL, PFX
 * and MSG. Each setter swaps in the new value and then hands the old and new value to the
 * listeners registered through addPropertyChangeListener. The property name is the same as its
 * getter's, for example "DFSMO1B__FILL". Listeners are kept only in the transient _changes, which
 * readObject recreates empty after deserialization.
 */
package com.ibm.connector.imstoc;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The DFSMO1 output message with a filler between the segment's LL ZZ and the message prefix.
 * Each field is a bound property, as DFSMO1BBeanInfo describes it to a builder tool.
 */
public class DFSMO1B implements Serializable
{
  /**
   * Created per instance and skipped by serialization. readObject must replace it, or every setter
   * would fail on a deserialized object.
   */
  protected transient PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private short _LL;
  private short _ZZ;
  private String _FILL;
  private String _PFX;
  private String _MSG;

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // Must follow defaultReadObject. The new support is bound to this deserialized object as event
    // source.
    _changes = new PropertyChangeSupport(this);
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.addPropertyChangeListener(listener);
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.removePropertyChangeListener(listener);
  }

  public short getDFSMO1B__LL()
  {
    return _LL;
  }

  public void setDFSMO1B__LL(short newLL)
  {
    short oldLL = _LL;
    _LL = newLL;
    // The values are boxed to Short. Equal old and new values, such as 0 over 0, fire no event.
    _changes.firePropertyChange("DFSMO1B__LL", oldLL, newLL);
  }

  public short getDFSMO1B__ZZ()
  {
    return _ZZ;
  }

  public void setDFSMO1B__ZZ(short newZZ)
  {
    short oldZZ = _ZZ;
    _ZZ = newZZ;
    _changes.firePropertyChange("DFSMO1B__ZZ", oldZZ, newZZ);
  }

  public String getDFSMO1B__FILL()
  {
    return _FILL;
  }

  public void setDFSMO1B__FILL(String newFILL)
  {
    String oldFILL = _FILL;
    _FILL = newFILL;
    // The event fires whenever either value is null or the two differ. Setting "A" over "A" is
    // silent.
    _changes.firePropertyChange("DFSMO1B__FILL", oldFILL, newFILL);
  }

  public String getDFSMO1B__PFX()
  {
    return _PFX;
  }

  public void setDFSMO1B__PFX(String newPFX)
  {
    String oldPFX = _PFX;
    _PFX = newPFX;
    _changes.firePropertyChange("DFSMO1B__PFX", oldPFX, newPFX);
  }

  public String getDFSMO1B__MSG()
  {
    return _MSG;
  }

  public void setDFSMO1B__MSG(String newMSG)
  {
    String oldMSG = _MSG;
    _MSG = newMSG;
    _changes.firePropertyChange("DFSMO1B__MSG", oldMSG, newMSG);
  }
}

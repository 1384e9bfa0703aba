/*
 * Holds one output message as four bound fields, two shorts and two strings. Each setter stores
 * the new value, then reports the old and new value to the listeners added through
 * addPropertyChangeListener, under the same property name as its getter. The listener registry is
 * transient, so readObject rebuilds it and a deserialized message starts with no listeners.
 */
package com.ibm.connector.imstoc;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The DFSMO1 output message (see DFSProperties): the segment's LL and ZZ, the message prefix and
 * the message text.
 * Each field is a bound property, as DFSMO1ABeanInfo describes it to a builder tool.
 */
public class DFSMO1A implements Serializable
{
  /**
   * Transient, so it is not serialized. Without the rebuild in readObject it would be null after
   * deserialization, and every setter would fail.
   */
  protected transient PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private short _LL;
  private short _ZZ;
  private String _PFX;
  private String _MSG;

  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.addPropertyChangeListener(listener);
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.removePropertyChangeListener(listener);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    _changes = new PropertyChangeSupport(this);
  }

  public short getDFSMO1A__LL()
  {
    return _LL;
  }

  public void setDFSMO1A__LL(short newLL)
  {
    short oldLL = _LL;
    _LL = newLL;
    // The shorts are boxed. PropertyChangeSupport fires no event when the old and new value are
    // equal, so setting 5 over 5 notifies nobody.
    _changes.firePropertyChange("DFSMO1A__LL", oldLL, newLL);
  }

  public short getDFSMO1A__ZZ()
  {
    return _ZZ;
  }

  public void setDFSMO1A__ZZ(short newZZ)
  {
    short oldZZ = _ZZ;
    _ZZ = newZZ;
    _changes.firePropertyChange("DFSMO1A__ZZ", oldZZ, newZZ);
  }

  public String getDFSMO1A__PFX()
  {
    return _PFX;
  }

  public void setDFSMO1A__PFX(String newPFX)
  {
    String oldPFX = _PFX;
    _PFX = newPFX;
    // An event fires unless both strings are non-null and equal. Going from null to null still
    // notifies.
    _changes.firePropertyChange("DFSMO1A__PFX", oldPFX, newPFX);
  }

  public String getDFSMO1A__MSG()
  {
    return _MSG;
  }

  public void setDFSMO1A__MSG(String newMSG)
  {
    String oldMSG = _MSG;
    _MSG = newMSG;
    _changes.firePropertyChange("DFSMO1A__MSG", oldMSG, newMSG);
  }
}

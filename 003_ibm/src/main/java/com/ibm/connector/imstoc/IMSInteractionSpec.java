/*
 * Holds the settings for one interaction with the host (mode, sync level, datastore name, LTERM
 * name and map name) as a JavaBean whose setters validate input and notify registered
 * PropertyChangeListeners. Each setter checks its argument first. On failure it formats a message
 * through IMSInteractionSpecResource, logs the exception and stack trace through the RASService of
 * the current RuntimeContext, and throws IllegalArgumentException without changing the field. On
 * success it stores the value and then fires a change event. Getters, setters and listener methods
 * write a trace line only when the trace level is 2 or more.
 */
package com.ibm.connector.imstoc;

import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InteractionSpecModeProperties;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.Serializable;

public class IMSInteractionSpec implements InteractionSpec,
        InteractionSpecModeProperties, IMSInteractionSpecProperties, IMSTOCProperties, Serializable
{
  private static String copyrights =
          "Licensed Material - Property of IBM "
                  + "IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
                  + "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "
                  + "US Government Users Restricted Rights - Use, duplication "
                  + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

  /**
   * An index into MODE_TEXT. setMode keeps it in 0 to 7, and the constructor starts it at 0, the
   * MODE_SEND_RECEIVE position.
   */
  private int          _mode;
  /**
   * setSyncLevel keeps this at SYNC_LEVEL_NONE (0) or SYNC_LEVEL_CONFIRM (1).
   */
  private int          _syncLevel;
  /**
   * The three names start as empty strings. Their setters reject anything over 8 characters, and a
   * null argument fails at length() with NullPointerException before the field changes.
   */
  private String       _dataStoreName;
  private String       _ltermName;
  private String       _mapName;
  /**
   * Marked transient, so it is not written with the object. readObject creates a fresh one, which
   * means listeners registered before serialization are not carried over.
   */
  protected transient PropertyChangeSupport _changes
    = new PropertyChangeSupport(this);
  /**
   * Static, so the message bundle is loaded once when the class initializes and is shared by every
   * instance. The setters use it only to format error text.
   */
  private static IMSInteractionSpecResource _res =
          new IMSInteractionSpecResource();

  public IMSInteractionSpec()
  {
    _mode           = 0;
    _syncLevel      = IMSInteractionSpecProperties.SYNC_LEVEL_NONE;
    _dataStoreName  = "";
    _ltermName      = "";
    _mapName        = "";
  }

  /**
   * After the default fields are restored, _changes is null because it is transient. Recreating it
   * here keeps each setter's firePropertyChange call from throwing NullPointerException on a
   * deserialized spec.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    _changes = new PropertyChangeSupport(this);
  }

  public synchronized void addPropertyChangeListener(
    PropertyChangeListener listener)
  {
    // The class has no superclass but Object, so super.toString() gives the class name, '@' and
    // the identity hash, which tells instances apart in the trace.
    String methodName = super.toString()
    + ".addPropertyChangeListener (PropertyChangeListener)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    _changes.addPropertyChangeListener(listener);
  }

  /**
   * PropertyChangeSupport skips the event when the old and new values are equal and non-null, so
   * setting a field to its current value notifies nobody.
   */
  public void firePropertyChange(String propertyName, 
    Object oldValue, Object newValue)
  {
    String methodName = super.toString() 
    + ".firePropertyChange(String, Object, Object)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    _changes.firePropertyChange(propertyName, oldValue, newValue);
  }

  /**
   * Getters only trace and return the stored field; they do no checking.
   */
  public String getDataStoreName()
  {
    String methodName = super.toString() + ".getDataStoreName()";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    return _dataStoreName;
  }

  public String getLtermName()
  {
    String methodName = super.toString() + ".getLtermName()";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    return _ltermName;
  }

  public String getMapName()
  {
    String methodName = super.toString() + ".getMapName()";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    return _mapName;
  }

  public int getMode()
  {
    String methodName = super.toString() + ".getMode()";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    return _mode;
  }
  
  /**
   * Static and untraced, so it needs no RuntimeContext. NUM_OF_MODES is 8, so 7 gives
   * "MODE_RESUMETPIPE", while -1 or 8 gives text such as "INVALID_MODE: 8" instead of an
   * exception.
   */
  public static String getModeText(int mode)
  {
    if (mode >= 0 && mode < IMSInteractionSpecProperties.NUM_OF_MODES)
    {
      return IMSInteractionSpecProperties.MODE_TEXT[mode];
    }
    else
    {
      return "INVALID_MODE: " + mode;
    }
  }

  public int getSyncLevel()
  {
    String methodName = super.toString() + ".getSyncLevel()";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    return _syncLevel;
  }
  public synchronized void removePropertyChangeListener(
    PropertyChangeListener listener)
  {
    String methodName = super.toString()
    + ".removePropertyChangeListener(PropertyChangeListener)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<->  [" + methodName + "]");
    }
    _changes.removePropertyChangeListener(listener);
  }

  public void setDataStoreName(String newDataStoreName)
  {
    String methodName = super.toString() + ".setDataStoreName(String)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("->  [" + methodName + "]");
    }

    // The old value is captured before validation so that the event, fired only after the new
    // value is stored, can carry both values.
    String oldDataStoreName = _dataStoreName;
    int len = newDataStoreName.length();
    // A 9-character name such as "ABCDEFGHI" fails here. Key 0001E gets the method tag, the name,
    // its length 9 and the limit 8 as arguments {0} to {3}.
    if (len > 8)
    {
      String errMsg = _res.getString(IMSInteractionSpecResource.E1,
        new Object[] { methodName, newDataStoreName,
          new Integer(len),
          new Byte((byte) 8) });
      IllegalArgumentException e =
              new IllegalArgumentException(errMsg);
      // The exception goes to the trace stream only at trace level 2 or above, but always to the
      // error stream, before it is thrown. The PrintWriters flush automatically, so the stack
      // trace is not left buffered.
      if (rasService.getTraceLevel() >= 2)
      {
        PrintWriter printTraceWriter =
          new PrintWriter(rasService.getTraceStream(),true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter =
        new PrintWriter(rasService.getErrorStream(),true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    // The field is stored before the event fires, so a listener that reads the bean back sees the
    // new value.
    _dataStoreName = newDataStoreName;
    // A listener that filters by property name must use this exact string, including the "field"
    // prefix.
    firePropertyChange("fieldDataStoreName", oldDataStoreName,
                        newDataStoreName);
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("->  [" + methodName + "]");
    }
  }

  /**
   * Follows the same validation, logging and event order as setDataStoreName, with message key
   * 0002E and event name fieldLtermName.
   */
  public void setLtermName(String newLtermName)
  {
    String methodName = super.toString() + ".setLtermName(String)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("->  [" + methodName + "]");
    }

    String oldLtermName = _ltermName;
    int len = newLtermName.length();
    if (len > 8)
    {
      String errMsg = _res.getString(IMSInteractionSpecResource.E2,
        new Object[] { methodName, newLtermName,
          new Integer(len),
          new Byte((byte) 8) });
      IllegalArgumentException e =
        new IllegalArgumentException(errMsg);
      if (rasService.getTraceLevel() >= 2)
      {
        PrintWriter printTraceWriter =
          new PrintWriter(rasService.getTraceStream(),true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter =
        new PrintWriter(rasService.getErrorStream(),true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    _ltermName = newLtermName;
    firePropertyChange("fieldLtermName", oldLtermName,
                        newLtermName);
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<-  [" + methodName + "]");
    }
  }

  /**
   * Follows the same pattern again, with key 0003E and event name fieldMapName.
   */
  public void setMapName(String newMapName)
  {
    String methodName = super.toString() + ".setMapName(String)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("->  [" + methodName + "]");
    }

    String oldMapName = _mapName;
    int len = newMapName.length();
    if (len > 8)
    {
      String errMsg = _res.getString(IMSInteractionSpecResource.E3,
        new Object[] { methodName, newMapName,
          new Integer(len),
          new Byte((byte) 8) });
      IllegalArgumentException e =
        new IllegalArgumentException(errMsg);
      if (rasService.getTraceLevel() >= 2)
      {
        PrintWriter printTraceWriter =
          new PrintWriter(rasService.getTraceStream(),true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter =
        new PrintWriter(rasService.getErrorStream(),true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    _mapName = newMapName;
    firePropertyChange("fieldMapName", oldMapName, newMapName);
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<-  [" + methodName + "]");
    }
  }

  /**
   * Accepts 0 to 7, the eight indices of MODE_TEXT. Unlike the name setters, it assigns inside the
   * range check and reports a failure with key 0004E and the rejected number.
   */
  public void setMode(int newMode)
  {
    String methodName = super.toString() + ".setMode(String)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("->  [" + methodName + "]");
    }

    int    oldMode = _mode;

    if (newMode >= 0 && newMode < 8)
    {
      _mode = newMode;
    }
    else
    {
      String errMsg = _res.getString(IMSInteractionSpecResource.E4,
        new Object[] { methodName, new Integer(newMode) });
      IllegalArgumentException e =
        new IllegalArgumentException(errMsg);
      if (rasService.getTraceLevel() >= 2)
      {
        PrintWriter printTraceWriter =
          new PrintWriter(rasService.getTraceStream(),true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter =
        new PrintWriter(rasService.getErrorStream(),true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    // Both ints are wrapped as Integer objects, so passing the current mode again produces no
    // event.
    firePropertyChange("fieldMode", new Integer(oldMode), new Integer(newMode));
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<-  [" + methodName + "]");
    }
  }

  /**
   * Accepts 0 (SYNC_LEVEL_NONE) and 1 (SYNC_LEVEL_CONFIRM). A value of 2 or a negative value is
   * rejected with key 0005E.
   */
  public void setSyncLevel(int aSynclevel)
  {
    String methodName = super.toString() + ".setSyncLevel(String)";
    RASService rasService = RuntimeContext.getCurrent().getRASService();
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("->  [" + methodName + "]");
    }

    int    oldValue = _syncLevel;

    if (aSynclevel >= 0 && aSynclevel < 2)
    {
      _syncLevel = aSynclevel;
    }
    else
    {
      String errMsg = _res.getString(IMSInteractionSpecResource.E5,
        new Object[] { methodName, new Integer(aSynclevel) });
      IllegalArgumentException e =
        new IllegalArgumentException(errMsg);
      if (rasService.getTraceLevel() >= 2)
      {
        PrintWriter printTraceWriter =
          new PrintWriter(rasService.getTraceStream(),true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter =
        new PrintWriter(rasService.getErrorStream(),true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    // This event name is "SyncLevel", without the "field" prefix the other setters use, so
    // listeners must match it as written.
    firePropertyChange("SyncLevel", new Integer(oldValue), 
      new Integer(aSynclevel));
    if (rasService.getTraceLevel() >= 2)
    {
      rasService.logTraceInfo("<-  [" + methodName + "]");
    }
  }
}

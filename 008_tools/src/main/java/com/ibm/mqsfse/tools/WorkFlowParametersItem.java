/*
 * Holds one workflow parameter's name, path, default value and required flag as strings behind get
 * and set pairs. Every field starts null, and the setters store whatever they are given without
 * checks, so the flag keeps the exact text the caller supplies.
 */
package com.ibm.mqsfse.tools;

public class WorkFlowParametersItem
{
  private String parameterName = null;
  private String parameterPath = null;
  private String defaultValue = null;
  private String requiredParameterFlag = null;

  public String getDefaultValue()
  {
    return defaultValue;
  }
  public String getParameterName()
  {
    return parameterName;
  }
  public String getParameterPath()
  {
    return parameterPath;
  }
  public String getRequiredParameterFlag()
  {
    return requiredParameterFlag;
  }
  public void setDefaultValue(String newDefaultValue)
  {
    this.defaultValue = newDefaultValue;
  }
  public void setParameterName(String newParameterName)
  {
    this.parameterName = newParameterName;
  }
  public void setParameterPath(String newParameterPath)
  {
    this.parameterPath = newParameterPath;
  }
  public void setRequiredParameterFlag(String newRequiredParameterFlag)
  {
    requiredParameterFlag = newRequiredParameterFlag;
  }
}

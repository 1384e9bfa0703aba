package com.ibm.doc.base;

import com.ibm.doc.util.DocTracer;
import com.ibm.doc.util.DocXMLRootObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Managing class for XML objects.
 * Warning: This class is not synchronized.
 */
public class DocXMLObject implements Serializable {
  /**
   * XML Tag of this XMLObject.
   */
  private String mTagName;
  /**
   * The element, i.e. the value of the current XML Tag.
   */
  private StringBuffer mElementBuf;
  /**
   * The processing instruction.
   */
  private String mProcessInstr;
  /**
   * Attribute names and values of this XMLObject, kept at matching indices.
   */
  private List mAttrNameArr;
  private List mAttrValueArr;
  /**
   * List of child XMLObjects of this XMLObject as array list.
   */
  private List mChildArr;
  /**
   * Reference to the assigned parent-XMLObject.
   */
  private DocXMLObject mObjParent;

  /**
   * Parameterized constructor.
   * This constructor creates a new object instantiation for this class without a valid
   * parent element.
   *
   * @param aTag - the name of the main XMLTag of this XMLObject
   */
  public DocXMLObject(String aTag) {
    // * Initialize the string variable and associate the mentioned string memory.
    // * In addition,register this class with the DocTracer
    this.mTagName = new String(aTag);
    DocTracer tracer = DocTracer.getInstance();

    if (tracer != null) {
      StringBuffer buf = new StringBuffer();
      buf.append("XML-Tag = ");
      buf.append(aTag);
      tracer.traceConstructor(this, buf.toString());
    }

    // * Intialize the array variables mChildArr, mAttrNameArr, and mAttrValueArr
    this.mAttrNameArr = new ArrayList(1);
    this.mAttrValueArr = new ArrayList(1);
    this.mChildArr = new ArrayList(1);
    this.mElementBuf = null;
    this.mProcessInstr = null;

    // * Initialize the reference to the parent XMLObject
    this.mObjParent = null;
  }

  /**
   * Creates a new XMLObject assigned to the given parent.
   *
   * @param aTag              -  XMLTag to create
   * @param aParentXMLObjOrg -  parent XMLObject
   */
  public DocXMLObject(String aTag, DocXMLObject aParentXMLObjOrg) {
    // * Register this class with the DocTracer
    DocTracer tracer = DocTracer.getInstance();

    if (tracer != null) {
      StringBuffer buf = new StringBuffer();
      buf.append("XML-Tag = ");
      buf.append(aTag);
      buf.append(" - ParentXMLObj = ");
      buf.append(aParentXMLObjOrg);
      tracer.traceConstructor(this, buf.toString());
    }

    // * Initialize the string variable and associate the mentioned string memory
    this.mTagName = new String(aTag);

    // * Initialize the reference to the parent XMLObject
    this.mObjParent = aParentXMLObjOrg;

    // * Intialize the array variables mChildArr, mAttrNameArr, and mAttrValueArr
    this.mAttrNameArr = new ArrayList(1);
    this.mAttrValueArr = new ArrayList(1);
    this.mChildArr = new ArrayList(1);
    this.mElementBuf = null;
    this.mProcessInstr = null;
  }

  /**
   * Adds the XMLObject to the current list of own children objects.
   * Here checked in recursive way from the root whether the new object already exists or not.
   * If this child object is already defined, the method does nothing.
   *
   * @param aXMLObjOrg - child XMLObject
   */
  public final void addChildObject(DocXMLObject aXMLObjOrg) {
    this.addChildObject(aXMLObjOrg, true);
  }

  /**
   * Adds a child XML Tag with the new or existing parent tag.
   *
   * @param aParentTagOrg    aParent
   * @param aChildXMLTagOrg  aChildTagName
   * @param aElementOrg      aElement
   */
  public void addChildTag(String aParentTagOrg, String aChildXMLTagOrg, String aElementOrg) {
    DocXMLObject childObj = null;
    DocXMLObject rootObj = null;
    // The parent tag is searched anywhere below this node. A new parent is created directly under
    // this node only when none is found. A new child is always added, even if one with the same
    // tag and element exists, because duplicates are checked by reference only.
    rootObj = this.getFirstObject(aParentTagOrg);

    if (rootObj == null) {
      // * The XML tag must be created witrhout existing parent
      rootObj = new DocXMLObject(aParentTagOrg, this);
      this.addChildObject(rootObj);
    }

    // * Add the dynamic data
    if (rootObj != null) {
      childObj = new DocXMLObject(aChildXMLTagOrg, rootObj);
      childObj.setElement(aElementOrg);
      rootObj.addChildObject(childObj);
    }
  }

  /**
   * Adds the XMLObject to the current list of own children objects.
   * Here checked in recursive way from the root whether the new object already exists or not.
   * If this child object is already defined, the method does nothing.
   *
   * @param aXMLObjOrg      -  reference to XML child object
   * @param aCheckForExists - defines, whether the root has to check for duplicated names
   */
  public void addChildObject(DocXMLObject aXMLObjOrg, boolean aCheckForExists) {
    DocXMLObject aXMLObj;

    if (aXMLObjOrg != null) {
      DocXMLObject objRoot = this.getRoot();
      boolean bInsert = false;
      aXMLObj = aXMLObjOrg;

      // A root object is not stored itself. The object returned by getXMLTreeRoot() is added in
      // its place, and its parent link is cleared so that getRoot() calls from inside that subtree
      // stop at it.
      if (aXMLObj.isRoot()) {
        // * Maintain the correct assignment. Otherwise in the getRoot() if necessary
        // * the incorrect internal structure will be determined.
        aXMLObj = ((DocXMLRootObject)aXMLObj).getXMLTreeRoot();
        aXMLObj.setParent(null);
      }

      if (aCheckForExists) {
        // * Checking for XML object input
        bInsert = objRoot.doExist(aXMLObj, this);
      }

      if (!bInsert) {
        // * Add the new child object
        this.mChildArr.add(aXMLObj);

        DocTracer tracer = DocTracer.getInstance();

        if (tracer != null) {
          StringBuffer buf = new StringBuffer();
          buf.append("XML object '");
          buf.append(aXMLObj);
          buf.append("' added as child object of '");
          buf.append(this);
          buf.append("'");
          tracer.traceUser(this, buf.toString());
        }
      } else {
        // * Tracing via DocTracer, but the instance is not changed
        DocTracer tracer = DocTracer.getInstance();

        if (tracer != null) {
          StringBuffer buf = new StringBuffer();
          buf.append("XML object '");
          buf.append(aXMLObj);
          buf.append("' does already exist beneath this node (");
          buf.append(this);
          buf.append(")");
          tracer.traceUser(this, buf.toString());
        }
      }
    }
  }

  /**
   * Adds the element to the current XMLObject.
   * If no element was set before, the element is set via setElement(...),
   * otherwise it is appended to the current element.
   *
   * @param aElementOrg String X-element to add
   */
  public void addElement(String aElementOrg) {
    // Null and empty strings are ignored. Whitespace-only text is stored but reads back empty
    // through getElement().
    if ((aElementOrg != null) && (aElementOrg.length() > 0)) {
      if (this.mElementBuf == null) {
        DocTracer tracer = DocTracer.getInstance();

        if (tracer != null) {
          StringBuffer buf = new StringBuffer();
          buf.append("Add Element '");
          buf.append(aElementOrg);
          buf.append("' was set via setElement(aElement)");
          tracer.traceUser(this, buf.toString());
        }

        // * The first call
        this.setElement(aElementOrg);
      } else {
        DocTracer tracer = DocTracer.getInstance();

        if (tracer != null) {
          StringBuffer buf = new StringBuffer();
          buf.append("Add Element '");
          buf.append(aElementOrg);
          buf.append("' was appended to mElementBuf");
          tracer.traceUser(this, buf.toString());
        }

        // * It is the N-th call for N > 1
        this.mElementBuf.append(aElementOrg);
      }
    }
  }

  /**
   * Returns an ArrayList of XMLObjects which have the argumented XMLTag.
   *
   * @return ArrayList
   */
  public List buildObjectList(String aTagName) {
    int iArraySize = 0;
    DocXMLObject objChild = null;
    List arrObjectList = null;

    iArraySize = this.getChildNumber();

    // Matches are collected in pre-order, so a matching child comes before the matches in its own
    // subtree. This node itself is not tested.
    for (int i = 0; i < iArraySize; i++) {
      objChild = this.getChildObject(i);

      if (aTagName.equals(objChild.getTagName())) {
        if (arrObjectList == null) {
          arrObjectList = new ArrayList(1);
        }

        arrObjectList.add(objChild);
      }

      if (objChild.getChildNumber() > 0) {
        List recList = objChild.buildObjectList(aTagName);

        if ((recList != null) && (recList.size() > 0)) {
          if (arrObjectList == null) {
            arrObjectList = new ArrayList(1);
          }

          int iRecSize = recList.size();

          for (int j = 0; j < iRecSize; j++) {
            arrObjectList.add((DocXMLObject)recList.get(j));
          }
        }
      }
    }

    DocTracer tracer = DocTracer.getInstance();

    if ((tracer != null) && (arrObjectList != null)) {
      StringBuffer bufMsg = new StringBuffer("buildObjectList(): ");
      bufMsg.append("number of entries found for XML tag ('").append(aTagName).append("') = ");
      bufMsg.append(arrObjectList.size());
      tracer.traceUser(this, bufMsg.toString());
    }

    // Returns null, not an empty list, when nothing matches.
    return arrObjectList;
  }

  /**
   * Builds the XML string from this XMLObject.
   * Recursive method to build the XML string of all child object.
   * Note that the elelemnt of the XMLObject will be indented.
   * <p/>
   * An object without processing instruction, element and children is written as single tag.
   *
   * @param aLevel  int level
   * @param aNewLine boolean indicates, whether a new line rule can be inserted
   * @return String resulting string for the server depending XMLTag
   */
  private String buildXMLBuffer(int aLevel, boolean aNewLine) {
    StringBuffer buf = new StringBuffer();
    StringBuffer bufIndent = new StringBuffer();
    String strElement = null;
    String strProcessInstr = null;
    int iLenth = 0;
    int iLenthProcInstr = 0;
    int iChildArr = 0;
    boolean bRoot = false;

    // bRoot is true for a direct child of a root object. Such a node's start and end tags get no
    // leading indent.
    if ((this.mObjParent != null) && (this.mObjParent.isRoot())) {
      bRoot = true;
    }

    // Indentation is two blanks per level above 1. getXML starts at level 1 with none, level 2
    // gets 2 blanks and level 3 gets 4. Element and processing-instruction lines get two more
    // blanks than their tag.
    if (aNewLine) {
      // * Two blanks of indentation per level below the first one
      for (int i = 0; i < aLevel - 1; i++) {
        bufIndent.append("  ");
      }

      if (!bRoot) {
        buf.append(bufIndent.toString());
      }
    }

    iLenthProcInstr = this.getProcessingInstruction().length();
    iLenth = this.getElement().length();
    iChildArr = this.mChildArr.size();

    // An object with no processing instruction, no element text and no children is written as a
    // self-closing tag such as <a x="1"/>. Element text holding only whitespace counts as empty
    // because getElement() trims.
    if ((iLenthProcInstr == 0) && (iLenth == 0) && (iChildArr == 0)) {
      buf.append(this.getXMLStartTag(aNewLine, true));
    } else {
      // * The start tag must be provided
      buf.append(this.getXMLStartTag(aNewLine, false));

      // * The processing instruction is set
      strProcessInstr = this.getProcessingInstruction();

      // Inside the tags the order is processing instruction, then element text, then children.
      // getXML(false, ...) writes the element before the processing instruction instead.
      if (iLenthProcInstr > 0) {
        if (aNewLine) {
          buf.append(bufIndent.toString());
          buf.append("  ");
        }

        buf.append(strProcessInstr);

        if (aNewLine) {
          buf.append('\n');
        }
      }

      // * The element is set
      strElement = this.getElement();

      if (iLenth > 0) {
        if (aNewLine) {
          buf.append(bufIndent.toString());
          buf.append("  ");
        }

        buf.append(strElement);

        if (aNewLine) {
          buf.append('\n');
        }
      }

      for (int i = 0; i < iChildArr; i++) {
        buf.append(((DocXMLObject)this.mChildArr.get(i)).buildXMLBuffer(aLevel + 1, aNewLine));
      }

      if (aNewLine && !bRoot) {
        buf.append(bufIndent.toString());
      }

      buf.append(this.getXMLEndTag(aNewLine));
    }

    return buf.toString();
  }

  /**
   * Ensures that the argumented index in the child of this object will be valid.
   *
   * @param  iIndex int argumented index number
   * @return boolean indicates, whether the index is valid [true] or not [false]
   */
  protected boolean checkRange(int iIndex) {
    boolean bValid = false;

    // For an out-of-range index getChildObject returns null, and the index-based remove and
    // replace methods do nothing. An error is traced in either case.
    if ((iIndex >= 0) && (iIndex < this.mChildArr.size())) {
      bValid = true;
    } else {
      StringBuffer buf = new StringBuffer();
      buf.append("checkRange(): Index '");
      buf.append(iIndex);
      buf.append("' is out of range");

      DocTracer.getInstance().traceError(this, buf.toString());
    }    // else - aIndex is out of range

    return bValid;
  }

  /**
   * A checking is requested,whether the argumented XMLObject (with descending children)
   * already exists or not.
   *
   * @param aTestObject object to search for
   * @param aObjStart   node at which the search is not performed
   * @return boolean indicates, whether the object was found [true] or not [false]
   */
  private boolean doExist(DocXMLObject aTestObject, DocXMLObject aObjStart) {
    boolean bExist = false;
    DocXMLObject objChild = null;

    // The subtree of aObjStart is never searched, and the recursion below passes aObjStart on, so
    // the skip applies at any depth. Matching is by reference, not by tag or content.
    if (aObjStart != this) {
      int iArraySize = this.mChildArr.size();

      // * Search whether the XMLObject can be matched in the child objects?
      for (int i = 0; (i < iArraySize) && (!bExist); i++) {
        objChild = (DocXMLObject)this.mChildArr.get(i);

        if (objChild == aTestObject) {
          // * The object is found
          bExist = true;
        }
        else if (objChild.getChildNumber() > 0) {
          bExist = objChild.doExist(aTestObject, aObjStart);
        }
      }
    }

    return bExist;
  }

  /**
   * Returns the number of XML attributes of this XMLObject.
   *
   * @return int number of elements
   */
  public final int getAttributeNumber() {
    // This counts values while getAttribNumber counts names. They agree because setAttribute keeps
    // both lists in step.
    return this.mAttrValueArr.size();
  }

  /**
   * Search method for the assigned attribute as String arguemtn for the querty in order to return
   * the attribute value to this attribute or null.
   *
   * @param aAttribBq  String argument for the query
   * @return String attribute value to this attribute
   */
  public String getAttributeValue(String aAttribBq) {
    int iIndex = 0;
    String strValue = null;

    // * Search whether the attribute exists as "enabled" attribute
    iIndex = this.searchAttribute(aAttribBq);

    if (iIndex > -1) {
      // * Return the value for this attribute
      strValue = (String)mAttrValueArr.get(iIndex);
    }

    DocTracer tracer = DocTracer.getInstance();

    if (tracer != null) {
      StringBuffer buf = new StringBuffer();
      buf.append("search attrib value: ");
      buf.append(aAttribBq);
      buf.append("- found: ");
      buf.append(strValue);
      tracer.traceUser(this, buf.toString());
    }

    return strValue;
  }

  /**
   * Returns the child object at the argumented index.
   *
   * @param  atIndex int index
   * @return DocXMLObject child object
   */
  public DocXMLObject getChildObject(int atIndex) {
    DocXMLObject objChild = null;

    if (checkRange(atIndex)) {
      objChild = (DocXMLObject)this.mChildArr.get(atIndex);
    }

    return objChild;
  }

  /**
   * argumented by an XMLObject and an imposed XMLTag as string arguemtn,
   * the method returns the child object of this XMLObject with the imposed XMLTag.
   *
   * @param aLevel   XMLObject corresponding XMLObject
   * @param aChild   String XMLTag, which must coincide with the child
   * @return DocXMLObject child XMLObject to the XMLTag
   */
  static public final DocXMLObject getChildObject(DocXMLObject aLevel, String aChild) {
    DocXMLObject objRet = null;

    // This searches the whole subtree through getFirstObject, not only the direct children of
    // aLevel.
    objRet = aLevel.getFirstObject(aChild);

    return objRet;
  }

  /**
   * Returns the number of XML attributes of this XMLObject.
   *
   * @return int number of elements
   */
  public final int getAttribNumber() {
    return this.mAttrNameArr.size();
  }

  /**
   * Return all attribute names of this XMLObject in the argumented index assigned to the name.
   * For an index larger then allowed the method returns null.
   *
   * @param  aIndex int index
   * @return String attribute name
   */
  public final String getAttribName(int aIndex) {
    String strName = null;

    // * Received the attribute name
    if (aIndex < this.mAttrNameArr.size()) {
      strName = (String)mAttrNameArr.get(aIndex);
    }

    return strName;
  }

  /**
   * Returns all attribute values of this XMLObject in the argumented index assigned the name.
   * For an index larger then allowed the method returns null.
   *
   * @param  aIndex int index
   * @return String attribute value
   */
  public final String getAttribValue(int aIndex) {
    String strValue = null;

    // * Received the attribute value
    if (aIndex < this.mAttrValueArr.size()) {
      strValue = (String)mAttrValueArr.get(aIndex);
    }

    return strValue;
  }

  /**
   * Gets the number of own children objects.
   *
   * @return int number of children objects of this object
   */
  public final int getChildNumber() {
    return this.mChildArr.size();
  }

  /**
   * Returns the trimmed element of this XMLObject.
   *
   * @return String element, empty if not set
   */
  public final String getElement() {
    // Trimming happens on read, not on store. addElement(" a") followed by addElement("b ") stores
    // " ab ", and getElement() returns "ab"; whitespace between appended pieces is kept.
    StringBuffer tBuffer = new StringBuffer("");

    if (this.mElementBuf != null) {
      tBuffer.append(this.mElementBuf.toString().trim());
    }

    return tBuffer.toString();
  }

  /**
   * Gets the element value from the child tag for the parent XML tag.
   *
   * @param aParentRootXML DocXMLObject parent XML tag
   * @param aChildTagXML  String child tag
   * @return String element of the child tag, null if not found
   */
  static public String getElementFromChild(DocXMLObject aParentRootXML, String aChildTagXML) {
    int iArray = 0;
    String ret = null;
    DocXMLObject tXML = null;

    iArray = aParentRootXML.getChildNumber();

    // Only direct children are examined, and the first match wins. Returns null for a null or
    // empty tag or when nothing matches, but "" for a matching child without element text.
    if ((aChildTagXML != null) && (aChildTagXML.length() > 0)) {
      int i = 0;
      while ((i < iArray) && (ret == null)) {
        // * Get the child list
        tXML = aParentRootXML.getChildObject(i);

        if (aChildTagXML.equals(tXML.getTagName())) {
          ret = tXML.getElement();
        }

        i++;
      }    // for i
    }

    return ret;
  }

  /**
   * Searches for the first path of the referred root to the XML object
   * which has the imposed XMLTag name.
   *
   * @param aTagName
   * @return DocXMLObject first found XML object
   */
  public DocXMLObject getFirstObject(String aTagName) {
    DocXMLObject objChild = null;
    DocXMLObject objFound = null;
    int iIndex = 0;

    // * Speed up the operation by checking the direct children of the current nope
    while ((iIndex < this.getChildNumber()) && (objFound == null)) {
      objChild = this.getChildObject(iIndex);

      if (aTagName.equals(objChild.getTagName())) {
        objFound = objChild;

        DocTracer tracer = DocTracer.getInstance();

        if (tracer != null) {
          tracer.traceUser(this, "getFirstObject(): XML Object found for XML tag ('" + aTagName +
            "')");
        }

        continue;    // for iIndex
      } else {
        iIndex++;    // next entry
      }    // if aTagName.equals(objChild.getTagName())
    }

    if (objFound == null) {
      // * Search recursive in the child elements
      int iArraySize = this.getChildNumber();

      for (int i = 0; (i < iArraySize) && (objFound == null); i++) {
        objChild = this.getChildObject(i);

        if (objChild.getChildNumber() > 0) {
          objFound = objChild.getFirstObject(aTagName);
        }
      }
    }    // if objFound == null

    return objFound;
  }

  /**
   * Returns the parent XMLObject of this one.
   *
   * @return DocXMLObject parent XMLObject
   */
  public final DocXMLObject getParent() {
    return this.mObjParent;
  }

  /**
   * Getter for the processing instruction.
   *
   * @return processing instruction, empty if not set
   */
  public final String getProcessingInstruction() {
    StringBuffer strBufProcInstr = new StringBuffer("");

    if (this.mProcessInstr != null) {
      strBufProcInstr.append(this.mProcessInstr);
    }

    return strBufProcInstr.toString();
  }

  /**
   * Gets the root of all referred XMLObjects,where this XMLObject will be a install.
   *
   * @return DocXMLObject root of XML Tree
   */
  public final DocXMLObject getRoot() {
    DocXMLObject objRet = null;

    // The recursion follows parent links to the first node whose parent is null. Adding a child
    // does not update its link, so a child created with the one-argument constructor remains its
    // own root.
    if (this.mObjParent != null) {
      // * Recursion up to the root
      objRet = this.mObjParent.getRoot();
    } else {
      // * Returns the root
      objRet = this;
    }

    return objRet;
  }

  /**
   * Returns the main XMLTag of the object.
   *
   * @return String XMLTag of this specific object
   */
  public final String getTagName() {
    return this.mTagName;
  }

  /**
   * Returns the XML string of this object, optionally indented.
   *
   * @param aAll    boolean defines, whether the XML must contain all children
   * @param aIndent boolean allows indentation
   * @return String XML formatted string
   */
  public String getXML(boolean aAll, boolean aIndent) {
    StringBuffer strBufXML = new StringBuffer();
    String strXML = null;

    if (aAll) {
      strXML = this.buildXMLBuffer(1, aIndent);
    } else {
      // Without aAll, children are left out and a start/end pair is always written, even for an
      // empty object. With aIndent, both newlines are appended even when the element or processing
      // instruction is empty.
      strBufXML.append(this.getXMLStartTag(aIndent, false));
      strBufXML.append(this.getElement());

      if (aIndent) {
        strBufXML.append('\n');
      }

      strBufXML.append(this.getProcessingInstruction());

      if (aIndent) {
        strBufXML.append('\n');
      }

      strBufXML.append(this.getXMLEndTag(aIndent));
      strXML = strBufXML.toString();
    }

    return strXML;
  }

  /**
   * Creates the XMLTag, which belongs to this XMLObjct and indentation
   * is defined by aIndent.
   *
   * @param aIndent
   * @param aSingleTag
   * @return String XMLTag in string format
   */
  protected String getXMLStartTag(boolean aIndent, boolean aSingleTag) {
    String strAttrTagName = null;
    String strAttrValue = null;
    int iAttsSize = this.mAttrValueArr.size();
    StringBuffer strBufXMLTag = new StringBuffer();

    strBufXMLTag.append('<');
    strBufXMLTag.append(this.mTagName);

    // The loop bound comes from the value list while names are read at the same index.
    // setAttribute adds and removes names and values together, which keeps both lists the same
    // length. Names and values are appended unchanged.
    for (int i = 0; i < iAttsSize; i++) {
      strAttrTagName = (String)this.mAttrNameArr.get(i);

      if (strAttrTagName != null) {
        strBufXMLTag.append(' ');
        strBufXMLTag.append(strAttrTagName);
        strBufXMLTag.append("=\"");
        strAttrValue = (String)this.mAttrValueArr.get(i);
        strBufXMLTag.append(strAttrValue);
        strBufXMLTag.append('\"');
      }
    }

    if (aSingleTag) {
      // * It is a single tag
      strBufXMLTag.append("/>");
    } else {
      strBufXMLTag.append('>');
    }

    if (aIndent) {
      strBufXMLTag.append('\n');
    }

    return strBufXMLTag.toString();
  }

  /**
   * Creates the end XMLTag, which belongs to this XMLObject.
   *
   * @param  aIndent  aIndent
   * @return String end tag for this XMLObject
   */
  protected String getXMLEndTag(boolean aIndent) {
    StringBuffer strBufXMLTag = new StringBuffer();

    strBufXMLTag.append("</");
    strBufXMLTag.append(this.mTagName);
    strBufXMLTag.append('>');

    if (aIndent) {
      strBufXMLTag.append('\n');
    }

    return strBufXMLTag.toString();
  }

  /**
   * Inserts an XMLObject beneath the current XMLObject at the given index.
   * For an invalid index the object is appended at the end.
   *
   * @param aRoot         XMLObject value to insert
   * @param iIndex        int index to be inserted
   * @param bCheckDoubles boolean whether it shall be checked, whether
   *                      the object already exists
   */
  public void insertChild(DocXMLObject aRoot, int iIndex, boolean bCheckDoubles) {
    DocXMLObject aXMLObj;

    if (aRoot != null) {
      DocXMLObject objRoot = this.getRoot();
      boolean bInsert = false;
      aXMLObj = aRoot;

      if (aXMLObj.isRoot()) {
        // * Maintain the correct assignment. Otherwise in the getRoot() if necessary
        // * the incorrect internal structure will be determined.
        aXMLObj = ((DocXMLRootObject)aXMLObj).getXMLTreeRoot();
        aXMLObj.setParent(null);
      }

      if (bCheckDoubles) {
        bInsert = objRoot.doExist(aXMLObj, this);
      }

      if (!bInsert) {
        // An index equal to the child count goes to the append branch, and so does a negative
        // index; appending at the count gives the same order an insert would. Example: with
        // children [A, B, C], inserting X at 1 appends X to get [A, B, C, X]. The loop copies C to
        // 3 and B to 2, giving [A, B, B, C], and the final set gives [A, X, B, C].
        if ((iIndex >= 0) && (iIndex < this.getChildNumber())) {
          // * The XML element must be inserted at a different position in the list
          // - Append the object first in order to enlarge the ArrayList
          this.mChildArr.add(aXMLObj);

          // - The target position must be vacant
          // note: getChildNumber()-1 points to the newly appended entry
          for (int i = this.getChildNumber() - 1; i > iIndex; i--) {
            // note that the content to be moved is the predecessor
            DocXMLObject spObj = (DocXMLObject)mChildArr.get(i - 1);

            // note that the target position is the current index
            this.mChildArr.set(i, spObj);
          }

          // * The object is placed at the given index
          this.mChildArr.set(iIndex, aXMLObj);

          // - Tracing via DocTracer, but the instance is not changed
          DocTracer tracer = DocTracer.getInstance();

          if (tracer != null) {
            StringBuffer buf = new StringBuffer();
            buf.append("XML object '");
            buf.append(aXMLObj);
            buf.append("' inserted at position '");
            buf.append(iIndex);
            buf.append("' as child object of '");
            buf.append(this);
            buf.append("'");
            tracer.traceUser(this, buf.toString());
          }
        } else {
          // * iIndex is out of range
          // * Add the new child object as rearmost value.
          this.mChildArr.add(aXMLObj);

          // - Tracing via DocTracer, but the instance is not changed
          DocTracer tracer = DocTracer.getInstance();

          if (tracer != null) {
            StringBuffer buf = new StringBuffer();
            buf.append("XML object '");
            buf.append(aXMLObj);
            buf.append("' inserted at the end because of invalid index (");
            buf.append(iIndex);
            buf.append(" >= ");
            buf.append(this.getChildNumber());
            buf.append(")");
            tracer.traceUser(this, buf.toString());
          }
        }
      } else {
        // * Tracing via DocTracer, but the instance is not changed
        DocTracer tracer = DocTracer.getInstance();

        if (tracer != null) {
          StringBuffer buf = new StringBuffer();
          buf.append("XML object '");
          buf.append(aXMLObj);
          buf.append("' does already exist beneath this node (");
          buf.append(this);
          buf.append(")");
          tracer.traceUser(this, buf.toString());
        }
      }
    }    // if not null
  }

  /**
   * Verify whether the attribute is set or not.
   *
   * @param aAttribBq  String name of the attribute to examine
   * @return boolean attribute is set or not
   */
  public boolean isAttribActive(String aAttribBq) {
    String strVal = null;
    boolean bEnabled = false;

    if (aAttribBq != null) {
      strVal = this.getAttributeValue(aAttribBq);

      // Only the exact string "Y" counts as set. A missing attribute, "y" or any other value reads
      // as false.
      if ((strVal != null) && (strVal.equals("Y"))) {
        bEnabled = true;
      }
    }

    return bEnabled;
  }

  /**
   * Make a test whetherthis object is a root.
   * This method should be overridden by derived objects, which are root.
   *
   * @return boolean returns the root state for thios DocXMLObject
   */
  public boolean isRoot() {
    return false;
  }

  /**
   * Removes the child object from the list at the argumented index.
   *
   * @param  iIndex int value
   */
  public void removeChildObject(int iIndex) {
    if (checkRange(iIndex)) {
      // Later children shift down by one, so indices held by callers become stale.
      this.mChildArr.remove(iIndex);

      StringBuffer buf = new StringBuffer();
      buf.append("child object with '");
      buf.append(iIndex);
      buf.append("' removed from child array");

      DocTracer.getInstance().traceUser(this, buf.toString());
    }    // if - checkRange()
  }

  /**
   * Removes the child object imposed by the object pointer.
   *
   * @param  aChild DocXMLObject pact to remove
   * @return boolean indicator, whether the remove was successful [true] or not [false].
   */
  public final boolean removeChildObject(DocXMLObject aChild) {
    boolean bFound = false;
    DocXMLObject objChild;
    int iArraySize = 0;
    int iIndex = 0;

    if (aChild != null) {
      iIndex = 0;
      iArraySize = this.getChildNumber();

      while ((iIndex < iArraySize) && (!bFound)) {
        objChild = this.getChildObject(iIndex);

        // Children are matched by reference, only direct ones are examined, and only the first
        // occurrence is removed.
        if (objChild == aChild) {
          // * This object is the identified on to remove
          this.removeChildObject(iIndex);
          bFound = true;
        } else {
          iIndex++;    // object does not match - next index
        }    // if
      }    // while
    }

    return bFound;
  }

  /**
   * Remove - when it exists - a child XML object from this parent XML object.
   * Only the first child with a matching element is removed.
   *
   * @param aParentTagOrg   String aParent XML Tag
   * @param aChildXMLTagOrg String aChildTagName to remove
   * @param aElementOrg     String elements to search and test for values
   */
  public void removeChildTag(String aParentTagOrg, String aChildXMLTagOrg,
    String aElementOrg) {
    int iProto = 0;
    boolean bFound = false;
    DocXMLObject rootObj = null;
    DocXMLObject childObj = null;
    List objList = null;

    // * Verify the position of this root model
    rootObj = this.getFirstObject(aParentTagOrg);

    // A missing parent tag, or no child with aChildXMLTagOrg anywhere in its subtree, leaves the
    // tree unchanged.
    if (rootObj != null) {
      // * The main tag reference exists
      objList = rootObj.buildObjectList(aChildXMLTagOrg);

      if ((objList == null) || (objList.size() <= 0)) {
        return;
      }

      // * The entry to search and delete
      iProto = objList.size();
      bFound = false;

      for (int i = 0; i < iProto; i++) {
        childObj = (DocXMLObject)objList.get(i);

        // * Select the first entry and test the element for the true
        // * representation
        String xmlElem = childObj.getElement();

        // aElementOrg is compared with the trimmed element, so a stored " x " matches "x", and a
        // null aElementOrg never matches. Only the first match is removed: once bFound is set, the
        // inner loop no longer runs.
        if ((xmlElem != null) && (xmlElem.equals(aElementOrg))) {
          // * We found the valid object pointer
          // * hence execute deleting
          DocXMLObject modelObjP = childObj.getParent();
          int iIndex = 0;

          if (modelObjP == null) {
            modelObjP = rootObj.findParentOf(childObj);
          }

          while ((iIndex < modelObjP.getChildNumber()) && (bFound == false)) {
            if (childObj == modelObjP.getChildObject(iIndex)) {
              modelObjP.removeChildObject(iIndex);
              bFound = true;
            } else {
              iIndex++;
            }
          }
        }
      }
    }
  }

  /**
   * Searches the subtree of this object for the object holding the given child.
   *
   * @param  aChild DocXMLObject child to search for
   * @return DocXMLObject object holding the child, null if not found
   */
  private DocXMLObject findParentOf(DocXMLObject aChild) {
    DocXMLObject objFound = null;

    for (int i = 0; (i < this.getChildNumber()) && (objFound == null); i++) {
      DocXMLObject objChild = this.getChildObject(i);

      if (objChild == aChild) {
        objFound = this;
      } else {
        objFound = objChild.findParentOf(aChild);
      }
    }

    return objFound;
  }

  /**
   * Searches for the given String of an attribute and - if exists - returns the IndexNumber of the
   * argumented attribute name.
   *
   * @param  aAttribBq String name of the attrib to search for
   * @return int returns the IndexNumber of the argumented attribute name, -1 if not found
   */
  private int searchAttribute(String aAttribBq) {
    int iIndex = -1;
    int iMax = this.mAttrNameArr.size();
    boolean bFound = false;

    // * Search whether the attribute exists as "enabled" attribute
    for (int i = 0; (i < iMax) && (bFound == false); i++) {
      // Stored names are never null, because setAttribute only adds non-null names. A null
      // aAttribBq matches nothing and yields -1.
      if (((String)mAttrNameArr.get(i)).equals(aAttribBq)) {
        // * Note the new index
        iIndex = i;
        bFound = true;
      }
    }

    return iIndex;
  }

  /**
   * Sets the attribute to the equivalent value.
   * If it does not exist, the method does nothig.
   *
   * @param aAttName   String attribute name
   * @param aAttValue  String attribute value
   * @return boolean reports whether the attribute could be set to the desired new value
   */
  public final boolean setAttribute(String aAttName, String aAttValue) {
    // Without force only existing attributes change. A missing one leaves the object unchanged and
    // false is returned.
    return this.setAttribute(aAttName, aAttValue, false);
  }

  /**
   * Sets the attribute (if it exist) to the equivalent value otherwise the parameter last can force
   * the internal creation of this attribute.
   * A null or empty value removes an existing attribute.
   *
   * @param aAttName   String attribute name
   * @param aAttValue  String attribute value
   * @param bForce     boolean create attribute if it does not exist
   * @return boolean reports whether the attribute could be set to the desired new value
   */
  public boolean setAttribute(String aAttName, String aAttValue, boolean bForce) {
    boolean bReturn = false;
    int iIndex = 0;

    // - Tracing via DocTracer
    DocTracer tracer = DocTracer.getInstance();

    if (tracer != null) {
      StringBuffer buf = new StringBuffer();
      buf.append("set attribute '");
      buf.append(aAttName);
      buf.append("' to value '");
      buf.append(aAttValue);
      buf.append("' - create-if-not-exist = '");
      buf.append(bForce);
      buf.append("'");
      tracer.traceUser(this, buf.toString());
    }

    // * Execute the search for the field in the attribute table based upon
    // * the attribute name given as string argument
    if (aAttName != null) {
      iIndex = this.searchAttribute(aAttName);

      // An existing attribute is removed by a null or empty value and otherwise overwritten. A
      // missing one is created only with bForce and a non-null value. So with bForce an empty
      // string creates an attribute with an empty value, while the same empty string given for an
      // existing attribute removes it.
      if (iIndex > -1) {
        // * Set the new value
        if ((aAttValue == null) || (aAttValue.length() == 0)) {
          this.mAttrNameArr.remove(iIndex);
          this.mAttrValueArr.remove(iIndex);
          bReturn = true;
        } else {
          mAttrValueArr.set(iIndex, aAttValue);
          bReturn = true;
        }
      } else {
        if (bForce && (aAttValue != null)) {
          // * Create the attribute as coded
          this.mAttrNameArr.add(aAttName);
          this.mAttrValueArr.add(aAttValue);
          bReturn = true;
        }
      }
    }

    return bReturn;
  }

  /**
   * Sets the attribute (generic one, i.e. a Y or N flag for On or Off) to the equivalent value.
   * If it does not exist, it is created.
   *
   * @param aAttName   String attribute name
   * @param aBoolval   boolean boolval, whether the attribute must be set or reset
   */
  public void setAttribActive(String aAttName, boolean aBoolval) {
    String strAttValue = null;

    if (aAttName != null) {
      if (aBoolval) {
        strAttValue = "Y";
      } else {
        strAttValue = "N";
      }

      // The value is always "Y" or "N", and forced creation means the attribute exists afterwards.
      this.setAttribute(aAttName, strAttValue, true);
    }    // if aAttName != null
  }

  /**
   * Replaces the child object at the argumented index by the destination object.
   *
   * @param  iIndex      int index under which the destination object will be replaced
   * @param  aNewXMLObj  DocXMLObject to substitute
   */
  protected void setChildObject(int iIndex, DocXMLObject aNewXMLObj) {
    if (checkRange(iIndex)) {
      // The replacement is stored without a duplicate check and without changing its parent link.
      this.mChildArr.set(iIndex, aNewXMLObj);

      StringBuffer buf = new StringBuffer();
      buf.append("replace XML child object at index '");
      buf.append(iIndex);
      buf.append("' with XML object'");
      buf.append(aNewXMLObj);
      buf.append("'");

      DocTracer.getInstance().traceUser(this, buf.toString());
    }
  }

  /**
   * Sets the String aElement under the XMLTag identified by aChildTagXML.
   * If no such child exists, it is created.
   *
   * @param aParentRootXML  the parent XML object
   * @param aChildTagXML String name of the child XML tag
   * @param aElement  String value to the child XML tag
   */
  static public void setElementToChild(DocXMLObject aParentRootXML, String aChildTagXML,
    String aElement) {
    int iArray = 0;
    boolean bFound = false;
    DocXMLObject tXML = null;
    DocXMLObject childObject = null;

    iArray = aParentRootXML.getChildNumber();
    bFound = false;

    if ((aChildTagXML != null) && (aChildTagXML.length() > 0)) {
      for (int i = 0; (i < iArray) && (bFound == false); i++) {
        // * Get the child list
        tXML = aParentRootXML.getChildObject(i);

        if (aChildTagXML.equals(tXML.getTagName())) {
          // * Use the existing dynamic block
          bFound = true;
          tXML.setElement(aElement);
        }
      }    // for i

      // The new child is made with the one-argument constructor, so its parent link stays null. It
      // is added before its element is set, and a null aElement leaves it without element text.
      // Only direct children were examined above, and only the first matching one is updated.
      if (!bFound) {
        // * Create a dynamical element block in the dynamical semantic values
        childObject = new DocXMLObject(aChildTagXML);
        aParentRootXML.addChildObject(childObject);
        childObject.setElement(aElement);
      }
    }
  }

  /**
   * Sets the element of this object, replacing any previous one.
   * A null argument is ignored.
   *
   * @param aElement String data set to store
   */
  public final void setElement(String aElement) {
    // A null argument keeps the previous element. Passing "" clears it in effect, since
    // getElement() then returns "".
    if (aElement != null) {
      this.mElementBuf = new StringBuffer(aElement);
    }
  }

  /**
   * Mehod to set a new parent into this object and calls the DocTracer to give a correct user
   * report
   *
   * @param  aParent DocXMLObject new parent object
   */
  protected final void setParent(DocXMLObject aParent) {
    this.mObjParent = aParent;

    StringBuffer buf = new StringBuffer();
    buf.append("XML Object '");
    buf.append(this);
    buf.append("' is assigned to new XML Parent object '");
    buf.append(aParent);
    buf.append("'");

    // - Tracing via DocTracer
    DocTracer.getInstance().traceUser(this, buf.toString());
  }

  /**
   * Setter for the processing instruction.
   * A null or empty argument is ignored.
   *
   * @param aProcInstr String processing instruction
   */
  public final void setProcessingInstruction(String aProcInstr) {
    // Null and "" are ignored, so a processing instruction cannot be cleared through this setter
    // once set.
    if ((aProcInstr != null) && (aProcInstr.length() > 0)) {
      this.mProcessInstr = aProcInstr;
    }
  }

  /**
   * Overwritten method to enable a easier debugging.
   *
   * @return String object memory description and XML tag
   */
  public String toString() {
    // super.toString() yields the class name and the hexadecimal hash code, so the string
    // identifies the instance and not only the tag.
    StringBuffer strBufReturn = new StringBuffer(super.toString());
    strBufReturn.append(": ");
    strBufReturn.append(this.mTagName);

    return strBufReturn.toString();
  }

  /**
   * Compares this DocXMLObject object with the imposed DocXMLObject reference for the result
   * of the string comparison of the distinct toString() method.
   *
   * @param test DocXMLObject to compare
   * @return boolean indicates whether equals [true] or not [false] the test case
   */
  public boolean equals(DocXMLObject test) {
    // This overloads rather than overrides Object.equals(Object), so collections and callers
    // holding an Object reference compare by identity. The compared string starts with
    // Object.toString(), the class name and hash code, and this class does not override hashCode.
    // Distinct instances therefore match only when those hash codes coincide and the tags agree. A
    // null argument throws NullPointerException.
    return this.toString().equals(test.toString());
  }
}

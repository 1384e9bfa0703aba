package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * The root of a parsed XML tree: it holds the document's top element as its only child, the
 * tree root, and writes the document through it.
 */
public class DocXMLRootObject extends DocXMLObject {

  /**
   * Creates an empty root; the parser sets the tree root.
   */
  public DocXMLRootObject() {
    super(DocBasics.XML_TREE_ROOT_TAG);
  }

  /**
   * A root object marks the top of its tree.
   */
  public boolean isRoot() {
    return true;
  }

  /**
   * Sets the document's top element.
   */
  public void setXMLTreeRoot(DocXMLObject aTreeRoot) {
    if (this.getChildNumber() > 0) {
      this.removeChildObject(0);
    }
    this.addChildObject(aTreeRoot, false);
  }

  /**
   * Returns the document's top element, or null for an empty root.
   */
  public DocXMLObject getXMLTreeRoot() {
    return (this.getChildNumber() > 0) ? this.getChildObject(0) : null;
  }

  /**
   * The XML of the document, written from its top element.
   */
  public String getXML(boolean aAll, boolean aIndent) {
    DocXMLObject treeRoot = this.getXMLTreeRoot();
    return (treeRoot == null) ? "" : treeRoot.getXML(aAll, aIndent);
  }
}

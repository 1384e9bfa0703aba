/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.ibm.doc.util;

class DocTrcFileCollectionList$1 {
}

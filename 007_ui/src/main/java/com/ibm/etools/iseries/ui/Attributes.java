package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * The common type of the attributes that shape a field: its data attributes
 * (DataAttributes) and its edit mask attributes (EditmaskAttributes).
 */
public abstract class Attributes
	implements java.io.Serializable {
}

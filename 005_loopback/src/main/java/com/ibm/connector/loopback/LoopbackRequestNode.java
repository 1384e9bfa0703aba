/*
 * Describes a loopback request node for a flow model: its type name, icons, one input and two
 * output terminals, fourteen configurable properties with defaults, and an event XML table. The
 * constructor registers one EventXMLDocTable in the inherited nodePropertyTables list, and
 * getEventXMLDocTable finds it there again. Every property is stored as a string through the
 * inherited setProperty and read back through getPropertyValue. Typed accessors convert to and
 * from that string form, for example int to decimal text and the operation constants to their
 * names. Setters return the node, so calls can be chained.
 */
package com.ibm.connector.loopback;

import com.ibm.broker.config.appdev.InputTerminal;
import com.ibm.broker.config.appdev.Node;
import com.ibm.broker.config.appdev.NodeProperty;
import com.ibm.broker.config.appdev.NodePropertyRow;
import com.ibm.broker.config.appdev.NodePropertyTable;
import com.ibm.broker.config.appdev.OutputTerminal;

import java.util.Vector;

public class LoopbackRequestNode extends Node {

	private static final long serialVersionUID = 1L;
	/**
	 * Returned by getTypeName, so this is the identifier the node is known by, not the Java class
	 * name.
	 */
	protected static final String NODE_TYPE_NAME = "com/ibm/connector/loopback/ComIbmRequestNode";
	/**
	 * Returned by getGraphic16; the 32-pixel path below is returned by getGraphic32.
	 */
	protected static final String NODE_GRAPHIC_16 = "platform:/plugin/com.ibm.etools.mft.connector.loopback/icons/full/obj16/com/ibm/connector/loopback/ComIbmRequest.gif";
	protected static final String NODE_GRAPHIC_32 = "platform:/plugin/com.ibm.etools.mft.connector.loopback/icons/full/obj30/com/ibm/connector/loopback/ComIbmRequest.gif";
	
	/**
	 * Property keys, each used both in the getNodeProperties declaration and in its accessor pair;
	 * renaming one without the other leaves the accessor reading a property that was never
	 * declared.
	 */
	protected static final String PROPERTY_CONNECTORNAME = "connectorName";
	protected static final String PROPERTY_DATASRCFILELOC = "dataSourceFileLocation";
	protected static final String PROPERTY_DATASOURCE = "dataSource";
	protected static final String PROPERTY_OPERATION = "operation";
	protected static final String PROPERTY_OBJECT = "object";
	protected static final String PROPERTY_SECURITYIDENTITY = "securityIdentity";	
	protected static final String PROPERTY_TIMEOUTMILLISECONDS = "timeoutMilliseconds";
	protected static final String PROPERTY_DATALOCATION = "dataLocation";
	protected static final String PROPERTY_OUTPUTDATALOCATION = "outputDataLocation";	
	protected static final String PROPERTY_COPYTOLOCALENV = "copyToLocalEnv";
	protected static final String PROPERTY_MESSAGEDOMAINPROPERTY = "messageDomainProperty";
	protected static final String PROPERTY_MESSAGESETPROPERTY = "messageSetProperty";
	protected static final String PROPERTY_MESSAGETYPEPROPERTY = "messageTypeProperty";
	protected static final String PROPERTY_MESSAGEFORMATPROPERTY = "messageFormatProperty";
	
	/**
	 * Inner, not static, so each table belongs to one node instance; the private constructor means
	 * only the enclosing node can build one, which its constructor does once.
	 */
	public class EventXMLDocTable extends NodePropertyTable{
		
		private static final long serialVersionUID = 1L;
		protected static final String TABLE_NAME = "eventXMLDoc";
		
		private EventXMLDocTable() {
			this.name = EventXMLDocTable.TABLE_NAME;
		}
		
		public Vector<Row> getRows() {
			return super.getRows();
		}

		/**
		 * The new Row is not added to the table; the caller must pass it to addRow for it to
		 * appear in getRows.
		 */
		public Row createRow(){
			return new Row();
		}
		
		public void addRow(Row row){
			rows.add(row);
		}
		
		public void removeRow(Row row){
			rows.remove(row);
		}
	}
		
	/**
	 * Hand-written enumeration with four shared instances; setOperation stores an instance's value
	 * string and getOperation maps the stored string back to an instance.
	 */
	public static class ENUM_LOOPBACKREQUEST_OPERATION {

		private String value;

		public final static ENUM_LOOPBACKREQUEST_OPERATION create = new ENUM_LOOPBACKREQUEST_OPERATION("create");
		public final static ENUM_LOOPBACKREQUEST_OPERATION retrieve = new ENUM_LOOPBACKREQUEST_OPERATION("retrieve");
		public final static ENUM_LOOPBACKREQUEST_OPERATION update = new ENUM_LOOPBACKREQUEST_OPERATION("update");
		public final static ENUM_LOOPBACKREQUEST_OPERATION delete = new ENUM_LOOPBACKREQUEST_OPERATION("delete");

		protected ENUM_LOOPBACKREQUEST_OPERATION(String value) {
			this.value = value;
		}
		
		public String toString() {
			return value;
		}
		
		/**
		 * Starts from create and replaces it only on an exact, case-sensitive match, so "update"
		 * gives update while "Update", "", null or any unknown string all give create.
		 */
		protected static ENUM_LOOPBACKREQUEST_OPERATION getEnumFromString(String value) {
			ENUM_LOOPBACKREQUEST_OPERATION result = create;
			if (retrieve.value.equals(value)) result = retrieve;
			if (update.value.equals(value)) result = update;
			if (delete.value.equals(value)) result = delete;
			return result;
		}
		
		/**
		 * Lists the same four strings in the same order as the constants above; keep both in step
		 * when adding an operation.
		 */
		static public String[] values = { "create", "retrieve", "update", "delete", };
		
	};
	
	/**
	 * Declares each property's name, usage, a flag, type and default, plus an editor or compiler
	 * class where given. The defaults are connectorName "iib-loopback-connector", operation
	 * "create", timeoutMilliseconds "120000", dataLocation "$Body", outputDataLocation
	 * "$OutputRoot", copyToLocalEnv "true" and messageDomainProperty "JSON"; entries with null
	 * have no default.
	 */
	protected NodeProperty [] getNodeProperties() {
		NodeProperty[] nps = {
			new NodeProperty(PROPERTY_CONNECTORNAME, NodeProperty.Usage.MANDATORY, false, NodeProperty.Type.STRING, "iib-loopback-connector", "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_DATASRCFILELOC, NodeProperty.Usage.MANDATORY, true, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_DATASOURCE, NodeProperty.Usage.MANDATORY, true, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_OPERATION, NodeProperty.Usage.OPTIONAL, false, NodeProperty.Type.ENUMERATION, "create", ENUM_LOOPBACKREQUEST_OPERATION.class, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_OBJECT, NodeProperty.Usage.MANDATORY, false, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_SECURITYIDENTITY, NodeProperty.Usage.OPTIONAL, true, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_TIMEOUTMILLISECONDS, NodeProperty.Usage.OPTIONAL, true, NodeProperty.Type.INTEGER, "120000", "", "com.ibm.etools.mft.ibmnodes.editors.NonZeroPositiveIntegerPropertyEditor", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_DATALOCATION, NodeProperty.Usage.MANDATORY, false, NodeProperty.Type.STRING, "$Body", "", "com.ibm.etools.mft.ibmnodes.editors.xpath.XPathReadOnlyPropertyEditor", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_OUTPUTDATALOCATION, NodeProperty.Usage.MANDATORY, false, NodeProperty.Type.STRING, "$OutputRoot", "", "com.ibm.etools.mft.ibmnodes.editors.lang.mixed.MixedXPathESQLReadWritePropertyEditor", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_COPYTOLOCALENV, NodeProperty.Usage.OPTIONAL, false, NodeProperty.Type.BOOLEAN, "true", "com.ibm.etools.mft.ibmnodes.compilers.BooleanPropertyCompiler", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_MESSAGEDOMAINPROPERTY, NodeProperty.Usage.OPTIONAL, false, NodeProperty.Type.STRING, "JSON", "", "com.ibm.etools.mft.ibmnodes.editors.MRMessageDomainPropertyEditor", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_MESSAGESETPROPERTY, NodeProperty.Usage.OPTIONAL, false, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_MESSAGETYPEPROPERTY, NodeProperty.Usage.OPTIONAL, false, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
			new NodeProperty(PROPERTY_MESSAGEFORMATPROPERTY, NodeProperty.Usage.OPTIONAL, false, NodeProperty.Type.STRING, null, "", "", "com/ibm/connector/loopback/ComIbmRequest", "com.ibm.etools.mft.connector.loopback"),
		};	
		return nps;
	}	
	
	/**
	 * Row type used by EventXMLDocTable; it has an empty name and declares no properties of its
	 * own.
	 */
	public class Row extends NodePropertyRow {

		private static final long serialVersionUID = 1L;
		protected static final String ROW_NAME = "";

		private Row() {
			this.name = Row.ROW_NAME;
			// Uses Row's own getNodeProperties, which returns an empty array, so each row carries
			// no columns.
			this.nodeProperties = this.getNodeProperties();
		}	
		
		protected NodeProperty [] getNodeProperties() {
			NodeProperty [] nps = {
			};	
			return nps;
		}	
		
	}

	/**
	 * Scans the tables in order and returns the first EventXMLDocTable; null only results if no
	 * such table remains in the list.
	 */
	public EventXMLDocTable getEventXMLDocTable(){
		for(int i=0; i < nodePropertyTables.size(); i++) {
			 Object o = nodePropertyTables.get(i);
			 if (o instanceof EventXMLDocTable){
				 return (EventXMLDocTable) nodePropertyTables.get(i);
			 }
		 }
		
		return null;
	}
	
	public LoopbackRequestNode(){
		super();
		
		// Without this table getEventXMLDocTable would return null for a freshly built node.
		nodePropertyTables.add(new EventXMLDocTable());
	}
	
	/**
	 * Initialised as an instance field, so it exists before the constructor body runs;
	 * getInputTerminals wraps it in a new array on each call.
	 */
	public final InputTerminal INPUT_TERMINAL_IN = new InputTerminal(this,"InTerminal.in");
	
	public InputTerminal[] getInputTerminals() {
		InputTerminal[] input = {
			INPUT_TERMINAL_IN
		};	
		return input;
	}
	
	/**
	 * Two outputs, "out" and "failure"; getOutputTerminals returns them in that order in a new
	 * array on each call.
	 */
	public final OutputTerminal OUTPUT_TERMINAL_OUT = new OutputTerminal(this,"OutTerminal.out");
	public final OutputTerminal OUTPUT_TERMINAL_FAILURE = new OutputTerminal(this,"OutTerminal.failure");
	
	public OutputTerminal[] getOutputTerminals() {
		OutputTerminal[] output = {
			OUTPUT_TERMINAL_OUT,
			OUTPUT_TERMINAL_FAILURE
		};	
		return output;
	}
	
	public String getTypeName() 
		{ return NODE_TYPE_NAME;  }

	protected String getGraphic16() 
		{ return NODE_GRAPHIC_16;  }

	protected String getGraphic32() 
		{ return NODE_GRAPHIC_32;  }
	
	/**
	 * Setters return this, so a node can be configured in one expression, such as new
	 * LoopbackRequestNode().setObject("x").setDataSource("y").
	 */
	public LoopbackRequestNode setConnectorName(String propValue) {
		setProperty(PROPERTY_CONNECTORNAME, propValue);
		return this;
	}

	public String getConnectorName() {
		return (String)getPropertyValue(PROPERTY_CONNECTORNAME);	
	}

	public LoopbackRequestNode setDataSourceFileLocation(String propValue) {
		setProperty(PROPERTY_DATASRCFILELOC, propValue);
		return this;
	}

	public String getDataSourceFileLocation() {
		return (String)getPropertyValue(PROPERTY_DATASRCFILELOC);	
	}

	public LoopbackRequestNode setDataSource(String propValue) {
		setProperty(PROPERTY_DATASOURCE, propValue);
		return this;
	}

	public String getDataSource() {
		return (String)getPropertyValue(PROPERTY_DATASOURCE);	
	}

	/**
	 * Stores the constant's name rather than the object; a null argument throws
	 * NullPointerException before anything is stored.
	 */
	public LoopbackRequestNode setOperation(ENUM_LOOPBACKREQUEST_OPERATION propValue) {
		setProperty(PROPERTY_OPERATION, propValue.toString());
		return this;
	}

	public ENUM_LOOPBACKREQUEST_OPERATION getOperation() {
		// Any stored string that is not one of the four names reads back as create, so an
		// unrecognised value cannot be told apart from create here.
		return ENUM_LOOPBACKREQUEST_OPERATION.getEnumFromString((String)getPropertyValue(PROPERTY_OPERATION));	
	}

	public LoopbackRequestNode setObject(String propValue) {
		setProperty(PROPERTY_OBJECT, propValue);
		return this;
	}

	public String getObject() {
		return (String)getPropertyValue(PROPERTY_OBJECT);	
	}

	public LoopbackRequestNode setSecurityIdentity(String propValue) {
		setProperty(PROPERTY_SECURITYIDENTITY, propValue);
		return this;
	}

	public String getSecurityIdentity() {
		return (String)getPropertyValue(PROPERTY_SECURITYIDENTITY);	
	}

	/**
	 * Stores the decimal text, so 30000 becomes "30000", matching the string default "120000".
	 */
	public LoopbackRequestNode setTimeoutMilliseconds(int propValue) {
		setProperty(PROPERTY_TIMEOUTMILLISECONDS, Integer.toString(propValue));
		return this;
	}

	public int getTimeoutMilliseconds() {
		// Parses the stored text and unboxes it; a value that is not a decimal integer, such as
		// "2m", throws NumberFormatException here rather than when it was set.
		return Integer.valueOf((String)getPropertyValue(PROPERTY_TIMEOUTMILLISECONDS));	
	}

	public LoopbackRequestNode setDataLocation(String propValue) {
		setProperty(PROPERTY_DATALOCATION, propValue);
		return this;
	}

	public String getDataLocation() {
		return (String)getPropertyValue(PROPERTY_DATALOCATION);	
	}

	public LoopbackRequestNode setOutputDataLocation(String propValue) {
		setProperty(PROPERTY_OUTPUTDATALOCATION, propValue);
		return this;
	}

	public String getOutputDataLocation() {
		return (String)getPropertyValue(PROPERTY_OUTPUTDATALOCATION);	
	}

	/**
	 * Stores "true" or "false", the same form as the declared default "true".
	 */
	public LoopbackRequestNode setCopyToLocalEnv(boolean propValue) {
		setProperty(PROPERTY_COPYTOLOCALENV, String.valueOf(propValue));
		return this;
	}

	public boolean getCopyToLocalEnv() {
		// Exact, case-sensitive comparison with "true": "TRUE" or any other text reads back as
		// false.
		if (getPropertyValue(PROPERTY_COPYTOLOCALENV).equals("true")) return true;
		return false;	
	}

	public LoopbackRequestNode setMessageDomainProperty(String propValue) {
		setProperty(PROPERTY_MESSAGEDOMAINPROPERTY, propValue);
		return this;
	}

	public String getMessageDomainProperty() {
		return (String)getPropertyValue(PROPERTY_MESSAGEDOMAINPROPERTY);	
	}

	public LoopbackRequestNode setMessageSetProperty(String propValue) {
		setProperty(PROPERTY_MESSAGESETPROPERTY, propValue);
		return this;
	}

	public String getMessageSetProperty() {
		return (String)getPropertyValue(PROPERTY_MESSAGESETPROPERTY);	
	}

	public LoopbackRequestNode setMessageTypeProperty(String propValue) {
		setProperty(PROPERTY_MESSAGETYPEPROPERTY, propValue);
		return this;
	}

	public String getMessageTypeProperty() {
		return (String)getPropertyValue(PROPERTY_MESSAGETYPEPROPERTY);	
	}

	public LoopbackRequestNode setMessageFormatProperty(String propValue) {
		setProperty(PROPERTY_MESSAGEFORMATPROPERTY, propValue);
		return this;
	}

	public String getMessageFormatProperty() {
		return (String)getPropertyValue(PROPERTY_MESSAGEFORMATPROPERTY);	
	}
	
	/**
	 * Falls back to "Loopback Request" when the inherited name is null or empty, so callers always
	 * get a non-empty name.
	 */
	public String getNodeName() {
		String nodeName = super.getNodeName();
		if ((nodeName == null) || (nodeName.equals("")))
			nodeName = "Loopback Request";
		return nodeName;
	}
}

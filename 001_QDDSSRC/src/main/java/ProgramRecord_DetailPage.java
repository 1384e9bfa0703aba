import com.ibm.connector.as400.ProgramCallRecord;

/**
 * This class represents the structure of a Record used for input or output
 * to a program call.
 */
public class ProgramRecord_DetailPage extends ProgramCallRecord {

	/**
	 * Gets the PRODNO property value.
	 */
	public java.math.BigDecimal getPRODNO() {
		// Every key has the form "DetailPage.<field>". The stored value is cast, so a value of
		// another type throws ClassCastException.
		return (java.math.BigDecimal)getValue(_strParentField + ".PRODNO");
	}

	/**
	 * Sets the PRODNO property value.
	 */
	public void setPRODNO(java.math.BigDecimal PRODNO) {
		// PRODNO is the only field with a setter; all other fields are read-only, filled from the
		// program's output.
		setValue(_strParentField + ".PRODNO", PRODNO);
	}

	/**
	 * Gets the PRODNAME property value.
	 */
	public java.lang.String getPRODNAME() {
		return (java.lang.String)getValue(_strParentField + ".PRODNAME");
	}

	/**
	 * Gets the COLOR property value.
	 */
	public java.lang.String getCOLOR() {
		return (java.lang.String)getValue(_strParentField + ".COLOR");
	}

	/**
	 * Gets the RPRICE property value.
	 */
	public java.math.BigDecimal getRPRICE() {
		return (java.math.BigDecimal)getValue(_strParentField + ".RPRICE");
	}

	/**
	 * Gets the IMAGE property value.
	 */
	public java.lang.String getIMAGE() {
		return (java.lang.String)getValue(_strParentField + ".IMAGE");
	}

	/**
	 * Gets the STYLE property value.
	 */
	public java.lang.String getSTYLE() {
		return (java.lang.String)getValue(_strParentField + ".STYLE");
	}

	/**
	 * Gets the SQTY property value.
	 */
	public java.math.BigDecimal getSQTY() {
		return (java.math.BigDecimal)getValue(_strParentField + ".SQTY");
	}

	/**
	 * Gets the MQTY property value.
	 */
	public java.math.BigDecimal getMQTY() {
		return (java.math.BigDecimal)getValue(_strParentField + ".MQTY");
	}

	/**
	 * Gets the LQTY property value.
	 */
	public java.math.BigDecimal getLQTY() {
		return (java.math.BigDecimal)getValue(_strParentField + ".LQTY");
	}

	/**
	 * Gets the XLQTY property value.
	 */
	public java.math.BigDecimal getXLQTY() {
		return (java.math.BigDecimal)getValue(_strParentField + ".XLQTY");
	}

	/**
	 * Gets the XXLQTY property value.
	 */
	public java.math.BigDecimal getXXLQTY() {
		return (java.math.BigDecimal)getValue(_strParentField + ".XXLQTY");
	}

	/**
	 * The prefix shared by all field keys; each getter and setter builds its key from it.
	 */
	private String _strParentField = "DetailPage";
}

package com.ibm.doc.util;

import com.ibm.doc.base.DocHField;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

public final class DocTestData {
	public final static String NULLFILE = "nullfile";		// used for reading a null file
	public final static String GILSP = "sp.txt";
	public final static String ENTE = "ente.xml";
	public final static String HTML =".html";
	public final static String HTMLXML =".html.xml";
	public final static String DCFDOC = "dcfdoc.xml";
	public final static String DCFOXML = "dcfout.xml";
	public final static String DCFLINES ="dcflines.txt";
	public final static String DCFLC ="LC.txt";	// saved fully unprocessed input file
	public final static String FILEL ="filelist"; // list
	public final static String LC ="lc.txt";		// line commands
	public final static String TXT_ENTE ="<EnTe>-File created in.........: ";
	public final static String TXT_DCFD = "<DCFDocument>-File created in..: ";
	public final static String TXT_HTML = "<HTML>-File created in.........: ";
	public final static String TXT_XTML = "<HTML/XML>-File created in.....: ";
	public final static String TXT_DCFS = "<DCFSave>-File created in......: ";
	public final static String TXT_DCFL = "<DCFLines>-File created in.....: ";
	public final static String TXT_LC = "<Line commands>-File created in: ";
	/**
	 * The switch in setInputFile reads the first byte through Byte.intValue(), which sign-extends,
	 * so each BOM byte constant is the negative int form: 0xFF becomes 0xFFFFFFFF and 0xEF becomes
	 * 0xFFFFFFEF. Only that first byte is compared, so any file whose first byte is zero takes
	 * this case.
	 */
	private final static int BOMUTF32BIG = 0x00000;  // first byte of a UTF-32 big endian BOM
	private final static int BOMUTFXLITTLE = 0xFFFFFFFF;  // first byte of a little endian BOM
	private final static int BOMUTF16BIG = 0xFFFFFFFE;  // first byte of a UTF-16 big endian BOM
	private final static int BOMUTF8 = 0xFFFFFFEF;  // first byte of a UTF-8 BOM
	private final byte[] UTF8_BYTES = {(byte)0xEF, (byte)0xBB,(byte)0xBF}; // begin with these
	private final byte[] UTF16_BYTES = {(byte)0xFF, (byte)0xFE}; // begin with these
	private final static int BOMUTF32LEN = 4; // both BOM types are the same length
	private final static int BOMUTF16LEN = 2; // starts with ff then fe or fe then ff
	private final static int BOMUTF8LEN = 3; // All bytes are ef bb bf
	private final static String LINE = "<Line>";
	private final static String ELINE = "</Line>";
	private final static char CAPOS = '\'';
	private final static char CAMP = '&';
	private final static char CLT = '<';
	private final static char CGT = '>';
	private final static char CQUOT = '\"';
	private final static String EAPOS = "&apos;";
	private final static String EAMP = "&amp;";
	private final static String ELT = "&lt;";
	private final static String EGT = "&gt;";
	private final static String EQUOT = "&quot;";
	
	private File mInFile = null;
	private int miInputlen=0;
	private File mOutFile = null;
	private FileInputStream mFInput = null;
	private FileOutputStream mFOutput = null;
	private java.io.PrintWriter mPw;
	private InputStreamReader misr;
	private OutputStreamWriter mosw;
	private int miBytes = 0;
	private String msinData = null;
	private String msoutData = null;
	private byte[] mBuffer = null;
	private char[] mcBuf;
	private boolean mbDataAvailable = false;
	private String msLineSep=null;
	private String msEncoding = "UTF-8"; // default encoding
	private int miLineSepLen=0; // length of msLineSep
	private Hashtable mDefinedGML = null;
	private Hashtable mUndefinedGML = null;
	private Hashtable mDefinedDCF = null;
	private Hashtable mUndefinedDCF = null;

	public DocTestData() {
		msLineSep = System.getProperty("line.separator");
		miLineSepLen = msLineSep.length();
		
	}
	
	/**
	 * @param fileName name of file to delete
	 * @return true if it was deleted
	 */
	public static boolean deleteFile(String fileName) {
		File delFile;
		boolean param=false;
		try {
			delFile = new File(fileName);
			if (delFile.exists()) {
				param = delFile.delete(); // Attempt the delete

			}
			else { 
				System.out.println(fileName + " does not exist");;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		if (param) {
			System.out.println("Successful delete of " + fileName);
		}
		else {
			System.out.println("Delete of " + fileName +" failed");
		}

		return param;
	}
	
	/**
	 * Returns null when the path is missing or not a directory.
	 */
	public static String[] getDirContents(String directory) {
		
		File fileroot = null;
		String [] entries = null;
		int ilen = 0;
		try {
			fileroot = new File(directory); //dirctory name can be a full or relative path
			if (fileroot.exists() && fileroot.isDirectory()) {
				entries = fileroot.list(); // Either a file or directory
				ilen = entries.length;
				for(int i=0;i<ilen;i++) {
					System.out.println(entries[i]);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return entries;
	}
		
// Clean up routine to delete all files in a directory
	public static int clearDir(String directory) {
		int count=0; // successful deletes

		File dirFile = new File(directory);
		
		if (dirFile.exists() && dirFile.isDirectory()) {
			File [] files = dirFile.listFiles();
			for(File file : files ) {
				if(file.isFile()) {
					try {
						boolean param = file.delete();
						if (param) count++;
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}		

		System.out.println(count + " files deleted from "+directory);
		return count;
	}
	
	public String returnStringContent() {
		return msinData;
	}
	
	public void setEncoding(String encoding) {
		msEncoding = encoding;
	}
	
	public boolean setInputFile(String infilename) {
		int start = 0;
		boolean result = false;
		mInFile = new File(infilename);
		try {
			mFInput = new FileInputStream(mInFile);
			misr = new InputStreamReader(mFInput);
			// available() is taken as the whole file size and read in one call. On an empty file
			// mBuffer[0] throws, so the method returns false and no data is marked available.
			miBytes = mFInput.available();
			mBuffer = new byte[miBytes];
			mFInput.read(mBuffer);
			// With no UTF-8 or UTF-16 little endian BOM, bytes are decoded one byte per char. A file of EF BB BF 61 62 63
			// skips 3 bytes and yields "abc", so getInputLen() gives 3.
			String encoding = "ISO-8859-1"; // used unless a UTF-8 or UTF-16 little endian BOM is found
			Byte bByte;
			bByte = new Byte(mBuffer[0]);
			// skip the byte order mark, if any
			switch (bByte.intValue()) {
			case BOMUTF32BIG: {
				start = BOMUTF32LEN;
				break;
			}
			case BOMUTFXLITTLE: {
				if (miBytes >= BOMUTF32LEN && mBuffer[2] == 0 && mBuffer[3] == 0) {
					start = BOMUTF32LEN;
				} else {
					encoding = "UTF-16LE";
					start = BOMUTF16LEN;
				}
				break;
			}
			case BOMUTF16BIG: {
				start = BOMUTF16LEN;
				break;
			}
			case BOMUTF8: {
				encoding = "UTF-8";
				start = BOMUTF8LEN;
				break;
			}
				
			}
			// The data starts after the skipped BOM bytes, so start must not exceed miBytes.
			msinData = new String(mBuffer, start, miBytes-start, encoding);
			miInputlen = msinData.length();
			mbDataAvailable = true;
			result = true;
		} catch (Exception e) {
			mbDataAvailable = false;
			result = false;
		} finally {
			try {
				if (mFInput != null) mFInput.close();
			} catch (Exception e) {
				// nothing more to do
			}
		}
		return result;
	}
	
	/**
	 * @return length of the input data read
	 */
	public int getInputLen() {

		return miInputlen;
	}
	
	/**
	 
	 * @return if true, then it was opened
	 */
	public boolean setOutputFile(String outfilename) {
		boolean param = false;
		
		mOutFile = new File(outfilename);
		try {
			mFOutput = new FileOutputStream(mOutFile); // open for write 

			param = true;
		} catch (Exception e) {
			param= false;
		}
		return param;
	}
	
	/**
	 * For creating a report file
	 * @param outfilename
	 * @return if true, then it was opened
	 */
	public boolean setListOutput(String outfilename) {
		boolean param = false;
		try {
			mPw = new java.io.PrintWriter(new java.io.BufferedWriter(new java.io.FileWriter(outfilename)));
			param = true;
			
		} catch (Exception e) {
			param = false;
			e.printStackTrace();
		}
		return param;
	}
	
	/**
	 * For creating a report file or other debugging list
	 * @param line: Text or file name
	 * @return if true, then the line was added successfully
	 */
	public boolean add2List(String line) {
		boolean param  = false;
		try {
			mPw.println(line);
			param = true;
		} catch (Exception e) {
			param  = false;
			e.printStackTrace();
		}
		return param;
	}
	
	/**
	 * clean up processing for creating a report
	 * @return if true, then it was flushed and closed and successful
	 */
	public boolean closeList() {
		boolean param = false;
		try {
			// Flush before close so buffered report lines reach the file.
			mPw.flush();
			mPw.close();
			param = true;;
		} catch (Exception e) {
			param  = false;
			e.printStackTrace();
		}
		return param;
	}

	/**
	 * Requires a prior successful setOutputFile. The stream is closed after one write, so a second
	 * call without reopening returns false.
	 */
	public boolean writeData(String data) {
		boolean status = false;
		try {
			// Since we are saving as UTF-8 the BOM must be added.
			mFOutput.write(UTF8_BYTES); // prepend the Byte order mark
			mFOutput.write(data.getBytes("UTF-8"));
			mFOutput.close(); // close when done
			status=true;
		} catch (Exception e) {
			status=false;
		}
		return status;
	}
	
	/**
	 * Writes FF FE followed by UTF-16LE bytes, so "A" becomes FF FE 41 00. Closes the stream like
	 * writeData.
	 */
	public boolean writeData16(String data) {
		boolean status = false;
		try {
			// Write as UTF-16 little endian with its BOM
			mFOutput.write(UTF16_BYTES);
			mFOutput.write(data.getBytes("UTF-16LE"));
			mFOutput.close(); // close when done
			status=true;
		} catch (Exception e) {
			status=false;
		}
		return status;
	}
	
	/*
	 * Subroutine to read the file and return the XML-ized data
	 */
	public String returnLineXML() {
		String sLine=null;
		int i = 0;
		int startx=0;
		StringBuffer sb = new StringBuffer();
		int iinputlen = msinData.length();
		// Loop ends once indexOf finds no further separator.
		while (i > -1) {
			i = msinData.indexOf(msLineSep, startx);
			if (i > -1) {
				sLine = msinData.substring(startx, i);
				sLine = stripTrailingWhite(sLine);
				sb.append(LINE);
				sb.append(hostEscape(sLine));
				sb.append(ELINE);
				startx=i+miLineSepLen;
			}
		}
		// Keeps the text after the last separator when there is any.
		if (startx<iinputlen) {
			sLine = msinData.substring(startx,iinputlen);
			sLine = stripTrailingWhite(sLine);
			sb.append(LINE);
			sb.append(hostEscape(sLine));
			sb.append(ELINE);
		}
		return sb.toString();
	}
	
	/**
	 * Replaces the five XML special characters with entities so the text can sit inside <Line>
	 * elements.
	 */
	private String hostEscape(String sline) {
		int i = 0;
		int len = sline.length();
		char[] cbase = sline.toCharArray();
		StringBuffer sb = new StringBuffer(len*2);
		for (i=0;i<len;i++) {
			char c = cbase[i];
			switch(c) {
			case CQUOT: {
				sb.append(EQUOT);
				break;
			}
			case CAPOS: {
				sb.append(EAPOS);
				break;
			}
			case CAMP: {
				sb.append(EAMP);
				break;
			}
			case CGT: {
				sb.append(EGT);
				break;
			}
			case CLT: {
				sb.append(ELT);
				break;
			}
			default:
				sb.append(c);// no escaping
				
			}
		}
		return sb.toString();
	}
	
	/*
	 * Create the necessary HTML file to launch edit for the the .html file
	 * specified.
	 */
	public static final String SHOWEDI1="<!doctype html public \"-//w3c//dtd html 4.0//en\"><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\"> <title>Document Connect for ASF Native Editor Test</title><script language=\"JavaScript\">g_origname = \"";
	public static final String SHOWEDI2="\";</script><SCRIPT src=\"../../www/javascript/showedit.js\"></SCRIPT><frameset  onload=\"fnObtainName()\" rows=\"5%,95%\" border=\"1\" frameborder=\"1\" framespacing=\"1\"><frame src=\"\"  name=\"main\" noresize><frameset rows=\"50%,50%\" frameborder=\"1\"><frame src=\"../../www/html/ediobject0.htm\" name=\"editor\"><frameset cols=\"50%,50%\"><frame src=\"text.txt\"><frame src=\"text.txtdcflines.txt\"></frameset></frameset></frameset></html>";

	public static final String SHOWEDIT_NAME = "showedit.html";
	/**
	 *  Create a file that puts up the frame for editing a file
	 */
	public void writeshowEditHTML(String infilename) {
		StringBuffer sb = new StringBuffer();
		StringBuffer outdir = new StringBuffer();
		String soutput = null;
		String sinput = null;
		// Splits at the last backslash, else the last slash. With neither, i is -1, so
		// showedit.html goes to the current directory and the whole name is used.
		int i = infilename.lastIndexOf('\\');
		if (i==-1) { // could pick up at UNIX file format
			i = infilename.lastIndexOf('/');
		}
		soutput = infilename.substring(0, i+1);
		sinput = infilename.substring(1+i);
		outdir.append(soutput);
		outdir.append(SHOWEDIT_NAME);
		this.setOutputFile(outdir.toString());
		sb.append(SHOWEDI1);
		// The file name lands inside the JavaScript string that SHOWEDI1 opens with a quote and
		// SHOWEDI2 closes.
		sb.append(sinput);
		sb.append(SHOWEDI2);
		this.writeData(sb.toString());
	}
	/**
	 * remove trailing spaces
	 * @param in the line to strip
	 * @return the line with leading spaces kept and trailing white space removed
	 */
	public static final String stripTrailingWhite(String in) {
		StringBuffer sb = new StringBuffer();
		boolean lead = true;
		int i = 0;
		int len = in.length();
		if (len > 0)  {
			while (lead && (i<len)) {
				if (in.charAt(i)==' ') {
					sb.append(' ');
					i++;
				}
				else lead = false;
			}
			int end = len;
			while (end > i && in.charAt(end-1) <= ' ') end--;
			sb.append(in.substring(i, end)); // done
		}
		else sb.append(in);
		return sb.toString();
	}
	/**
	 * Set up the hashtables for statistics
	 *
	 */
	public void setupStatistics() {
		mDefinedGML = new Hashtable();
		mUndefinedGML = new Hashtable();
		mDefinedDCF = new Hashtable();
		mUndefinedDCF = new Hashtable();
	}
	public void addDefinedGML(String key) {
		addAny(key, mDefinedGML);
	}
	public void addUndefinedGML(String key) {
		addAny(key,mUndefinedGML);
	}
	public void addDefinedDCF(String key) {
		addAny(key,mDefinedDCF);
	}
	public void addUndefinedDCF(String key) {
		addAny(key,mUndefinedDCF);
	}
	
	/**
	 * Keys are upper-cased with the default locale, so "p" and "P" count together. A new entry
	 * starts at 0 and is bumped to 1.
	 */
	private void addAny(String in, Hashtable ht) {
		String key = in.toUpperCase();
		Hashentry hs = (Hashentry)ht.get(key);
		if (hs==null) {
			hs = new Hashentry(key);
		}
		hs.bumpOccurs();
		ht.put(key, hs);
	}
	/**
	 * Print out all of the hashtables
	 *
	 */
	public void printStatistics() {

		DocLogger logger = DocLogger.getInstance();
		logger.log("DOC5000I", new String[]{"**DCF Controls and GML Tags Statistics"}, this);
		System.out.println("**DCF Controls and GML Tags Statistics");
		
		this.printhtStats("**Defined DCF Controls   **", mDefinedDCF);
		this.printhtStats("**Defined GML Tags       **", mDefinedGML);
		this.printhtStats("**Undefined DCF Controls **", mUndefinedDCF);
		this.printhtStats("**Undefined GML Tags     **", mUndefinedGML);
	}
	
	/**
	 * Hashtable enumeration order is unspecified, so report lines are not sorted.
	 */
	private void printhtStats(String header, Hashtable ht) {
		Hashentry hen;
		DocLogger logger = DocLogger.getInstance();
		String report = null;
		System.out.println(header);
		logger.log("DOC5000I", new String[]{header}, this);
		Enumeration eNum = ht.elements();
		
		while (eNum.hasMoreElements()) {
			hen = (Hashentry)eNum.nextElement();
			report= hen.getStatRecord();
			System.out.println(report);
			logger.log("DOC5000I", new String[]{report}, this);
		}
		
	}
	
	private class Hashentry {
		private String msControl=null;
		private int miOccurs=0;
		
		public Hashentry(String s) {
			msControl = s;
			miOccurs = 0;
		}
		public void bumpOccurs() {
			miOccurs++;
		}
		
		public String getStatRecord() {
			StringBuffer sb = new StringBuffer();
			// Name padded by DocHField.padRight with blanks to width 20, followed directly by the
			// count.
			sb.append(DocHField.padRight(msControl, ' ', 20));
			sb.append(miOccurs);
			return sb.toString();
		}
	}
}

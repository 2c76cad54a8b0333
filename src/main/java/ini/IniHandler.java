/*
 * Reads and writes key=value lines grouped under [section] headers in one text file, whose name
 * the constructor checks once and keeps in m_FileName. The getters find a line through
 * searchCorrectLine, split it at the first "=" with seekKeyvalueIndex and parse the rest. They
 * throw EmptyIniStringException for a missing key, a bad value or an IOException. The addTo
 * overloads either rewrite an existing line through a ".tmp" copy moved over the file, or append a
 * missing section and insert a missing key right after its header. Each call opens and closes the
 * file again; only the file name is kept between calls.
 */
package ini;

import exceptions.EmptyIniStringException;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import res.Utils;

public class IniHandler {
	/**
	 * Path of the ini file, or null when the constructor could not create or read it; each method
	 * checks for null before touching the file.
	 */
	private String m_FileName = null;
	
	/**
	 * A missing file is created empty, and the name is dropped if createNewFile returns false. If
	 * createNewFile throws, the name is kept, and later reads of the absent file end in the
	 * IOException paths. An existing file that can't be read triggers Utils.accessRightsPromt and
	 * drops the name.
	 */
	public IniHandler(String fileName) {
		m_FileName = fileName;
		File file = new File(fileName);
		if (!file.exists() || !file.canRead()) {
			if (!file.exists()) { 
				try {
					if (!file.createNewFile()) {
						System.out.println("ERROR: File does not exist. Could not create new file: " + fileName);
						m_FileName = null;
					}
				} catch (Exception e) {
					System.out.println("ERROR: file.createNewFile throws: " + e.getMessage());
				}
			}
			else {
				System.out.println("ERROR: No access rights to the file: " + file);
				Utils.accessRightsPromt(fileName);
				m_FileName = null;
			}
		}
	}
	
	/**
	 * Finds the first line starting with "[section]" and checks the following lines for a line of
	 * key. Only that first matching section is examined, because the outer loop breaks after the
	 * inner scan. An IOException is printed and gives false.
	 */
	public boolean isKey(String section, String key) {
		boolean retVal = false;
		try {
			if (m_FileName != null) {
				FileInputStream fstream = new FileInputStream(m_FileName);
				DataInputStream in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				String strLine = "";
				while((strLine = br.readLine()) != null) {
					// The header is compared at column 0 over its own length only, so "[Main] ;
					// note" matches "[Main]" but "  [Main]" does not.
					String testString = "[" + section + "]";
					if (strLine.regionMatches(0, testString, 0, testString.length())) {
						do {
							if ((strLine = br.readLine()) != null) {
								// The scan ends at the next section, like searchCorrectLine's.
								if (isKeyLine(strLine, key)) {
									retVal = true;
									break;
								}
								else if (strLine.contains("[")) {
									break;
								}
							}
							else {
								// End of file inside the section: the streams are closed here
								// because this return skips the closes below.
								br.close();
								in.close();
								return retVal;
							}
						} while (true);
						break;
					}
				}
				// Close the input stream
				br.close();
				in.close();
			}
		} catch (IOException e) {
			System.out.println("isKey(" + section + ", " + key + ") throws");
			e.printStackTrace();
		}	
		return retVal;
	}	
	
	/**
	 * Stores value as "key=1" or "key=0". An existing line is rewritten through
	 * saveLineToIniFile(section, key, line). When searchCorrectLine finds nothing, the section is
	 * appended if absent, the key is inserted after its header, and true is returned unless an
	 * IOException escapes.
	 */
	public boolean addTo(String section, String key, boolean value) {
		boolean retVal = false;
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine != null) {
				// The index points just past the first "=", e.g. 5 for "Flag=1", so the value read
				// is "1".
				int keyIndex = seekKeyvalueIndex(strLine);
				String keyValue = strLine.substring(keyIndex);
				if (keyValue.length() > 1) {
					keyValue.replaceAll(" ", "");
				}
				if (keyValue == "1" && value || 
					keyValue == "0" && !value) {
					retVal = true;
				}
				else {
					String lineToSave = null;
					if (value)
						lineToSave = key + "=1";
					else
						lineToSave = key + "=0";
					// value must be changed
					if (saveLineToIniFile(section, key, lineToSave)) {
						retVal = true;
					}
					else {
						retVal = false;
						System.out.println("ERROR: addTo(" + section + ", " + key + ", " + value + " not successful. saveToIniFile returns false");
					}
				}
			}
			else {// search returns null: nor section, nor key are in the file	
				// A null search means the section or the key is missing. writeMissingSection has
				// to run first so that the header exists when writeMissingKeyAndValue inserts the
				// key after it.
				System.out.println("NOTE: Section: " + section + " or key: " + key + " is missing. Check and write.");
				
				// provide section and/or key and value if missing	
				writeMissingSection(section);
				
				// For example, key "Enable" with true gives "Enable=1".
				String keyAndValue = key + (value ? "=1" : "=0");
				writeMissingKeyAndValue(section, key, keyAndValue);
				
				retVal = true;
			}
		} catch (IOException e) {
			System.out.println("addTo(" + section + ", " + key + ", " + value + ") throws");
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Same flow as the boolean overload. The line uses Java's double-to-string form, so 2.5 gives
	 * "Gain=2.5" and 3 gives "Gain=3.0".
	 */
	public boolean addTo(String section, String key, double value) {
		boolean retVal = false;
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine != null) {
				int keyIndex = seekKeyvalueIndex(strLine);
				String keyValue = strLine.substring(keyIndex);
				if (keyValue.length() > 1) {
					keyValue.replaceAll(" ", "");
				}
				if (keyValue.equals(value)) {
					retVal = true;
				}
				else {
					String lineToSave = key + "=" + value;
					// value must be changed
					if (saveLineToIniFile(section, key, lineToSave)) {
						retVal = true;
					}
					else {
						retVal = false;
						System.out.println("ERROR: addTo(" + section + ", " + key + ", " + value + " not successful. saveToIniFile returns false");
					}
				}
			}
			else { // search returns null for the line, i.e. no section or key in the file	
				System.out.println("NOTE: Section: " + section + " or key: " + key + " is missing. Check and write.");
				
				// provide section and/or key and value if missing	
				writeMissingSection(section);

				String keyAndValue = key + "=" + value;
				writeMissingKeyAndValue(section, key, keyAndValue);
				
				retVal = true;
			}
		} catch (IOException e) {
			System.out.println("addTo(" + section + ", " + key + ", " + value + ") throws");
			e.printStackTrace();
		}
		return retVal;
	}
	
		/**
		 * Same flow as the other overloads, with the int written in decimal, e.g. 7 gives
		 * "Count=7".
		 */
		public boolean addTo(String section, String key, int value) {
		boolean retVal = false;
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine != null) {
				int keyIndex = seekKeyvalueIndex(strLine);
				String keyValue = strLine.substring(keyIndex);
				if (keyValue.length() > 1) {
					keyValue.replaceAll(" ", "");
				}
				if (keyValue.equals(value)) {
					retVal = true;
				}
				else {
					String lineToSave = key + "=" + value;
					// value must be changed
					if (saveLineToIniFile(section, key, lineToSave)) {
						retVal = true;
					}
					else {
						retVal = false;
						System.out.println("ERROR: addTo(" + section + ", " + key + ", " + value + " not successful. saveToIniFile returns false");
					}
				}
			}
			else {// search returns null: nor section, nor key are in the file	
				System.out.println("NOTE: Section: " + section + " or key: " + key + " is missing. Check and write.");
				
				// provide section and/or key and value if missing	
				writeMissingSection(section);

				String keyAndValue = key + "=" + value;
				writeMissingKeyAndValue(section, key, keyAndValue);
				
				retVal = true;
			}
		} catch (IOException e) {
			System.out.println("addTo(" + section + ", " + key + ", " + value + ") throws");
			e.printStackTrace();
		}
		return retVal;
	}
		
	/**
	 * Same flow, but any Exception is caught and gives false. The value is written as given, so
	 * "a=b" makes the line "key=a=b", and it reads back as "a=b" because the split uses the first
	 * "=".
	 */
	public boolean addTo(String section, String key, String value) {
		boolean retVal = false;
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine != null) {
				int keyIndex = seekKeyvalueIndex(strLine);
				String keyValue = strLine.substring(keyIndex);
				if (keyValue.length() > 1) {
					keyValue.replaceAll(" ", "");
				}
				if (keyValue.equals(value)) {
					retVal = true;
				}
				else {
					String lineToSave = key + "=" + value;
					// value must be changed
					if (saveLineToIniFile(section, key, lineToSave)) {
						retVal = true;
					}
					else {
						retVal = false;
						System.out.println("ERROR: addTo(" + section + ", " + key + ", " + value + " not successful. saveToIniFile returns false");
					}
				}
			}
			else {// search returns null: nor section, nor key are in the file	
				System.out.println("NOTE: Section: " + section + " or key: " + key + " is missing. Check and write.");
				
				// provide section and/or key and value if missing	
				writeMissingSection(section);

				String keyAndValue = key + "=" + value;
				writeMissingKeyAndValue(section, key, keyAndValue);
				
				retVal = true;
			}
		} catch (Exception e) {
			System.out.println("addTo(" + section + ", " + key + ", " + value + ") throws");
			e.printStackTrace();
		}
		return retVal;
	}
		
	/**
	 * After spaces are removed, only the first character of the value decides. "1" and "10" give
	 * true, "0x" gives false, and anything else, including an empty value, throws
	 * EmptyIniStringException.
	 */
	public boolean getBoolKeyValue(String section, String key) throws EmptyIniStringException {
		boolean retVal = false;
		String keyValue = "";
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine == null) {
				throw new EmptyIniStringException("No key found: [" + section + "], key: " + key);
			}
			int keyIndex = seekKeyvalueIndex(strLine);
			// keyIndex equals the line length when "=" is the last character, as in "Flag=", and
			// the value is then empty.
			if (keyIndex >=0 && keyIndex < strLine.length())		// true always !isEmpty()
				keyValue = strLine.substring(keyIndex);
			else
				keyValue = "";
			keyValue = keyValue.replaceAll(" ", "");			// erase spaces in value if any
			if (!keyValue.isEmpty() && 
				 keyValue.charAt(0) == '1') 
				retVal = true;
			else if (!keyValue.isEmpty() && 
					  keyValue.charAt(0) == '0') 
				retVal = false;
			else {
				throw new EmptyIniStringException("Illegal value at [" + section + "], key: " + key + ", keyValue = " + keyValue);
			}
		} catch (IOException e) {
			System.out.println("getKey(" + section + ", " + key + ") throws IOException");
			e.printStackTrace();
			// An unreadable file gives no value, so the caller takes its default.
			throw new EmptyIniStringException(e.getMessage());
		}
		return retVal;
	}
	
	/**
	 * Spaces anywhere in the value are removed before parsing, so "1 000.5" reads as 1000.5. Any
	 * parse failure becomes EmptyIniStringException naming the cleaned value.
	 */
	public double getDoubleKeyValue(String section, String key) throws EmptyIniStringException {
		double retVal = 0.0;
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine == null) {
				throw new EmptyIniStringException("No key found: [" + section + "], key: " + key);
			}
			int keyIndex = seekKeyvalueIndex(strLine);
			String keyValue = strLine.substring(keyIndex);
			keyValue = keyValue.replaceAll(" ", "");			// erase spaces in value if any
			try { retVal = Double.parseDouble(keyValue); }
			catch (Exception e) {
				throw new EmptyIniStringException("Illegal value at [" + section + "], key: " + key + ", keyValue = " + keyValue);
			}								
		} catch (IOException e) {
			System.out.println("getDoubleKeyValue(" + section + ", " + key + ") throws IOException");
			e.printStackTrace();
			// An unreadable file gives no value, so the caller takes its default.
			throw new EmptyIniStringException(e.getMessage());
		}
		return retVal;
	}
	
	/**
	 * Works like the double getter but with Integer.parseInt, so "12 " gives 12, while "12.0" or a
	 * number beyond the int range throws EmptyIniStringException.
	 */
	public int getIntKeyValue(String section, String key) throws EmptyIniStringException {
		int retVal = 0;
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine == null) {
				throw new EmptyIniStringException("No key found: [" + section + "], key: " + key);
			}
			int keyIndex = seekKeyvalueIndex(strLine);
			String keyValue = strLine.substring(keyIndex);
			keyValue = keyValue.replaceAll(" ", "");			// erase spaces in value if any
			try { retVal = Integer.parseInt(keyValue); }
			catch (Exception e) {
				throw new EmptyIniStringException("Illegal value at [" + section + "], key: " + key + ", keyValue = " + keyValue);
			}								
		} catch (IOException e) {
			System.out.println("getIntKeyValue(" + section + ", " + key + ") throws");
			e.printStackTrace();
			// An unreadable file gives no value, so the caller takes its default.
			throw new EmptyIniStringException(e.getMessage());
		}
		return retVal;
	}
	
	/**
	 * Unlike the numeric getters, this one keeps spaces: "Name = abc" returns " abc". Only an
	 * empty value throws; a value made only of spaces is returned.
	 */
	public String getStringKeyValue(String section, String key) throws EmptyIniStringException {
		String retVal = "";
		try {
			String strLine = searchCorrectLine(section, key);
			if (strLine == null) {
				throw new EmptyIniStringException("No key found: [" + section + "], key: " + key);
			}
			int keyIndex = seekKeyvalueIndex(strLine);
			retVal = strLine.substring(keyIndex);
			if (retVal.isEmpty()) {
				throw new EmptyIniStringException("Illegal value at [" + section + "], key: " + key + ", retVal.isEmpty()");
			}								
		} catch (IOException e) {
			System.out.println("getIntKeyValue(" + section + ", " + key + ") throws IOException");
			e.printStackTrace();
			// An unreadable file gives no value, so the caller takes its default.
			throw new EmptyIniStringException(e.getMessage());
		}
		return retVal;
	}
	
	/**
	 * Reads key "Name" from sections named sect plus an index, e.g. sect "Curve" with 2 reads
	 * "Curve0" and "Curve1". A missing section or name leaves "" in that slot. With numCurves zero
	 * the loop is skipped and an empty array is returned.
	 */
	public String[] getScurves(String sect, int numCurves) {
		
		String retVal[] = new String[numCurves];
		String key = "Name";
		
		if (numCurves > 0) {
			for (int ii = 0; ii < numCurves; ii++) {	// scans scurves for name by key = "Name"
				try {
					retVal[ii] = getStringKeyValue(sect + ii, key);
				} catch (EmptyIniStringException e) {
					retVal[ii] = "";
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Returns the first line of key in the first matching section, or null. The scan stops at any
	 * line that contains "[", even one in the middle of a line.
	 */
	private String searchCorrectLine(String section, String key) throws IOException {
		String retString = null;
		if (m_FileName != null) {
			FileInputStream fstream = new FileInputStream(m_FileName);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine = null;
			while((strLine = br.readLine()) != null) {
				// Only the first section.length() + 2 characters are compared, which is the
				// bracketed name at column 0, so a header followed by more text still counts.
				if (strLine.regionMatches(0, "[" + section + "]", 0, section.length() + 2)) {
					do {
						if ((strLine = br.readLine()) != null) {
							// isKeyLine rejects longer keys, so the search for key "Gain" passes
							// over "Gain2=1" and keeps looking.
							if (isKeyLine(strLine, key)) {
								retString = strLine;
								br.close();
								in.close();
								return retString;
							}
							else if (strLine.contains("[")) {
								strLine = null;
								break;
							}
						}
						else {
							br.close();
							in.close();
							return retString;
						}
					} while (true);
					break;
				}
			}
			// Close the input stream
			br.close();
			in.close();
		}
		return retString;
	}
	
	/**
	 * Returns one past the first "=", e.g. 7 for "Offset=3". Without "=" indexOf gives -1 and the
	 * result 0 selects the whole line. Lines from searchCorrectLine always hold "=" because
	 * isKeyLine requires it.
	 */
	private int seekKeyvalueIndex(String keyvalue) {
		int retVal = keyvalue.indexOf("=");
		retVal++;	// to the first symbol to read
		return retVal;
	}
	
	/**
	 * True when line is the "key=value" line of key, not of a longer key that starts with it.
	 */
	private boolean isKeyLine(String line, String key) {
		// For key "Gain", "Gain = 2" passes because " = 2" trims to "= 2", while "Gain2=2" and "
		// Gain=2" fail.
		return line.startsWith(key) && line.substring(key.length()).trim().startsWith("=");
	}
	
	/**
	 * Rewrites the file through a ".tmp" copy. Inside the section, the first line of key is
	 * replaced with toSave. Later sections are scanned only until that replacement.
	 */
	private boolean saveLineToIniFile(String section, String key, String toSave) {
		boolean retVal = false;
		if (m_FileName != null) {
			try {
				File originalFile = new File(m_FileName);
				if (!originalFile.exists()) {
					System.out.println("ERROR: saveToIniFile, Didapi.ini file does not exist");
					originalFile.createNewFile();
				}
				// A leftover ".tmp" file from an earlier run is deleted so that the copy starts
				// empty.
				File tmpFile = new File(m_FileName + ".tmp");
				if (tmpFile.exists()) {
					tmpFile.delete();
					System.out.println("ERROR: saveToIniFile, Didapi.ini.tmp file exist already!");
				}
				tmpFile.createNewFile();
				originalFile.setWritable(true);
				tmpFile.setWritable(true);
				FileReader fileReader = new FileReader(originalFile);
				BufferedReader reader = new BufferedReader(fileReader);
				PrintWriter writer = new PrintWriter(new FileWriter(tmpFile));
				String line = null;
				boolean thisSection = false;
				while ((line = reader.readLine()) != null) {
					// Here the header is found with contains, anywhere in the line, while the
					// searches match it only at column 0.
					if (line.contains("[" + section + "]")) {
						thisSection = true;
					}	
					if (thisSection) {
						if (isKeyLine(line, key)) {
							writer.println(toSave);
							thisSection = false;
						}
						else {
							writer.println(line);
						}	
					}
					else {
						writer.println(line);
					}
				}
				reader.close();
				fileReader.close();
				writer.flush();
				writer.close();
				// The copy replaces the original in one step; a failed move throws and leaves the
				// original as it was.
				Files.move(tmpFile.toPath(), originalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				retVal  = true;
			} catch (Exception e) {
				System.out.println("saveToIniFile(" + section + ", " + key + ", " + toSave + ") throws");
				e.printStackTrace();
			}
		}
		return retVal;		
	}
	
	/**
	 * Copies every line unchanged, then appends a blank line and lineToSave. writeMissingSection
	 * uses this to add a new header such as "[Curve3]" at the end. A missing file is created first
	 * so that the reader can open it.
	 */
	private boolean saveLineToIniFile(String lineToSave) {
		boolean retVal = false;
		if (m_FileName != null) {
			try {
				File originalFile = new File(m_FileName);
				if (!originalFile.exists()) {
					originalFile.createNewFile();
				}
				File tmpFile = new File(m_FileName + ".tmp");
				if (tmpFile.exists()) {
					tmpFile.delete();
				}
				tmpFile.createNewFile();
				originalFile.setWritable(true);
				tmpFile.setWritable(true);
				FileReader fileReader = new FileReader(originalFile);
				BufferedReader reader = new BufferedReader(fileReader);
				PrintWriter writer = new PrintWriter(new FileWriter(tmpFile));
				String line = null;
				while ((line = reader.readLine()) != null) {
					writer.println(line);
				}
				writer.println();	// insert the empty line
				writer.println(lineToSave);	// append the new line at the end
				reader.close();
				fileReader.close();
				writer.flush();
				writer.close();
				Files.move(tmpFile.toPath(), originalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				retVal  = true;
			} catch (Exception e) {
				System.out.println("saveToIniFile(" + lineToSave + ") throws");
				e.printStackTrace();
			}
		}
		return retVal;	
	}
	
	/**
	 * Inserts toSave directly after each line containing "[section]", so a new key lands right
	 * under its header, ahead of older keys. Returns false without writing when the file does not
	 * exist.
	 */
	private boolean saveLineToIniFile(String section, String toSave) {
		boolean retVal = false;
		if (m_FileName != null) {
			try {
				File originalFile = new File(m_FileName);
				if (originalFile.exists()) {
					File tmpFile = new File(m_FileName + ".tmp");
					if (tmpFile.exists()) {
						tmpFile.delete();
					}
					tmpFile.createNewFile();
					originalFile.setWritable(true);
					tmpFile.setWritable(true);
					FileReader fileReader = new FileReader(originalFile);
					BufferedReader reader = new BufferedReader(fileReader);
					PrintWriter writer = new PrintWriter(new FileWriter(tmpFile));
					String line = null;
					boolean thisSection = false;
					while ((line = reader.readLine()) != null) {
						if (line.contains("[" + section + "]")) {
							thisSection = true;
						}	
						if (thisSection) {
							writer.println(line);
							writer.println(toSave);
							thisSection = false;
						}
						else {
							writer.println(line);
						}
					}
					reader.close();
					fileReader.close();
					writer.flush();
					writer.close();
					Files.move(tmpFile.toPath(), originalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
					retVal  = true;
				}
			} catch (Exception e) {
				System.out.println("saveToIniFile(" + section + ", " + toSave + ") throws");
				e.printStackTrace();
			}
		}
		return retVal;		
	}
	
	/**
	 * Appends "[section]" only when no line starts with it, using the same column-0 match as
	 * searchCorrectLine.
	 */
	private void writeMissingSection(String section) throws IOException {
		boolean sectFound = false;
		if (m_FileName != null) {
			FileInputStream fstream = new FileInputStream(m_FileName);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine = null;
			while((strLine = br.readLine()) != null) {
				if (strLine.regionMatches(0, "[" + section + "]", 0, section.length() + 2)) {
					sectFound = true;
					break;
				}
			}
			br.close();
			in.close();
		}
		if (!sectFound) {	// section is missing
			saveLineToIniFile("[" + section + "]");
		}
	}
	
	/**
	 * Runs after writeMissingSection, so the header is present. It inserts keyAndValue after the
	 * header only when the first matching section has no line for key.
	 */
	private void writeMissingKeyAndValue(String section, String key, String keyAndValue) throws IOException {
		boolean keyFound = false;
		if (m_FileName != null) {
			FileInputStream fstream = new FileInputStream(m_FileName);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine = null;
			while((strLine = br.readLine()) != null) {
				// Same bounded scan as searchCorrectLine: the scan stops at the next line that
				// contains "[". A line of key counts as present, and then nothing is written.
				if (strLine.regionMatches(0, "[" + section + "]", 0, section.length() + 2)) {
					do {
						if ((strLine = br.readLine()) != null) {
							if (isKeyLine(strLine, key)) {
								keyFound = true;
								break; 
							}
							else if (strLine.contains("[")) {	// [ means the beginning of a new section
								strLine = null;
								break;
							}
						}
						else {
							break;
						}
					} while (true);
					break;
				}
			}
			br.close();
			in.close();
		}
		if (!keyFound) {	// key is missing 
			saveLineToIniFile(section, keyAndValue);
		}
	}
	/**
	 * Clamps value to the range min to max: with 0 and 10, the value 12.5 gives 10.0 and -1 gives
	 * 0.0. min is tested first, so when min exceeds max, a value below min returns min.
	 */
	double checkRange(double value, double min, double max) {
		double retVal = 0.;
		if (value < min)
			retVal = min;
		else if (value > max)
			retVal = max;
		else 
			retVal = value;
		return retVal;
	}
	
	/**
	 * Same clamp for ints, e.g. checkRange(15, 1, 10) gives 10 and checkRange(0, 1, 10) gives 1.
	 */
	int checkRange(int value, int min, int max) {
		int retVal = 0;
		if (value < min) 
			retVal = min;
		else if (value > max)
			retVal = max;
		else
			retVal = value;
		return retVal;
	}
}

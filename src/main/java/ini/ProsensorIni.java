/*
 * Loads the PROSENSOR section of an ini file into public static fields when an instance is built,
 * falling back to fixed defaults for keys that are absent or whose value raises
 * EmptyIniStringException. The constructor stores the handler in the static m_iniHandler, and
 * every later static call reuses it, so an instance must be created with a non-null handler before
 * the restore methods or getProSensorScurves are used. The two restore methods reset a group of
 * fields and write the same defaults to the handler at once, while saveAllIniValues copies the
 * current field values back into the handler. Key reads run in a fixed order because the S-curve
 * selection is checked against the S-curve count read just before it.
 */
package ini;

import exceptions.EmptyIniStringException;

import res.Utils;

public class ProsensorIni {
//	================================================================
//						Data
//	================================================================
	
	static IniHandler		m_iniHandler;

	/**
	 * Set by readProsensorIniValues; they keep Java's defaults (false, 0, 0.0, null) until a
	 * non-null handler has been read.
	 */
	public static boolean 	Ini_AutoLevelsEnabled;
	public static double	Ini_ClipLowPct;
	public static double	Ini_ClipHighPct;
	public static double	Ini_Gamma;
	public static boolean	Ini_UseLogarithm;
	/**
	 * Count of S-curves in the PROS_S section; it sets the upper limit for SelectedSCurve and the
	 * number of curves requested in getProSensorScurves. It is neither saved nor restored.
	 */
	public static int		Ini_NoSCurves;
	public static int		Ini_SelectedSCurve;
	public static boolean	Ini_LogFilter;
	public static boolean	Ini_Fmh;

	/**
	 * One threshold per index 0, 1 and 2, each passed through checkRange with limits 0 and 4095
	 * when read.
	 */
	public static int		Ini_AutoExpThresholdS0;
	public static int		Ini_AutoExpThresholdS1;
	public static int		Ini_AutoExpThresholdS2;

	public static boolean	Ini_PlanetConnected;
	public static String 	Ini_PlanetPort;

//	Default values for some Prosensor specific key,values
	private static final boolean		defIni_AutoLevelsEnabled	= true;
	private static final double			defIni_ClipLowPct			= 0.0d;
	private static final double			defIni_ClipHighPct			= 0.1d;
	private static final double			defIni_Gamma				= 0.6d;
	private static final boolean		defIni_UseLogarithm			= false;
	private static final int			defIni_SelectedSCurve		= 5;
	private static final boolean		defIni_LogFilter			= false;
	private static final boolean		defIni_Fmh					= false;

	private static final int			defIni_AutoExpThresholdS0	= 50;
	private static final int			defIni_AutoExpThresholdS1	= 50;
	private static final int			defIni_AutoExpThresholdS2	= 50;
	
	private static final boolean		defIni_PlanetConnected		= false;
	/**
	 * Chosen only when Utils.checkOs() returns exactly "WIN"; any other answer gets
	 * defIni_PlanetPortMac.
	 */
	private static final String			defIni_PlanetPortWin		= "COM1";
	private static final String			defIni_PlanetPortMac		= "/dev/tty.";

//	Default values for the further Prosensor keys
	private static final boolean		defIni_PSeUseMedian 		= true;
	private static final double			defIni_Factor				= 0.35;
	private static final boolean		defIni_UsePepperMedian		= false;
	private static final int			defIni_ExposureTime			= 400;
	private static final boolean		defIni_Image4BBoundary		= false;


//	================================================================
//						Methods
//	================================================================
	/**
	 * Constructor
	 */
	public ProsensorIni(IniHandler pIniHandler){
		// All loading happens here. A null handler leaves every static field and m_iniHandler as
		// they were, including values left by an earlier instance.
		readProsensorIniValues(pIniHandler);
	}	// End Constructor
	
	
	/**
	 * Writes the current Prosensor specific values into the ini handler
	 */
	public static void saveAllIniValues(){
		String sect = "PROSENSOR";
		// Without a stored handler (no instance built, or built with null) nothing is written.
		// NoSCurves and the further Prosensor keys are not among the saved keys.
		if(m_iniHandler != null){
			m_iniHandler.addTo(sect,"AutoLevelsEnabled", Ini_AutoLevelsEnabled);
			m_iniHandler.addTo(sect,"ClipLowPct", Ini_ClipLowPct);
			m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct);
			m_iniHandler.addTo(sect,"Gamma", Ini_Gamma);
			m_iniHandler.addTo(sect,"UseLogarithm", Ini_UseLogarithm);
			m_iniHandler.addTo(sect,"SelectedSCurve", Ini_SelectedSCurve);
			m_iniHandler.addTo(sect,"LogFilter", Ini_LogFilter);
			m_iniHandler.addTo(sect,"Fmh", Ini_Fmh);
			m_iniHandler.addTo(sect,"AutoExpThresholdS0", Ini_AutoExpThresholdS0);
			m_iniHandler.addTo(sect,"AutoExpThresholdS1", Ini_AutoExpThresholdS1);
			m_iniHandler.addTo(sect,"AutoExpThresholdS2", Ini_AutoExpThresholdS2);
			m_iniHandler.addTo(sect,"PlanetConnected", Ini_PlanetConnected);
			// A null port is left out so addTo is never given a null string.
			if(Ini_PlanetPort != null){
				m_iniHandler.addTo(sect,"PlanetPort", Ini_PlanetPort);
			}
		}
	}	// end method
	

	/**
	 * Filtering parameters are reset to their default values
	 */
	public static void restoreFilteringDefaults(){
		// Each field and its ini entry are set together, so memory and handler agree afterwards.
		// There is no null check here, so the constructor must already have stored a handler or
		// the first addTo throws NullPointerException. PlanetConnected, PlanetPort and the
		// thresholds are left untouched.
		String sect = "PROSENSOR";

		Ini_LogFilter = defIni_LogFilter;
		m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
		Ini_AutoLevelsEnabled = defIni_AutoLevelsEnabled;
		m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
		Ini_ClipLowPct = defIni_ClipLowPct;
		m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
		Ini_ClipHighPct	= defIni_ClipHighPct;
		m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
		Ini_Gamma = defIni_Gamma;
		m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
		Ini_UseLogarithm = defIni_UseLogarithm;
		m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
		Ini_Fmh	= defIni_Fmh;
		m_iniHandler.addTo(sect, "Fmh", defIni_Fmh);
		Ini_SelectedSCurve = defIni_SelectedSCurve;
		m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
	}
	
	
	/**
	 * Threshold parameters are reset to their default values
	 */
	public static void restoreThresholdDefaults(){
		// Same pattern as restoreFilteringDefaults: all three thresholds become 50 in both the
		// fields and the handler, and m_iniHandler must already be set.
		String sect = "PROSENSOR";
		
		Ini_AutoExpThresholdS0 = defIni_AutoExpThresholdS0;
		m_iniHandler.addTo(sect, "AutoExpThresholdS0", defIni_AutoExpThresholdS0);
		Ini_AutoExpThresholdS1 = defIni_AutoExpThresholdS1;
		m_iniHandler.addTo(sect, "AutoExpThresholdS1", defIni_AutoExpThresholdS1);
		Ini_AutoExpThresholdS2 = defIni_AutoExpThresholdS2;
		m_iniHandler.addTo(sect, "AutoExpThresholdS2", defIni_AutoExpThresholdS2);
	}


	/**
	 *  Fetches the loaded S-curves.  
	 * @return Array with values read from the PROS_S section
	 */
	public String[] getProSensorScurves(){
		String sect = "PROS_S";
		int numCurves = Ini_NoSCurves;
		// The count comes from the PROSENSOR section, not from PROS_S itself; with no NoSCurves
		// key it is 0.
		String[] retVal = m_iniHandler.getScurves(sect, numCurves);
		return retVal;
	} // end method
	

	/**
	 *  Default value fetch methods 
	 */
	public static double getDefault_Ini_ClipHighPct(){
		// These accessors let callers get these defaults without access to the private constants.
		return defIni_ClipHighPct;
	}

	public static double getDefault_Ini_ClipLowPct(){
		return defIni_ClipLowPct;
	}

	public static double getDefault_Ini_Gamma(){
		return defIni_Gamma;
	}
	
	
	/**
	 * Reads all values concerning the Prosensor, from the section [PROSENSOR]. 
	 */
	private void readProsensorIniValues(IniHandler pIniHandler){
		// With no handler there is nothing to read from, and the read helpers below would fail on
		// a null m_iniHandler.
		if(pIniHandler == null){ return; }
		// Must be stored before any read helper runs, since they all use the static handler rather
		// than the parameter. NoSCurves must be read before SelectedSCurve because the selection's
		// upper limit is derived from it.
		m_iniHandler = pIniHandler;

//		AutoLevels true or false
		Ini_AutoLevelsEnabled = readAutoLevelsEnabled();

//		Low- and HighPct in percent values
		Ini_ClipLowPct = readClipLowPct();
		Ini_ClipHighPct = readClipHighPct();

//		Gamma value
		Ini_Gamma = readGamma();

//		Does log filtering ?
		Ini_UseLogarithm = readUseLogarithm();

//		How many S-curves from the PROS_S section ?
		Ini_NoSCurves = readNoSCurves();

//		Selected S-curve
		Ini_SelectedSCurve = readSelectedSCurve();

//		Does log filter ?
		Ini_LogFilter = readLogFilter();
		
		Ini_Fmh = readFmh();
		
//		Auto exposure threshold values
		Ini_AutoExpThresholdS0 = readAutoExpThreshold(0);
		Ini_AutoExpThresholdS1 = readAutoExpThreshold(1);
		Ini_AutoExpThresholdS2 = readAutoExpThreshold(2);

//		Planet connected and PlanetPort values
		Ini_PlanetConnected = readPlanetConnected();
		Ini_PlanetPort = readPlanetPort();
		
		readPSeUseMedian();
		readFactor();
		readUsePepperMedian();
		readExposureTime();
		readImage4BBoundary();
		
	}	// End method


	/**
	 * Pattern shared by the read helpers: isKey first, then the typed getter. An
	 * EmptyIniStringException prints its message and yields the default, while a missing key
	 * yields a value silently.
	 */
	private boolean readAutoLevelsEnabled(){
		String sect = "PROSENSOR";
		String key = "AutoLevelsEnabled";
		boolean retVal;
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_AutoLevelsEnabled;
			}			
		} else {
			retVal = defIni_AutoLevelsEnabled;					
		} 
		return retVal;
	}	// End method
	

	private double readClipLowPct(){
		double retVal = 0.0d;
		String sect = "PROSENSOR";
		String key = "ClipLowPct";
		if(m_iniHandler.isKey(sect, key)){
			try {
				double tmpVal = m_iniHandler.getDoubleKeyValue(sect,key);
				// The value read is handed to checkRange with 0.0 and 10.0 as limits, and whatever
				// checkRange returns is kept.
				double min = 0.0d, max = 10.0d;
				retVal = m_iniHandler.checkRange(tmpVal, min, max);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_ClipLowPct;
			}
		} else {
			// A missing key gives 0.0, which equals defIni_ClipLowPct.
			retVal = 0.0d;						
		} 
		return retVal;
	}	// End method


	private double readClipHighPct(){
		double retVal = 0.0d;
		String sect = "PROSENSOR";
		String key = "ClipHighPct";			
		if(m_iniHandler.isKey(sect, key)){
			try {
				double tmpVal = m_iniHandler.getDoubleKeyValue(sect,key);
				double min = 0.0d, max = 10.0d;
				retVal = m_iniHandler.checkRange(tmpVal, min, max);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_ClipHighPct;
			}
		} else {
			retVal = defIni_ClipHighPct;						
		} 
		return retVal;
	}	// End method


	private double readGamma(){
		double retVal = 0.0d;
		String sect = "PROSENSOR";
		String key = "Gamma";			
		if(m_iniHandler.isKey(sect, key)){
			try {
				double tmpVal = m_iniHandler.getDoubleKeyValue(sect, key);
				// Gamma limits are 0.1 and 2; the int literal 2 is widened to 2.0.
				double min = 0.1d, max = 2;
				retVal = m_iniHandler.checkRange(tmpVal, min, max);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_Gamma;
			}
		} else {
			retVal = defIni_Gamma;						
		} 
		return retVal;
	} // End method


	private boolean readUseLogarithm(){
		String sect = "PROSENSOR";
		String key = "UseLogarithm";			
		boolean retVal;
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_UseLogarithm;
			}
		} else {
			// false here equals defIni_UseLogarithm.
			retVal = false;					
		} 
		return retVal;
	}	// End method


	private int readNoSCurves(){
		int retVal = 0;
		String sect = "PROSENSOR";
		String key = "NoSCurves";			
		if(m_iniHandler.isKey(sect, key)){
			try {
				// No console message and no range check: an empty value gives 0, the same as a
				// missing key, so getProSensorScurves then requests zero curves.
				retVal = m_iniHandler.getIntKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				retVal = 0;
			}			
		} else {
			retVal = 0;					
		} 
		return retVal;
	}	// End method


	private int readSelectedSCurve(){
		String sect = "PROSENSOR";
		String key = "SelectedSCurve";			
		int retVal;
		if(m_iniHandler.isKey(sect, key)){
			try {
				int tmpVal = m_iniHandler.getIntKeyValue(sect, key);
				// Whenever checkRange returns anything other than the value read, that value is
				// rejected outright and the default 5 is used instead of checkRange's result. The
				// upper limit is Ini_NoSCurves-1: for example, 6 curves give limits 0 and 5, and 0
				// curves give -1.
				int min = 0, max = Ini_NoSCurves-1;
				retVal = m_iniHandler.checkRange(tmpVal, min, max);
				if(retVal != tmpVal){
					retVal = defIni_SelectedSCurve;
				}				
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_SelectedSCurve;
			}			
		} else {
			retVal = defIni_SelectedSCurve;									
		} 
		return retVal;
	}	// End method


	private boolean readLogFilter(){
		String sect = "PROSENSOR";
		String key = "LogFilter";			
		boolean retVal;
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_LogFilter;
			}
		} else {
			retVal = false;					
		}
		return retVal;
	}	// End method


	private boolean readFmh(){
		String sect = "PROSENSOR";
		String key = "Fmh";			
		boolean retVal;
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_Fmh;
			}			
		} else {
			retVal = false; 
		}
		return retVal;
	}	// End method


	private int readAutoExpThreshold(int size){
		int retVal;
		String sect = "PROSENSOR";
		// size 0, 1 or 2 builds the keys AutoExpThresholdS0, AutoExpThresholdS1 and
		// AutoExpThresholdS2.
		String key = "AutoExpThresholdS" + size;		// creates a full key name 
		if(m_iniHandler.isKey(sect, key)){
			int min = 0, max = 4095;
			try {
				int tmpVal = m_iniHandler.getIntKeyValue(sect, key);
				retVal = m_iniHandler.checkRange(tmpVal, min, max);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				// Any size other than 0, 1 or 2 falls back to the S0 default. All three defaults
				// are 50, so the chosen branch only matters if they diverge.
				switch(size){
				case 0:
					retVal = defIni_AutoExpThresholdS0;
					break;
				case 1:
					retVal = defIni_AutoExpThresholdS1;
					break;
				case 2:
					retVal = defIni_AutoExpThresholdS2;
					break;
				default:
					retVal = defIni_AutoExpThresholdS0;
					break;
				}
			}
		} else {
			switch(size){
			case 0:
				retVal = defIni_AutoExpThresholdS0;
				break;
			case 1:
				retVal = defIni_AutoExpThresholdS1;
				break;
			case 2:
				retVal = defIni_AutoExpThresholdS2;
				break;
			default:
				retVal = defIni_AutoExpThresholdS0;
				break;
			}
		}
		return retVal;
	} // End method


	private boolean readPlanetConnected(){
		boolean retVal;
		String sect = "PROSENSOR";
		String key = "PlanetConnected";
		if(m_iniHandler.isKey(sect, key)){			
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_PlanetConnected;
			}
		} else {
			retVal = false;					
		} 
		return retVal;
	} // End


	private String readPlanetPort(){
		String retVal;
		String sect = "PROSENSOR";
		String key = "PlanetPort";
		if(m_iniHandler.isKey(sect, key)){			
			try {
				retVal = m_iniHandler.getStringKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				// Utils.checkOs() is called on each fallback. Only an exact "WIN" selects "COM1";
				// every other answer selects "/dev/tty.".
				if((Utils.checkOs()).equals("WIN")){
					retVal = defIni_PlanetPortWin;
				} else {
					retVal = defIni_PlanetPortMac;
				}
			}
		} else {	// Key "PlanetPort" is missing
			if((Utils.checkOs()).equals("WIN")){
				retVal = defIni_PlanetPortWin;
			} else {
				retVal = defIni_PlanetPortMac;
			}
		} 
		return retVal;
	} // End method


	/**
	 * Unlike most boolean helpers, a missing key returns true here, the value of
	 * defIni_PSeUseMedian.
	 */
	private boolean readPSeUseMedian(){
		boolean retVal;
		String sect = "PROSENSOR";
		String key = "PSeUseMedian";
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);			
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_PSeUseMedian;
			}
		} else {
			retVal = defIni_PSeUseMedian;						
		} 
		return retVal;
	} // End method


	private double readFactor(){
		double retVal = 0.0d;
		String sect = "PROSENSOR";
		String key = "Factor";
		if(m_iniHandler.isKey(sect, key)){
			try {
				// Factor is returned without a range check, unlike ClipLowPct, ClipHighPct and
				// Gamma.
				retVal = m_iniHandler.getDoubleKeyValue(sect,key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_Factor;
			}
		} else {
			retVal = defIni_Factor;						
		} 
		return retVal;
	}	// End method


	private boolean readUsePepperMedian(){
		boolean retVal;
		String sect = "PROSENSOR";
		String key = "UsePepperMedian";
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = defIni_UsePepperMedian;
			}			
		} else {
			// false here equals defIni_UsePepperMedian.
			retVal = false;					
		} 
		return retVal;
	}	// End method


	private int readExposureTime(){
			int retVal;
			String sect = "PROSENSOR";
			String key = "ExposureTime";
			if(m_iniHandler.isKey(sect, key)){
				try {
					// Taken as read with no range check; the fallback is 400.
					retVal = m_iniHandler.getIntKeyValue(sect, key);
				} catch (EmptyIniStringException e) {
					System.out.println(e.getMessage());
					retVal = defIni_ExposureTime;
				}			
			} else {
				retVal = defIni_ExposureTime;									
			} 
			return retVal;
	}	// End method


	private boolean readImage4BBoundary(){
			boolean	retVal;
			String sect = "PROSENSOR";
			String key = "Image4BBoundary";
			if(m_iniHandler.isKey(sect, key)){
				try {
					retVal = m_iniHandler.getBoolKeyValue(sect, key);
				} catch (EmptyIniStringException e) {
					System.out.println(e.getMessage());
					retVal = defIni_Image4BBoundary;
				}			
			} else {
				// false here equals defIni_Image4BBoundary.
				retVal = false;									
			} 
			return retVal;
	}	// End method


}	// End class

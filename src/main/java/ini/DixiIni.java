package ini;

import exceptions.EmptyIniStringException;

/**
 * Holds the Dixi settings of the [DIXI1], [DIXI2] and [DIXI] sections in static fields shared by
 * the whole program. Constructing an instance loads them, and the static methods write them back
 * through the handler stored at that time.
 */
public class DixiIni {
//	================================================================
//						Data
//	================================================================

	static IniHandler		m_iniHandler;

//	Dixi1 image processing, section [DIXI1]
	public static boolean	Ini_AutoLevelsEnabled_Dixi1;
	public static double	Ini_ClipLowPct_Dixi1;
	public static double	Ini_ClipHighPct_Dixi1;
	public static double	Ini_Gamma_Dixi1;

//	Dixi2/3 image processing, section [DIXI2]
	public static boolean	Ini_AutoLevelsEnabled_Dixi2;
	public static double	Ini_ClipLowPct_Dixi2;
	public static double	Ini_ClipHighPct_Dixi2;
	public static double	Ini_Gamma_Dixi2;
	public static boolean	Ini_UseLogarithm;
	public static boolean	Ini_LogFilter;
	public static int		Ini_NoSCurves;
	public static int		Ini_SelectedSCurve;

//	Exposure settings, section [DIXI]
	public static boolean	Ini_Fmh_DixiParameters;
	public static boolean	Ini_AutoExpEnabled;
	public static int		Ini_AutoExpThresholdA0;
	public static int		Ini_AutoExpThresholdA1;
	public static int		Ini_AutoExpThresholdA2;
	public static int		Ini_AutoExpThresholdB0;
	public static int		Ini_AutoExpThresholdB1;
	public static int		Ini_AutoExpThresholdB2;
	public static int		Ini_ExposureTime;
	public static int		Ini_PreheatTime;

//	Default values
	private static final boolean		defIni_AutoLevelsEnabled	= true;
	private static final double			defIni_ClipLowPct			= 0.0d;
	private static final double			defIni_ClipHighPct			= 0.1d;
	private static final double			defIni_Gamma				= 0.6d;
	private static final boolean		defIni_UseLogarithm			= false;
	private static final boolean		defIni_LogFilter			= false;
	private static final int			defIni_NoSCurves			= 0;
	/**
	 * This default is not checked against NoSCurves, so it is kept even when fewer than six
	 * S-curves exist.
	 */
	private static final int			defIni_SelectedSCurve		= 5;
	private static final boolean		defIni_Fmh					= false;
	private static final boolean		defIni_AutoExpEnabled		= true;
	/**
	 * One default serves all six thresholds. It lies inside both the A range 0..255 and the B
	 * range 0..4095.
	 */
	private static final int			defIni_AutoExpThreshold		= 50;
	private static final int			defIni_ExposureTime			= 400;
	private static final int			defIni_PreheatTime			= 100;

//	Allowed ranges
	private static final double			minClipPct					= 0.0d;
	private static final double			maxClipPct					= 10.0d;
	private static final double			minGamma					= 0.1d;
	private static final double			maxGamma					= 2.0d;
	/**
	 * A thresholds are limited to 0..255 and B thresholds to 0..4095 when read.
	 */
	private static final int			maxAThreshold				= 255;
	private static final int			maxBThreshold				= 4095;
	private static final int			minExposureTime				= 10;
	private static final int			maxExposureTime				= 2000;
	private static final int			minPreheatTime				= 10;
	private static final int			maxPreheatTime				= 1500;


//	================================================================
//						Methods
//	================================================================
	/**
	 * Constructor: stores the handler and reads every Dixi value.
	 *
	 * @param pIniHandler handler of Didapi.ini
	 */
	public DixiIni(IniHandler pIniHandler){
		// With a null handler nothing is read. The static values and any earlier handler stay as
		// they were.
		readDixiIniValues(pIniHandler);
	}	// End Constructor


	/**
	 * Writes the current Dixi values into the ini handler. NoSCurves is only read, never written.
	 */
	public static void saveAllIniValues(){
		// Nothing is written until a handler has been loaded, so values set before that are not
		// saved.
		if(m_iniHandler != null){
			String sect = "DIXI1";
			m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_Dixi1);
			m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_Dixi1);
			m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_Dixi1);
			m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_Dixi1);

			sect = "DIXI2";
			m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_Dixi2);
			m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_Dixi2);
			m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_Dixi2);
			m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_Dixi2);
			m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm);
			m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter);
			m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve);

			sect = "DIXI";
			// Fmh is stored in [DIXI], but restoreDixi2FilteringDefaults resets it together with
			// the Dixi2/3 image values.
			m_iniHandler.addTo(sect, "Fmh", Ini_Fmh_DixiParameters);
			m_iniHandler.addTo(sect, "AutoExpEnabled", Ini_AutoExpEnabled);
			m_iniHandler.addTo(sect, "AutoExpThresholdA0", Ini_AutoExpThresholdA0);
			m_iniHandler.addTo(sect, "AutoExpThresholdA1", Ini_AutoExpThresholdA1);
			m_iniHandler.addTo(sect, "AutoExpThresholdA2", Ini_AutoExpThresholdA2);
			m_iniHandler.addTo(sect, "AutoExpThresholdB0", Ini_AutoExpThresholdB0);
			m_iniHandler.addTo(sect, "AutoExpThresholdB1", Ini_AutoExpThresholdB1);
			m_iniHandler.addTo(sect, "AutoExpThresholdB2", Ini_AutoExpThresholdB2);
			m_iniHandler.addTo(sect, "ExposureTime", Ini_ExposureTime);
			m_iniHandler.addTo(sect, "PreheatTime", Ini_PreheatTime);
		}
	}	// end method


	/**
	 * Dixi1 filtering parameters are reset to their default values
	 */
	public static void restoreDixi1FilteringDefaults(){
		Ini_AutoLevelsEnabled_Dixi1 = defIni_AutoLevelsEnabled;
		Ini_ClipLowPct_Dixi1 = defIni_ClipLowPct;
		Ini_ClipHighPct_Dixi1 = defIni_ClipHighPct;
		Ini_Gamma_Dixi1 = defIni_Gamma;
	}


	/**
	 * Dixi2/3 filtering parameters are reset to their default values, all but NoSCurves
	 */
	public static void restoreDixi2FilteringDefaults(){
		Ini_AutoLevelsEnabled_Dixi2 = defIni_AutoLevelsEnabled;
		Ini_ClipLowPct_Dixi2 = defIni_ClipLowPct;
		Ini_ClipHighPct_Dixi2 = defIni_ClipHighPct;
		Ini_Gamma_Dixi2 = defIni_Gamma;
		Ini_UseLogarithm = defIni_UseLogarithm;
		Ini_LogFilter = defIni_LogFilter;
		Ini_SelectedSCurve = defIni_SelectedSCurve;
		Ini_Fmh_DixiParameters = defIni_Fmh;
	}


	/**
	 * Exposure mode is reset to its default value
	 */
	public static void restoreExposureModeDefaults(){
		Ini_AutoExpEnabled = defIni_AutoExpEnabled;
	}


	/**
	 * A series threshold parameters are reset to their default values
	 */
	public static void restoreAThresholdDefaults(){
		// All three A thresholds share the single threshold default, 50.
		Ini_AutoExpThresholdA0 = defIni_AutoExpThreshold;
		Ini_AutoExpThresholdA1 = defIni_AutoExpThreshold;
		Ini_AutoExpThresholdA2 = defIni_AutoExpThreshold;
	}


	/**
	 * B series threshold parameters are reset to their default values
	 */
	public static void restoreBThresholdDefaults(){
		Ini_AutoExpThresholdB0 = defIni_AutoExpThreshold;
		Ini_AutoExpThresholdB1 = defIni_AutoExpThreshold;
		Ini_AutoExpThresholdB2 = defIni_AutoExpThreshold;
	}


	/**
	 * Synchronization cable exposure parameters are reset to their default values
	 */
	public static void restoreSynchDefaults(){
		Ini_ExposureTime = defIni_ExposureTime;
		Ini_PreheatTime = defIni_PreheatTime;
	}


	/**
	 *  Fetches the loaded S-curves.
	 * @return Array with names read from the DIXI_S sections
	 */
	public String[] getDixiScurves(){
		// Not static, but it uses the static handler. It throws NullPointerException if no handler
		// was ever loaded. The count is the NoSCurves read at load time.
		return m_iniHandler.getScurves("DIXI_S", Ini_NoSCurves);
	} // end method


	/**
	 *  Default value fetch methods
	 */
	public static double getDefault_Ini_ClipHighPct_Dixi1(){
		return defIni_ClipHighPct;
	}

	public static double getDefault_Ini_ClipLowPct_Dixi1(){
		return defIni_ClipLowPct;
	}

	public static double getDefault_Ini_Gamma_Dixi1(){
		return defIni_Gamma;
	}

	public static double getDefault_Ini_ClipHighPct_Dixi2(){
		return defIni_ClipHighPct;
	}

	public static double getDefault_Ini_ClipLowPct_Dixi2(){
		return defIni_ClipLowPct;
	}

	public static double getDefault_Ini_Gamma_Dixi2(){
		return defIni_Gamma;
	}


	/**
	 * Reads all values concerning the Dixi sensors.
	 */
	private void readDixiIniValues(IniHandler pIniHandler){
		if(pIniHandler == null){ return; }
		// Stored before any read because the read helpers go through the static field.
		m_iniHandler = pIniHandler;

		String sect = "DIXI1";
		Ini_AutoLevelsEnabled_Dixi1 = readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
		Ini_ClipLowPct_Dixi1 = readDouble(sect, "ClipLowPct", defIni_ClipLowPct, minClipPct, maxClipPct);
		Ini_ClipHighPct_Dixi1 = readDouble(sect, "ClipHighPct", defIni_ClipHighPct, minClipPct, maxClipPct);
		Ini_Gamma_Dixi1 = readDouble(sect, "Gamma", defIni_Gamma, minGamma, maxGamma);

		sect = "DIXI2";
		Ini_AutoLevelsEnabled_Dixi2 = readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
		Ini_ClipLowPct_Dixi2 = readDouble(sect, "ClipLowPct", defIni_ClipLowPct, minClipPct, maxClipPct);
		Ini_ClipHighPct_Dixi2 = readDouble(sect, "ClipHighPct", defIni_ClipHighPct, minClipPct, maxClipPct);
		Ini_Gamma_Dixi2 = readDouble(sect, "Gamma", defIni_Gamma, minGamma, maxGamma);
		Ini_UseLogarithm = readBool(sect, "UseLogarithm", defIni_UseLogarithm);
		Ini_LogFilter = readBool(sect, "LogFilter", defIni_LogFilter);
		// Any integer is accepted. This count bounds SelectedSCurve below, so it must be read
		// first.
		Ini_NoSCurves = readInt(sect, "NoSCurves", defIni_NoSCurves, Integer.MIN_VALUE, Integer.MAX_VALUE);
		// Like ProsensorIni, a selection outside the S-curves gives the default, not the clamped
		// value.
		Ini_SelectedSCurve = readInt(sect, "SelectedSCurve", defIni_SelectedSCurve, Integer.MIN_VALUE, Integer.MAX_VALUE);
		// checkRange changes only a value outside the range. With NoSCurves=2 the range is 0..1,
		// so a stored 3 becomes the default 5.
		if(Ini_SelectedSCurve != m_iniHandler.checkRange(Ini_SelectedSCurve, 0, Ini_NoSCurves - 1)){
			Ini_SelectedSCurve = defIni_SelectedSCurve;
		}

		sect = "DIXI";
		Ini_Fmh_DixiParameters = readBool(sect, "Fmh", defIni_Fmh);
		Ini_AutoExpEnabled = readBool(sect, "AutoExpEnabled", defIni_AutoExpEnabled);
		Ini_AutoExpThresholdA0 = readInt(sect, "AutoExpThresholdA0", defIni_AutoExpThreshold, 0, maxAThreshold);
		Ini_AutoExpThresholdA1 = readInt(sect, "AutoExpThresholdA1", defIni_AutoExpThreshold, 0, maxAThreshold);
		Ini_AutoExpThresholdA2 = readInt(sect, "AutoExpThresholdA2", defIni_AutoExpThreshold, 0, maxAThreshold);
		Ini_AutoExpThresholdB0 = readInt(sect, "AutoExpThresholdB0", defIni_AutoExpThreshold, 0, maxBThreshold);
		Ini_AutoExpThresholdB1 = readInt(sect, "AutoExpThresholdB1", defIni_AutoExpThreshold, 0, maxBThreshold);
		Ini_AutoExpThresholdB2 = readInt(sect, "AutoExpThresholdB2", defIni_AutoExpThreshold, 0, maxBThreshold);
		Ini_ExposureTime = readInt(sect, "ExposureTime", defIni_ExposureTime, minExposureTime, maxExposureTime);
		Ini_PreheatTime = readInt(sect, "PreheatTime", defIni_PreheatTime, minPreheatTime, maxPreheatTime);
	}	// End method


	/**
	 * Reads a boolean key; a missing key or an empty or illegal value gives the default.
	 */
	private boolean readBool(String sect, String key, boolean defValue){
		boolean retVal = defValue;
		// A missing key falls back without a message. Only a key that is present but empty or
		// illegal prints the exception text.
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.getBoolKeyValue(sect, key);
			} catch (EmptyIniStringException e) {
				// The message goes to standard output, and the default is kept.
				System.out.println(e.getMessage());
			}
		}
		return retVal;
	}	// End method


	/**
	 * Reads a double key limited to min..max; a missing key or an empty or illegal value gives the
	 * default.
	 */
	private double readDouble(String sect, String key, double defValue, double min, double max){
		double retVal = defValue;
		if(m_iniHandler.isKey(sect, key)){
			try {
				// The parsed value is limited to min..max. A parse failure keeps the default.
				retVal = m_iniHandler.checkRange(m_iniHandler.getDoubleKeyValue(sect, key), min, max);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
			}
		}
		return retVal;
	}	// End method


	/**
	 * Reads an integer key limited to min..max; a missing key or an empty or illegal value gives
	 * the default.
	 */
	private int readInt(String sect, String key, int defValue, int min, int max){
		int retVal = defValue;
		if(m_iniHandler.isKey(sect, key)){
			try {
				retVal = m_iniHandler.checkRange(m_iniHandler.getIntKeyValue(sect, key), min, max);
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
			}
		}
		return retVal;
	}	// End method

}	// End class

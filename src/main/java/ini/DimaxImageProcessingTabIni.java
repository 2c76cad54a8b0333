/*
 * Loads, holds, resets and saves image-processing settings for several ini sections, keeping every
 * value in public static fields. Constructing an instance with a non-null IniHandler stores it in
 * the static m_iniHandler and fills the fields through per-key read helpers. Each helper falls
 * back to a per-section constant when the key is absent or empty, and some pass numbers through
 * the handler's checkRange. Save methods push a subset of fields back through addTo, restore
 * methods copy constants into field groups, and S-curve getters fetch curve strings using counts
 * read at load. All state is static and shared by every instance.
 */
package ini;

import exceptions.EmptyIniStringException;

/**
 * The instance methods touch only static state, so an instance mainly serves to run the loading
 * constructor. The static save methods and several static restore methods work without one.
 */
public class DimaxImageProcessingTabIni {

    // Image Processing Parameters
	
	static IniHandler m_iniHandler;    
   //PanoramicFN
    /**
    * <code>Ini_AutoLevelsEnabled_D2P</code> whether or not not the auto-level function is used for the Panoramic FN.
    * 
    */
    public static boolean Ini_AutoLevelsEnabled_D2P; 
    /**
    * <code>Ini_ClipLowPct_D2P</code> low pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipLowPct_D2P;  
    /**
    * <code>Ini_ClipHighPct_D2P</code> high pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipHighPct_D2P;  
    /**
    * <code>Ini_Gamma_D2P</code> gamma value to be used in normal mode
    */
    public static double Ini_Gamma_D2P;   
    /**
    * <code>Ini_UseLogarithm_D2P</code> controls the use of logarithms
    */
    public static boolean Ini_UseLogarithm_D2P;   
    /**
    * <code>Ini_SelectedSCurve_D2P</code> defines which s-curve will be the initial selected one
    */
    public static int Ini_SelectedSCurve_D2P;  
    /**
    * <code>Ini_NoSCurves_D2P</code> no. of s-curves to be read-in
    */
    public static int Ini_NoSCurves_D2P;  
    /**
    * <code>Ini_UseFactorAboveMM_D2P</code> Size Threshold in millimetres above which factor factor is used for 
    * multi-scale image sharpening
    */
    public static int Ini_UseFactorAboveMM_D2P;  
    /**
    * <code>Ini_Factor_D2P</code> factor for multi-scale image sharpening 
    */
    public static double Ini_Factor_D2P;    
    /**
    * <code>Ini_UsePepperMedian_D2P</code> whether Pepper Median Filter used for second scale layer
    */
    public static boolean Ini_UsePepperMedian_D2P;
    /**
    * <code>Ini_LogFilter_D2P</code> whether logfilter(EHH algorithm) used in the rendering method
    */
    public static boolean Ini_LogFilter_D2P;
    
    /**
     * Fallback values for section DIMAX2_P. The get*Default helpers return them when a key is
     * missing or its value is empty, and restoreD2PDefaults copies them back. They never pass
     * through checkRange, so they are used exactly as written. There is no NoSCurves constant
     * here: readNoSCurves falls back to 0 for every section.
     */
    private static final boolean defIni_AutoLevelsEnabled_D2P =  false;
    private static final double defIni_ClipLowPct_D2P = 0.1;
    private static final double defIni_ClipHighPct_D2P = 0.1;
    private static final double defIni_Gamma_D2P = 0.3;
    /**
     * The logarithm is on and auto-levels off by default, which already satisfies the loader's
     * rule that both flags may not be true at once.
     */
    private static final boolean defIni_UseLogarithm_D2P =  true;
    /**
     * Index of the initially selected S-curve. It is used when SelectedSCurve is absent or empty,
     * or when checkRange alters the stored index against the NoSCurves bound.
     */
    private static final int defIni_SelectedSCurve_D2P = 12;
    /**
     * Whole millimetres, held as an int and read without any range check.
     */
    private static final int defIni_UseFactorAboveMM_D2P = 9;
    private static final double defIni_Factor_D2P = 0.35;
    private static final boolean defIni_UsePepperMedian_D2P =  true;
    private static final boolean defIni_LogFilter_D2P =  true;
    
	
    //BITEW
    /**
    * <code>Ini_AutoLevelsEnabled_D2B</code> whether or not not the auto-level function is used for BITEW
    * 
    */
    public static boolean Ini_AutoLevelsEnabled_D2B; 
    /**
    * <code>Ini_ClipLowPct_D2B</code> low pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipLowPct_D2B;  
    /**
    * <code>Ini_ClipHighPct_D2B</code> high pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipHighPct_D2B;  
    /**
    * <code>Ini_Gamma_D2B</code> gamma value to be used in normal mode
    */
    public static double Ini_Gamma_D2B;   
    /**
    * <code>Ini_UseLogarithm_D2B</code> controls the use of logarithms
    */
    public static boolean Ini_UseLogarithm_D2B;   
    /**
    * <code>Ini_SelectedSCurve_D2B</code> defines which s-curve will be the initial selected one
    */
    public static int Ini_SelectedSCurve_D2B;  
    /**
    * <code>Ini_NoSCurves_D2B</code> no. of s-curves to be read-in
    */
    public static int Ini_NoSCurves_D2B;  
    /**
    * <code>Ini_UseFactorAboveMM_D2B</code> Size Threshold in millimetres above which factor factor is used for 
    * multi-scale image sharpening
    */
    public static int Ini_UseFactorAboveMM_D2B;  
    /**
    * <code>Ini_Factor_D2B</code> factor for multi-scale image sharpening 
    */
    public static double Ini_Factor_D2B;    
    /**
    * <code>Ini_UsePepperMedian_D2B</code> whether Pepper Median Filter used for second scale layer
    */
    public static boolean Ini_UsePepperMedian_D2B;
    /**
    * <code>Ini_LogFilter_D2B</code> whether logfilter(EHH algorithm) used in the rendering method
    */
    public static boolean Ini_LogFilter_D2B;
    
    
    /**
     * Fallback values for section DIMAX2_B. They match the DIMAX2_P set except for gamma, which is
     * 0.25 instead of 0.3.
     */
    private static final boolean defIni_AutoLevelsEnabled_D2B =  false;
    private static final double defIni_ClipLowPct_D2B = 0.1;
    private static final double defIni_ClipHighPct_D2B = 0.1;
    private static final double defIni_Gamma_D2B = 0.25;
    private static final boolean defIni_UseLogarithm_D2B =  true;
    private static final int defIni_SelectedSCurve_D2B = 12;
    private static final int defIni_UseFactorAboveMM_D2B = 9;
    private static final double defIni_Factor_D2B = 0.35;
    private static final boolean defIni_UsePepperMedian_D2B =  true;
    private static final boolean defIni_LogFilter_D2B =  true;
    
    
    //Dimax3DTomo
    /**
    * <code>Ini_AutoLevelsEnabled_D2T</code> whether or not not the auto-level function is used for DIMAX3D Tomo
    * 
    */
    public static boolean Ini_AutoLevelsEnabled_D2T; 
    /**
    * <code>Ini_ClipLowPct_D2T</code> low pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipLowPct_D2T;  
    /**
    * <code>Ini_ClipHighPct_D2T</code> high pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipHighPct_D2T;  
    /**
    * <code>Ini_Gamma_D2T</code> gamma value to be used in normal mode
    */
    public static double Ini_Gamma_D2T;   
    /**
    * <code>Ini_UseLogarithm_D2T</code> controls the use of logarithms
    */
    public static boolean Ini_UseLogarithm_D2T;   
    /**
    * <code>Ini_SelectedSCurve_D2T</code> defines which s-curve will be the initial selected one
    */
    public static int Ini_SelectedSCurve_D2T;  
    /**
    * <code>Ini_NoSCurves_D2T</code> no. of s-curves to be read-in
    */
    public static int Ini_NoSCurves_D2T;  
    /**
    * <code>Ini_UseFactorAboveMM_D2T</code> Size Threshold in millimetres above which factor factor is used for 
    * multi-scale image sharpening
    */
    public static int Ini_UseFactorAboveMM_D2T;  
    /**
    * <code>Ini_Factor_D2T</code> factor for multi-scale image sharpening 
    */
    public static double Ini_Factor_D2T;    
    /**
    * <code>Ini_UsePepperMedian_D2T</code> whether Pepper Median Filter used for second scale layer
    */
    public static boolean Ini_UsePepperMedian_D2T;
    /**
    * <code>Ini_LogFilter_D2T</code> whether logfilter(EHH algorithm) used in the rendering method
    */
    public static boolean Ini_LogFilter_D2T;
    
    
    /**
     * Fallback values for section DIMAX2_T. Compared with DIMAX2_B, only the selected S-curve
     * differs: index 1 instead of 12.
     */
    private static final boolean defIni_AutoLevelsEnabled_D2T =  false;
    private static final double defIni_ClipLowPct_D2T = 0.1;
    private static final double defIni_ClipHighPct_D2T = 0.1;
    private static final double defIni_Gamma_D2T = 0.25;
    private static final boolean defIni_UseLogarithm_D2T =  true;
    private static final int defIni_SelectedSCurve_D2T = 1;
    private static final int defIni_UseFactorAboveMM_D2T = 9;
    private static final double defIni_Factor_D2T = 0.35;
    private static final boolean defIni_UsePepperMedian_D2T =  true;
    private static final boolean defIni_LogFilter_D2T =  true;
	
    //Ceph (ProCeph)
    /**
    * <code>Ini_AutoLevelsEnabled_PC</code> whether or not not the auto-level function is used for the Ceph
    * 
    */
    public static boolean Ini_AutoLevelsEnabled_PC; 
    /**
    * <code>Ini_ClipLowPct_PC</code> low pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipLowPct_PC;  
    /**
    * <code>Ini_ClipHighPct_PC</code> high pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipHighPct_PC;  
    /**
    * <code>Ini_Gamma_PC</code> gamma value to be used in normal mode
    */
    public static double Ini_Gamma_PC;   
    /**
    * <code>Ini_UseLogarithm_PC</code> controls the use of logarithms
    */
    public static boolean Ini_UseLogarithm_PC; 
    /**
    * <code>Ini_SoftTissueFilterEnabled_PC</code> whether or not soft-tissue filter is enabled
    * 
    */
    public static boolean Ini_SoftTissueFilterEnabled_PC; 
    /**
    * <code>Ini_NoSCurves_PC</code> no. of s-curves to be read-in
    */
    public static int Ini_NoSCurves_PC;  
    /**
    * <code>Ini_SelectedSCurve_PC</code> defines which s-curve will be the initial selected one
    */
    public static int Ini_SelectedSCurve_PC;  
    /**
    * <code>Ini_LogFilter_PC</code> whether logfilter(EHH algorithm) used in the rendering method
    */
    public static boolean Ini_LogFilter_PC;
    /**
    * <code>Ini_SoftTissueFilterScale_PC</code> softtissue filter scale float 
    */
    public static double Ini_SoftTissueFilterScale_PC;  
    
    /**
     * Fallback values for section PROCEPH. This section has no UseFactorAboveMM, Factor or
     * UsePepperMedian constants, and the loader never reads those keys for it.
     */
    private static final boolean defIni_AutoLevelsEnabled_PC =  false;
    private static final double defIni_ClipLowPct_PC = 0.1;
    private static final double defIni_ClipHighPct_PC = 0.1;
    private static final double defIni_Gamma_PC = 0.15;
    private static final boolean defIni_UseLogarithm_PC =  true;
    /**
     * The soft-tissue filter starts disabled for PROCEPH, as it does for DIMAX2_C.
     */
    private static final boolean defIni_SoftTissueFilterEnabled_PC =  false;
    private static final int defIni_SelectedSCurve_PC = 5;
    private static final boolean defIni_LogFilter_PC =  true;
    /**
     * Used as the fallback by readSoftTissueFilterScale, which applies no bounds. Only PROCEPH and
     * DIMAX2_C read this key.
     */
    private static final double defIni_SoftTissueFilterScale_PC = 3.5;

	
	//Ceph
	
    /**
    * <code>Ini_AutoLevelsEnabled_D2C</code> whether or not not the auto-level function is used for the Ceph
    * 
    */
    public static boolean Ini_AutoLevelsEnabled_D2C; 
    /**
    * <code>Ini_ClipLowPct_D2C</code> low pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipLowPct_D2C;  
    /**
    * <code>Ini_ClipHighPct_D2C</code> high pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipHighPct_D2C;  
    /**
    * <code>Ini_Gamma_D2C</code> gamma value to be used in normal mode
    */
    public static double Ini_Gamma_D2C;   
    /**
    * <code>Ini_UseLogarithm_D2C</code> controls the use of logarithms
    */
    public static boolean Ini_UseLogarithm_D2C; 
    /**
    * <code>Ini_SoftTissueFilterEnabled_D2C</code> whether or not soft-tissue filter is enabled
    * 
    */
    public static boolean Ini_SoftTissueFilterEnabled_D2C; 
    /**
    * <code>Ini_VerticalLevelAdj_D2C</code> vertical level adj on rendered image
    * 
    */
    public static int Ini_VerticalLevelAdj_D2C; 
    /**
    * <code>Ini_SelectedSCurve_D2C</code> defines which s-curve will be the initial selected one
    */
    public static int Ini_SelectedSCurve_D2C;  
    /**
    * <code>Ini_NoSCurves_D2C</code> no. of s-curves to be read-in
    */
    public static int Ini_NoSCurves_D2C;
    /**
    * <code>Ini_UseFactorAboveMM_D2C</code> Size Threshold in millimetres above which factor factor is used for 
    * multi-scale image sharpening
    */
    public static int Ini_UseFactorAboveMM_D2C;  
    /**
    * <code>Ini_Factor_D2C</code> factor for multi-scale image sharpening 
    */
    public static double Ini_Factor_D2C;    
    /**
    * <code>Ini_UsePepperMedian_D2C</code> whether Pepper Median Filter used for second scale layer
    */
    public static boolean Ini_UsePepperMedian_D2C;
    /**
    * <code>Ini_LogFilter_D2C</code> whether logfilter(EHH algorithm) used in the rendering method
    */
    public static boolean Ini_LogFilter_D2C;
    /**
    * <code>Ini_SoftTissueFilterScale_D2C</code> softtissue filter scale float 
    */
    public static double Ini_SoftTissueFilterScale_D2C;     
    /**
    * <code>Ini_ShowAll_D2C</code> shows all 4 ceph images (A,B,P,L)
    */
    public static boolean Ini_ShowAll_D2C;
    
    /**
     * Fallback values for section DIMAX2_C, the largest set. It combines the soft-tissue keys of
     * PROCEPH with the sharpening keys of the other DIMAX2_* sections, and adds VerticalLevelAdj
     * and ShowAll.
     */
    private static final boolean defIni_AutoLevelsEnabled_D2C =  false;
    private static final double defIni_ClipLowPct_D2C = 0.1;
    private static final double defIni_ClipHighPct_D2C = 0.1;
    private static final double defIni_Gamma_D2C = 0.15;
    private static final boolean defIni_UseLogarithm_D2C =  true;
    private static final boolean defIni_SoftTissueFilterEnabled_D2C =  false;
    /**
     * readVerticalLevelAdj uses this constant directly for whatever section it is given; DIMAX2_C
     * is the only section it is called with.
     */
    private static final int defIni_VerticalLevelAdj_D2C = 1;
    private static final int defIni_SelectedSCurve_D2C = 3;
    private static final int defIni_UseFactorAboveMM_D2C = 9;
    private static final double defIni_Factor_D2C = 0.35;
    private static final boolean defIni_UsePepperMedian_D2C =  true;
    private static final boolean defIni_LogFilter_D2C =  true;
    private static final double defIni_SoftTissueFilterScale_D2C = 3.5;
    private static final boolean defIni_ShowAll_D2C =  false;
    
    //Dimax
    /**
    * <code>Ini_AutoLevelsEnabled_D</code> whether or not not the auto-level function is used for the Dimax
    * 
    */
    public static boolean Ini_AutoLevelsEnabled_D; 
    /**
    * <code>Ini_ClipLowPct_D</code> low pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipLowPct_D;  
    /**
    * <code>Ini_ClipHighPct_D</code> high pct. to be used in auto-levels mode 
    */
    public static double Ini_ClipHighPct_D;  
    /**
    * <code>Ini_Gamma_D</code> gamma value to be used in normal mode
    */
    public static double Ini_Gamma_D; 
    
    /**
     * Fallback values for section DIMAX, which has only the four auto-level and gamma keys. Its
     * high clip default, 0.5, is larger than the 0.1 every other section uses.
     */
    private static final boolean defIni_AutoLevelsEnabled_D =  false;
    private static final double defIni_ClipLowPct_D = 0.1;
    private static final double defIni_ClipHighPct_D = 0.5;
    /**
     * This gamma equals the lower bound of 0.1 that readGamma passes to checkRange.
     */
    private static final double defIni_Gamma_D = 0.1;
    
    //color gui preview gamma
    public static double Ini_ColorGUIPreviewGamma;  
    
    //ProMax
    
    /**
    * <code>Ini_SliceSpaceMode</code> Sets the parameter for the slice space shown in MaxView (color GUI etc.)
    * 0 show evenly oversampled view of between 100 and 2000 slices. 1 show fixed mm slice space; 2 showfixed mm slice intsead of 100 to 2000 slices
    */
    public static int Ini_SliceSpaceMode;  
    
   /**
    * <code>Ini_SliceSpacemm</code> slice space in mm shown in MaxView (color GUI etc.)
    */
    public static double Ini_SliceSpacemm;
    
    /**
    * <code>Ini_SliceSpaceBgColor</code> defines which background color to be used when slicespacetype is shown
    */
    public static int Ini_SliceSpaceBgColor;  
    
    /**
    * <code>Ini_SliceSpaceLineColor</code> defines which linecolor to be used when slicespacetype is shown
    */
    public static int Ini_SliceSpaceLineColor;    
    
    /**
     * Default for the ETHERNET_PROMAX preview gamma. It lies inside the 0.1 to 2.0 bounds that
     * readColorGUIPreviewGamma applies to stored values.
     */
    private static final double defIni_ColorGUIPreviewGamma = 0.5;
    
    /**
     * Defaults for the ETHERNET_PROMAX slice-space keys. Mode 0 is within the 0 to 2 range that
     * readSliceSpaceMode accepts; the spacing and both colour values are taken as stored, with no
     * check.
     */
    private static final int defIni_SliceSpaceMode = 0;
    private static final double defIni_SliceSpacemm = 1.0;
    private static final int defIni_SliceSpaceBgColor =  50;
    private static final int defIni_SliceSpaceLineColor = 50;
    
    //Dimax3D
    
    public static boolean Ini_Agc;
    /**
     * Ini_Fmh is loaded from section DIMAX3 and saved there together with Ini_Agc. Unlike Ini_Agc,
     * it has no restore method of its own.
     */
    public static boolean Ini_Fmh;
    
    /**
     * DIMAX3 fallbacks are used directly by readAgc and readFmh, with no section chain between.
     * restoreAgcDefault also uses the Agc value.
     */
    private static final boolean defIni_Agc = true;
    private static final boolean defIni_Fmh =  false;

	
	/**
	 * Every construction rereads all sections and overwrites the shared static fields, so a later
	 * instance replaces whatever an earlier one loaded. A null handler loads nothing and leaves
	 * m_iniHandler unchanged.
	 */
	public DimaxImageProcessingTabIni(IniHandler iniHandler) {
		
		// Loading can also write. When a section ends up with both AutoLevelsEnabled and
		// UseLogarithm true, the corrected flag goes back to the handler through addTo during this
		// call.
		readAllDimaxIniValues(iniHandler);
	}
	
	/**
	 * Copies current field values into the handler with addTo, section by section, under the same
	 * key names the read helpers use. Only part of each section is written. For DIMAX2_P, DIMAX2_B
	 * and DIMAX2_T, NoSCurves and the three sharpening keys are left out. PROCEPH includes
	 * NoSCurves. DIMAX2_C adds VerticalLevelAdj and ShowAll but omits NoSCurves and sharpening.
	 * The ETHERNET_PROMAX keys are not written here.
	 */
	public static void saveAllIniValues() {
		
		// Without a stored handler the save silently does nothing. A handler is stored only after
		// a constructor call with a non-null argument.
		if (m_iniHandler != null) {
	    	
	    	// One section variable is reassigned before each group, so each run of addTo calls
	    	// lands in the section named just above it.
	    	String sect = "DIMAX2_P";
	    	m_iniHandler.addTo(sect,"AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2P);
	    	m_iniHandler.addTo(sect,"ClipLowPct", Ini_ClipLowPct_D2P);
	    	m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct_D2P);
	    	m_iniHandler.addTo(sect,"Gamma", Ini_Gamma_D2P);
	    	m_iniHandler.addTo(sect,"UseLogarithm", Ini_UseLogarithm_D2P);
	    	m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2P);
	    	m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2P);
	    	
	    	sect = "DIMAX2_B";
	    	m_iniHandler.addTo(sect,"AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2B);
	    	m_iniHandler.addTo(sect,"ClipLowPct", Ini_ClipLowPct_D2B);
	    	m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct_D2B);
	    	m_iniHandler.addTo(sect,"Gamma", Ini_Gamma_D2B);
	    	m_iniHandler.addTo(sect,"UseLogarithm", Ini_UseLogarithm_D2B);
	    	m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2B);
	    	m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2B);
	    	
	    	sect = "DIMAX2_T";
	    	m_iniHandler.addTo(sect,"AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2T);
	    	m_iniHandler.addTo(sect,"ClipLowPct", Ini_ClipLowPct_D2T);
	    	m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct_D2T);
	    	m_iniHandler.addTo(sect,"Gamma", Ini_Gamma_D2T);
	    	m_iniHandler.addTo(sect,"UseLogarithm", Ini_UseLogarithm_D2T);
	    	m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2T);
	    	m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2T);
	    	
	    	// Unlike the DIMAX2_* groups, PROCEPH also writes back its S-curve count.
	    	sect = "PROCEPH";
	    	m_iniHandler.addTo(sect,"AutoLevelsEnabled",Ini_AutoLevelsEnabled_PC);
	    	m_iniHandler.addTo(sect,"ClipLowPct", Ini_ClipLowPct_PC);
	    	m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct_PC);
	    	m_iniHandler.addTo(sect,"Gamma", Ini_Gamma_PC);
	    	m_iniHandler.addTo(sect,"UseLogarithm", Ini_UseLogarithm_PC);
	    	m_iniHandler.addTo(sect,"SoftTissueFilterEnabled", Ini_SoftTissueFilterEnabled_PC);
	    	m_iniHandler.addTo(sect, "NoSCurves", Ini_NoSCurves_PC);
	    	m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_PC);
	    	m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_PC);
	    	m_iniHandler.addTo(sect, "SoftTissueFilterScale", Ini_SoftTissueFilterScale_PC);
	    	
	    	// DIMAX2_C writes eleven keys, including the two soft-tissue values shared with
	    	// PROCEPH and the DIMAX2_C-only VerticalLevelAdj and ShowAll.
	    	sect = "DIMAX2_C";
	    	m_iniHandler.addTo(sect,"AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2C);
	    	m_iniHandler.addTo(sect,"ClipLowPct", Ini_ClipLowPct_D2C);
	    	m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct_D2C);
	    	m_iniHandler.addTo(sect,"Gamma", Ini_Gamma_D2C);
	    	m_iniHandler.addTo(sect,"UseLogarithm", Ini_UseLogarithm_D2C);
	    	m_iniHandler.addTo(sect,"SoftTissueFilterEnabled", Ini_SoftTissueFilterEnabled_D2C);
	    	m_iniHandler.addTo(sect,"VerticalLevelAdj", Ini_VerticalLevelAdj_D2C);
	    	m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2C);
	    	m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2C);
	    	m_iniHandler.addTo(sect, "SoftTissueFilterScale", Ini_SoftTissueFilterScale_D2C);
	    	m_iniHandler.addTo(sect,"ShowAll", Ini_ShowAll_D2C);
	    	
	    	// DIMAX has no UseLogarithm key, so only its four auto-level and gamma values are
	    	// written.
	    	sect = "DIMAX";
	    	m_iniHandler.addTo(sect,"AutoLevelsEnabled",Ini_AutoLevelsEnabled_D);
	    	m_iniHandler.addTo(sect,"ClipLowPct",Ini_ClipLowPct_D);
	    	m_iniHandler.addTo(sect,"ClipHighPct", Ini_ClipHighPct_D);
	    	m_iniHandler.addTo(sect,"Gamma",Ini_Gamma_D);
	
	    	// Agc and Fmh are written together, matching the pair that readAllDimaxIniValues reads
	    	// last.
	    	sect = "DIMAX3";
	    	m_iniHandler.addTo(sect,"Agc",Ini_Agc);
	    	m_iniHandler.addTo(sect,"Fmh",Ini_Fmh);
	    
		}
	}
	
	
	/**
	 * Writes the five ETHERNET_PROMAX values. saveAllIniValues does not write them, so this method
	 * must also be called to store them. Like the other save, it does nothing until a handler has
	 * been stored.
	 */
	public static void saveMiscTabIniValues() {
		
    	if (m_iniHandler != null) {
	    	
	    	String sect = "ETHERNET_PROMAX";
	    	m_iniHandler.addTo(sect,"ColorGUIPreviewGamma",Ini_ColorGUIPreviewGamma);
	    	m_iniHandler.addTo(sect,"SliceSpaceMode",Ini_SliceSpaceMode);
	    	m_iniHandler.addTo(sect,"SliceSpacemm", Ini_SliceSpacemm);
	    	m_iniHandler.addTo(sect,"SliceSpaceBgColor", Ini_SliceSpaceBgColor);
	    	m_iniHandler.addTo(sect,"SliceSpaceLineColor", Ini_SliceSpaceLineColor);
	    	 	
    	}	
	}
	
	/**
	 * Resets the panoramic settings; Ini_Agc, of the DIMAX3 section, has its own reset.
	 */
	public void restoreD2PDefaults() {
    	
		// Resets exactly the seven keys that saveAllIniValues writes for DIMAX2_P. NoSCurves,
		// UseFactorAboveMM, Factor and UsePepperMedian keep their loaded values. Only the fields
		// change; nothing reaches the handler until a save method runs.
		Ini_LogFilter_D2P = DimaxImageProcessingTabIni.defIni_LogFilter_D2P;
	 	Ini_AutoLevelsEnabled_D2P = defIni_AutoLevelsEnabled_D2P;
	 	Ini_ClipLowPct_D2P = defIni_ClipLowPct_D2P;
	 	Ini_ClipHighPct_D2P = defIni_ClipHighPct_D2P;
	 	Ini_Gamma_D2P = defIni_Gamma_D2P;
	 	Ini_UseLogarithm_D2P = defIni_UseLogarithm_D2P;
	 	Ini_SelectedSCurve_D2P = defIni_SelectedSCurve_D2P;
    }
	
	public void restoreD2BDefaults() {
    	
		// Resets the same seven keys as the panoramic reset, for DIMAX2_B; gamma returns to 0.25.
		Ini_LogFilter_D2B = DimaxImageProcessingTabIni.defIni_LogFilter_D2B;
	 	Ini_AutoLevelsEnabled_D2B = defIni_AutoLevelsEnabled_D2B;
	 	Ini_ClipLowPct_D2B = defIni_ClipLowPct_D2B;
	 	Ini_ClipHighPct_D2B = defIni_ClipHighPct_D2B;
	 	Ini_Gamma_D2B = defIni_Gamma_D2B;
	 	Ini_UseLogarithm_D2B = defIni_UseLogarithm_D2B;
	 	Ini_SelectedSCurve_D2B = defIni_SelectedSCurve_D2B;
    }
	
	public void restoreD2TDefaults() {
    	
		// Resets the same seven keys for DIMAX2_T; the selected S-curve returns to index 1.
		Ini_LogFilter_D2T = DimaxImageProcessingTabIni.defIni_LogFilter_D2T;
	 	Ini_AutoLevelsEnabled_D2T = defIni_AutoLevelsEnabled_D2T;
	 	Ini_ClipLowPct_D2T = defIni_ClipLowPct_D2T;
	 	Ini_ClipHighPct_D2T = defIni_ClipHighPct_D2T;
	 	Ini_Gamma_D2T = defIni_Gamma_D2T;
	 	Ini_UseLogarithm_D2T = defIni_UseLogarithm_D2T;
	 	Ini_SelectedSCurve_D2T = defIni_SelectedSCurve_D2T;
    }
	
	/**
	 * This reset is static, unlike the other section resets, so it runs without an instance.
	 * Besides the shared keys, it resets both soft-tissue values. NoSCurves keeps its loaded
	 * value, even though saveAllIniValues writes it for PROCEPH.
	 */
	public static void restorePcDefaults() {
    	
		Ini_SoftTissueFilterEnabled_PC = defIni_SoftTissueFilterEnabled_PC;
		Ini_SoftTissueFilterScale_PC = defIni_SoftTissueFilterScale_PC;
		Ini_LogFilter_PC = DimaxImageProcessingTabIni.defIni_LogFilter_PC;
	 	Ini_AutoLevelsEnabled_PC = defIni_AutoLevelsEnabled_PC;
	 	Ini_ClipLowPct_PC = defIni_ClipLowPct_PC;
	 	Ini_ClipHighPct_PC = defIni_ClipHighPct_PC;
	 	Ini_Gamma_PC = defIni_Gamma_PC;
	 	Ini_UseLogarithm_PC = defIni_UseLogarithm_PC;
	 	
	 	Ini_SelectedSCurve_PC = defIni_SelectedSCurve_PC;
    }
	
	/**
	 * Like the panoramic reset, this leaves Ini_Agc alone. VerticalLevelAdj, ShowAll and the
	 * sharpening parameters are left unchanged.
	 */
	public void restoreD2CDefaults() {
    	
		// Resets the soft-tissue pair along with the shared keys, matching the PROCEPH reset key
		// for key.
		Ini_SoftTissueFilterEnabled_D2C = defIni_SoftTissueFilterEnabled_D2C;
		Ini_SoftTissueFilterScale_D2C = defIni_SoftTissueFilterScale_D2C;
		Ini_LogFilter_D2C = DimaxImageProcessingTabIni.defIni_LogFilter_D2C;
	 	Ini_AutoLevelsEnabled_D2C = defIni_AutoLevelsEnabled_D2C;
	 	Ini_ClipLowPct_D2C = defIni_ClipLowPct_D2C;
	 	Ini_ClipHighPct_D2C = defIni_ClipHighPct_D2C;
	 	Ini_Gamma_D2C = defIni_Gamma_D2C;
	 	Ini_UseLogarithm_D2C = defIni_UseLogarithm_D2C;
	 	
	 	Ini_SelectedSCurve_D2C = defIni_SelectedSCurve_D2C;
    }
	
	/**
	 * Resets the four DIMAX values; the high clip returns to 0.5, not the 0.1 used by the other
	 * sections.
	 */
	public void restoreDDefaults() {
		
		Ini_AutoLevelsEnabled_D = defIni_AutoLevelsEnabled_D;
	 	Ini_ClipLowPct_D = defIni_ClipLowPct_D;
		Ini_ClipHighPct_D = defIni_ClipHighPct_D;
	 	Ini_Gamma_D = defIni_Gamma_D;
    }
	
	/**
	 * Each ETHERNET_PROMAX value has its own reset method, so one setting can be reverted without
	 * touching the other four.
	 */
	public static void restoreGuiPreviewDefaults() {
		
		Ini_ColorGUIPreviewGamma = defIni_ColorGUIPreviewGamma;
	}
	
	public static void restoreSliceSpaceBgColorDefaults() {
		
		Ini_SliceSpaceBgColor = defIni_SliceSpaceBgColor;
	}
	
	/**
	 * The mode returns to 0, the same value readSliceSpaceMode substitutes for input outside 0 to
	 * 2.
	 */
	public static void restoreSliceSpaceModeDefaults() {
		
		Ini_SliceSpaceMode = defIni_SliceSpaceMode;
	}
	
	public static void restoreSliceSpacemmDefaults() {
		
		Ini_SliceSpacemm = defIni_SliceSpacemm;
	}
	
	public static void restoreSliceSpaceLineColorDefaults() {
		
		Ini_SliceSpaceLineColor = defIni_SliceSpaceLineColor;
	}
	
	/**
	 * Instance method that resets only Ini_Agc; Ini_Fmh keeps its value.
	 */
	public void restoreAgcDefault() {
		
	 	Ini_Agc = defIni_Agc;
    }
	
	
	/**
	 * Fetches the DIMAX2_P curve strings from the separate section PAN_S. It asks for as many as
	 * NoSCurves gave at load, so a missing count means 0 is passed. m_iniHandler is used without a
	 * null check, so a handler must already have been stored by a construction with a non-null
	 * argument.
	 */
	public String[] getPanScurves() {
		
		String sect = "PAN_S";
		// Example: NoSCurves=6 in DIMAX2_P requests six curves. At load, readSelectedSCurve
		// received the bounds 0 and 5 for SelectedSCurve.
		int numCurves = Ini_NoSCurves_D2P;
		
		String[] retVal = m_iniHandler.getScurves(sect, numCurves);
		
		return retVal;
	}
	
	public String[] getBwScurves() {
		
		// Curves for DIMAX2_B live in BITEW_S and are counted by that section's NoSCurves.
		String sect = "BITEW_S";
		int numCurves = Ini_NoSCurves_D2B;
		
		String[] retVal = m_iniHandler.getScurves(sect, numCurves);
		
		return retVal;
	}
	
	public String[] getTomoScurves() {
		
		// TOMO_S pairs with the DIMAX2_T count.
		String sect = "TOMO_S";
		int numCurves = Ini_NoSCurves_D2T;
		
		String[] retVal = m_iniHandler.getScurves(sect, numCurves);
		
		return retVal;
	}
	
	public String[] getCephScurves() {
		
		// CEPH_S pairs with the DIMAX2_C count. saveAllIniValues does not write that count back.
		String sect = "CEPH_S";
		int numCurves = Ini_NoSCurves_D2C;
		
		String[] retVal = m_iniHandler.getScurves(sect, numCurves);
		
		return retVal;
	}
	
	public String[] getProCephScurves() {
		
		// PROCEPH_S pairs with the PROCEPH count, the only S-curve count that saveAllIniValues
		// also writes.
		String sect = "PROCEPH_S";
		int numCurves = Ini_NoSCurves_PC;
		
		String[] retVal = m_iniHandler.getScurves(sect, numCurves);
		
		return retVal;
	}
	
	
	/**
	 * Static access to selected defaults, returned without changing any field. Only the clip
	 * percentages and gammas of the six sections, the two soft-tissue scales, and four of the five
	 * ETHERNET_PROMAX values have getters.
	 */
	public static double getDefault_Ini_ClipHighPct_D2P() {
		
		return defIni_ClipHighPct_D2P;
	}


	public static double getDefault_Ini_ClipLowPct_D2P() {
		
		return defIni_ClipLowPct_D2P;
	}


	public static double getDefault_Ini_Gamma_D2P() {
		
		return defIni_Gamma_D2P;
	}


	public static double getDefault_Ini_ClipHighPct_D2B() {
		
		return defIni_ClipHighPct_D2B;
	}


	public static double getDefault_Ini_ClipLowPct_D2B() {
		
		return defIni_ClipLowPct_D2B;
	}


	public static double getDefault_Ini_Gamma_D2B() {
		
		return defIni_Gamma_D2B;
	}


	public static double getDefault_Ini_ClipHighPct_D2T() {
		
		return defIni_ClipHighPct_D2T;
	}


	public static double getDefault_Ini_ClipLowPct_D2T() {
		
		return defIni_ClipLowPct_D2T;
	}


	public static double getDefault_Ini_Gamma_D2T() {
		
		return defIni_Gamma_D2T;
	}


	public static double getDefault_Ini_ClipHighPct_PC() {
		
		return defIni_ClipHighPct_PC;
	}


	public static double getDefault_Ini_ClipLowPct_PC() {
		
		return defIni_ClipLowPct_PC;
	}


	public static double getDefault_Ini_Gamma_PC() {
		
		return defIni_Gamma_PC;
	}


	public static double getDefault_Ini_ClipHighPct_D2C() {
		
		return defIni_ClipHighPct_D2C;
	}


	public static double getDefault_Ini_ClipLowPct_D2C() {
		
		return defIni_ClipLowPct_D2C;
	}


	public static double getDefault_Ini_Gamma_D2C() {
		
		return defIni_Gamma_D2C;
	}


	/**
	 * For DIMAX this returns 0.5, the one high clip default that differs from 0.1.
	 */
	public static double getDefault_Ini_ClipHighPct_D() {
		
		return defIni_ClipHighPct_D;
	}


	public static double getDefault_Ini_ClipLowPct_D() {
		
		return defIni_ClipLowPct_D;
	}


	public static double getDefault_Ini_Gamma_D() {
		
		return defIni_Gamma_D;
	}


	/**
	 * Both soft-tissue scale defaults, PROCEPH here and DIMAX2_C below, are 3.5.
	 */
	public static double getDefault_Ini_SoftTissueFilterScale_PC() {
		
		return defIni_SoftTissueFilterScale_PC;
	}


	public static double getDefault_Ini_SoftTissueFilterScale_D2C() {
		
		return defIni_SoftTissueFilterScale_D2C;
	}
	
	/**
	 * No getter exists for the SliceSpaceMode default; only restoreSliceSpaceModeDefaults reaches
	 * it.
	 */
	public static double getDefaultIni_ColorGUIPreviewGamma() {
		
		return defIni_ColorGUIPreviewGamma;
	}
	
	public static int getDefaultIni_SliceSpaceBgColor() {
		
		return defIni_SliceSpaceBgColor;
	}
	
	public static double getDefaultIni_SliceSpacemm() {
		
		return defIni_SliceSpacemm;
	}
	
	public static int getDefaultIni_SliceSpaceLineColor() {
		
		return defIni_SliceSpaceLineColor;
	}

	/**
	 * 
	 * check value range and read in all image processing ini parameters
	 */
	private void readAllDimaxIniValues(IniHandler iniHandler) {
		
		// A null handler returns before m_iniHandler is assigned. Every field then keeps its
		// previous value, or the Java default of false or 0 if nothing was loaded before.
		if (iniHandler == null) {
			
			return;
		}
		
		// Stored before any read, because each read helper calls m_iniHandler rather than this
		// parameter. Assigning it later would make the reads use a previously stored handler, or
		// throw NullPointerException if none was stored.
		m_iniHandler = iniHandler;
		
		 //PanoramicFN
        
        Ini_AutoLevelsEnabled_D2P = readAutoLevelsEnabled("DIMAX2_P", "AutoLevelsEnabled"); 
        // Each helper takes the section and key as arguments, so one helper serves every section.
        // The section-specific fallbacks come from the get*Default chains at the end of the class.
        Ini_ClipLowPct_D2P = readClipLowPct("DIMAX2_P", "ClipLowPct"); 
        Ini_ClipHighPct_D2P = readClipHighPct("DIMAX2_P", "ClipHighPct"); 
        Ini_Gamma_D2P = readGamma("DIMAX2_P", "Gamma");  
        Ini_UseLogarithm_D2P = readUseLogarithm("DIMAX2_P", "UseLogarithm");   
        // The count is read first because the next call uses it as the exclusive upper bound for
        // the selected index.
        Ini_NoSCurves_D2P = readNoSCurves("DIMAX2_P", "NoSCurves");
        Ini_SelectedSCurve_D2P = readSelectedSCurve("DIMAX2_P", "SelectedSCurve", Ini_NoSCurves_D2P); 
        Ini_UseFactorAboveMM_D2P = readUseFactorAboveMM("DIMAX2_P", "UseFactorAboveMM");
        Ini_Factor_D2P = readFactor("DIMAX2_P", "Factor"); 
        Ini_UsePepperMedian_D2P = readUsePepperMedian("DIMAX2_P", "UsePepperMedian");
        Ini_LogFilter_D2P = readLogFilter("DIMAX2_P", "LogFilter");
        
        // When both flags load as true, auto-levels gives way to the logarithm. Example:
        // AutoLevelsEnabled=true and UseLogarithm=true load as false and true. The check runs
        // after all keys of the section are read, so it sees the final values.
        if ((Ini_AutoLevelsEnabled_D2P) && (Ini_UseLogarithm_D2P)) {//can not be both != 0
        	
	        Ini_AutoLevelsEnabled_D2P = false;
	        // Written back at once, so the handler holds the corrected flag even if
	        // saveAllIniValues is never called.
	        m_iniHandler.addTo("DIMAX2_P","AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2P);
        }
        
        //BITEW
        
        Ini_AutoLevelsEnabled_D2B = readAutoLevelsEnabled("DIMAX2_B", "AutoLevelsEnabled"); 
        Ini_ClipLowPct_D2B = readClipLowPct("DIMAX2_B", "ClipLowPct"); 
        Ini_ClipHighPct_D2B = readClipHighPct("DIMAX2_B", "ClipHighPct"); 
        Ini_Gamma_D2B = readGamma("DIMAX2_B", "Gamma");  
        Ini_UseLogarithm_D2B = readUseLogarithm("DIMAX2_B", "UseLogarithm");   
        // Same read order as DIMAX2_P: count first, then the index bounded by it.
        Ini_NoSCurves_D2B = readNoSCurves("DIMAX2_B", "NoSCurves");
        Ini_SelectedSCurve_D2B = readSelectedSCurve("DIMAX2_B", "SelectedSCurve", Ini_NoSCurves_D2B); 
        Ini_UseFactorAboveMM_D2B = readUseFactorAboveMM("DIMAX2_B", "UseFactorAboveMM");
        Ini_Factor_D2B = readFactor("DIMAX2_B", "Factor"); 
        Ini_UsePepperMedian_D2B = readUsePepperMedian("DIMAX2_B", "UsePepperMedian");
        Ini_LogFilter_D2B = readLogFilter("DIMAX2_B", "LogFilter");
        
        // Same exclusion and write-back as for DIMAX2_P, applied to DIMAX2_B.
        if ((Ini_AutoLevelsEnabled_D2B) && (Ini_UseLogarithm_D2B)) {//can not be both != 0
        	
	        Ini_AutoLevelsEnabled_D2B = false;
	        m_iniHandler.addTo("DIMAX2_B","AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2B);
        }
      
        //Dimax3DTomo
        
        Ini_AutoLevelsEnabled_D2T= readAutoLevelsEnabled("DIMAX2_T", "AutoLevelsEnabled"); 
        Ini_ClipLowPct_D2T = readClipLowPct("DIMAX2_T", "ClipLowPct"); 
        Ini_ClipHighPct_D2T = readClipHighPct("DIMAX2_T", "ClipHighPct"); 
        Ini_Gamma_D2T = readGamma("DIMAX2_T", "Gamma");  
        Ini_UseLogarithm_D2T = readUseLogarithm("DIMAX2_T", "UseLogarithm");   
        Ini_NoSCurves_D2T = readNoSCurves("DIMAX2_T", "NoSCurves");
        Ini_SelectedSCurve_D2T = readSelectedSCurve("DIMAX2_T", "SelectedSCurve", Ini_NoSCurves_D2T); 
        Ini_UseFactorAboveMM_D2T = readUseFactorAboveMM("DIMAX2_T", "UseFactorAboveMM");
        Ini_Factor_D2T = readFactor("DIMAX2_T", "Factor"); 
        Ini_UsePepperMedian_D2T = readUsePepperMedian("DIMAX2_T", "UsePepperMedian");
        Ini_LogFilter_D2T = readLogFilter("DIMAX2_T", "LogFilter");
        
        // Same exclusion and write-back, applied to DIMAX2_T.
        if ((Ini_AutoLevelsEnabled_D2T) && (Ini_UseLogarithm_D2T)) {//can not be both != 0
        	
	        Ini_AutoLevelsEnabled_D2T = false;
	        m_iniHandler.addTo("DIMAX2_T","AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2T);
        }
        
		//ProCeph
        
        Ini_AutoLevelsEnabled_PC = readAutoLevelsEnabled("PROCEPH", "AutoLevelsEnabled"); 
        // PROCEPH reads the two soft-tissue keys but no sharpening keys.
        Ini_ClipLowPct_PC = readClipLowPct("PROCEPH", "ClipLowPct"); 
        Ini_ClipHighPct_PC = readClipHighPct("PROCEPH", "ClipHighPct"); 
        Ini_Gamma_PC = readGamma("PROCEPH", "Gamma");  
        Ini_UseLogarithm_PC = readUseLogarithm("PROCEPH", "UseLogarithm"); 
        Ini_SoftTissueFilterEnabled_PC = readSoftTissueFilterEnabled("PROCEPH", "SoftTissueFilterEnabled");
        Ini_NoSCurves_PC = readNoSCurves("PROCEPH", "NoSCurves");
        Ini_SelectedSCurve_PC = readSelectedSCurve("PROCEPH", "SelectedSCurve", Ini_NoSCurves_PC);
        Ini_LogFilter_PC = readLogFilter("PROCEPH", "LogFilter");
        Ini_SoftTissueFilterScale_PC = readSoftTissueFilterScale("PROCEPH", "SoftTissueFilterScale");
        
        // Same exclusion and write-back for PROCEPH; the soft-tissue flag plays no part in it.
        if ((Ini_AutoLevelsEnabled_PC) && (Ini_UseLogarithm_PC)) {//can not be both != 0
        	
	        Ini_AutoLevelsEnabled_PC = false;
	        m_iniHandler.addTo("PROCEPH","AutoLevelsEnabled",Ini_AutoLevelsEnabled_PC);
        }
        
        //Ceph
        
        Ini_AutoLevelsEnabled_D2C = readAutoLevelsEnabled("DIMAX2_C", "AutoLevelsEnabled"); 
        Ini_ClipLowPct_D2C = readClipLowPct("DIMAX2_C", "ClipLowPct"); 
        Ini_ClipHighPct_D2C = readClipHighPct("DIMAX2_C", "ClipHighPct"); 
        Ini_Gamma_D2C = readGamma("DIMAX2_C", "Gamma");  
        Ini_UseLogarithm_D2C = readUseLogarithm("DIMAX2_C", "UseLogarithm"); 
        Ini_SoftTissueFilterEnabled_D2C = readSoftTissueFilterEnabled("DIMAX2_C", "SoftTissueFilterEnabled");
        
        // VerticalLevelAdj exists only for DIMAX2_C and is read as an int with no range check.
        Ini_VerticalLevelAdj_D2C = readVerticalLevelAdj("DIMAX2_C", "VerticalLevelAdj");
        
        // Count before index again, so the DIMAX2_C selection is bounded by the DIMAX2_C count.
        Ini_NoSCurves_D2C = readNoSCurves("DIMAX2_C", "NoSCurves");
        Ini_SelectedSCurve_D2C = readSelectedSCurve("DIMAX2_C", "SelectedSCurve", Ini_NoSCurves_D2C); 
        Ini_UseFactorAboveMM_D2C = readUseFactorAboveMM("DIMAX2_C", "UseFactorAboveMM");
        Ini_Factor_D2C = readFactor("DIMAX2_C", "Factor"); 
        Ini_UsePepperMedian_D2C = readUsePepperMedian("DIMAX2_C", "UsePepperMedian");
        Ini_LogFilter_D2C = readLogFilter("DIMAX2_C", "LogFilter");
        Ini_SoftTissueFilterScale_D2C = readSoftTissueFilterScale("DIMAX2_C", "SoftTissueFilterScale");
        // ShowAll falls back to a literal false inside readShowAll, not to a section lookup.
        Ini_ShowAll_D2C = readShowAll("DIMAX2_C", "ShowAll");
        
        // Same exclusion and write-back for DIMAX2_C.
        if ((Ini_AutoLevelsEnabled_D2C) && (Ini_UseLogarithm_D2C)) {//can not be both != 0
        	
	        Ini_AutoLevelsEnabled_D2C = false;
	        m_iniHandler.addTo("DIMAX2_C","AutoLevelsEnabled",Ini_AutoLevelsEnabled_D2C);
        }
        
        //Dimax
        
        Ini_AutoLevelsEnabled_D = readAutoLevelsEnabled("DIMAX", "AutoLevelsEnabled"); 
        // DIMAX has no UseLogarithm key, so no exclusion check follows its reads.
        Ini_ClipLowPct_D = readClipLowPct("DIMAX", "ClipLowPct"); 
        Ini_ClipHighPct_D = readClipHighPct("DIMAX", "ClipHighPct"); 
        Ini_Gamma_D = readGamma("DIMAX", "Gamma");  
        
        // color gui preview gamma range
        
        Ini_ColorGUIPreviewGamma = readColorGUIPreviewGamma("ETHERNET_PROMAX", "ColorGUIPreviewGamma");
        
        // slice space settings
        
        Ini_SliceSpaceMode = readSliceSpaceMode("ETHERNET_PROMAX","SliceSpaceMode"); 
        Ini_SliceSpacemm = readSliceSpacemm("ETHERNET_PROMAX", "SliceSpacemm"); 
        Ini_SliceSpaceBgColor = readSliceSpaceBgColor("ETHERNET_PROMAX", "SliceSpaceBgColor"); 
        Ini_SliceSpaceLineColor = readSliceSpaceLineColor("ETHERNET_PROMAX", "SliceSpaceLineColor");
        
        //Dimax 3D
        
        Ini_Agc = readAgc("DIMAX3", "Agc");
        // The DIMAX3 flags are read last, each with a fixed constant as fallback.
        Ini_Fmh = readFmh("DIMAX3", "Fmh");
	}
	
	 /**
     * Reads value for Ini_AutoLevelsEnabled_ - whether or not the auto-level mode should be used
     */									
    private boolean readAutoLevelsEnabled(String sect, String key) {
        
    	// Every branch assigns retVal, so this initial false is never returned as such. A present,
    	// non-empty value is used as read; a missing key or an EmptyIniStringException gives the
    	// section default.
    	boolean retVal = false;            
          
        if (m_iniHandler.isKey(sect,key)) {
        	
            try {               
                
                retVal = m_iniHandler.getBoolKeyValue(sect,key);
                
            } catch(EmptyIniStringException ee) {//read default
                
            	// The message is printed and loading continues with the default instead of
            	// failing.
            	System.out.println(ee.getMessage());
                retVal = getAutoLevelsEnabledDefault(sect);
                
            }
        } else {				 
            
        	retVal = getAutoLevelsEnabledDefault(sect);
        }
        
        return retVal;        
    } 
    
/**
 * Reads clip low percentage for the given section
 */
private double readClipLowPct(String sect, String key) {
    
    // The initial 0 is always overwritten. A present value passes through checkRange with bounds
    // 0.0 and 10.0. A missing or empty value takes the section default without that check.
    double retVal = 0;  
    
    if(m_iniHandler.isKey(sect,key)) {        
    	
        try {                                
            
        	double tmpVal = m_iniHandler.getDoubleKeyValue(sect,key);  
        	double min = 0.0;
        	double max = 10.0;
                                       
            // The checkRange result is stored, not the raw value.
            retVal = m_iniHandler.checkRange(tmpVal, min, max); 
                    
        } catch(EmptyIniStringException ee) {//read default
            
        	System.out.println(ee.getMessage()); 
        	// The section and key are printed after the message so the entry at fault can be
        	// found.
        	System.out.println(sect+ ", " + key);

            retVal = getClipLowPctDefault(sect);          
        }  
        
    } else {
    	
    	retVal = getClipLowPctDefault(sect);    	
    }
    
    return retVal;    
} 

  /**
   * Reads clip high percentage for the given section
   */
  private double readClipHighPct(String sect, String key) {
        
      // Works like readClipLowPct, with the same 0.0 to 10.0 bounds, for the high clip percentage.
      double retVal = 0;  
      
      if(m_iniHandler.isKey(sect,key)) {        
      	
          try {
          	
          	double tmpVal = m_iniHandler.getDoubleKeyValue(sect,key);
          	double min = 0.0;
          	double max = 10.0;	

              retVal = m_iniHandler.checkRange(tmpVal, min, max);
                      
          } catch(EmptyIniStringException ee) {//read default
          	
          	System.out.println(ee.getMessage()); 
          	System.out.println(sect+ ", " + key);

              retVal = getClipHighPctDefault(sect);          
          }
          
      } else {
      	       
          retVal = getClipHighPctDefault(sect);
      }
      
      return retVal;
      
  } 
     
    /**
    * Reads gamma for the given section
    */
    private double readGamma(String sect, String key) {
        
    	// Gamma uses narrower bounds than the clip values, 0.1 to 2.0. For example, a stored 0.05
    	// lies below the lower bound handed to checkRange, and the checkRange result is what gets
    	// stored.
    	double retVal = 0; 
            
        if(m_iniHandler.isKey(sect,key)) {        
        	
            try {
                
                double tmpVal = m_iniHandler.getDoubleKeyValue(sect, key);
                double min = 0.1;
                double max = 2.0;
                        
                retVal = m_iniHandler.checkRange(tmpVal, min, max);
                        
            } catch(EmptyIniStringException ee) {//read default
            	
                System.out.println(ee.getMessage()); 
                System.out.println(sect+ ", " + key);
                retVal = getGammaDefault(sect);
                
                      
            }
          
        } else {
                    	       
        	retVal = getGammaDefault(sect);
        }
        
        return retVal;
      
    } 
    
    /**
     * Reads use logarithm for the given section
     */
     private boolean readUseLogarithm(String sect, String key) {
         
     	 // Boolean read with no range to check. getUseLogarithmDefault has no DIMAX branch, but
     	 // this helper is never called for DIMAX.
     	 boolean retVal = false; 
             
         if(m_iniHandler.isKey(sect,key)) {        
         	
             try {           
            	 
                 retVal = m_iniHandler.getBoolKeyValue(sect, key);
      
                         
             } catch(EmptyIniStringException ee) {//read default
             	
                 System.out.println(ee.getMessage()); 
                 System.out.println(sect+ ", " + key);
                 
                 retVal = getUseLogarithmDefault(sect);
                 
                       
             }
           
         } else {
                     	       
         	retVal = getUseLogarithmDefault(sect);
                
         }
         
         return retVal;   
     } 
     
     /**
     * Reads number of SCurves to be read in
     */
    private int readNoSCurves(String sect,String key) {
        
        // Unlike the other helpers, this one has no default constant: missing or empty counts
        // become 0 for every section, and no range check applies. That value then becomes max in
        // readSelectedSCurve and the count passed to getScurves.
        int retVal = 0; 
        
        if(m_iniHandler.isKey(sect,key)) {
                                    	         
                   
                try {
                	
                    retVal = m_iniHandler.getIntKeyValue(sect,key);
                    
                } catch(EmptyIniStringException ee) {//read default
                	
                	System.out.println(ee.getMessage());
                	retVal = 0;
                }
          
          } else {
                     	       
              retVal = 0;
          }
        
        return retVal;        
    } 
              
    /**
     * Reads selected SCurve (given the number of SCurves) 
     */
    private int readSelectedSCurve(String sect, String key, int max) {
        
    	// max is a count, so valid indices run from 0 to max-1. An index that checkRange changes
    	// is not kept; the section default replaces it.
    	int retVal = 0;        
                          
        if(m_iniHandler.isKey(sect,key)) {
                                  	                                               
        	try { 
        	    
        		int tmpVal = m_iniHandler.getIntKeyValue(sect,key);
        		int min = 0;
            	
				// Example: PROCEPH with NoSCurves 8 passes the bounds 0 and 7. A stored 3 comes
				// back unchanged and is kept.
				retVal = m_iniHandler.checkRange(tmpVal,min,max-1);
            
				// Comparing with the raw value detects any adjustment by checkRange, so an
				// adjusted index is never stored; the default takes its place.
				if (retVal != tmpVal) {
					retVal = getSelectedSCurveDefault(sect);
				}
            
        	} catch(EmptyIniStringException ee) {
        	
        		System.out.println(ee.getMessage());
        		// An empty value gets the same section default as a missing key.
        		retVal = getSelectedSCurveDefault(sect);
        	}
        } else {
                     	       
        	retVal = getSelectedSCurveDefault(sect);
        }
        
       return retVal;
             
    } 
    
    /**
    * Reads SizeThreshold for factorSize to be used above or below
    */
    private int readUseFactorAboveMM(String sect, String key) {
        
    	// No bounds are applied to the millimetre threshold. A missing or empty value takes the
    	// section default, which is 9 for every section that has one.
    	int retVal = 0; 
        
        if(m_iniHandler.isKey(sect,key)) {                
        	
            try {
            	
            	retVal = m_iniHandler.getIntKeyValue(sect,key);
                  
            } catch(EmptyIniStringException ee) {//read default
            	
            	System.out.println(ee.getMessage());            	
            	retVal = getUseFactorAboveMMDefault(sect);               
            }
          
        } else {   
        	
        	retVal = getUseFactorAboveMMDefault(sect);
        }
        
        return retVal;      
    } 
    
    /**
    * Reads Factor for factorSize to be used above or below
    */
    private double readFactor(String sect,String key) {
                        
    	// Factor is also read without bounds. Its fallback is 0.35 in all four DIMAX2_* sections.
    	double retVal = 0; 
    	
    	if(m_iniHandler.isKey(sect,key)) {                
        	
            try {
            	
            	retVal = m_iniHandler.getDoubleKeyValue(sect,key);
                  
            } catch(EmptyIniStringException ee) {//read default
            	
            	System.out.println(ee.getMessage());
            	System.out.println(sect+ ", " + key);
            	retVal = getFactorDefault(sect);               
            }
          
        } else {   
        	
        	retVal = getFactorDefault(sect);
        }
        
        return retVal;          
    } 
    
     /**
     * Reads UsePepperMedian
     */
     private boolean readUsePepperMedian(String sect,String key) {
                         
     	// The fallback is true in all four sections that have this key.
     	boolean retVal = false; 
     	
     	if(m_iniHandler.isKey(sect,key)) {                
         	
             try {
            	 
            	retVal = m_iniHandler.getBoolKeyValue(sect,key);
                   
             } catch(EmptyIniStringException ee) {//read default
            	 
                System.out.println(ee.getMessage());
                System.out.println(sect+ ", " + key);
            	retVal = getUsePepperMedianDefault(sect);                
             }
           
         } else {   
         	
           	retVal = getUsePepperMedianDefault(sect);
         }
         
         return retVal;        
     } 
     
     /**
     * Reads LogFilter
     */
     private boolean readLogFilter(String sect,String key) {
                         
     	// Boolean with a section fallback; every section with this key defaults to true.
     	boolean retVal = false; 
     	
     	if(m_iniHandler.isKey(sect,key)) {                
         	
             try {
            	 
            	retVal = m_iniHandler.getBoolKeyValue(sect,key);
                   
             } catch(EmptyIniStringException ee) {//read default
            	 
                System.out.println(ee.getMessage());
                System.out.println(sect+ ", " + key);
            	retVal = getLogFilterDefault(sect);                
             }
           
         } else {   
         	
           	retVal = getLogFilterDefault(sect);
         }
         
         return retVal;  
     } 

     /**
      * Reads SoftTissueFilterEnabled
      */
      private boolean readSoftTissueFilterEnabled(String sect, String key) {
          
    	  // Only PROCEPH and DIMAX2_C call this helper, and both fall back to false.
    	  boolean retVal = false; 
              
          if(m_iniHandler.isKey(sect,key)) {        
          	
              try {
            	  
            	  retVal = m_iniHandler.getBoolKeyValue(sect,key);
                 
              } catch(EmptyIniStringException ee) {//read default
            	  
                 System.out.println(ee.getMessage());
                 System.out.println(sect+ ", " + key);
            	 retVal = getSoftTissueFilterEnabledDefault(sect);                
              }
            
          } else {                    	       
          	retVal = getSoftTissueFilterEnabledDefault(sect); 
          }
         
          return retVal; 
      } 
      
      /**
       * Reads VerticalLevelAdj
       */
       private int readVerticalLevelAdj(String sect, String key) {
         
    	   // The fallback is the DIMAX2_C constant whatever sect is, which matches because
    	   // DIMAX2_C is the only section passed in.
    	   int retVal = 0; 
    	   
           if(m_iniHandler.isKey(sect,key)) {                
           	
               try {
            	   
            	   retVal = m_iniHandler.getIntKeyValue(sect,key);
                   
               } catch(EmptyIniStringException ee) {//read default
            	   
                   System.out.println(ee.getMessage());
            	   retVal = defIni_VerticalLevelAdj_D2C;                 
               }
             
           } else {                    	       
             retVal = defIni_VerticalLevelAdj_D2C;
           }
           
           return retVal; 
       } 

       /**
        * Reads SoftTissueFilterScale
        */
        private double readSoftTissueFilterScale(String str,String key) {
            
        	// The section parameter is named str here. The fallback is 3.5 for both PROCEPH and
        	// DIMAX2_C, and no bounds apply.
        	double retVal = 0; 
            
            if(m_iniHandler.isKey(str,key)) {                
            	
                try {
                	
               	 retVal = m_iniHandler.getDoubleKeyValue(str,key);
                     
                } catch(EmptyIniStringException ee) {//read default
                	
                    System.out.println(ee.getMessage());
                    System.out.println(str+ ", " + key);
               	 	retVal = getSoftTissueFilterScaleDefault(str);                 
                }
              
            } else {                    	       
              retVal = getSoftTissueFilterScaleDefault(str);
            }
            
            return retVal; 
        } 
        
        /**
         * Reads ShowAll
         */
         private boolean readShowAll(String str,String key) {
             
        	 // The fallback is a literal false, equal in value to defIni_ShowAll_D2C.
        	 boolean retVal = false; 
             
             if(m_iniHandler.isKey(str,key)) {                
             	
                 try {
                	 
                	 retVal = m_iniHandler.getBoolKeyValue(str,key);
                	 
                 } catch(EmptyIniStringException ee) {//read default
                     System.out.println(ee.getMessage());
                     System.out.println(str+ ", " + key);
                	 retVal = false;                 
                 }
               
             } else {                    	       
               retVal = false;
             }
             
             return retVal; 
         } 
         
         /**
          * Reads ColorGUIPreviewGamma
          */
          private double readColorGUIPreviewGamma(String str,String key) {
              
        	  // Uses the same 0.1 to 2.0 bounds as readGamma, with defIni_ColorGUIPreviewGamma as
        	  // the fallback.
        	  double retVal = 0; 
              
              if(m_iniHandler.isKey(str,key)) {                
              	
                  try {
                 	 
                 	 double tmpVal = m_iniHandler.getDoubleKeyValue(str,key);
                 	 
                 	 double min = 0.1;
                 	 double max = 2.0;
                     
                     retVal = m_iniHandler.checkRange(tmpVal, min, max);
                      
                  } catch(EmptyIniStringException ee) {//read default
                      System.out.println(ee.getMessage());
                      System.out.println(str+ ", " + key);
                 	 retVal = defIni_ColorGUIPreviewGamma;                 
                  }
                
              } else {                    	       
            	  retVal = defIni_ColorGUIPreviewGamma;
              }
              
              return retVal; 
          } 
          
          
          /**
           * Reads SliceSpaceMode
           */
           private int readSliceSpaceMode(String str,String key) {
               
        	   // Checks the range itself instead of calling checkRange: anything outside 0 to 2 is
        	   // replaced by the default rather than clamped. Example: a stored 3 or -1 loads as
        	   // 0, and a stored 2 loads as 2.
        	   int retVal = 0; 
               
               if(m_iniHandler.isKey(str,key)) {                
               	
                   try {
                 	 
                  	 retVal = m_iniHandler.getIntKeyValue(str,key);
                  	 
                  	 if (retVal < 0 || retVal > 2) {
                      
                  		 retVal = defIni_SliceSpaceMode;
                  	 }
                      
                   } catch(EmptyIniStringException ee) {//read default
                       System.out.println(ee.getMessage());
                  	 retVal = defIni_SliceSpaceMode;                 
                   }
                 
               } else {                    	       
            	   retVal = defIni_SliceSpaceMode;  
               }
               
               return retVal; 
           } 
           
           /**
            * Reads SliceSpacemm
            */
            private double readSliceSpacemm(String str,String key) {
                
            	// The spacing is read without bounds; the fallback is 1.0.
            	double retVal = 0; 
                
                if(m_iniHandler.isKey(str,key)) {                
                	
                    try {
                  	 
                   	 retVal = m_iniHandler.getDoubleKeyValue(str,key);
                       
                    } catch(EmptyIniStringException ee) {//read default
                        System.out.println(ee.getMessage());
                        System.out.println(str+ ", " + key);
                   	 retVal = defIni_SliceSpacemm;                 
                    }
                  
                } else {                    	       
                	retVal = defIni_SliceSpacemm; 
                }
                
                return retVal; 
            } 
            
            /**
             * Reads SliceSpaceBgColor
             */
             private int readSliceSpaceBgColor(String str,String key) {
                 
            	 // The colour value is taken as stored; the fallback is 50.
            	 int retVal = 0; 
                 
                 if(m_iniHandler.isKey(str,key)) {                
                 	
                     try {
                    	 
                   	 	retVal = m_iniHandler.getIntKeyValue(str,key);
                        
                     } catch(EmptyIniStringException ee) {//read default
                         System.out.println(ee.getMessage());
                         retVal = defIni_SliceSpaceBgColor;                 
                     }
                   
                 } else {                    	       
                	 retVal = defIni_SliceSpaceBgColor; 
                 }
                 
                 return retVal; 
             } 
             
             /**
              * Reads SliceSpaceLineColor
              */
              private int readSliceSpaceLineColor(String str,String key) {
                  
            	  // The line colour is taken as stored; the fallback is 50, the same as the
            	  // background.
            	  int retVal = 0; 
                  
                  if(m_iniHandler.isKey(str,key)) {                
                  	
                      try {
                     	 
                    	  retVal = m_iniHandler.getIntKeyValue(str,key);
                         
                      } catch(EmptyIniStringException ee) {//read default
                          System.out.println(ee.getMessage());
                          retVal = defIni_SliceSpaceLineColor;                 
                      }
                    
                  } else {                    	       
                	  retVal = defIni_SliceSpaceLineColor; 
                  }
                  
                  return retVal; 
              } 
              
              /**
               * Reads Agc
               */
               private boolean readAgc(String str,String key) {
                   
            	   // The fallback is defIni_Agc, which is true.
            	   boolean retVal = false; 
                   
                   if(m_iniHandler.isKey(str,key)) {                
                   	
                       try {
                      	 
                     	 retVal = m_iniHandler.getBoolKeyValue(str,key);        	 
                          
                       } catch(EmptyIniStringException ee) {//read default
                           System.out.println(ee.getMessage());
                           System.out.println(str+ ", " + key);
                      	 retVal = defIni_Agc;                 
                       }
                     
                   } else {                    	       
                	   retVal = defIni_Agc; 
                   }
                   
                   return retVal; 
               } 
               
               /**
                * Reads Fmh
                */
                private boolean readFmh(String str,String key) {
                    
                	// The fallback is defIni_Fmh, which is false.
                	boolean retVal = false; 
                    
                    if(m_iniHandler.isKey(str,key)) {                
                    	
                        try {
                       	 
                      	 retVal = m_iniHandler.getBoolKeyValue(str,key);
                      	 
                        } catch(EmptyIniStringException ee) {//read default
                            System.out.println(ee.getMessage());
                            System.out.println(str+ ", " + key);
                       	 retVal = defIni_Fmh;                 
                        }
                      
                    } else {                    	       
                    	retVal = defIni_Fmh; 
                    }
                    
                    return retVal; 
                } 
	/**
	 * Maps a section name to its constant through a chain of equals tests; a name outside the six
	 * listed sections gives false. sect must not be null, which holds because every caller passes
	 * a literal.
	 */
	private boolean getAutoLevelsEnabledDefault(String sect) {
		
		boolean retVal = false;         
		
		if (sect.equals("DIMAX2_P")) {
			
			retVal = defIni_AutoLevelsEnabled_D2P;
		}
		else if (sect.equals("DIMAX2_B")) {
			
			retVal = defIni_AutoLevelsEnabled_D2B;
		}
		else if (sect.equals("DIMAX2_T")) {
			
			retVal = defIni_AutoLevelsEnabled_D2T;
		}
		else if (sect.equals("PROCEPH")) {
			
			retVal = defIni_AutoLevelsEnabled_PC;
		}
		else if (sect.equals("DIMAX2_C")) {
			
			retVal = defIni_AutoLevelsEnabled_D2C;
		}
		else if (sect.equals("DIMAX")) {
			
			retVal = defIni_AutoLevelsEnabled_D;
		}
		 return retVal;
	 }
	
	/**
	 * Returns -1.0 for an unknown section. Every call site passes one of the six listed names, so
	 * that value does not arise during loading.
	 */
	private double getClipLowPctDefault(String sect) {
		
		double retVal = -1.0;
		 
		 if (sect.equals("DIMAX2_P")) { 
						
			 retVal = defIni_ClipLowPct_D2P;
		 }
		 else if (sect.equals("DIMAX2_B")) {
			
			 retVal = defIni_ClipLowPct_D2B;
		 }
		 else if (sect.equals("DIMAX2_T")) {
				
			 retVal = defIni_ClipLowPct_D2T;
		 }
		 else if (sect.equals("PROCEPH")) {
				
			 retVal = defIni_ClipLowPct_PC;
		 }
		 else if (sect.equals("DIMAX2_C")) {
				
			 retVal = defIni_ClipLowPct_D2C;
		 }
		 else if (sect.equals("DIMAX")) {
				
			 retVal = defIni_ClipLowPct_D;
		 }
		 return retVal;
	 }
	
	/**
	 * Uses the same six sections and the same -1.0 fallback as the low-clip chain.
	 */
	private double getClipHighPctDefault(String sect) {
		
		double retVal = -1.0;
		 
		 if (sect.equals("DIMAX2_P")) { 
						
			 retVal = defIni_ClipHighPct_D2P;
		 }
		 else if (sect.equals("DIMAX2_B")) {
			
			 retVal = defIni_ClipHighPct_D2B;
		 }
		 else if (sect.equals("DIMAX2_T")) {
				
			 retVal = defIni_ClipHighPct_D2T;
		 }
		 else if (sect.equals("PROCEPH")) {
				
			 retVal = defIni_ClipHighPct_PC;
		 }
		 else if (sect.equals("DIMAX2_C")) {
				
			 retVal = defIni_ClipHighPct_D2C;
		 }
		 else if (sect.equals("DIMAX")) {
				
			 retVal = defIni_ClipHighPct_D;
		 }
		 return retVal;
	 }
	
	/**
	 * Example: DIMAX2_B gives 0.25, DIMAX gives 0.1, and an unlisted name gives -1.0.
	 */
	private double getGammaDefault(String sect) {
		
		double retVal = -1.0;
		 
		 if (sect.equals("DIMAX2_P")) { 
						
			 retVal = defIni_Gamma_D2P;
		 }
		 else if (sect.equals("DIMAX2_B")) {
			
			 retVal = defIni_Gamma_D2B;
		 }
		 else if (sect.equals("DIMAX2_T")) {
				
			 retVal = defIni_Gamma_D2T;
		 }
		 else if (sect.equals("PROCEPH")) {
				
			 retVal = defIni_Gamma_PC;
		 }
		 else if (sect.equals("DIMAX2_C")) {
				
			 retVal = defIni_Gamma_D2C;
		 }
		 else if (sect.equals("DIMAX")) {
				
			 retVal = defIni_Gamma_D;
		 }
		 return retVal;
	 }
	
	/**
	 * Covers five sections; DIMAX or any other name gives false.
	 */
	private boolean getUseLogarithmDefault(String sect) {
		
		boolean retVal = false;         
		
		if (sect.equals("DIMAX2_P")) {
			
			retVal = defIni_UseLogarithm_D2P;
		}
		else if (sect.equals("DIMAX2_B")) {
			
			retVal = defIni_UseLogarithm_D2B;
		}
		else if (sect.equals("DIMAX2_T")) {
			
			retVal = defIni_UseLogarithm_D2T;
		}
		else if (sect.equals("PROCEPH")) {
			
			retVal = defIni_UseLogarithm_PC;
		}
		else if (sect.equals("DIMAX2_C")) {
			
			retVal = defIni_UseLogarithm_D2C;
		}
		 return retVal;
	 }
	
	/**
	 * Covers five sections; any other name gives -1. Values from here are returned as they are,
	 * without the bounds test that stored indices go through.
	 */
	private int getSelectedSCurveDefault(String sect) {
		
		int retVal = -1;
		 
		 if (sect.equals("DIMAX2_P")) { 
						
			 retVal = defIni_SelectedSCurve_D2P;
		 }
		 else if (sect.equals("DIMAX2_B")) {
			
			 retVal = defIni_SelectedSCurve_D2B;
		 }
		 else if (sect.equals("DIMAX2_T")) {
				
			 retVal = defIni_SelectedSCurve_D2T;
		 }
		 else if (sect.equals("PROCEPH")) {
				
			 retVal = defIni_SelectedSCurve_PC;
		 }
		 else if (sect.equals("DIMAX2_C")) {
				
			 retVal = defIni_SelectedSCurve_D2C;
		 }
		 return retVal;
	 }
	
	/**
	 * Covers the four DIMAX2_* sections; PROCEPH, DIMAX and unknown names give -1.
	 */
	private int getUseFactorAboveMMDefault(String sect) {
		
		int retVal = -1;
		 
		 if (sect.equals("DIMAX2_P")) { 
						
			 retVal = defIni_UseFactorAboveMM_D2P;
		 }
		 else if (sect.equals("DIMAX2_B")) {
			
			 retVal = defIni_UseFactorAboveMM_D2B;
		 }
		 else if (sect.equals("DIMAX2_T")) {
				
			 retVal = defIni_UseFactorAboveMM_D2T;
		 }
		 else if (sect.equals("DIMAX2_C")) {
			 
			 retVal = defIni_UseFactorAboveMM_D2C;
		 }
		 
		 return retVal;
	 }
	
	/**
	 * Covers the same four sections; any other name gives -1.0.
	 */
	private double getFactorDefault(String sect) {
		
		double retVal = -1.0;
		 
		 if (sect.equals("DIMAX2_P")) { 
						
			 retVal = defIni_Factor_D2P;
		 }
		 else if (sect.equals("DIMAX2_B")) {
			
			 retVal = defIni_Factor_D2B;
		 }
		 else if (sect.equals("DIMAX2_T")) {
				
			 retVal = defIni_Factor_D2T;
		 }
		 else if (sect.equals("DIMAX2_C")) {
			 
			 retVal = defIni_Factor_D2C;
		 }
		 
		 return retVal;
	 }
	
	/**
	 * Covers the four DIMAX2_* sections; any other name gives false.
	 */
	private boolean getUsePepperMedianDefault(String sect) {
		
		boolean retVal = false;         
		
		if (sect.equals("DIMAX2_P")) {
			
			retVal = defIni_UsePepperMedian_D2P;
		}
		else if (sect.equals("DIMAX2_B")) {
			
			retVal = defIni_UsePepperMedian_D2B;
		}
		else if (sect.equals("DIMAX2_T")) {
			
			retVal = defIni_UsePepperMedian_D2T;
		}
		else if (sect.equals("DIMAX2_C")) {
			
			retVal = defIni_UsePepperMedian_D2C;
		}
		 return retVal;
	 }

	/**
	 * Covers five sections; DIMAX or an unknown name gives false.
	 */
	private boolean getLogFilterDefault(String sect) {
		
		boolean retVal = false;         
		
		if (sect.equals("DIMAX2_P")) {
			
			retVal = defIni_LogFilter_D2P;
		}
		else if (sect.equals("DIMAX2_B")) {
			
			retVal = defIni_LogFilter_D2B;
		}
		else if (sect.equals("DIMAX2_T")) {
			
			retVal = defIni_LogFilter_D2T;
		}
		else if (sect.equals("PROCEPH")) {
			
			retVal = defIni_LogFilter_PC;
		}
		else if (sect.equals("DIMAX2_C")) {
			
			retVal = defIni_LogFilter_D2C;
		}
		 return retVal;
	 }
	
	/**
	 * Only DIMAX2_C and PROCEPH are mapped; any other name gives -1.0.
	 */
	private double getSoftTissueFilterScaleDefault(String sect) {
		
		double retVal = -1.0;
		 
		 if (sect.equals("DIMAX2_C")) { 
						
			 retVal = defIni_SoftTissueFilterScale_D2C;
		 }
		 
		 else if (sect.equals("PROCEPH")) {
				
			 retVal = defIni_SoftTissueFilterScale_PC;
		 }
		 
		 return retVal;
	 }
	
	/**
	 * Only DIMAX2_C and PROCEPH are mapped; any other name gives false.
	 */
	private boolean getSoftTissueFilterEnabledDefault(String sect) {
		
		boolean retVal = false;         
		
		if (sect.equals("DIMAX2_C")) {
			
			retVal = defIni_SoftTissueFilterEnabled_D2C;
		}
		else if (sect.equals("PROCEPH")) {
			
			retVal = defIni_SoftTissueFilterEnabled_PC;
		}
		 return retVal;
	 }
}

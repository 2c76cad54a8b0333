/*
 * Builds a tabbed settings page and keeps its widgets in static fields, so static methods called
 * without an instance can read the UI back into the DimaxImageProcessingTabIni values and into the
 * Ethernet configuration file. Edits in any field fire listeners that set m_isDirty and call
 * Footer.enableApplyButton; cleanDirty, or a completed IP activation, clears that state again.
 * updateIpAddress compares the UI with the file and writes one rebuilt line of the form
 * [#]computer=ip[:port][;recoIp[:recoPort]][/password]. The constructor must run before
 * updateIpAddress, updateSliceSpaceMode or updateRecoIpSettings, because those dereference the
 * static widgets without a null check.
 */
package UI;

import ini.DimaxImageProcessingTabIni;
import ini.IniHandler;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import res.PingButton;
import res.Resources;
import res.Utils;

// Page containing the panes and panels of the "ProMax" settings (summary, image processing,
// network, misc. settings and log tabs)

public class PromaxPage extends JPanel {

	private static final long serialVersionUID = -7428569965652790400L;
	
    // Ini.handler
    IniHandler m_iniHandler = null;
    
    // variables for keeping track of edits and page changes
    private		static	boolean	m_isDirty = false;
    /**
     * Folder typed, browsed or reset in the network tab but not yet saved; null means no change is
     * pending. It is passed to every Utils.getEthConfigFilePath call in this class, and
     * updateConfigPath saves it to BasePage and clears it.
     */
    private  static String  m_newConfigPath = null;
    
    /**
     * Whether this box is ticked decides if updateIpAddress appends the reco address and port to
     * the written line.
     */
    private  static JCheckBox m_chckbxSmartPan = null;
    
    /**
     * Enabled when the config file has an IP that is not enabled, or when a new IP has been typed,
     * so the user can activate it.
     */
    private  static JButton m_activateBtn = null;
    /**
     * Set only after the user confirms the Activate IP dialog. It forces updateIpAddress to write
     * even when nothing else changed, and to leave the new line uncommented. It is reset after a
     * successful write, on a write failure, and in the constructor.
     */
    private  static boolean m_activateIpPushed = false;
    
    /**
     * Shows the config folder. Its document listener copies every edit into m_newConfigPath.
     */
    private  static JFormattedTextField m_pathEthConfig = null;
    private  static JFormattedTextField m_ipAddress = null;
	private  static JFormattedTextField m_ipPort = null;
	private  static JTextField m_txtRecoIp = null;
	private  static JFormattedTextField m_recoIpAddress = null;
	private  static JTextField m_txtRecoPort = null;
	private  static JFormattedTextField m_recoPort = null;
	private	 static	JRadioButton m_rdbtnNormal = null;
	private	 static	JRadioButton m_rdbtnGray = null;
	private	 static	JRadioButton m_rdbtnLines = null;
	private	 static JTextField m_txtBgColor = null;
	private	 static JFormattedTextField m_bgColorValue = null;
	private	 static JTextField m_txtDistance = null;
	private	 static JFormattedTextField m_distance = null;
	private	 static JTextField m_txtLineColor = null;
	private	 static JFormattedTextField m_lineColor = null;
    
	/**
	 * Ping buttons for the main and the reco address, positioned in the Ethernet settings pane and
	 * retargeted with setNewIp when an address changes.
	 */
	static  PingButton m_ping = null;
	static 	PingButton m_recoPing = null;
	
	/**
	 * Kept so the tab change listener can rebuild the summary panels each time the first tab is
	 * selected.
	 */
	private static JPanel m_summaryTab = null;
	
	//  JInput fields
    private static	JFormattedTextField m_colorGUIPreviewGammaValue = null;
    
    // Name of the Ethernet configuration file
    public static final String ethConfigFile = "PromaxEthernetConfig.txt";
    
    // methods --------------------------------------------------------------------------------
	
	// Constructor
	public PromaxPage(IniHandler iniHandler) {
		// a reopened page starts from the saved values
		m_isDirty = false;
		m_newConfigPath = null;
		m_activateIpPushed = false;
		
		// Keep the iniHandler for later use
        if (m_iniHandler == null) {
        	m_iniHandler  = iniHandler;
        }
        
		// Create the panel (= page) to be added to Promax tab of the main window
    	setBounds(0, 120, 800, 540);
    	// Absolute positioning, so every child below is placed only by its setBounds call.
    	setLayout(null);
    	JTabbedPane promaxTabbedPane = new JTabbedPane(JTabbedPane.TOP);
    	promaxTabbedPane.setFocusable(false);
    	promaxTabbedPane.setBounds(0, 0, 800, 540);
    	// Index 0 is the Summary tab, because createSummaryTab adds it first. Reselecting that tab
    	// refreshes the system and didapi panels.
    	promaxTabbedPane.addChangeListener(new ChangeListener() {
    	    @Override
    	    public void stateChanged(ChangeEvent e) {
    	        if (promaxTabbedPane.getSelectedIndex() == 0) {
    	        	// The listener is registered before createSummaryTab runs, so a selection
    	        	// change fired while tabs are still being added may find no panel yet.
    	        	if (m_summaryTab != null) {
    	        		// Get didapi/system version info
    	        		Utils.createSystemPanel(m_summaryTab);
    	        		Utils.createDidapiPanel(m_summaryTab);
    	        	}
    	        }
    	    }
    	});
    	setBackground(Resources.BACKGROUND_COLOR_HEADER);
    	add(promaxTabbedPane);
    	
		// Add tabs
		createSummaryTab(promaxTabbedPane);
		// The image processing tab is created by DimaxImageProcessingTab with the same handler. It
		// takes index 1, after Summary.
		DimaxImageProcessingTab.createImagepTab(iniHandler, promaxTabbedPane);
		createNetworkTab(promaxTabbedPane);
		createMiscTab(promaxTabbedPane);
		// The log tab is added last, so it has the highest tab index.
		JPanel logTab = new LogPanel(iniHandler);
		promaxTabbedPane.addTab("Log", null, logTab, null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
	}

	// Update IP addresses to configuration files with correct format
	public static void updateIpAddress() {
		
   	 	String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
   	 	String folderPath = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, false);
   		File configFile = null;
   	 	String ipFromUi = "";
   	 	String portFromUi = "";
   	 	String recoIpFromUi = "";
   	 	String recoPortFromUi = "";
   		
   		// With no resolvable path the method does nothing, and the UI keeps its current text.
   		if (path != null) {
   			
   			configFile = new File(path);
   			// The default folder is saved to BasePage and shown in the path field. That setText
   			// fires the path field's document listener, so m_newConfigPath becomes the default
   			// folder and the page is marked dirty.
   			if (!Utils.isPathValid(configFile)) {
   				System.out.println("ERROR: path is NOT valid");
    			// fall back to the default config folder
    			folderPath = BasePage.getConfigFilesDefault();
    			BasePage.saveConfigFilesPath(folderPath);
    			m_pathEthConfig.setText(folderPath);
       	 		path = Utils.addFilenameToEndOfPath(folderPath, ethConfigFile);
    			configFile = new File(path);
    		}
   			try {
   				// The read helpers below expect the file to be present, so a missing one is
   				// created empty in the folder first.
   				if (!configFile.exists()) {
   					Utils.createEmptyEthConfigFile(configFile, folderPath);
   				}
		   		// Read current settings from IP config file
				String oldIp = Utils.readIpFromPath(path);
				String oldPort = Utils.readIpPortFromPath(path);
				String oldRecoAddress = Utils.readRecoIpFromPath(path);
				String oldRecoPort = Utils.readRecoIpPortFromPath(path);
				String passWd = Utils.readPasswordFromPath(path, false); 
       	    	ipFromUi = m_ipAddress.getText();
       	    	portFromUi = m_ipPort.getText();
       	    	recoIpFromUi = m_recoIpAddress.getText();
       	    	recoPortFromUi = m_recoPort.getText();

   				// Example: if file and UI both hold the same IP, port, reco address and port, no
   				// activation is pending, and SmartPan is ticked, the condition is false and
   				// neither the file nor the UI is touched.
   				if (!oldIp.equals(ipFromUi) ||		// changes in old settings and UI settings
   					!oldPort.equals(portFromUi) ||
   					!oldRecoAddress.equals(recoIpFromUi) ||
   					!oldRecoPort.equals(recoPortFromUi) ||
   					m_activateIpPushed ||		// or IP address activated/deactated by pushing a button
   					(!m_chckbxSmartPan.isSelected() && !recoIpFromUi.isEmpty()))	// pushed SmartPan button off
   				{
   					System.out.println("Changes done, IP will be updated for ProMax");
				  	
	        	    // Building the line
	        	    String newLine = "";
	        	    // IP address removed from UI: comment out (#) the old line and lock the fields
   		       	    if (ipFromUi.isEmpty() && !oldIp.startsWith("#")) {
   		       	    	// No old IP means there is nothing to comment out. newLine stays empty,
   		       	    	// and only the password suffix is added if one exists.
   		       	    	if (oldIp.isEmpty()) {
   		       	    		m_ipPort.setText("");
   		       	    	}
   		       	    	else {
   		       	    		// Example: old IP a, old port p, no reco values and computer name H
   		       	    		// give "#H=a:p".
   		       	    		newLine = "#" + Utils.getComputerName() + "=" + oldIp;
   		       	    		if (!oldPort.isEmpty()) {
   		       	    			newLine += ":" + oldPort;
   		       	    		}
   		       	    		if (!oldRecoAddress.isEmpty()) {
   		       	    			newLine += ";" + oldRecoAddress;
   		       	    		}
   		       	    		if (!oldRecoPort.isEmpty()) {
   		       	    			newLine += ":" + oldRecoPort;
   		       	    		}
   		       	    		// The fields are refilled with the file values and locked. Only the
   		       	    		// Activate button stays usable, to bring the line back.
   		       	    		m_ipAddress.setText(oldIp);
   		       	    		m_ipAddress.setEnabled(false);
   		       	    		m_ipPort.setText(oldPort);
   		       	    		m_ipPort.setEnabled(false);
   		       	    		m_recoIpAddress.setText(oldRecoAddress);
   		       	    		m_recoIpAddress.setEnabled(false);
   		       	    		m_recoPort.setText(oldRecoPort);
   		       	    		m_recoPort.setEnabled(false);
   		       	    		m_activateBtn.setEnabled(true);
   		       	    		m_chckbxSmartPan.setEnabled(false);
   		       	    		m_ping.enablePingButton(false);
   		       	    		m_recoPing.enablePingButton(false);
   		       	    	}
   		       	    }
   		       	    else {
   	    	       		// A new IP address stays commented out until it is activated
   		       			if (oldIp.isEmpty() && !m_activateIpPushed) {
   			       			newLine += "#";
   		    	       	}
	   		       		// We must add computer name first
	   		       		newLine += Utils.getComputerName() + "=";
	   		       		// IP address
	   		       		if (!ipFromUi.equals(oldIp)) {
	   	   		       		newLine += ipFromUi;
			   		       	m_ipAddress.setText(ipFromUi);
			   		       	m_ping.setNewIp(ipFromUi);
	   		       		}
	   		       		else {
	   		       			newLine += oldIp;
					    	m_ipAddress.setText(oldIp);
	   		       		}
	   		       		// Port
	   		       		if (!portFromUi.equals(oldPort)) {
	   		       			// An empty UI port drops the ":port" part entirely instead of writing
	   		       			// a bare colon.
	   		       			if (!portFromUi.isEmpty()) {
	   			       			newLine += ":" + portFromUi;
					    		m_ipPort.setText(portFromUi);
	   		       			}
	   		       			else {
					    		m_ipPort.setText("");
	   		       			}
	   		       		}
	   		    	    else {
		   		       		if (!oldPort.isEmpty()) {
				       			newLine += ":" + oldPort;
					    		m_ipPort.setText(oldPort);
		   		       		}
	   		       			else {
					    		m_ipPort.setText("");
	   		       			}
	   		    	    }
	   		       		// Reco IP address
	   		       		if (!recoIpFromUi.equals(oldRecoAddress)) {
	   		       			// A reco address is written only while the SmartPan box is ticked.
	   		       			if (m_chckbxSmartPan.isSelected()) {
	   		       				if (!recoIpFromUi.isEmpty()) {
		   			       			newLine += ";" + recoIpFromUi;
		   				    		m_recoIpAddress.setText(recoIpFromUi);
		   				    		m_recoPing.setNewIp(recoIpFromUi);
	   		       				}
	   		       				else {
	   		       					// new reco IP is empty, so SmartPan is turned off
		   			    			m_recoIpAddress.setText("");
	   		       			    	// Unticking the box fires its item listener, which marks the
	   		       			    	// page dirty and updates the reco field states.
	   		       			    	m_chckbxSmartPan.setSelected(false);
	   		       				}
	   		       			}
	   		       			else {
	   		       				// new IP set to empty as SmartPan is set off
	   			       			m_recoIpAddress.setText("");
	   		       				// With SmartPan off, the changed reco address is discarded and not
	   		       				// written, and its field is cleared.
	   		       				m_recoPing.enablePingButton(false);
	   		       			}
	   		       		}
	   		    	    else {		// Recoip address entered to UI is same as it is in file
	   		       			// Same rules as above, applied to the value already in the file.
	   		       			if (m_chckbxSmartPan.isSelected()) {
	   		       				if (!oldRecoAddress.isEmpty()) {
		   			       			newLine += ";" + oldRecoAddress;
		   				    		m_recoIpAddress.setText(oldRecoAddress);
		   				    		// The box is already ticked in this branch, so setting it
		   				    		// again changes nothing and fires no item event.
		   				    		m_chckbxSmartPan.setSelected(true);
	   		       				}
	   		       				else {
			   			    		m_recoIpAddress.setText("");
		   			       			m_chckbxSmartPan.setSelected(false);
		   			       			m_recoPing.enablePingButton(false);
	   		       			    }
	   		       			}
	   		       			else {
			   			    	// reco ip not in use
		   			    		m_recoIpAddress.setText("");
	   		       				m_recoPing.enablePingButton(false);
	   		       			}
	   		    	    }
	   		       		// Reco IP port
	   		       		if (newLine.contains(";")) {
		   		       		// Example: reco address r written and UI reco port q differing from
		   		       		// the file give "...;r:q".
		   		       		if (!recoPortFromUi.equals(oldRecoPort)) {
		   		       			if (!recoPortFromUi.isEmpty()) {
			       			    	newLine += ":" + recoPortFromUi;
					    	    	m_recoPort.setText(recoPortFromUi);
		   		       			}
		   		       			else {
					    	    	m_recoPort.setText("");
		   		       			}
		   		    	    }
		   		       		else {
		   		       			if (!oldRecoPort.isEmpty()) {
			       			    	newLine += ":" + oldRecoPort;
					    	    	m_recoPort.setText(oldRecoPort);
		   		       			}
		   		       			else {
					    	    	m_recoPort.setText("");
		   		       			}
		   		    	    }
	   		       		}
	   		       		else {
	   		       			m_recoPort.setText("");
	   		       		}
	   		       		// New IP address entered without activating it
					    if (oldIp.isEmpty() && !ipFromUi.isEmpty() && !m_activateIpPushed) {
					    	// Enable button, so the new IP can be activated
					    	m_activateBtn.setEnabled(true);
					    	// Disable IP and Port fields for not overwriting with empty value
					    	m_ipAddress.setEnabled(false);
					    	m_ipPort.setEnabled(false);
					    }
					    else {
					    	m_activateBtn.setEnabled(false);
					    }
   		       		}
	        	
   		       		// If password configured, add it to the end of the line
   		       		if (!passWd.isEmpty()) {
   		       			// Example: H, IP a, port p, reco r, reco port q and password w give
   		       			// "H=a:p;r:q/w".
   		       			newLine = newLine + "/" + passWd;
   		       		}
	
   		       		// The rebuilt line is passed to Utils.writeLineToFile together with the file
   		       		// resolved above.
   		       		Utils.writeLineToFile(configFile, newLine);
   		       		// Activation written, clear the dirty state
   		       		if (m_activateIpPushed) {
   		       			// a config folder that is not applied yet keeps the page dirty
   		       			if (m_newConfigPath == null) {
   		       				m_isDirty = false;
   		       				Footer.disableApplyButton();
   		       			}
   		       			m_activateIpPushed = false;
   		       		}
   				}
	    	}		// end of try
   			catch(Exception e) {
   				// An exception from creating, reading or writing the file ends the activation and
   				// is shown on the status line. The UI keeps whatever values it was given before the
   				// failure.
   				System.out.println("Utils.createEmptyEthConfigFile() throws: " + e.getMessage());
   				// The activation flag is cleared even on failure, so the next call goes back to
   				// the normal change check.
   				m_activateIpPushed = false;
   				Footer.statusMsg("ERROR: Ethernet configuration file not written.", e.getMessage());
   			}
   		}
	}

	// Update menu items that can change dynamically
	public static void updateColorGUIPreviewGammaValue() {
		
        if (m_colorGUIPreviewGammaValue != null) { 	// Just for not crashing during creation of menu items
    	    String value = "";
    	    // text input field -> update 
    	    value = m_colorGUIPreviewGammaValue.getText();
    	    if (value.contains(",")) {
    	    	// some locales use comma as decimal separator... point should be used instead with java
    	    	value = value.replace(",", ".");
    	    }
    	    // Example: "1,234" becomes "1.234", is inside the range, and rounds as
    	    // Math.round(123.4) = 123, giving 1.23.
    	    double doubleValue = 0.0;
    	    try {
            	doubleValue = Double.parseDouble(value);
            	// accepts only values between 0.1 and 2.0
	        	doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
	        	// Round to 2 decimals 
	        	doubleValue = (double)Math.round(doubleValue * 100) / 100;
	        	// Any exception, whether unparsable text or one thrown by the range check, leaves
	        	// the ini value at its default instead.
	        	DimaxImageProcessingTabIni.Ini_ColorGUIPreviewGamma = doubleValue;
        	}
    	    catch(Exception e) {
            	System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
            	DimaxImageProcessingTabIni.Ini_ColorGUIPreviewGamma = DimaxImageProcessingTabIni.getDefaultIni_ColorGUIPreviewGamma();
	        }
	        // write result to input field
    	    m_colorGUIPreviewGammaValue.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ColorGUIPreviewGamma));
        }
	}

	// Update menu items that can change dynamically
	public static void updateSliceSpaceBgColorValue() {
		
        if (m_bgColorValue != null) { 	// Just for not crashing during creation of menu items
    	    String value = "";
    	    // text input field -> update 
    	    value = m_bgColorValue.getText();
    	    // Integer.parseInt rejects decimals, so "50.5" throws and the default background value
    	    // is used.
    	    int intValue = 0;
    	    try {
            	intValue = Integer.parseInt(value);
            	// accepts only values between 0 and 100
	        	intValue = Utils.rangeCheck(0, 100, intValue);
	        	// Example: "150" is passed to Utils.rangeCheck with bounds 0 and 100 before it is
	        	// stored and written back.
	        	DimaxImageProcessingTabIni.Ini_SliceSpaceBgColor = intValue;
        	}
    	    catch(Exception e) {
            	System.out.println("Integer.parseInt(" + value + ") throws: " + e.getMessage());
            	DimaxImageProcessingTabIni.Ini_SliceSpaceBgColor = DimaxImageProcessingTabIni.getDefaultIni_SliceSpaceBgColor();
	        }
	        // write result to input field
    	    m_bgColorValue.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpaceBgColor));
        }
	}

	// Update menu items that can change dynamically
	public static void updateSliceSpacemm() {
		
        if (m_distance != null) { 	// Just for not crashing during creation of menu items
    	    String value = "";
    	    // text input field -> update 
    	    value = m_distance.getText();
    	    if (value.contains(",")) {
    	    	// some locales use comma as decimal separator... point should be used instead with java
    	    	value = value.replace(",", ".");
    	    }
    	    // Example: "1,257" becomes 1.257, and Math.round(125.7) = 126 gives 1.26 millimetres.
    	    double doubleValue = 0.0;
    	    try {
            	doubleValue = Double.parseDouble(value);
            	// accepts only values between 0.5 and 99.0
	        	doubleValue = Utils.rangeCheck(0.5, 99.0, doubleValue);
	        	// Round to 2 decimals 
	        	doubleValue = (double)Math.round(doubleValue * 100) / 100;
	        	// The value is stored on the shared ini class that the image processing code also
	        	// reads.
	        	DimaxImageProcessingTabIni.Ini_SliceSpacemm = doubleValue;
        	}
    	    catch(Exception e) {
            	System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
            	DimaxImageProcessingTabIni.Ini_SliceSpacemm = DimaxImageProcessingTabIni.getDefaultIni_SliceSpacemm();
	        }
	        // write result to input field
    	    m_distance.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpacemm));
        }
	}

	// Update menu items that can change dynamically
	public static void updateSliceSpaceLineColor() {
		
        if (m_lineColor != null) { 	// Just for not crashing during creation of menu items
    	    String value = "";
    	    // text input field -> update 
    	    value = m_lineColor.getText();
    	    // Same parse, range check and fallback as the background value, applied to the line
    	    // color field.
    	    int intValue = 0;
    	    try {
            	intValue = Integer.parseInt(value);
            	// accepts only values between 0 and 100
	        	intValue = Utils.rangeCheck(0, 100, intValue);
	        	DimaxImageProcessingTabIni.Ini_SliceSpaceLineColor = intValue;
        	}
    	    catch(Exception e) {
            	System.out.println("Integer.parseInt(" + value + ") throws: " + e.getMessage());
            	DimaxImageProcessingTabIni.Ini_SliceSpaceLineColor = DimaxImageProcessingTabIni.getDefaultIni_SliceSpaceLineColor();
	        }
	        // write result to input field
    	    m_lineColor.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpaceLineColor));
        }
	}
	
	// Update menu items that can change dynamically
	public static void updateSliceSpaceMode() {

		// Each radio button is set explicitly according to the mode
		
		int mode = DimaxImageProcessingTabIni.Ini_SliceSpaceMode;
		
		// Mode numbers match the radio listeners: 0 is Normal, 1 is Gray, 2 is Lines.
		if (mode == 0) {
			m_rdbtnNormal.setSelected(true);
			m_rdbtnGray.setSelected(false);
			m_rdbtnLines.setSelected(false);
		}
		else if (mode == 1) {
			m_rdbtnNormal.setSelected(false);
			m_rdbtnGray.setSelected(true);
			m_rdbtnLines.setSelected(false);
		}
		else if (mode == 2) {
			m_rdbtnNormal.setSelected(false);
			m_rdbtnGray.setSelected(false);
			m_rdbtnLines.setSelected(true);
		}
		else {
			// should never end here
			m_rdbtnNormal.setSelected(false);
			m_rdbtnGray.setSelected(false);
			m_rdbtnLines.setSelected(false);
		}
	}

	// Update fields whether Ethernet config has reco IP defined or not
	public static void updateRecoIpSettings() {
		// Each call to checkRecoIpSettings reads the config file again. The four widgets are
		// enabled only when the file's IP is enabled and it has a reco address.
		m_txtRecoIp.setEnabled(checkRecoIpSettings());
		m_recoIpAddress.setEnabled(checkRecoIpSettings());
		m_txtRecoPort.setEnabled(checkRecoIpSettings());
		m_recoPort.setEnabled(checkRecoIpSettings());
	}
	
	public static boolean isDirty() {
		return m_isDirty;
	}

	/**
	 * Only resets the flag. The Apply button state is left as it is.
	 */
	public static void cleanDirty() {
		m_isDirty = false;
	}

    public static String getEthConfigFilename() {
        return ethConfigFile;
    }

	/**
	 * After this, m_newConfigPath is null, so later path lookups in this class pass null.
	 */
	public static void updateConfigPath() {
		if (m_newConfigPath != null ) {
			// Update config Files to BasePage
			BasePage.saveConfigFilesPath(m_newConfigPath);
		    // Set updated value
		    m_newConfigPath = null;
		}
	}
	
	//-----------------------------------------------------
	// Summary tab ------------------------------------
	//-----------------------------------------------------
	private void createSummaryTab(JTabbedPane promaxTabbedPane) {
		
		// Adding the first tab to an empty JTabbedPane selects it and fires the change listener.
		// Assigning the panel first means the listener sees it non-null.
		m_summaryTab = new JPanel();
		promaxTabbedPane.addTab("Summary", null, m_summaryTab, null);
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		m_summaryTab.setBackground(Color.WHITE);
		// Get didapi/system version info
		Utils.createSystemPanel(m_summaryTab);
		Utils.createDidapiPanel(m_summaryTab);
		// Buttons for opening the ini file and the images are added by Utils into the same panel.
		Utils.openIniButton(m_summaryTab);
		Utils.openImagesButton(m_summaryTab);
	}

	//-----------------------------------------------------
	// Network settings tab ---------------------------
	//-----------------------------------------------------
	private void createNetworkTab(JTabbedPane promaxTabbedPane) {
		
		// The network tab is added third, after Summary and image processing.
		JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);
		promaxTabbedPane.addTab("Network settings", null, networkTab, null);

		// ProMax Ethernet settings
		createEthSettingsPanel(networkTab);
		
		// System information (network settings)
		createSysInfoPanel(networkTab);
	}
	
	private void createEthSettingsPanel(JPanel networkTab) {
		
		// The Ethernet settings pane holds the activate button, address and port fields, ping
		// buttons and SmartPan box.
		JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, 170);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(ethSettingsPane);
		
		// Build order matters. The enable logic at the end of this method reads m_ipAddress and
		// m_chckbxSmartPan, and the field listeners use the ping buttons. Those listeners are
		// added after each field's initial setText, so the initial text fires no listener.
		createActivateIpAddressButton(ethSettingsPane);
		addIpAddress(ethSettingsPane);
		addIpPort(ethSettingsPane);
		// Each ping button starts with the address currently stored in the config file.
		m_ping = new PingButton(350, 73, ethSettingsPane, Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true)));
		
		m_recoPing = new PingButton(350, 123, ethSettingsPane, Utils.readRecoIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true)));
		addRecoCheckBox(ethSettingsPane);
		addRecoIpAddress(ethSettingsPane);
		addRecoPort(ethSettingsPane);
		
	    // set initial enable state of ping button according to settings from configuration file
	    if (Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true)) &&
	        !m_ipAddress.getText().isEmpty()) {
	    	m_ping.enablePingButton(true);
	    	if (m_chckbxSmartPan.isSelected() && !Utils.readRecoIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true)).isEmpty()) {
		    	m_recoPing.enablePingButton(true);
	    	}
	    	else {
	    		m_recoPing.enablePingButton(false);
	    	}
	    }
	    else {
	    	m_ping.enablePingButton(false);
	    	m_recoPing.enablePingButton(false);
	    }
	}
	
	private void addRecoCheckBox(JLayeredPane ethSettingsPane) {
		
	    m_chckbxSmartPan = new JCheckBox("ProMax with SmartPan");
	    m_chckbxSmartPan.setBackground(Color.WHITE);
	    m_chckbxSmartPan.setBounds(45, 25, 250, 23);
	    // If ip address field is empty, we present disabled SmartPan button
	    if (Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true)).isEmpty()) {
	    	m_chckbxSmartPan.setEnabled(false);
	    }
	    else if (Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true))) {
	    	m_chckbxSmartPan.setEnabled(true);
	    }
	    else {
	    	m_chckbxSmartPan.setEnabled(false);
	    }
	    // The box starts ticked exactly when the file has a reco address. It is set before the
	    // listener is added, so this fires no dirty marking.
	    m_chckbxSmartPan.setSelected(!Utils.readRecoIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true)).isEmpty());
	    ethSettingsPane.add(m_chckbxSmartPan);
	    
	    m_chckbxSmartPan.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent event) {
        		// Check settings & update reco IP fields accordingly
        		updateRecoIpSettings();
        		m_isDirty = true;
        		Footer.enableApplyButton();
	    		if (m_chckbxSmartPan.isSelected()) {
	    			m_recoIpAddress.setEnabled(true);
	    			m_txtRecoIp.setEnabled(true);
	    			m_recoPort.setEnabled(true);
	    			m_txtRecoPort.setEnabled(true);
	    			// The reco ping is enabled only when there is an address to ping.
	    			if (!m_recoIpAddress.getText().isEmpty()) {
	    				m_recoPing.enablePingButton(true);
	    			}
	    		}
	    		else {
	    			m_recoIpAddress.setEnabled(false);
	    			m_txtRecoIp.setEnabled(false);
	    			m_recoPort.setEnabled(false);
	    			m_txtRecoPort.setEnabled(false);
        			m_recoPing.enablePingButton(false);
	    		}
            }});
	}
	
	/**
	 * Returns true only when the file's IP is enabled and a non-empty reco address is stored.
	 */
	private static boolean checkRecoIpSettings() {
		
		boolean retVal = false;
		
		if (Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true))) {
			String recoIp = Utils.readRecoIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true));
			if (!recoIp.isEmpty()) {
				retVal = true;
			}
		}
		
		return retVal;
	}
		
	/**
	 * The system information pane holds the config path row with its buttons, the computer name
	 * and the client name.
	 */
	private static void createSysInfoPanel(JPanel networkTab) {
		
	    JLayeredPane sysInfoPane = new JLayeredPane();
	    sysInfoPane.setBounds(10, 190, 760, 170);
	    sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
	    networkTab.add(sysInfoPane);
		
		// Ethernet config file panel
		configFilePath(sysInfoPane);

		// Must create labels after reading ethernet path & status
		JTextField txtCmpName = new JTextField();
		txtCmpName.setFocusable(false);
		txtCmpName.setText("Computer name: " + Utils.getComputerName());
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(70, 77, 500, 20);
		sysInfoPane.add(txtCmpName);
		
		String clientName = BasePage.getClientName();
		// Without a client name, the second label row is left out.
		if (clientName != null) {
			JTextField txtClientName = new JTextField();
			txtClientName.setFocusable(false);
			txtClientName.setText("Client name: " + clientName);
			txtClientName.setBackground(Color.WHITE);
			txtClientName.setColumns(10);
			txtClientName.setEditable(false);
			txtClientName.setBorder(null);
			txtClientName.setBounds(70, 102, 500, 20);
			sysInfoPane.add(txtClientName);
		}
	}

	private static void configFilePath(JLayeredPane sysInfoPane) {
		
		JTextField txtPathEthConfig = new JTextField();
		txtPathEthConfig.setFocusable(false);
		txtPathEthConfig.setEditable(false);
		txtPathEthConfig.setBackground(Color.WHITE);
		txtPathEthConfig.setBorder(null);
		txtPathEthConfig.setText("Path to Ethernet configuration file:");
		txtPathEthConfig.setBounds(50, 25, 241, 22);
		sysInfoPane.add(txtPathEthConfig);
		txtPathEthConfig.setColumns(10);
		
		// create textfield to path row
		m_pathEthConfig = new JFormattedTextField();
		// The saved folder is shown before the listener is added, so filling the field does not
		// mark the page dirty.
		m_pathEthConfig.setText(BasePage.getConfigFiles());
	    m_pathEthConfig.setBounds(70, 50, 515, 22);
		m_pathEthConfig.setColumns(10);
		sysInfoPane.add(m_pathEthConfig);
	   			
		// All three callbacks record the current text as the pending folder. Each keystroke
		// replaces the pending path.
		m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
    	    	m_newConfigPath = m_pathEthConfig.getText();
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
    	    	m_newConfigPath = m_pathEthConfig.getText();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
    	    	m_newConfigPath = m_pathEthConfig.getText();
			}
		});
		
		createOpenEthConfigFileButton(sysInfoPane);
	   	    
		createBrowseEthConfigBtn(sysInfoPane);
	   		    
	    // Add "reset to default" button
 	    createSetDefaultPathButton(sysInfoPane);
	}

	private static void createOpenEthConfigFileButton(JLayeredPane destPane) {
	    // Open ethernet config file to default editor
  	    JButton button = new JButton("Open");
  	    button.setToolTipText("Open Ethernet configuration file to default editor");
  	    button.setBounds(590, 49, 130, 23);
  	    button.addActionListener(new ActionListener() {
	        @Override
	        public void actionPerformed(ActionEvent event) {
	        	// Create the file if it doesn't exist
	        	File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true));
	        	if (!ethConfigFile.exists()) {
	        		try {
	            		// A failure to create the file is only logged. Utils.editFile is still
	            		// attempted on the same file.
	            		Utils.createEmptyEthConfigFile(ethConfigFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, false));
	        		}
	        		catch(IOException e) {
	        			System.out.println("createEmptyEthConfigFile(" + ethConfigFile + ") throws: " + e.getMessage());
	        		}
	        	}
	        	try {
	        		Utils.editFile(ethConfigFile);
	        	}
	        	catch(Exception  e) {
	        		System.out.println("ERROR: Utils.editFile throws: " + e.getMessage());
	        	}
	        }
	    });
	    destPane.add(button);
	}
	
	private static void createBrowseEthConfigBtn(JLayeredPane sysInfoPane) {
	    // Open file dialog to browse alternative folder for ethernet config file
	    JButton btnBrowseEthConfig = new JButton("Browse...");
	    btnBrowseEthConfig.setBounds(590, 76, 130, 23);
	    btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");
	    // One chooser is created per button and reused, so it keeps the directory it last showed.
	    final JFileChooser fc = new JFileChooser();
	    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		fc.setCurrentDirectory(File.listRoots()[0]); // first file system root
	    fc.setApproveButtonText("Select path");
	    btnBrowseEthConfig.addActionListener(new ActionListener() {
		    @Override 
	        public void actionPerformed(ActionEvent e) {
	            int returnVal = fc.showOpenDialog(m_pathEthConfig);
	            // Cancelling or closing the dialog changes nothing.
	            if (returnVal == JFileChooser.APPROVE_OPTION) {
	    			Footer.enableApplyButton();
	    			m_isDirty = true;
	    			// Set new path to text row
	                String newPath = fc.getSelectedFile().toString();
			    	// setText also fires the path listener, which sets m_newConfigPath to the same
			    	// text.
			    	m_pathEthConfig.setText(newPath);
    	    		m_newConfigPath = newPath;
	            }
	        }
	    });
	    sysInfoPane.add(btnBrowseEthConfig);
	}
	
	private static void createSetDefaultPathButton(JLayeredPane destPane) {
	    // Set path to default button
  	    JButton button = new JButton("Default location");
  	    button.setToolTipText("Sets path to Didapi default folder");
  	    button.setBounds(590, 105, 130, 23);
  	    button.addActionListener(new ActionListener() {
	        @Override
	        public void actionPerformed(ActionEvent event) {
    			m_isDirty = true;
    	    	// The document listener on the path field does the Apply enabling and records the
    	    	// default folder as the pending path.
    	    	m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
	        }
	    });
	    destPane.add(button);
	}
	
	private static void createActivateIpAddressButton(JLayeredPane destPane) {
		
	    // create the button
	    m_activateBtn = new JButton("Activate IP");
  	    m_activateBtn.setToolTipText("Activates this device's IP address");
  	    m_activateBtn.setBounds(590, 24, 130, 23);
  	    
  	    // Read status from ethernet configuration file
        String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
        // With no IP in the file there is nothing to activate. Otherwise the button is enabled
        // only while that IP is disabled.
        if (Utils.readIpFromPath(path).isEmpty()) {
        	m_activateBtn.setEnabled(false);
        }
        else {
        	m_activateBtn.setEnabled(!Utils.isIpEnabled(path));
        }

        // Add listener to a button
  	    m_activateBtn.addActionListener(new ActionListener() {
	        @Override
	        public void actionPerformed(ActionEvent event) {
	        	try {
		    		// The path is resolved at each click, so a config path changed later is used.
		    		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
		    		File configFile = new File(path);
		    		if (!configFile.exists()) {
		        		Utils.createEmptyEthConfigFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, false));
		    		}
		    		
		          	Object[] options = { "Enable IP address", "Cancel" };
		           	String device = "ProMax";
		           	// Ask confirmation, as enabling this IP disables the other PAN devices' IP addresses
		           	int response = JOptionPane.showOptionDialog(null, "Note that enabling this IP address disables all other PAN device's IP adresses (if any of them set).", "Enable " + device + " IP address", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
		           	if (response == JOptionPane.OK_OPTION) {
		           		m_activateIpPushed = true;			// backup to remember who enabled the IP (ipaddress editline or here)
		           		Utils.disableIp(device);    	    // disable the other devices' IP addresses
		           		// Enable IP address, port fields
				    	m_ipAddress.setEnabled(true);
				    	m_ipPort.setEnabled(true);
		           		// Read previous values to UI row
		 	    		String ip = Utils.readIpFromPath(path);
		 	    		if (!ip.isEmpty()) {
					    	m_ipAddress.setText(ip);
					    	m_ipPort.setText(Utils.readIpPortFromPath(path));
		 	    		}
						// If SmartPan is selected, reco IP & port fields are enabled and read from file
				    	if (m_chckbxSmartPan.isSelected()) {
							m_txtRecoIp.setEnabled(true);
							m_recoIpAddress.setEnabled(true);
							m_recoPort.setEnabled(true);
							m_txtRecoPort.setEnabled(true);
				    		m_recoIpAddress.setText(Utils.readRecoIpFromPath(path));
					    	m_recoPort.setText(Utils.readRecoIpPortFromPath(path));
				    		m_recoPing.enablePingButton(true);
				    	}
				    	else {
							m_txtRecoIp.setEnabled(false);
				    		m_recoIpAddress.setEnabled(false);
							m_recoPort.setEnabled(false);
							m_txtRecoPort.setEnabled(false);
				    	}				    	
				    	m_chckbxSmartPan.setEnabled(true);
		           		// Activate ping button
				    	m_ping.enablePingButton(true);
				    	// write the activated settings to the config file
				    	updateIpAddress();		
		           	}
				}
			    catch(IOException e) {
		        	System.out.println("createActivateIpAddressButton listener throws: " + e.getMessage());
			    }
	        }
	    });
	    destPane.add(m_activateBtn);
	}
	
	//-----------------------------------------------------
	// Miscellaneous tab ------------------------------
	//-----------------------------------------------------	
	private void createMiscTab(JTabbedPane promaxTabbedPane) {
		
		// The misc tab is added fourth and holds the gamma pane and the slice space pane.
		JPanel miscTab = new JPanel();
		promaxTabbedPane.addTab("Misc. settings", null, miscTab, null);
		miscTab.setBorder(null);
		miscTab.setLayout(null);
		miscTab.setBackground(Color.WHITE);
		
		// Color GUI preview
		addGuiPreviewPane(miscTab);

		// Slices space
		addSlicesPane(miscTab);
	}
	
	private void addIpAddress(JLayeredPane ethSettingsPane) {
		
        // "IP address" label
        JTextField txtIpAddress = new JTextField();
	    txtIpAddress.setFocusable(false);
        txtIpAddress.setEditable(false);
        txtIpAddress.setBackground(Color.WHITE);
        txtIpAddress.setBorder(null);
        txtIpAddress.setText("IP address: ");
        txtIpAddress.setBounds(50, 50, 81, 22);
        txtIpAddress.setColumns(10);
        txtIpAddress.setEnabled(true);
        ethSettingsPane.add(txtIpAddress);

        // createIpAddressTextEditLine
        createIpAddressTextField(ethSettingsPane);
	}
	
    private void createIpAddressTextField(JLayeredPane ethSettingsPane) {
		
    	String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
    	
    	// Text edit line from user text can be read
      	m_ipAddress = new JFormattedTextField();
      	m_ipAddress.setBounds(80, 75, 170, 20);
       	// An empty file IP leaves the field editable for entering one. Otherwise the field follows
       	// the file's enabled state and shows the stored address.
       	if (Utils.readIpFromPath(path).isEmpty()) {
           	m_ipAddress.setEnabled(true);	// enable so we can add one
        }
        else {
           	m_ipAddress.setEnabled(Utils.isIpEnabled(path));
          	// Read status from ethernet configuration file
			m_ipAddress.setText(Utils.readIpFromPath(path));
       	}
       	ethSettingsPane.add(m_ipAddress);

      	// Add listener to each textfield
      	m_ipAddress.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {
			}
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			// Runs on both insert and remove. Clearing the field disables ping and Activate, and
			// typing retargets the ping to the new text.
			private void enableButtons() {
				m_isDirty = true;
				Footer.enableApplyButton();
				// Ping and activate buttons are usable only with an IP address
           		if (m_ipAddress.getText().isEmpty()) {
                	m_ping.enablePingButton(false);
                	m_activateBtn.setEnabled(false);
           		}
           		else {
           			m_ping.setNewIp(m_ipAddress.getText());	// change host name properly
                	m_ping.enablePingButton(true);
                	m_activateBtn.setEnabled(true);
           		}
			}
      	});
    }
    
	private void addIpPort(JLayeredPane ethSettingsPane) {
		
		// "IP port" label
        JTextField txtIpPort = new JTextField();
	    txtIpPort.setFocusable(false);
        txtIpPort.setEditable(false);
        txtIpPort.setBackground(Color.WHITE);
        txtIpPort.setBorder(null);
        txtIpPort.setText("IP port:");
        txtIpPort.setBounds(250, 50, 81, 22);
        txtIpPort.setColumns(10);
        txtIpPort.setEnabled(true);
        ethSettingsPane.add(txtIpPort);
        
    	String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
 
      	// Text edit line from user text can be read
      	m_ipPort = new JFormattedTextField();
      	m_ipPort.setBounds(270, 75, 50, 20);
     	// The port field follows the same enable rule as the IP field, keyed on whether the file
     	// has an IP.
     	if (Utils.readIpFromPath(path).isEmpty()) {
           	m_ipPort.setEnabled(true);	// enable so we can add one
        }
        else {
           	m_ipPort.setEnabled(Utils.isIpEnabled(path));
          	m_ipPort.setText(Utils.readIpPortFromPath(path));
       	}
       	ethSettingsPane.add(m_ipPort);
       	
		// Add listener to each textfield
		m_ipPort.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {	}
			@Override
			public void removeUpdate(DocumentEvent arg0) { enableButtons(); }
			@Override
			public void insertUpdate(DocumentEvent arg0) { enableButtons(); }
			private void enableButtons() {
		    	// Each edit re-reads the file port. Example: retyping the stored port does not
		    	// mark the page dirty, although an earlier edit may already have done so.
		    	String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
		    	// Do nothing if there was no real change in the edit line
		    	if (m_ipPort.getText().equals(Utils.readIpPortFromPath(path))) {
					return;
		    	}
				m_isDirty = true;
				Footer.enableApplyButton();
			}
      	});
	}	
	
	private void addRecoIpAddress(JLayeredPane ethSettingsPane) {
		
		// "Reco IP" label
        m_txtRecoIp = new JTextField();
	    m_txtRecoIp.setFocusable(false);
        m_txtRecoIp.setEditable(false);
        m_txtRecoIp.setBackground(Color.WHITE);
        m_txtRecoIp.setBorder(null);
        m_txtRecoIp.setText("Reco IP for SmartPan:");
        m_txtRecoIp.setBounds(50, 100, 200, 22);
        m_txtRecoIp.setColumns(10);
        m_txtRecoIp.setEnabled(checkRecoIpSettings());
        ethSettingsPane.add(m_txtRecoIp);
	    
        // Path of ethernet config file
    	String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
    	
    	// Text edit line from user text can be read
      	m_recoIpAddress = new JFormattedTextField();
		// The reco address is loaded from the file even when the field starts disabled.
		m_recoIpAddress.setText(Utils.readRecoIpFromPath(path));
       	m_recoIpAddress.setEnabled(checkRecoIpSettings());
       	m_recoIpAddress.setBounds(80, 125, 170, 20);
       	m_recoIpAddress.setEnabled(checkRecoIpSettings());
        ethSettingsPane.add(m_recoIpAddress);

      	// Add listener to each textfield
      	m_recoIpAddress.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {
			}
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			// Unlike the port listeners, this always marks the page dirty, then enables or
			// retargets the reco ping from the field text.
			private void enableButtons() {
				m_isDirty = true;
				Footer.enableApplyButton();
				// Update/disable reco ping button according to the field
           		if (m_recoIpAddress.getText().isEmpty()) {
                	m_recoPing.enablePingButton(false);
           		}
           		else {
           			m_recoPing.setNewIp(m_recoIpAddress.getText());	// change host name properly
                	m_recoPing.enablePingButton(true);
           		}
			}
      	});
	}
    
	private void addRecoPort(JLayeredPane ethSettingsPane) {
		
		// "Reco Port" label
        m_txtRecoPort = new JTextField();
	    m_txtRecoPort.setFocusable(false);
        m_txtRecoPort.setEditable(false);
        m_txtRecoPort.setBackground(Color.WHITE);
        m_txtRecoPort.setBorder(null);
        m_txtRecoPort.setText("Reco IP port for SmartPan:");
        m_txtRecoPort.setBounds(250, 100, 200, 22);
        m_txtRecoPort.setColumns(10);
        m_txtRecoPort.setEnabled(checkRecoIpSettings());
        ethSettingsPane.add(m_txtRecoPort);
        
    	String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROMAX, true);
 
      	// Text edit line from user text can be read
      	m_recoPort = new JFormattedTextField();
      	// The reco port is loaded from the file, and its field is enabled under the same rule as
      	// the reco address.
      	m_recoPort.setText(Utils.readRecoIpPortFromPath(path));
       	m_recoPort.setEnabled(checkRecoIpSettings());
      	m_recoPort.setBounds(270, 125, 50, 20);
       	m_recoPort.setEnabled(checkRecoIpSettings());
       	ethSettingsPane.add(m_recoPort);
       	
		// Add listener to each textfield
		m_recoPort.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {	}
			@Override
			public void removeUpdate(DocumentEvent arg0) { enableButtons(); }
			@Override
			public void insertUpdate(DocumentEvent arg0) { enableButtons(); }
			// Any reco port edit marks the page dirty. There is no comparison with the file here.
			private void enableButtons() {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
      	});
	}	
	
	private void addGuiPreviewPane(JPanel miscTab) {
		
		JLayeredPane guiPane = new JLayeredPane();
		guiPane.setBounds(10, 10, 760, 100);
		guiPane.setBorder(new TitledBorder(null, "ProMax color GUI preview", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		guiPane.setBackground(Color.WHITE);
		miscTab.add(guiPane);
		
		JTextField txtMid = new JTextField();
		
		txtMid.setBorder(null);
		txtMid.setText("Midtones (gamma):");
		txtMid.setFocusable(false);
		txtMid.setBounds(50, 25, 124, 20);
		txtMid.setColumns(10);
		guiPane.add(txtMid);
		
		m_colorGUIPreviewGammaValue = new JFormattedTextField();
		// The field starts from the shared ini value. Its listener is added afterwards, so loading
		// it does not mark the page dirty.
		m_colorGUIPreviewGammaValue.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ColorGUIPreviewGamma));
		m_colorGUIPreviewGammaValue.setBounds(75, 51, 41, 20);

		m_colorGUIPreviewGammaValue.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {
			}
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		
		guiPane.add(m_colorGUIPreviewGammaValue);
		
		// Set default gamma
		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setBounds(625, 65, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
            	// The ini default is restored first and then copied into the field. That setText
            	// marks the page dirty through the field's listener.
            	DimaxImageProcessingTabIni.restoreGuiPreviewDefaults();
            	defaultColorGUIPreviewGamma();
        	}
		});
        guiPane.add(btnSetDefaults);
	}
	
	private void addSlicesPane(JPanel miscTab) {

		JLayeredPane slicesPane = new JLayeredPane();
		slicesPane.setBounds(10, 120, 760, 130);
		slicesPane.setBorder(new TitledBorder(null, "Space between slices with Dimax2/3 sensors", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		slicesPane.setBackground(Color.WHITE);
		miscTab.add(slicesPane);
		
		addRadiobuttons(slicesPane);

		addBgColorSetting(slicesPane);
		
		// Distance & color
		addDistanceColor(slicesPane);

		// Restore slice space defaults
		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setBounds(625, 95, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
            	// The four ini values are restored before the UI is refreshed from them.
            	DimaxImageProcessingTabIni.restoreSliceSpaceModeDefaults();
            	DimaxImageProcessingTabIni.restoreSliceSpaceBgColorDefaults();
            	DimaxImageProcessingTabIni.restoreSliceSpacemmDefaults();
            	DimaxImageProcessingTabIni.restoreSliceSpaceLineColorDefaults();
    	    	// updateSliceSpaceMode only selects the buttons. The radio action listeners do not
    	    	// run, so the field enabling is set explicitly below.
    	    	updateSliceSpaceMode();
    	    	defaultSliceSpaceBgColor();
    	    	defaultSliceSpacemm();
    	    	defaultSliceSpaceLineColor();
    	    	// All mode specific input fields are disabled
        		m_txtBgColor.setEnabled(false);
        		m_bgColorValue.setEnabled(false);
        		m_txtDistance.setEnabled(false);
        		m_distance.setEnabled(false);
        		m_txtLineColor.setEnabled(false);
        		m_lineColor.setEnabled(false);
        	}
			});
        slicesPane.add(btnSetDefaults);
	}
	
	private void addRadiobuttons(JLayeredPane slicesPane) {
		
		m_rdbtnNormal = new JRadioButton("Normal");
		m_rdbtnNormal.setBackground(Color.WHITE);
		m_rdbtnNormal.setBounds(50, 25, 119, 25);
		slicesPane.add(m_rdbtnNormal);
		
		m_rdbtnGray = new JRadioButton("Gray");
		m_rdbtnGray.setBackground(Color.WHITE);
		m_rdbtnGray.setBounds(50, 50, 119, 25);
		slicesPane.add(m_rdbtnGray);
		
		m_rdbtnLines = new JRadioButton("Lines");
		m_rdbtnLines.setBackground(Color.WHITE);
		m_rdbtnLines.setBounds(50, 75, 119, 25);
		slicesPane.add(m_rdbtnLines);
		
		// The initial selection is applied before the group and listeners exist, so it sets no
		// mode and marks nothing dirty.
		int mode = DimaxImageProcessingTabIni.Ini_SliceSpaceMode;
		
		// set the radiobutton matching the mode selected, the others unselected
		if (mode == 0) {
			m_rdbtnNormal.setSelected(true);
			m_rdbtnGray.setSelected(false);
			m_rdbtnLines.setSelected(false);
		}
		else if (mode == 1) {
			m_rdbtnNormal.setSelected(false);
			m_rdbtnGray.setSelected(true);
			m_rdbtnLines.setSelected(false);
		}
		else if (mode == 2) {
			m_rdbtnNormal.setSelected(false);
			m_rdbtnGray.setSelected(false);
			m_rdbtnLines.setSelected(true);
		}
		else {
			// should never end here
			m_rdbtnNormal.setSelected(false);
			m_rdbtnGray.setSelected(false);
			m_rdbtnLines.setSelected(false);
		}
		// Allow only one to be selected
		ButtonGroup group = new ButtonGroup();
		group.add(m_rdbtnNormal);
		group.add(m_rdbtnGray);
		group.add(m_rdbtnLines);
			
		// Add listeners to each button
		m_rdbtnNormal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	m_rdbtnNormal.setSelected(true);
            	m_rdbtnGray.setSelected(false);
            	m_rdbtnLines.setSelected(false);
            	// Normal mode uses none of the mode-specific inputs.
            	m_txtBgColor.setEnabled(false);
            	m_bgColorValue.setEnabled(false);
            	m_txtDistance.setEnabled(false);
            	m_distance.setEnabled(false);
        		m_txtLineColor.setEnabled(false);
        		m_lineColor.setEnabled(false);
				m_isDirty = true;
				Footer.enableApplyButton();
				// Only the ini mode changes here. The value fields are parsed separately by the
				// update methods.
				DimaxImageProcessingTabIni.Ini_SliceSpaceMode = 0;
            }
		});
		m_rdbtnGray.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	m_rdbtnNormal.setSelected(false);
            	m_rdbtnGray.setSelected(true);
            	m_rdbtnLines.setSelected(false);
            	// Gray mode uses only the background color percentage.
            	m_txtBgColor.setEnabled(true);
            	m_bgColorValue.setEnabled(true);
            	m_txtDistance.setEnabled(false);
            	m_distance.setEnabled(false);
        		m_txtLineColor.setEnabled(false);
        		m_lineColor.setEnabled(false);
				m_isDirty = true;				
				Footer.enableApplyButton();
				DimaxImageProcessingTabIni.Ini_SliceSpaceMode = 1;
            }
		});
		m_rdbtnLines.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	m_rdbtnNormal.setSelected(false);
            	m_rdbtnGray.setSelected(false);
            	m_rdbtnLines.setSelected(true);
            	m_txtBgColor.setEnabled(false);
            	m_bgColorValue.setEnabled(false);
            	// Lines mode uses the distance and line color, but not the background color.
            	m_txtDistance.setEnabled(true);
            	m_distance.setEnabled(true);
        		m_txtLineColor.setEnabled(true);
        		m_lineColor.setEnabled(true);
				m_isDirty = true;
				Footer.enableApplyButton();
				DimaxImageProcessingTabIni.Ini_SliceSpaceMode = 2;
            }
		});
	}
	
	private void addBgColorSetting(JLayeredPane slicesPane) {
		
		// Bg color label & value
		m_txtBgColor = new JTextField();
	    m_txtBgColor.setFocusable(false);
        m_txtBgColor.setEditable(false);
        m_txtBgColor.setBackground(Color.WHITE);
        m_txtBgColor.setBorder(null);
        m_txtBgColor.setText("Bg color (%):");
        m_txtBgColor.setBounds(170, 50, 100, 22);
        m_txtBgColor.setColumns(10);
        slicesPane.add(m_txtBgColor);

      	m_bgColorValue = new JFormattedTextField();
      	m_bgColorValue.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpaceBgColor));
      	m_bgColorValue.setBounds(290, 50, 50, 20);
		m_bgColorValue.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {
			}
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
      	});
      	slicesPane.add(m_bgColorValue);
      	
      	// The background color input starts enabled only in Gray mode (1), matching the Gray radio
      	// listener.
      	if (DimaxImageProcessingTabIni.Ini_SliceSpaceMode == 1) {
      		m_txtBgColor.setEnabled(true);
      		m_bgColorValue.setEnabled(true);
      	}
      	else {
      		m_txtBgColor.setEnabled(false);
      		m_bgColorValue.setEnabled(false);
      	}
	}
	
	private void addDistanceColor(JLayeredPane slicesPane) {
		
		// m_distance label
		m_txtDistance = new JTextField();
	    m_txtDistance.setFocusable(false);
        m_txtDistance.setEditable(false);
        m_txtDistance.setBackground(Color.WHITE);
        m_txtDistance.setBorder(null);
        m_txtDistance.setText("Distance (mm.):");
        m_txtDistance.setBounds(170, 75, 110, 22);
        m_txtDistance.setColumns(10);
        slicesPane.add(m_txtDistance);
	        
		// distance value
		m_distance = new JFormattedTextField();
		// The distance field starts from the ini value and is parsed by updateSliceSpacemm.
		m_distance.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpacemm));
		m_distance.setBounds(290, 75, 50, 20);
		m_distance.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {
			}
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
      	slicesPane.add(m_distance);

      	// m_lineColor label
		m_txtLineColor = new JTextField();
	    m_txtLineColor.setFocusable(false);
        m_txtLineColor.setEditable(false);
        m_txtLineColor.setBackground(Color.WHITE);
        m_txtLineColor.setBorder(null);
        m_txtLineColor.setText("Line color (%):");
        m_txtLineColor.setBounds(360, 75, 90, 22);
        m_txtLineColor.setColumns(10);
        slicesPane.add(m_txtLineColor);
	        
		// m_lineColor value
      	m_lineColor = new JFormattedTextField();
      	m_lineColor.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpaceLineColor));
      	m_lineColor.setBounds(455, 75, 50, 20);
      	m_lineColor.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent arg0) {
			}
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		slicesPane.add(m_lineColor);

		// Distance and line color start enabled only in Lines mode (2), matching the Lines radio
		// listener.
		if (DimaxImageProcessingTabIni.Ini_SliceSpaceMode == 2) {
      		m_txtDistance.setEnabled(true);
      		m_distance.setEnabled(true);
      		m_txtLineColor.setEnabled(true);
      		m_lineColor.setEnabled(true);
		}
		else {
      		m_txtDistance.setEnabled(false);
      		m_distance.setEnabled(false);
      		m_txtLineColor.setEnabled(false);
      		m_lineColor.setEnabled(false);
		}
	}
	
	/**
	 * Copies the current ini value into the field, after the defaults button has restored it. The
	 * setText marks the page dirty through the field's listener.
	 */
	private static void defaultColorGUIPreviewGamma() {
		m_colorGUIPreviewGammaValue.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ColorGUIPreviewGamma));
	}
	
	private static void defaultSliceSpaceBgColor() {
		// Same copy-back for the background color, the distance and the line color, used by the
		// slice defaults button.
		m_bgColorValue.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpaceBgColor));
	}
	
	private static void defaultSliceSpacemm() {
		m_distance.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpacemm));
	}
	
	private static void defaultSliceSpaceLineColor() {
		m_lineColor.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SliceSpaceLineColor));
	}
}

/*
 * Builds a Swing settings page with four tabs (summary, image processing, network settings, log)
 * that edits the static fields of ProsensorIni and the Ethernet configuration file. Each edit
 * listener either writes its value straight into ProsensorIni or keeps it as pending text, then
 * sets the shared m_isDirty flag and enables the footer's Apply button. The public static update
 * methods later turn typed text into validated ProsensorIni values, save a pending config folder,
 * or rewrite this computer's IP line on disk. Most widgets and flags are static, so the
 * constructor resets the flags and the static methods need a page to have been built first.
 */
package UI;

import ini.IniHandler;
import ini.ProsensorIni;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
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

/**
 * Absolute layout is used throughout: every child is placed with setBounds, so moving or adding a
 * widget means editing its pixel coordinates.
 */
public class ProsensorPage extends JPanel {
	
	private static final long serialVersionUID = 3893159752014714976L;
	// for global tab right panel 
	private static boolean  m_isDirty = false;
	
	/**
	 * Used only to fetch the S-curve names for the combo box; the edited values themselves live in
	 * ProsensorIni's static fields.
	 */
	private ProsensorIni m_iniValues = null;	

	// util
	private static String m_newConfigPath = null;
	/**
	 * Enabled only while the file holds an IP that is not yet active, or while a newly typed IP
	 * waits to be activated.
	 */
	private static JButton m_activateBtn = null;
	/**
	 * Set by the Activate IP dialog so that updateIpAddress writes even when the IP text is
	 * unchanged; cleared after the write or on failure.
	 */
	private static boolean m_activateIpPushed = false;
	
	// Filtering tab 
	private JCheckBox m_autoLevels = null;
	private JTextField m_txtScurve= null;
	private JComboBox m_scurveValue= null;
	private JCheckBox m_logMap = null;
	private JTextField m_txtWhite = null;
	/**
	 * Static so that the static updateWhite and defaultWhite can reach it; it holds Ini_ClipLowPct
	 * even though its label reads White.
	 */
	private static JFormattedTextField m_whiteValue= null;
	private JTextField m_txtBlack = null;
	private static JFormattedTextField m_blackValue = null;
	private JTextField m_txtMid = null;
	private static JFormattedTextField m_midValue = null;
	
	/**
	 * Its text becomes the IP on this computer's line in the config file; an empty text at update
	 * time writes that line commented out.
	 */
	static JFormattedTextField m_ipAddress = null;

	static JTextField m_txtIpAddress = null;
	JCheckBox m_chckbxDice = null;
	JCheckBox m_chckbxFmh = null;
	// Threshold values
	static JSpinner m_spinnerS0 = null;
	static JSpinner m_spinnerS1 = null;
	static JSpinner m_spinnerS2 = null;
	
	// Summary tab
	private static JFormattedTextField m_pathEthConfig = null;
	/**
	 * Reads the IP from the file when built and is kept in step with typed IPs through setNewIp.
	 */
	static PingButton m_ping = null;
	/**
	 * Kept so that the tab change listener can rebuild the summary panels each time that tab is
	 * shown again.
	 */
	private static JPanel m_summaryTab = null;

	// CONSTANTS
	public static final String ethConfigFile = "ProSensorEthernetConfig.txt";
	
	public ProsensorPage(IniHandler iniHandler) {
		// a reopened page starts from the saved values
		m_isDirty = false;
		// Clearing the pending folder means the file lookups made while building the network tab
		// don't reuse a folder left by an earlier page.
		m_newConfigPath = null;
		m_activateIpPushed = false;
		setBounds(0, 120, 800, 540);
		setLayout(null);
		
		// Created before the tabs, which read ProsensorIni's static fields and m_iniValues for
		// their initial values.
		m_iniValues = new ProsensorIni(iniHandler);
		
		// tab panel
		final JTabbedPane prosensorTabbedPane = new JTabbedPane(JTabbedPane.TOP);
		prosensorTabbedPane.setFocusable(false);
		prosensorTabbedPane.setBounds(0, 0, 800, 540);
				
		// to refresh summary tab info 
		prosensorTabbedPane.addChangeListener(new ChangeListener() {
			// Runs on every tab switch; only index 0 is refreshed, so the summary tab must stay
			// the first tab added.
			public void stateChanged(ChangeEvent e) {
				// 0 : summary tab
				if (prosensorTabbedPane.getSelectedIndex() == 0) {
					if (m_summaryTab != null) {
						Utils.createSystemPanel(m_summaryTab);
						Utils.createDidapiPanel(m_summaryTab);
					}
				}
			}
		});
		
		// background
		setBackground(Resources.BACKGROUND_COLOR_HEADER);
		add(prosensorTabbedPane);
		
		// create tabs
		createSummaryTab(prosensorTabbedPane);
		createImageProcessingTab(prosensorTabbedPane);
		createNetworkSettingsTab(prosensorTabbedPane);
		// The log tab gets the same IniHandler as the rest of the page.
		JPanel logTab = new LogPanel(iniHandler);
		prosensorTabbedPane.addTab("Log", null, logTab, null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
	}
	
	/*
	 * Single validated field update 
	 * 
	 */
	public static void updateWhite() {
		String value = "";
		// get new value from text content
		value = m_whiteValue.getText();
		
		// change comma to dot 
		if(value.contains(",")) {
			// Accepts a comma decimal separator, so "2,5" is parsed as 2.5; Double.parseDouble on
			// its own accepts only a dot.
			value = value.replace(",", ".");
		} 

		// Any failure, such as empty or non-numeric text, falls back to the default. The field is
		// rewritten in both cases so it shows the value actually stored.
		try {
			double doubleValue = Double.parseDouble(value);
			// set range to limits 0 <= Ini_ClipLowPct <= 10 
			doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			// Rounds to two decimals through hundredths: 3.456 gives Math.round(345.6) = 346,
			// divided by 100 is 3.46.
			doubleValue = (double) Math.round(doubleValue * 100) / 100;
			ProsensorIni.Ini_ClipLowPct = doubleValue;
		} catch(Exception e) {
			// write error message to system.out and set default
			System.out.println("Double.parseDouble(" + value + ") throws: " +e.getMessage());
			ProsensorIni.Ini_ClipLowPct = ProsensorIni.getDefault_Ini_ClipLowPct();
		}
		// return textbox to be range limited from 0.00 to 10.00(0-10%)
		m_whiteValue.setText(String.valueOf(ProsensorIni.Ini_ClipLowPct));
	}
	
	/*
	 * Single validated field update 
	 * 
	 */
	public static void updateBlack() {
		String value = "";
		// get new value from text content
		value = m_blackValue.getText();
		
		// change comma to dot
		if(value.contains(",")) {
			value = value.replace(",", ".");
		} 

		try {
			double doubleValue = Double.parseDouble(value);
			// set range 0 <= Ini_ClipHighPct <= 10 
			doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			// Same two-decimal rounding as updateWhite; 0.125 gives Math.round(12.5) = 13, which
			// is 0.13.
			doubleValue = (double) Math.round(doubleValue * 100) / 100; 
			ProsensorIni.Ini_ClipHighPct = doubleValue; 
		} catch(Exception e) {
			// write error message to system.out and set default
			System.out.println("Double.parseDouble(" + value + ") throws: " +e.getMessage());
			ProsensorIni.Ini_ClipHighPct = ProsensorIni.getDefault_Ini_ClipHighPct();
		}
		// return textbox to be range limited from 0.00 to 10.00(0-10%)
		m_blackValue.setText(String.valueOf(ProsensorIni.Ini_ClipHighPct));
	}
	
	/*
	 * Single validated field update 
	 * 
	 */
	public static void updateGamma() {
		String value = "";
		// get new value from text content
		value = m_midValue.getText();
		
		// change comma to dot
		if(value.contains(",")) {
			value = value.replace(",", ".");
		} 

		try {
			double doubleValue = Double.parseDouble(value);
			// set range 0.10 <= Ini_Gamma <= 2.00 
			doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			// Same rounding; the default is used on parse failure, and the field is reset to the
			// stored value afterwards.
			doubleValue = (double) Math.round(doubleValue * 100) / 100; 
			ProsensorIni.Ini_Gamma = doubleValue; 
		} catch(Exception e) {
			// write error message to system.out and set default
			System.out.println("Double.parseDouble(" + value + ") throws: " +e.getMessage());
			ProsensorIni.Ini_Gamma = ProsensorIni.getDefault_Ini_Gamma();
		}
		// return textbox to be range limited from 0.10 to 2.00
		m_midValue.setText(String.valueOf(ProsensorIni.Ini_Gamma));
	}
	
	/*
	 * Single validated field update 
	 * 
	 */
	public static void updateThresholdS0() {
		//threshold value updated already to ProsensorIni.Ini_AutoExpThresholdS0;
		m_spinnerS0.setValue(ProsensorIni.Ini_AutoExpThresholdS0);
	}

	/*
	 * Threshold validated field update 
	 * 
	 */
	public static void updateThresholdS1() {
		//threshold value updated already to ProsensorIni.Ini_AutoExpThresholdS1;
		m_spinnerS1.setValue(ProsensorIni.Ini_AutoExpThresholdS1);
	}

	/*
	 * Threshold validated field update 
	 * 
	 */
	public static void updateThresholdS2() {
		//threshold value updated alredy to ProsensorIni.Ini_AutoExpThresholdS2;
		m_spinnerS2.setValue(ProsensorIni.Ini_AutoExpThresholdS2);
	}
	
	/*
	 * Single validated field update 
	 * 
	 */
	public static void updateConfigPath() {
		// Does nothing unless a folder was typed, browsed or reset since the last save. Clearing
		// it afterwards makes later file lookups use the saved location again.
		if(m_newConfigPath != null) {
			BasePage.saveConfigFilesPath(m_newConfigPath);
			m_newConfigPath = null;
		}
	}
	
	/*
	 * Single validated field update 
	 * --> writes new ip to disk
	 *  
	 */
	public static void updateIpAddress() {
		// The true call yields the path to the file and the false call yields its folder; the
		// fallback branch below rebuilds the file path by appending ethConfigFile to a folder.
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true);
		String folderPath = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, false);
		File configFile = null;
		
		if(path != null) {
			configFile = new File(path);
			
			// An invalid location falls back to the default folder. That folder is saved and
			// shown, and the setText fires the path field's listener, which stores it as pending
			// and marks the page dirty.
			if (!Utils.isPathValid(configFile)) {
				System.out.println("ERROR: path is NOT valid");
				// set default path and text in TextBox
				folderPath = BasePage.getConfigFilesDefault();
				BasePage.saveConfigFilesPath(folderPath);
				m_pathEthConfig.setText(folderPath);
				
				path = Utils.addFilenameToEndOfPath(folderPath, ethConfigFile);

				configFile = new File(path);
			}
			try {
	
				// create empty file if it does not exist
				if (!configFile.exists()) {
					// Creates an empty file when none exists, so that the IP and password reads
					// below have a file to read.
					Utils.createEmptyEthConfigFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, false));
				}
				// check if no changes done --> just return
				String oldIp = Utils.readIpFromPath(path);
				String passWd = Utils.readPasswordFromPath(path, false);
				String ipFromUi = m_ipAddress.getText();
				// Nothing is written when the field still matches the file, unless Activate IP
				// forced this call.
				if( oldIp.equals(ipFromUi) &&
					!m_activateIpPushed) {
					return;
				}
				System.out.println("Changes done, IP will be updated for ProSensor");	
				
				// The written line has the form [#]computername=ip[/password], and a leading #
				// marks the IP as disabled.
				String newLine = "";
				// check if does NOT have ip from ui 
				if(ipFromUi.isEmpty() && 
				  !oldIp.startsWith("#")) {
					// disable IP
					newLine = "#" + Utils.getComputerName() + "=" + oldIp;
					m_ipAddress.setText(oldIp);
					m_ipAddress.setEnabled(false);
					m_activateBtn.setEnabled(true);
					m_ping.enablePingButton(false);
					
				} else {
					// having ip from ui so write it
					if( oldIp.isEmpty() && 
						!m_activateIpPushed) {
						// add comment mark, if no ip in file 
						newLine += "#";
					} 
					// When the file had no IP and this is not an activation, the line above
					// already starts with #, so a newly typed IP is stored disabled until Activate
					// IP is used.
					newLine += Utils.getComputerName() + "=";
					// A changed IP is written and passed to the ping button; otherwise the file's
					// IP is kept as it was.
					if (!ipFromUi.equals(oldIp)) {
						newLine += ipFromUi;
						m_ipAddress.setText(ipFromUi);
						m_ping.setNewIp(ipFromUi);
					} else {
						newLine += oldIp;
						m_ipAddress.setText(oldIp);
					}
					
					// enable or disable Activate IP button
					if(oldIp.isEmpty() && 
					  !ipFromUi.isEmpty() && 
					  !m_activateIpPushed) {
						// First IP for this computer, not yet activated: the field is locked and
						// Activate IP becomes the way to make it live.
						m_activateBtn.setEnabled(true);
						m_ipAddress.setEnabled(false);
					} else {
						m_activateBtn.setEnabled(false);
					}
				}
				// add passwd if exist
				if (!passWd.isEmpty()) {
					newLine += "/" + passWd;
				}
				Utils.writeLineToFile(configFile, newLine);
				// Activate IP address button
				if(m_activateIpPushed) {
					// a config folder that is not applied yet keeps the page dirty
					if(m_newConfigPath == null) {
						// Only an activation write clears the dirty state, and only when no folder
						// change is waiting for updateConfigPath; otherwise Apply stays enabled
						// for it.
						m_isDirty = false;
						Footer.disableApplyButton();
					}
					// reset flag
					m_activateIpPushed = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is also cleared on failure, so a later ordinary update does not force a
				// write.
				m_activateIpPushed = false;
				Footer.statusMsg("ERROR: Ethernet configuration file not written.", e.getMessage());
			}
		}
	}
	
	//
	// get-methods
	//
	public static boolean isDirty() { return m_isDirty; }

	/**
	 * Clears only the flag; the footer's Apply button state is left to the caller.
	 */
	public static void cleanDirty() {	m_isDirty = false; }
	
	public static String getEthConfigFilename() { return ethConfigFile; }
	
	/**
	 * Stores the panel in the static m_summaryTab before adding the tab, so the tab listener
	 * always has it to refresh.
	 */
	private void createSummaryTab(final JTabbedPane tabbedPane) {
		
		m_summaryTab = new JPanel();
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		m_summaryTab.setBackground(Color.WHITE);
		tabbedPane.addTab("Summary", null, m_summaryTab, null);
		
		Utils.createSystemPanel(m_summaryTab);
		Utils.createDidapiPanel(m_summaryTab);
		Utils.openIniButton(m_summaryTab);
		Utils.openImagesButton(m_summaryTab);
		Utils.deleteCalibrationButton(m_summaryTab);
	}
	
	private void createImageProcessingTab(final JTabbedPane prosensorTabbedPane) {
		
		JPanel imagepTab = new JPanel();
		prosensorTabbedPane.addTab("Image processing", null, imagepTab, null);
		imagepTab.setLayout(null);
		imagepTab.setBackground(Color.WHITE);
		
		createFilteringPanel(imagepTab);
		createThresholdsPanel(imagepTab);
	}

	/**
	 * Create network connections tab
	 */
	private void createNetworkSettingsTab(final JTabbedPane prosensorTabbedPane) {
		
		JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);
		prosensorTabbedPane.addTab("Network settings", null, networkTab, null);
		
		// Built first because it creates m_ipAddress, m_ping and m_activateBtn, which
		// updateIpAddress and the IP listeners use.
		createEthSettingsPanel(networkTab);
		createPlanetPanel(networkTab);
	    // Also creates m_pathEthConfig through configFilePath, which updateIpAddress writes when
	    // it falls back to the default folder.
	    createSysInfoPanel(networkTab);
	}
	
	/*
	 * ProSensor system information panel
	 */
	private static void createSysInfoPanel(JPanel networkTab)
	{
	    /*
	     * System information
	     */
		JLayeredPane sysInfoPane = new JLayeredPane();
		sysInfoPane.setBounds(10, 230, 760, 170);
		sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(sysInfoPane);
		// Adds the path field and its Open, Browse and Default location buttons into this pane.
		configFilePath(sysInfoPane);
		
		JTextField txtCmpName = new JTextField();
		txtCmpName.setFocusable(false);
		txtCmpName.setText("Computer name: " + Utils.getComputerName());
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(70, 77, 500, 20);
		sysInfoPane.add(txtCmpName);
		// The client name line is shown only when BasePage supplies one.
		String clientName = BasePage.getClientName();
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
	
	static private void configFilePath(JLayeredPane destPane) {
		
		JTextField txtPathEthConfig = new JTextField();
		txtPathEthConfig.setFocusable(false);
		txtPathEthConfig.setEditable(false);
		txtPathEthConfig.setBackground(Color.WHITE);
		txtPathEthConfig.setBorder(null);
		txtPathEthConfig.setText("Path to Ethernet configuration file:");
		txtPathEthConfig.setBounds(50, 25, 250, 22);
		destPane.add(txtPathEthConfig);
		txtPathEthConfig.setColumns(10);

		// Filled with the saved folder before the listener is attached, so loading it does not
		// mark the page dirty.
		m_pathEthConfig = new JFormattedTextField();
		m_pathEthConfig.setText(BasePage.getConfigFiles());
		m_pathEthConfig.setBounds(70, 50, 515, 22);
		m_pathEthConfig.setColumns(10);
		destPane.add(m_pathEthConfig);
		// Every later change, including setText from the browse, default or fallback code, stores
		// the text as the pending folder for updateConfigPath and enables Apply.
		m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath =  m_pathEthConfig.getText();
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath =  m_pathEthConfig.getText();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}
		});
		createOpenEthConfigFileButton(destPane);
		createBrowseEthConfigBtn(destPane);
		createSetDefaultPathButton(destPane);
	}
	
	private static void createOpenEthConfigFileButton(JLayeredPane destPane) {
		// open file button
		JButton button = new JButton("Open");
		button.setToolTipText("Open Ethernet configuration file to default editor");
		button.setBounds(590, 49, 130, 23);
		button.addActionListener(new ActionListener() {	
			@Override
			public void actionPerformed(ActionEvent arg0) {
				
				
				// Uses the pending folder when one exists, so Open shows the file in a folder that
				// has not been applied yet.
				File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true));
				/*
				 * if not exist --> create 
				 */
				if (!ethConfigFile.exists()) {
					String msg1 = "";
					String msg2 = "";

					try {
						Utils.createEmptyEthConfigFile(ethConfigFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, false));
						msg2 = "Utils.createEmpty... done";
						
					} catch (IOException e) {
						System.out.println("createEmptyEthConfigFile(" + ethConfigFile + ") throws: " +e.getMessage());
						msg1 = ethConfigFile + " throws:";
						msg2 = e.getMessage();
					}
					// On success the status shows only the creation note; on failure it shows the
					// file and the exception message.
					Footer.statusMsg(msg1, msg2);
				}
				
				// open file
				try {
					// The editor is launched even if creation failed; its errors are only printed.
					Utils.editFile(ethConfigFile);	
				} catch (Exception e) {
					System.out.println("ERROR: Utils.editFile throws: " + e.getMessage());
				}
			}
		});
		destPane.add(button);
	}
	private static void createBrowseEthConfigBtn(JLayeredPane sysInfoPane) {
		JButton btnBrowseEthConfig = new JButton("Browse...");
		btnBrowseEthConfig.setBounds(590, 76, 130, 23);
		btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");
		//Create a file chooser 
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		// Starts browsing at the first file system root the platform reports.
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");
		btnBrowseEthConfig.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				int returnVal = fc.showOpenDialog(m_pathEthConfig);
				
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					Footer.enableApplyButton();
					m_isDirty = true;
					// parse path
		            String newPath = fc.getSelectedFile().toString();
		            m_pathEthConfig.setText(newPath);
		            m_newConfigPath = newPath; 
				} 
			}
		});
		sysInfoPane.add(btnBrowseEthConfig);
	}
	
	private static void createPlanetPanel(JPanel networkTab) {
		
		JLayeredPane planetPane = new JLayeredPane();
		planetPane.setBounds(10, 120, 760, 100);
		planetPane.setBorder(new TitledBorder(null, "Planet connection settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(planetPane);
		
		// add COM port
		final JFormattedTextField comPort = new JFormattedTextField();
		// The initial text is set before the listener is attached, so showing the stored port does
		// not mark the page dirty.
		comPort.setText(ProsensorIni.Ini_PlanetPort);
		/* just bounds for port text field set to shorter if win*/
		if(Utils.checkOs().equals("WIN")) {
			comPort.setBounds(70, 50, 100, 22);
		} else { comPort.setBounds(70, 50, 300, 22);
		}
		comPort.setColumns(10);
		planetPane.add(comPort);
		// add Planet is connected checkbox
		final JCheckBox chckbxPlanet = new JCheckBox("Planmeca Planet cable connected");
		chckbxPlanet.setBackground(Color.WHITE);
		chckbxPlanet.setBounds(46, 25, 300, 23);
		// The port field is editable only while the connected box is ticked, both at start and in
		// the listener below.
		if(ProsensorIni.Ini_PlanetConnected) {
			chckbxPlanet.setSelected(true);
			comPort.setEnabled(true);
		} else {
			chckbxPlanet.setSelected(false);
			comPort.setEnabled(false);
		}
		planetPane.add(chckbxPlanet);
		chckbxPlanet.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if (chckbxPlanet.isSelected()) {
					/* planet connected flag = yes */
					ProsensorIni.Ini_PlanetConnected = true;
					comPort.setEnabled(true);
				} else {
					/* planet connected flag = no */
					ProsensorIni.Ini_PlanetConnected = false;
					comPort.setEnabled(false);
				}
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});

		// Every keystroke writes the port straight into ProsensorIni, unlike the level fields,
		// which wait for their update methods.
		comPort.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
				ProsensorIni.Ini_PlanetPort = comPort.getText();
			}
			public void removeUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
				ProsensorIni.Ini_PlanetPort = comPort.getText();
			}
			public void insertUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
				ProsensorIni.Ini_PlanetPort = comPort.getText();
			}
		});
		JButton helpButton = new JButton("Help");
		helpButton.setBounds(590, 50, 130, 23);
		helpButton.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent arg0) {
				planetHelpPromt();
			}
		});
		planetPane.add(helpButton);
	}

	/**
	 * The field's own listener enables Apply and records the default folder as pending when
	 * setText changes it; this button only sets the flag directly.
	 */
	private static void createSetDefaultPathButton(JLayeredPane destPane) {
		JButton button = new JButton("Default location");
		button.setToolTipText("Sets path to Didapi default folder");
		button.setBounds(590, 103, 130, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				m_isDirty = true;
				// get default path and set it to UI
				m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
			}
		});
		destPane.add(button);
	}
	
	private static void createActivateIpAddressButton(JLayeredPane destPane) {
		m_activateBtn = new JButton("Activate IP");
		m_activateBtn.setToolTipText("Activates this device's IP address");
		m_activateBtn.setBounds(590, 24, 130, 23);
		// The path is read here for the button's first state, and again at each click, so a config
		// path changed afterwards is the one used.
		String path =  Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true);
		// disable this button, 
		// if no ip address in file 
		if(Utils.readIpFromPath(path).isEmpty()) {
			// Disabled when the file has no IP; otherwise enabled only while that IP is not
			// already active.
			m_activateBtn.setEnabled(false);
		// or if this ip is already ENABLED 
		} else { m_activateBtn.setEnabled(!Utils.isIpEnabled(path)); }
	        
		m_activateBtn.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent arg0) {
				try {
					String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true);
					File configFile = new File(path);
					// if not exist --> create
					if(!configFile.exists()) {
						Utils.createEmptyEthConfigFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, false));
					}
					// Option 0 is Enable, so YES_OPTION (0) matches it; Cancel or closing the
					// dialog returns another value and nothing changes.
					Object[] options = { "Enable IP address", "Cancel" };
					String device = "ProSensor";
					int response = JOptionPane.showOptionDialog(null, "Note that enabling this IP address disables"
							                                        + " all other INTRA device's IP adresses (if any of them set).",
																"Enable "+device+" IP address", 
							                                    JOptionPane.YES_NO_CANCEL_OPTION,
									                            JOptionPane.WARNING_MESSAGE, null, options, options[1]);
					if( response == JOptionPane.YES_OPTION ) {
						// flag to force the ip update
						m_activateIpPushed = true;
						Utils.disableIp(device);
						// Re-enables the IP field, which an earlier update may have disabled while
						// the IP waited for activation.
						m_ipAddress.setEnabled(true);
						updateIpAddress();
					}
				} catch (IOException e) {
					System.out.println("createActivateIpAddressButton listener throws: "+e.getMessage());
				}
			}
		});
		destPane.add(m_activateBtn);
	}
	
	private void createFilteringPanel(JPanel imagepTab) {

	    /*
	     *  filteringPane for image processing panel
	     */
		JLayeredPane filteringPane = new JLayeredPane();
		filteringPane.setBounds(10, 10, 760, 190);
		filteringPane.setBorder(new TitledBorder(null, "Image processing", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		filteringPane.setBackground(Color.WHITE);
		imagepTab.add(filteringPane);
		
		
		//Checkbox DICE
		
		createDiceCheckbox(filteringPane);
		
		//Checkboxes AutoLevels and logarithmic mapping

		createAutolvAndLogmapCheckboxes(filteringPane);
		
		// FMH sits below the S-curve row, which createLogMappingCheckbox builds inside
		// createAutolvAndLogmapCheckboxes.
		createFmhCheckbox(filteringPane);
		// Default values button
		filteringDefaultsBtn(filteringPane);
	}
	
	private void filteringDefaultsBtn(JLayeredPane destPane) {
		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// reset defaults to ini
				ProsensorIni.restoreFilteringDefaults();
				// update UI
				updateDice();
				// Defaults are restored into ProsensorIni first and then shown. The setSelected
				// calls fire the checkbox listeners when the state changes, which rerun the
				// coupling and mark the page dirty.
				updateAutoLevelsEnabled();
				defaultBlack();
				defaultWhite();
				defaultGamma();
				updateUseLogarithm();
				updateFmh();
				updateSelectedSCurve();
			}
		});
		btnSetDefaults.setBounds(625, 157, 110, 23);
		destPane.add(btnSetDefaults);
	}
	
	private void createAutolvAndLogmapCheckboxes(JLayeredPane filteringPane) {
		createAutoLevelsCheckbox(filteringPane);
		// The S-curve combo is built inside createLogMappingCheckbox, so every widget the coupling
		// touches exists by the time the coupling call below runs.
		createLogMappingCheckbox(filteringPane);
		// Coupling auto lv to log mapping
		updateAutolvLogmapCoupling();
	}
	
	private void createAutoLevelsCheckbox(JLayeredPane filteringPane) {
		//Checkbox AutoLevels
		JCheckBox chckbxAutoLevelsEnabled = new JCheckBox("Auto Levels Enabled");
		chckbxAutoLevelsEnabled.setBackground(Color.WHITE);
		chckbxAutoLevelsEnabled.setBounds(50, 50, 250, 23);
		filteringPane.add(chckbxAutoLevelsEnabled);
		// Stored before the level fields are built; its initial tick is set from ProsensorIni by
		// updateAutolvLogmapCoupling once both checkboxes exist.
		m_autoLevels = chckbxAutoLevelsEnabled;
		// fields for advanced auto levels
		autoLvWhite(filteringPane);
		autoLvBlack(filteringPane);
		autoLvMid(filteringPane);
		
		// Ticking auto levels forces logarithmic mapping off in ProsensorIni; the coupling then
		// brings the widgets in line with both flags.
		chckbxAutoLevelsEnabled.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if (chckbxAutoLevelsEnabled.isSelected()) {
					ProsensorIni.Ini_AutoLevelsEnabled = true;
					// turn off logarithmic mapping 
					ProsensorIni.Ini_UseLogarithm = false;
				} else {
					ProsensorIni.Ini_AutoLevelsEnabled = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				
				updateAutolvLogmapCoupling();
			}
		});
	}

	private void createLogMappingCheckbox(JLayeredPane filteringPane) {
		//Logarithmic mapping checbox
		JCheckBox chckbxLogMap = new JCheckBox("Logarithmic mapping");
		chckbxLogMap.setBackground(Color.WHITE);
		chckbxLogMap.setBounds(50, 100, 250, 23);
		filteringPane.add(chckbxLogMap);
		m_logMap = chckbxLogMap;
		
		chckbxLogMap.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				// Mirror of the auto levels listener: ticking log mapping forces auto levels off
				// before the coupling runs.
				if (chckbxLogMap.isSelected()) {
					ProsensorIni.Ini_UseLogarithm = true;
					// turn off auto levels 
					ProsensorIni.Ini_AutoLevelsEnabled = false;
				} else {
					ProsensorIni.Ini_UseLogarithm = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				
				// Updates log map and auto lv coupling 
				updateAutolvLogmapCoupling();
			}
		});

		// The S-curve row is created here so that m_txtScurve and m_scurveValue exist before the
		// first coupling call.
		createScurveSelect(filteringPane);
	}
	private void createFmhCheckbox(JLayeredPane filteringPane) {
		//Fast median filter (FMH) checbox
		JCheckBox chckbxFmh = new JCheckBox("FMH");
		chckbxFmh.setBackground(Color.WHITE);
		chckbxFmh.setBounds(50, 150, 97, 23);
		// Initial state is taken from Ini_Fmh before the listener is added, so it does not mark
		// the page dirty.
		if(ProsensorIni.Ini_Fmh) { chckbxFmh.setSelected(true);
		} else { chckbxFmh.setSelected(false); }
		filteringPane.add(chckbxFmh);
		
		chckbxFmh.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if (chckbxFmh.isSelected()) {
					ProsensorIni.Ini_Fmh = true;
				} else {
					ProsensorIni.Ini_Fmh = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		m_chckbxFmh = chckbxFmh;
	}
	private void createDiceCheckbox(JLayeredPane filteringPane) {
		//Checkbox DICE
		JCheckBox chckbxDice = new JCheckBox("DICE");
		// The DICE box shows and edits Ini_LogFilter; its initial state is set before the listener
		// is attached.
		if(ProsensorIni.Ini_LogFilter) { chckbxDice.setSelected(true);
		} else { chckbxDice.setSelected(false); }
		chckbxDice.setBackground(Color.WHITE);
		chckbxDice.setBounds(50, 25, 62, 23);
		filteringPane.add(chckbxDice);

		chckbxDice.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if (chckbxDice.isSelected()) { 
					ProsensorIni.Ini_LogFilter = true;
				} else {
					ProsensorIni.Ini_LogFilter = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		m_chckbxDice = chckbxDice;
	}
	private void updateAutolvLogmapCoupling() {
		// Skipped until the auto-levels and log-mapping widgets all exist. Auto levels wins a
		// conflict: if both flags are true, the first block clears Ini_UseLogarithm, so the second
		// block takes its else branch, leaving auto levels ticked, log mapping unticked, the level
		// fields enabled and the S-curve disabled.
		if(isAutoLvAndLogFilteringInitialized()) {
			// Auto Levels are used
			if( ProsensorIni.Ini_AutoLevelsEnabled) {
				m_autoLevels.setSelected(true);
				m_autoLevels.setEnabled(true);
				m_whiteValue.setEnabled(true);
				m_txtWhite.setEnabled(true);
				m_blackValue.setEnabled(true);
				m_txtBlack.setEnabled(true);
				m_midValue.setEnabled(true);
				m_txtMid.setEnabled(true);
				
				// turn off logarithmic map 
				ProsensorIni.Ini_UseLogarithm = false;
				// setSelected fires the checkbox item listener only when the state actually
				// changes, and that listener calls this method again.
				m_logMap.setSelected(false);
				// turn off Scurve 
				m_txtScurve.setEnabled(false);
				m_scurveValue.setEnabled(false);
			// Not using Auto Levels adjustment 
			} else {
				m_autoLevels.setSelected(false);
				// turn on Scurve 
				m_txtScurve.setEnabled(true);
				m_scurveValue.setEnabled(true);
			}

			// logarithmic mapping is On
			if(ProsensorIni.Ini_UseLogarithm) {
				// Logarithmic mode enables the S-curve and disables the level fields, which clip
				// and gamma apply only to auto levels.
				m_logMap.setSelected(true);
				m_logMap.setEnabled(true);
				// turn on Scurve 
				m_txtScurve.setEnabled(true);
				m_scurveValue.setEnabled(true);
				
				// turn off Auto Levels
				ProsensorIni.Ini_AutoLevelsEnabled = false;
				m_autoLevels.setSelected(false);
				m_whiteValue.setEnabled(false);
				m_txtWhite.setEnabled(false);
				m_blackValue.setEnabled(false);
				m_txtBlack.setEnabled(false);
				m_midValue.setEnabled(false);
				m_txtMid.setEnabled(false);
			// Not using logarithmic mapping
			} else {
				// Neither mode on: the level fields stay enabled, and the S-curve stays enabled
				// from the first block's else branch.
				m_logMap.setSelected(false);
				// turn on Auto Levels
				m_whiteValue.setEnabled(true);
				m_txtWhite.setEnabled(true);
				m_blackValue.setEnabled(true);
				m_txtBlack.setEnabled(true);
				m_midValue.setEnabled(true);
				m_txtMid.setEnabled(true);
			}
		}
	}
	private boolean isAutoLvAndLogFilteringInitialized() {
		// The S-curve widgets are not checked here; they are guaranteed by build order instead.
		if( m_autoLevels != null && 
			m_logMap != null && 
			m_txtWhite != null &&
			m_txtBlack != null &&
			m_txtMid != null &&
			m_whiteValue != null &&
			m_blackValue != null &&
			m_midValue != null) {
			
			return true;
		}
		return false;
	}
	private void autoLvWhite(JLayeredPane filteringPane) {
		// auto Lv white 
		m_txtWhite = new JTextField();
		m_txtWhite.setFocusable(false);
		m_txtWhite.setBackground(Color.WHITE);
		m_txtWhite.setEditable(false);
		m_txtWhite.setBorder(null);
		m_txtWhite.setText("White(%):");
		m_txtWhite.setBounds(229, 75, 62, 20);
		m_txtWhite.setColumns(10);
		filteringPane.add(m_txtWhite);
		
		m_whiteValue= new JFormattedTextField();
		m_whiteValue.setText(String.valueOf(ProsensorIni.Ini_ClipLowPct));
		m_whiteValue.setBounds(295, 76, 41, 20);
		// Typing only marks the page dirty; the text is parsed, clamped and stored by updateWhite.
		// changedUpdate reports only attribute changes, so it is ignored.
		m_whiteValue.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent documentEvent) {}
			public void removeUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		filteringPane.add(m_whiteValue);
	}

	private void autoLvBlack(JLayeredPane filteringPane) {
		m_txtBlack = new JTextField();
		m_txtBlack.setBorder(null);
		m_txtBlack.setText("Black(%):");
		m_txtBlack.setBounds(90, 75, 62, 20);
		m_txtBlack.setColumns(10);
		m_txtBlack.setFocusable(false);
		m_txtBlack.setEditable(false);
		m_txtBlack.setBackground(Color.WHITE);
		filteringPane.add(m_txtBlack);
		
		m_blackValue = new JFormattedTextField();
		// This field holds Ini_ClipHighPct even though its label reads Black; the value is stored
		// by updateBlack.
		m_blackValue.setText(String.valueOf(ProsensorIni.Ini_ClipHighPct));
		m_blackValue.setBounds(163, 76, 41, 20);
		m_blackValue.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent documentEvent) {}
			public void removeUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		filteringPane.add(m_blackValue);
	}

	private void autoLvMid(JLayeredPane filteringPane) {
		m_txtMid = new JTextField();
		m_txtMid.setBorder(null);
		m_txtMid.setText("Midtones (gamma):");
		m_txtMid.setBounds(405, 75, 124, 20);
		m_txtMid.setColumns(10);
		m_txtMid.setFocusable(false);
		m_txtMid.setEditable(false);
		m_txtMid.setBackground(Color.WHITE);
		filteringPane.add(m_txtMid);
		
		m_midValue= new JFormattedTextField();
		// Holds Ini_Gamma; the value is stored by updateGamma, which bounds it to 0.1 to 2.0.
		m_midValue.setText(String.valueOf(ProsensorIni.Ini_Gamma));
		m_midValue.setBounds(540, 76, 41, 20);
		m_midValue.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent documentEvent) {}
			public void removeUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent documentEvent) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		filteringPane.add(m_midValue);
	}
	private void createThresholdsPanel(JPanel imagepTab) {
		JLayeredPane thresholdPane = new JLayeredPane();
		thresholdPane.setBorder(new TitledBorder(null, "Auto exposure threshold values", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		thresholdPane.setBounds(10, 210, 760, 115);
		imagepTab.add(thresholdPane);
		
		createS0Spinner(thresholdPane);
		createS1Spinner(thresholdPane);
		createS2Spinner(thresholdPane);
		
		JButton thresholdDefaultBtn = new JButton("Set defaults");
		thresholdDefaultBtn.setToolTipText("Restores sensor threshold default values");
		thresholdDefaultBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// ProsensorIni is reset first, then each spinner is shown; each setValue fires its
				// listener, which re-stores the value and marks the page dirty.
				ProsensorIni.restoreThresholdDefaults();
				// update to ui
				updateThresholdS0();
				updateThresholdS1();
				updateThresholdS2();
			}
		});
		thresholdDefaultBtn.setBounds(625, 82, 110, 23);	
		thresholdPane.add(thresholdDefaultBtn);
	}

	private void createS2Spinner(JLayeredPane thresholdPane) {
		JTextField txtThS2 = new JTextField();
		txtThS2.setBackground(Color.WHITE);
		txtThS2.setFocusable(false);
		txtThS2.setEditable(false);
		txtThS2.setBorder(null);
		txtThS2.setText("Sensor size 2 (S2) threshold:");
		txtThS2.setBounds(50, 75, 190, 20);
		thresholdPane.add(txtThS2);
		
		ChangeListener listenerS2 = new ChangeListener() {
	        public void stateChanged(ChangeEvent e) {
					m_isDirty = true;
					Footer.enableApplyButton();
	                JSpinner s = (JSpinner) e.getSource();
	                int S2val = (int)s.getValue();
	                // A no-argument JSpinner uses an unbounded Integer number model, so the range
	                // is enforced here. For example, 5000 becomes 4095, and the setValue fires
	                // this listener again with 4095, which passes and is stored.
	                if( S2val < 0) {
	                	S2val = 0;
	                	s.setValue(S2val);
	                } else if(S2val > 4095) {
	                	S2val = 4095;
	                	s.setValue(S2val);
	                }
	                ProsensorIni.Ini_AutoExpThresholdS2 = S2val;
	        }
	    }; 
		// The listener is added after the initial setValue, so showing the stored threshold does
		// not mark the page dirty.
		m_spinnerS2 = new JSpinner();
		
		m_spinnerS2.setBounds(244, 76, 61, 20);
		m_spinnerS2.setValue(ProsensorIni.Ini_AutoExpThresholdS2);
		m_spinnerS2.addChangeListener(listenerS2);
		thresholdPane.add(m_spinnerS2);
	}

	private void createS1Spinner(JLayeredPane thresholdPane) {
		JTextField txtThS1 = new JTextField();
		txtThS1.setFocusable(false);
		txtThS1.setEditable(false);
		txtThS1.setBackground(Color.WHITE);
		txtThS1.setBorder(null);
		txtThS1.setText("Sensor size 1 (S1) threshold:");
		txtThS1.setBounds(50, 51, 190, 20);
		thresholdPane.add(txtThS1);
		
		ChangeListener listenerS1 = new ChangeListener() {
	        public void stateChanged(ChangeEvent e) {
					m_isDirty = true;
					Footer.enableApplyButton();
	                JSpinner s = (JSpinner) e.getSource();
	                int S1val = (int)s.getValue();
	                // Same 0 to 4095 clamp as S2; -3 is reset to 0 and re-enters the listener
	                // once.
	                if( S1val < 0) {
	                	S1val = 0;
	                	s.setValue(S1val);
	                } else if(S1val > 4095) {
	                	S1val = 4095;
	                	s.setValue(S1val);
	                }
	                ProsensorIni.Ini_AutoExpThresholdS1 = S1val;
	        }
	    }; 
		m_spinnerS1 = new JSpinner();
		
		m_spinnerS1.setBounds(244, 50, 61, 20);
		m_spinnerS1.setValue(ProsensorIni.Ini_AutoExpThresholdS1);
		m_spinnerS1.addChangeListener(listenerS1);
		thresholdPane.add(m_spinnerS1);
	}

	private void createS0Spinner(JLayeredPane thresholdPane) {
		JTextField txtThS0 = new JTextField();
		txtThS0.setBackground(Color.WHITE);
		txtThS0.setEditable(false);
		txtThS0.setFocusable(false);
		txtThS0.setBorder(null);
		txtThS0.setText("Sensor size 0 (S0) threshold:");
		txtThS0.setBounds(50, 25, 190, 20);
		thresholdPane.add(txtThS0);
		
		ChangeListener listenerS0 = new ChangeListener() {
	        public void stateChanged(ChangeEvent e) {
					m_isDirty = true;
					Footer.enableApplyButton();
	                JSpinner s = (JSpinner) e.getSource();
	                int S0val = (int)s.getValue();
	                // Same 0 to 4095 clamp as S1 and S2.
	                if( S0val < 0) {
	                	S0val = 0;
	                	s.setValue(S0val);
	                } else if(S0val > 4095) {
	                	S0val = 4095;
	                	s.setValue(S0val);
	                }
	                ProsensorIni.Ini_AutoExpThresholdS0 = S0val;
	        }
	    }; 
		m_spinnerS0 = new JSpinner();
		
		m_spinnerS0.setBounds(244, 26, 61, 20);
		m_spinnerS0.setValue(ProsensorIni.Ini_AutoExpThresholdS0);
		m_spinnerS0.addChangeListener(listenerS0);
		thresholdPane.add(m_spinnerS0);
	}
	
	// Drop down list for Scurve selection 
	private void createScurveSelect(JLayeredPane filteringPane) {
		
		JTextField txtScurve = new JTextField();
		txtScurve.setFocusable(false);
		txtScurve.setBackground(Color.WHITE);
		txtScurve.setEditable(false);
		txtScurve.setBorder(null);
		txtScurve.setText("SCurve:");
		txtScurve.setBounds(90, 125, 62, 20);
		filteringPane.add(txtScurve);
		txtScurve.setColumns(10);
		m_txtScurve = txtScurve;
		
		JComboBox comboBoxScurve = new JComboBox();

		// The combo lists the names returned by ProsensorIni; the saved index is applied only when
		// it is below Ini_NoSCurves, otherwise the model's default selection stays.
		comboBoxScurve.setModel(new DefaultComboBoxModel(m_iniValues.getProSensorScurves()));
		if(ProsensorIni.Ini_NoSCurves > ProsensorIni.Ini_SelectedSCurve) {
			comboBoxScurve.setSelectedIndex(ProsensorIni.Ini_SelectedSCurve);
		}
		comboBoxScurve.setBounds(160, 125, 150, 20);
		comboBoxScurve.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int selected = comboBoxScurve.getSelectedIndex();
				// Only indices below Ini_NoSCurves are stored; -1, meaning no selection, also
				// passes this test.
				if(selected < ProsensorIni.Ini_NoSCurves) {
					ProsensorIni.Ini_SelectedSCurve = selected;
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
		filteringPane.add(comboBoxScurve);
		m_scurveValue = comboBoxScurve;
	}
	
	/**
	 * Ethernet settings UI coding
	 */
	private void createEthSettingsPanel(JPanel networkTab) {
		JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, 100);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(ethSettingsPane);

		addIp(ethSettingsPane);
		
		// The ping button starts with the file's IP; it is enabled only if that IP is active and
		// the field shows it.
		m_ping = new PingButton(270, 48, ethSettingsPane, Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true)));
		if( Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true)) &&
				              !m_ipAddress.getText().isEmpty()) {
			m_ping.enablePingButton(true);
		} else {m_ping.enablePingButton(false); }
		
		// Created after addIp; the IP field's listener uses m_activateBtn only when typing happens
		// later.
		createActivateIpAddressButton(ethSettingsPane);
	}

	private void addIp(JLayeredPane ethSettingsPane) {
		/**
		 * IP address text box
		 */
		m_txtIpAddress = new JTextField();
		m_txtIpAddress.setFocusable(false);
		m_txtIpAddress.setEditable(false);
		m_txtIpAddress.setBackground(Color.WHITE);
		m_txtIpAddress.setBorder(null);
		m_txtIpAddress.setText("IP address: ");
		m_txtIpAddress.setBounds(50, 25, 81, 22);
		m_txtIpAddress.setColumns(10);
		ethSettingsPane.add(m_txtIpAddress);
		
		m_ipAddress = new JFormattedTextField();
		m_ipAddress.setBounds(70, 50, 170, 20);
		// A file without an IP gives an empty, editable field. Otherwise the field shows the IP
		// and is editable only while that IP is active. The text is set before the listener below,
		// so the page is not marked dirty.
		if(Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true)).isEmpty()) {
			m_ipAddress.setEnabled(true);
		} else {
			m_ipAddress.setEnabled(Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true)));
			m_ipAddress.setText(Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true)));
		}
		ethSettingsPane.add(m_ipAddress);
		
		m_ipAddress.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				enableButtons();
			}
			
			// private methods 
			private void enableButtons() {
				// Any edit marks the page dirty. An empty field disables ping and Activate; a
				// non-empty one passes the text to ping and enables both.
				m_isDirty =  true;
				Footer.enableApplyButton();
				// disable buttons
				if (m_ipAddress.getText().isEmpty()) {
					m_ping.enablePingButton(false);
					m_activateBtn.setEnabled(false);
				} else {
					// enable buttons
					m_ping.setNewIp(m_ipAddress.getText());
					m_ping.enablePingButton(true);
					m_activateBtn.setEnabled(true);
				}
			}
		});
	}
	
	// Updates defaults to UI
	
	private void updateDice() {
		// The DICE box reflects Ini_LogFilter, the same flag its listener writes.
		m_chckbxDice.setSelected(ProsensorIni.Ini_LogFilter);
	}
	
	private void updateAutoLevelsEnabled() {
		m_autoLevels.setSelected(ProsensorIni.Ini_AutoLevelsEnabled);
	}

	private void updateUseLogarithm() {
		m_logMap.setSelected(ProsensorIni.Ini_UseLogarithm);
	}
	private void updateFmh() {
		m_chckbxFmh.setSelected(ProsensorIni.Ini_Fmh);
	}
	private void updateSelectedSCurve() {
		// Same bound check as at build time, so an out-of-range saved index leaves the current
		// selection.
		if(ProsensorIni.Ini_NoSCurves > ProsensorIni.Ini_SelectedSCurve) {
			m_scurveValue.setSelectedIndex(ProsensorIni.Ini_SelectedSCurve);
		}
	}
	
	//
	// Help dialog box
	//
	private static void planetHelpPromt() {

		/*
		 * WINDOWS Planet help dialog 
		 */
		if( Utils.checkOs().equals("WIN") ) {
			// Windows users get COM port guidance; every other OS gets serial device path
			// guidance.
			JOptionPane.showMessageDialog(null,
					  					  "Available COM ports can be found from Windows Device manager:\n"
					  					+ "1.) Open Device Manager (usually Start - Control Panel - Device Manager)\n"
					  					+ "2.) Check what COM ports are present: Ports(COM & LPT)\n\n"
					  					+ "As default COM-port is COM1. If Planet is connected to any other\n"
					  					+ "COM port, write correct COM port to text field instead of COM1.\n"
					  					+ "Save changes with Apply or OK.",
					  					"Planet setup help",
					  					JOptionPane.INFORMATION_MESSAGE );
		/*
		 * MAC OS X Planet help dialog
		 */
		} else {
			JOptionPane.showMessageDialog(null,
					  					  "Available USB-COM port adapter devices can be found from Terminal:\n"
					  					+ "1.) Open terminal program (spotlight search: Terminal).\n"
								  		+ "2.) Write: \"ls /dev/tty.*\" to the terminal program\n"
					  					+ "3.) Find out which device is your USB - COM port adapter of the devices listed.\n"
					  					+ "This can be done by plugging in and unplugging device and checking\nwhich device appears and disappears.\n\n"
					  					+ "Path can be for example: /dev/tty.usbserial-FTFWVI7G\n\n"
					  					+ "Write this full path of the device to the text field and save with Apply or OK.",
					  					"Planet setup help",
					  					JOptionPane.INFORMATION_MESSAGE );
		}
	}
	//
	// Auto Levels filtering default buttons
	//
	private static void defaultBlack() {
		// Sets the default directly, without the parsing and clamping that updateBlack performs.
		ProsensorIni.Ini_ClipHighPct = ProsensorIni.getDefault_Ini_ClipHighPct();
		m_blackValue.setText(String.valueOf(ProsensorIni.Ini_ClipHighPct));
	}
		
	private static void defaultWhite() {
		ProsensorIni.Ini_ClipLowPct = ProsensorIni.getDefault_Ini_ClipLowPct();
		//update text field
		m_whiteValue.setText(String.valueOf(ProsensorIni.Ini_ClipLowPct));
	}
		
	private static void defaultGamma() {
		ProsensorIni.Ini_Gamma = ProsensorIni.getDefault_Ini_Gamma();
		//update text field
		m_midValue.setText(String.valueOf(ProsensorIni.Ini_Gamma));
	}
}

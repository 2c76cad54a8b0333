package UI;

import ini.DixiIni;
import ini.IniHandler;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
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

public class DixiPage extends JPanel {
	/**
	 * Fixed serial id for this Swing panel.
	 */
	private static final long serialVersionUID = 694687729866512041L;

	private DixiIni m_iniValues = null;
	private IniHandler m_iniHandler = null;

	// Dixi page - Image processing
	private JCheckBox m_autoLevelsDixi1 = null;

	private JTextField m_txtWhiteDixi1 = null;
	private static JFormattedTextField m_whiteValueDixi1 = null; //TODO ei static

	private JTextField m_txtBlackDixi1 = null;
	private static JFormattedTextField m_blackValueDixi1 = null; //TODO ei static

	private JTextField m_txtMidDixi1 = null;
	private static JFormattedTextField m_midValueDixi1 = null; //TODO ei static

	private static JCheckBox m_chkbxFmhDixi23 = null; //TODO ei static
	private static JCheckBox m_chkbxLogMapDixi23 = null;

	private static JTextField m_txtWhiteDixi23 = null;
	private static JFormattedTextField m_whiteValueDixi23 = null; //TODO ei static

	private static JTextField m_txtBlackDixi23 = null;
	private static JFormattedTextField m_blackValueDixi23 = null; //TODO ei static

	private static JTextField m_txtMidDixi23 = null;
	private static JFormattedTextField m_midValueDixi23 = null; //TODO ei static

	private static JCheckBox m_chkbxDiceDixi23 = null;
	private static JCheckBox m_chkbxAutoLevelsDixi23 = null;
	
	private static JTextField m_txtScurveDixi23 = null;
	private static JComboBox m_comboBoxScurveDixi23 = null;

	// Dixi page - Exposure settings
	private static JTextField m_txtDixi1Thresholds = null;

	private static JTextField m_txtA0 = null;
	private static JSpinner m_spinnerA0 = null;

	private static JTextField m_txtA1 = null;
	private static JSpinner m_spinnerA1 = null;

	private static JTextField m_txtA2 = null;
	private static JSpinner m_spinnerA2 = null;

	private static JTextField m_txtDixi23Thresholds = null;

	private static JTextField m_txtB0 = null;
	private static JSpinner m_spinnerB0 = null;

	private static JTextField m_txtB1 = null;
	private static JSpinner m_spinnerB1 = null;

	private static JTextField m_txtB2 = null;
	private static JSpinner m_spinnerB2 = null;

	private static JTextField m_txtExpTime = null;
	private static JSpinner m_spinnerExpTime = null;

	private static JTextField m_txtPreheatTime = null;
	private static JSpinner m_spinnerPreheatTime = null;

	// Dixi page - Network settings
	private static String m_newConfigPath = null; //TODO ei static
	private static JButton m_activateBtn = null; //TODO ei static
	private static boolean m_activateIpPushed = false; //TODO ei static

	private static JFormattedTextField m_pathEthConfig = null; //TODO ei static
	private static JFormattedTextField m_ipAddress = null; //TODO ei static
	private static JFormattedTextField m_ipPort = null; //TODO ei static
	private static JFormattedTextField m_boxPort = null; //TODO ei static
	
	private static JPanel m_summaryTab = null;
	static PingButton m_ping = null; //TODO ei static

	/**
	 * Shared across all instances. Cleared by cleanDirty, or by a completed IP activation.
	 */
	private static boolean m_isDirty = false;

	// Allowed ranges
	private final int sensorAThresholdMin = 0;
	/**
	 * Inclusive limits used by the spinner listeners. A thresholds are 0..255, B thresholds are
	 * 0..4095, and the times are in milliseconds.
	 */
	private final int sensorAThresholdMax = 255;
	private final int sensorBThresholdMin = 0;
	private final int sensorBThresholdMax = 4095;
	private final int expTimeMin = 10;
	private final int expTimeMax = 2000;
	private final int preHeatTimeMin = 10;
	private final int preHeatTimeMax = 1500;

	/**
	 * File name that is appended to the configuration folder to find the Ethernet configuration
	 * file.
	 */
	public static final String ethConfigFile = "DixiEthernetConfig.txt";

	/**
	 * Builds the Dixi page with its tabs: Summary, Image processing, Exposure settings, Network
	 * settings and Log. Many UI fields are static, so building a second page replaces the controls
	 * the static methods work on.
	 */
	public DixiPage(IniHandler iniHandler) {
		// a reopened page starts from the saved values
		m_newConfigPath = null;
		m_activateIpPushed = false;
		if (m_iniHandler == null) {
			m_iniHandler = iniHandler;
		}
		m_iniValues = new DixiIni(iniHandler);

		setBounds(0, 120, 800, 540);
		setLayout(null);

		final JTabbedPane dixiTabbedPane = new JTabbedPane(JTabbedPane.TOP);
		dixiTabbedPane.setFocusable(false);
		dixiTabbedPane.setBounds(0, 0, 800, 540);
		// Going back to the Summary tab rebuilds the system and Didapi panels, so they show
		// current information.
		dixiTabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (dixiTabbedPane.getSelectedIndex() == 0 && m_summaryTab != null) {
					Utils.createSystemPanel(m_summaryTab);
					Utils.createDidapiPanel(m_summaryTab);
				}
			}
		});

		setBackground(Resources.BACKGROUND_COLOR_HEADER);

		add(dixiTabbedPane);

		// The tabs are built in this order, which sets their indexes. The listener above relies on
		// Summary being index 0.
		createSummaryTab(dixiTabbedPane);
		createImageProcessingTab(dixiTabbedPane);
		createExposureSettingsTab(dixiTabbedPane);
		createNetworkSettingsTab(dixiTabbedPane);
		
		JPanel logTab = new LogPanel(iniHandler);
		dixiTabbedPane.addTab("Log", null, logTab, null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
		// cleared last, as building the tabs fires their listeners
		m_isDirty = false;
	}

	/**
	 * Writes the IP, IP port and box port from the UI into the Ethernet configuration file as a
	 * single line for this computer. It also updates which network fields, Activate and ping are
	 * enabled. It is static, because the Activate listener calls it.
	 */
	public static void updateIpAddress() {
		// Write IP address from UI to Ethernet configuration file and update UI view
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		String folderPath = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, false);
		File configFile = null;
		// A null path skips the whole update silently.
		if (path != null) {
			configFile = new File(path);
			// An invalid path falls back to the default config folder. That folder is saved, shown
			// in the path field, and used for this write.
			if (!Utils.isPathValid(configFile)) {
				System.out.println("ERROR: path is NOT valid");
				folderPath = BasePage.getConfigFilesDefault();
				BasePage.saveConfigFilesPath(folderPath);
				m_pathEthConfig.setText(folderPath);
				path = Utils.addFilenameToEndOfPath(folderPath, ethConfigFile);
				configFile = new File(path);
			}
			try {
				// The read calls below expect an existing file, so an empty one is created first.
				if (!configFile.exists()) {
					// If newly updated path doesn't contain Ethernet config file, file needs to be created
					Utils.createEmptyEthConfigFile(configFile, folderPath);
				}
				// Read IP address and port from text file
				String oldIp = Utils.readIpFromPath(path);
				String oldPort = Utils.readIpPortFromPath(path);
				String oldBoxPort =  Utils.readBoxPortFromPath(path);
				String passWd =  Utils.readPasswordFromPath(path, true);
				String ipFromUi = m_ipAddress.getText();
				String portFromUi = m_ipPort.getText();
				String boxPortFromUi = m_boxPort.getText();
				
				String newLine = "";
				// The file is rewritten only when one of the three values differs from what the
				// file holds, or when Activate IP triggered this call; otherwise the file and the
				// UI are left untouched.
				if (!oldIp.equals(ipFromUi) || !oldPort.equals(portFromUi) || !oldBoxPort.equals(boxPortFromUi) || m_activateIpPushed) {
					System.out.println("Changes done, IP will be updated for Dixi");
					// An empty IP field with an uncommented stored IP means the user wants to
					// clear the reference; a stored IP that already starts with "#" falls through
					// to the normal rebuild below.
					if (ipFromUi.isEmpty() && !oldIp.startsWith("#")) {
						// User wants to clean ref and instruction to create new reference
						if (oldIp.isEmpty()) {
							// IP address doesn't have value and reference is not commented
							m_ipPort.setText("");
							m_boxPort.setText("");
						} else {
							// Create new line to file and set comment in front of IP
							newLine = "#" + Utils.getComputerName() + "=" + oldIp;
							if (!oldPort.isEmpty()) {
								// New line has IP port address
								newLine += ":" + oldPort;
							}
							if (!oldBoxPort.isEmpty()) {
								// New line has box port address
								newLine += "/" + oldBoxPort;
							}
							// Then show the old values as disabled in UI
							m_ipAddress.setText(oldIp);
							m_ipAddress.setEnabled(false);
							m_ipPort.setText(oldPort);
							m_ipPort.setEnabled(false);
							m_boxPort.setText(oldBoxPort);
							m_boxPort.setEnabled(false);
							// Enable Activate button
							m_activateBtn.setEnabled(true);
							m_ping.enablePingButton(false);
						}
					} else {
						// A first IP entered into an empty reference is written commented out, so
						// it stays inactive until the user confirms it with Activate IP.
						if (oldIp.isEmpty() && !m_activateIpPushed) {
							// User wants to set IP address from empty to value
							newLine += "#";
						}
						// Start creating new line
						newLine += Utils.getComputerName() + "=";
						if (!ipFromUi.equals(oldIp)) {
							// User wants to update IP address value
							newLine += ipFromUi;
							m_ipAddress.setText(ipFromUi);
							// The ping button is pointed at the new address before the file is
							// written, so the next ping targets what the user typed.
							m_ping.setNewIp(ipFromUi);
						} else {
							// Reference IP not changed, adding "old" IP to new line
							newLine += oldIp;
							m_ipAddress.setText(oldIp);
						}
						// An empty port adds no ":" segment at all, so the line never holds an
						// empty port field.
						if (!portFromUi.equals(oldPort)) {
							// User wants to update IP port value
							if (!portFromUi.isEmpty()) {
								// IP port was set
								newLine += ":" + portFromUi;
								m_ipPort.setText(portFromUi);
							} else {
								// User wants to remove IP port value
								m_ipPort.setText("");
							}
						} else {
							// IP port reference is not changed
							if (!oldPort.isEmpty()) {
								// Adding old IP port value to new line
								newLine += ":" + oldPort;
								m_ipPort.setText(oldPort);
							} else {
								// Old IP port reference was not set
								m_ipPort.setText("");
							}
						}
						if (!boxPortFromUi.equals(oldBoxPort)) {
							// User wants to update box port value
							if (!boxPortFromUi.isEmpty()) {
								// User wants to set box port value
								newLine += "/" + boxPortFromUi;
								m_boxPort.setText(boxPortFromUi);
							} else {
								// User wants to remove box port value
								m_boxPort.setText("");
								// Without a box port the password segment is dropped too, because
								// a "/password" placed right after the IP or port would be read as
								// the box port.
								passWd = "";
								
							}

						} else {
							// Box port reference is not changed
							if (!oldBoxPort.isEmpty()) {
								// Adding old box port value to new line
								newLine += "/" + oldBoxPort;
								m_boxPort.setText(oldBoxPort);
							} else {
								// Old box port reference was not set
								m_boxPort.setText("");
								// Same rule as above: with no box port there is no slot for the
								// password.
								passWd = "";
							}
						}
						
						// Only a first-time entry is held back for activation. An address that
						// existed before is treated as already active.
						if (oldIp.isEmpty() && !ipFromUi.isEmpty() && !m_activateIpPushed) {
							// If there wasn't any IP address and user writes one,
							// it is not yet active but
							// new address will be proposed
							// User must click Activate IP 
							m_activateBtn.setEnabled(true);
							m_ipAddress.setEnabled(false);
							m_boxPort.setEnabled(false);
							m_ipPort.setEnabled(false);
						} else {
							// Before, there was address - this is already active
							// so Activate button is not enabled
							m_activateBtn.setEnabled(false);
						}
						
					}
					// The password read from the file is appended last, unless it was cleared
					// above because the box port is gone.
					if (!passWd.isEmpty()) {
						newLine += "/" + passWd;
					}
					// Write generated line to Ethernet configuration file
					Utils.writeLineToFile(configFile, newLine);
					// Activation done, reset dirty state
					if (m_activateIpPushed) {
						// a config folder that is not applied yet keeps the page dirty
						if (m_newConfigPath == null) {
							m_isDirty = false;
							Footer.disableApplyButton();
						}
						m_activateIpPushed = false;
					}
				}
			} catch (Exception e) {
				System.out.println("Utils.createEmptyEthConfigFile() throws: " + e.getMessage());
				m_activateIpPushed = false;
				Footer.statusMsg("ERROR: Ethernet configuration file not written.", e.getMessage());
			}
		}
	}

	/**
	 * True after any edit on this page until Activate or cleanDirty resets it.
	 */
	public static boolean isDirty() {
		// Return true if class has changed values
		return m_isDirty;
	}

	public static void cleanDirty() {
		// Set dirty to false aka reset dirty
		m_isDirty = false;
	}

	public void updateAutoLevelsEnabledDixi1() {
		m_autoLevelsDixi1.setSelected(DixiIni.Ini_AutoLevelsEnabled_Dixi1);
	}

	/**
	 * Parses the Black field for Dixi1, clamps it to 0..10 percent, and rounds it to two decimals.
	 * A comma is taken as the decimal point. For example, "3,456" becomes 3.46. Unparseable input
	 * restores the default, and the field is rewritten with the stored value. Black is stored as
	 * ClipHigh.
	 */
	public static void updateBlackDixi1() {
		String value = "";
		value = m_blackValueDixi1.getText();
		// A comma decimal separator is accepted, because Double.parseDouble only understands ".".
		if(value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			// Rounds to two decimals. For example, 12.5 is clamped to 10 and stays 10.0, and 0.125
			// gives 12.5 after the multiply, which rounds to 13 and then 0.13.
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipHighPct_Dixi1 = doubleValue;
		} catch (Exception e) {
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			DixiIni.Ini_ClipHighPct_Dixi1 = DixiIni.getDefault_Ini_ClipHighPct_Dixi1();
		}
		// The field is always rewritten, so the user sees the clamped, rounded or default value
		// that was actually stored.
		m_blackValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi1));
	}

	/**
	 * Same rules as the Black field, for Dixi1 White. White is stored as ClipLow.
	 */
	public static void updateWhiteDixi1() {
		String value = "";
		value = m_whiteValueDixi1.getText();
		if(value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipLowPct_Dixi1 = doubleValue;
		} catch (Exception e) {
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			DixiIni.Ini_ClipLowPct_Dixi1 = DixiIni.getDefault_Ini_ClipLowPct_Dixi1();
		}
		m_whiteValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi1));
	}

	/**
	 * Gamma for Dixi1 is clamped to 0.1..2.0 and rounded to two decimals. For example, 2.345
	 * becomes 2.0, and 0.05 becomes 0.1.
	 */
	public static void updateMidDixi1() {
		String value = "";
		value = m_midValueDixi1.getText();
		if(value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_Gamma_Dixi1 = doubleValue;
		} catch (Exception e) {
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			DixiIni.Ini_Gamma_Dixi1 = DixiIni.getDefault_Ini_Gamma_Dixi1();
		}
		m_midValueDixi1.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi1));
	}

	public static void updateFmhDixi23() {
		m_chkbxFmhDixi23.setSelected(DixiIni.Ini_Fmh_DixiParameters);
	}
	
	/**
	 * Same parse, clamp and round as the Dixi1 Black field, stored in the Dixi2 ClipHigh value
	 * that the Dixi2/3 pane shows.
	 */
	public static void updateBlackDixi23() {
		String value = "";
		value = m_blackValueDixi23.getText();
		if(value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipHighPct_Dixi2 = doubleValue;
		} catch (Exception e) {
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			DixiIni.Ini_ClipHighPct_Dixi2 = DixiIni.getDefault_Ini_ClipHighPct_Dixi2();
		}
		m_blackValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi2));
	}

	/**
	 * Same rules as the other White fields, stored in the Dixi2 ClipLow value.
	 */
	public static void updateWhiteDixi23() {
		String value = "";
		value = m_whiteValueDixi23.getText();
		if(value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipLowPct_Dixi2 = doubleValue;
		} catch (Exception e) {
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			DixiIni.Ini_ClipLowPct_Dixi2 = DixiIni.getDefault_Ini_ClipLowPct_Dixi2();
		}
		m_whiteValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi2));
	}

	/**
	 * Gamma for the Dixi2/3 pane is limited to 0.1..2.0, the same as Dixi1.
	 */
	public static void updateMidDixi23() {
		String value = "";
		value = m_midValueDixi23.getText();
		if(value.contains(",")) {
			value = value.replace(",", ".");
		}
		try {
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_Gamma_Dixi2 = doubleValue;
		} catch (Exception e) {
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			DixiIni.Ini_Gamma_Dixi2 = DixiIni.getDefault_Ini_Gamma_Dixi2();
		}
		m_midValueDixi23.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi2));
	}

	public static void updateAutoLevelsEnabledDixi23() {
		m_chkbxAutoLevelsDixi23.setSelected(DixiIni.Ini_AutoLevelsEnabled_Dixi2);
	}

	public static void updateUseLogarithmDixi23() {
		m_chkbxLogMapDixi23.setSelected(DixiIni.Ini_UseLogarithm);
	}

	/**
	 * The index is applied only when it lies inside the number of S-curves, which avoids an
	 * exception from setSelectedIndex.
	 */
	public static void updateSelectedSCurveDixi23() {
		if (DixiIni.Ini_NoSCurves > DixiIni.Ini_SelectedSCurve) {
			m_comboBoxScurveDixi23.setSelectedIndex(DixiIni.Ini_SelectedSCurve);
		}
	}

	public static void updateDiceDixi23() {
		m_chkbxDiceDixi23.setSelected(DixiIni.Ini_LogFilter);
	}

	public static String getEthConfigFilename() {
		return ethConfigFile;
	}

	/**
	 * Saves the pending config path, if one exists, and clears it. After that, path lookups go
	 * back to the saved location.
	 */
	public static void updateConfigPath() {
		if (m_newConfigPath != null) {
			BasePage.saveConfigFilesPath(m_newConfigPath);
			m_newConfigPath = null;
		}
	}

	private void createSummaryTab(final JTabbedPane dixiTabbedPane) {
		// Create a panel for summary 
		m_summaryTab = new JPanel();
		dixiTabbedPane.addTab("Summary", null, m_summaryTab, null);
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		m_summaryTab.setBackground(Color.WHITE);

		// Create system-information panel to summary pane
		Utils.createSystemPanel(m_summaryTab);

		// Create Didapi-information panel to summary pane
		Utils.createDidapiPanel(m_summaryTab);

		// Create Open INI button to summary pane
		Utils.openIniButton(m_summaryTab);
		
		// Create Latest image button
		Utils.openImagesButton(m_summaryTab);
	}

	private void createImageProcessingTab(final JTabbedPane dixiTabbedPane) {
		// Create a panel for image processing
		final JPanel imagepTab = new JPanel();
		dixiTabbedPane.addTab("Image processing", null, imagepTab, null);
		imagepTab.setBorder(null);
		imagepTab.setLayout(null);
		imagepTab.setBackground(Color.WHITE);

		// Create Dixi1 image filtering panel
		createDixi1FilteringPane(imagepTab);

		// Create Dixi2/3 image filtering panel
		createDixi23FilteringPane(imagepTab);
	}

	private void createExposureSettingsTab(final JTabbedPane dixiTabbedPane) {
		// Create a panel for exposure settings
		final JPanel expSettingsTab = new JPanel();
		dixiTabbedPane.addTab("Exposure settings", null, expSettingsTab, null);
		expSettingsTab.setBorder(null);
		expSettingsTab.setLayout(null);
		expSettingsTab.setBackground(Color.WHITE);

		// Create exposure mode panel
		createExposureModePane(expSettingsTab);

		// Create thresholds panel
		createThresholdsPane(expSettingsTab);

		// Create synchronization settings panel
		createSyncSettingsPane(expSettingsTab);

		// Enable/disable settings according synch / auto-mode
		updateSynchCoupling();
	}

	private void createNetworkSettingsTab(final JTabbedPane dixiTabbedPane) {
		// Create panel for communication settings
		final JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);
		dixiTabbedPane.addTab("Network settings", null, networkTab, null);

		// Create system-information panel
		createSysInfoPanel(networkTab);

		// Create Ethernet setting panel
		createEthSettingsPane(networkTab);
	}

	private static void createSysInfoPanel(final JPanel networkTab) {
		// Create pane for system information
		final JLayeredPane sysInfoPane = new JLayeredPane();
		sysInfoPane.setBounds(10, 125, 760, 170); //TODO muuttujaan
		sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));

		// Insert system-information panel to Dixi page - Network settings
		networkTab.add(sysInfoPane);

		// Create path to Ethernet config file for generating or editing address reference
		configFilePath(sysInfoPane);
		
		// Set computer name to UI
		final JTextField txtCmpName = new JTextField();
		txtCmpName.setFocusable(false);
		txtCmpName.setText("Computer name: " + Utils.getComputerName());
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(70, 77, 500, 20);
		sysInfoPane.add(txtCmpName);
		
		// Set client name only if clients are used
		String clientName = BasePage.getClientName();
		if (clientName != null) {
			final JTextField txtClientName = new JTextField();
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

	private static void configFilePath(final JLayeredPane sysInfoPane) {
		// Write title to system-information pane
		final JTextField txtPathEthConfig = new JTextField();
		txtPathEthConfig.setFocusable(false);
		txtPathEthConfig.setEditable(false);
		txtPathEthConfig.setBackground(Color.WHITE);
		txtPathEthConfig.setBorder(null);
		txtPathEthConfig.setText("Path to Ethernet configuration file:");
		txtPathEthConfig.setBounds(50, 25, 250, 22); //TODO muuttujaan
		sysInfoPane.add(txtPathEthConfig);
		txtPathEthConfig.setColumns(10);

		// Browse text field for Ethernet configuration files path
		m_pathEthConfig = new JFormattedTextField();
		m_pathEthConfig.setText(BasePage.getConfigFiles());
		m_pathEthConfig.setBounds(70, 50, 515, 22); //TODO muuttujaan
		m_pathEthConfig.setColumns(10);
		sysInfoPane.add(m_pathEthConfig);

		// Add listener to observe changes in text field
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

		// Create Open button to Ethernet configuration path
		createOpenEthConfigFileButton(sysInfoPane);

		// Create browse button
		createBrowseEthConfigBtn(sysInfoPane);

		// Create default path button
		createSetDefaultPathButton(sysInfoPane);
	}

	private static void createOpenEthConfigFileButton(final JLayeredPane destPane) {
		JButton button = new JButton("Open");
		button.setToolTipText("Open Ethernet configuration file to default editor");
		button.setBounds(590, 49, 130, 23); //TODO tähän muuttujat
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Open Ethernet configuration file with default editor
				File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true));
				if (!ethConfigFile.exists()) {
					try {
						Utils.createEmptyEthConfigFile(ethConfigFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, false));
					} catch (IOException e) {
						System.out.println("createEmptyEthConfigFile(" +  ethConfigFile + ") throws: " + e.getMessage());
					}
				}
				try {
					Utils.editFile(ethConfigFile);
				} catch (Exception e) {
					System.out.println("ERROR: Utils.editFile throws: " + e.getMessage());
				}
			}
		});
		destPane.add(button);
	}

	private static void createBrowseEthConfigBtn(final JLayeredPane sysInfoPane) {
		final JButton btnBrowseEthConfig = new JButton("Browse...");
		btnBrowseEthConfig.setBounds(590, 76, 130, 23); //TODO tähän muuttujat
		btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");

		// Create a file chooser
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		// The chooser starts at the first file system root. DIRECTORIES_ONLY means only a folder
		// is selected, and the file name is added later.
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");

		// Create a listener for btn
		btnBrowseEthConfig.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed (ActionEvent e) {
				//Handle browse button action
				int returnVal = fc.showOpenDialog(m_pathEthConfig);
				// Cancelling the dialog changes nothing.
				if (returnVal ==  JFileChooser.APPROVE_OPTION) {
					Footer.enableApplyButton();
					m_isDirty = true;
					String newPath = fc.getSelectedFile().toString();
					m_pathEthConfig.setText(newPath);
					m_newConfigPath = newPath;
				}
			}
		});
		//Adding to system info pane
		sysInfoPane.add(btnBrowseEthConfig);
	}

	private static void createSetDefaultPathButton(JLayeredPane destPane) {
		JButton button = new JButton("Default location");
		button.setToolTipText("Sets path to Didapi default folder");
		button.setBounds(590, 105, 130, 23); //TODO tähän muuttujat
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Set Didapi default path to UI
				m_isDirty = true;
				// This setText fires the path field's listener, which records the new pending path
				// and enables Apply.
				m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
			}
		});
		destPane.add(button);
	}

	private static void createActivateIpAddressButton(JLayeredPane destPane) {
		m_activateBtn = new JButton("Activate IP");
		m_activateBtn.setToolTipText("Activates this device's IP address");
		m_activateBtn.setBounds(590, 24, 130, 23); //TODO tähän muuttujat
		// The path is computed here for the button's first state; the listener computes it again,
		// so a later change of m_newConfigPath picks the file it uses.
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		// The button is enabled only for a stored IP that is not yet enabled. An empty reference
		// has nothing to activate.
		if (!Utils.readIpFromPath(path).isEmpty()) {
			// IP address exists, so depending if it is enabled disable button
			m_activateBtn.setEnabled(!Utils.isIpEnabled(path));
		} else {
			// IP address reference is empty, nothing to activate
			m_activateBtn.setEnabled(false);
		}

		m_activateBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				try {
					String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
					File configFile = new File(path);
					if (!configFile.exists()) {
						Utils.createEmptyEthConfigFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, false));
					}
					// The user must confirm, because activating disables the IP addresses of the
					// other devices. Cancel is the default choice, so pressing Enter does nothing.
					Object[] options = {"Enable IP address", "Cancel"};
					String device = "Dixi" + "1/2/3";
					int response = JOptionPane.showOptionDialog(
							null,
							"Note that enabling this IP address disables all other INTRA device's IP adresses (if any of them set).", 
							"Enable " + device + " IP address",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							options,
							options[1]);
					// Only the first option counts as a confirmation. Cancel and closing the
					// dialog both leave the file unchanged.
					if (response == JOptionPane.YES_OPTION) {
						// The flag must be set before updateIpAddress, so that the write happens
						// even when no field changed and the stored line loses its "#".
						m_activateIpPushed  = true;
						// Other devices are disabled first, so at most one device's address stays
						// enabled.
						Utils.disableIp(device);
						// The fields are unlocked before the update, which may lock them again
						// depending on the result.
						m_ipAddress.setEnabled(true);
						m_ipPort.setEnabled(true);
						m_boxPort.setEnabled(true);
						updateIpAddress();
					}
				}catch (IOException e) {
					System.out.println("createActivateIpAddressButton listener throws: " + e.getMessage());
				}
			}
		});
		destPane.add(m_activateBtn);
	}

	private void createDixi1FilteringPane(JPanel imagepTab) {
		// Create pane for Dixi1
		final JLayeredPane dixi1FilteringPane = new JLayeredPane();
		dixi1FilteringPane.setBounds(10, 10, 760, 110); //TODO tähän muuttujat
		dixi1FilteringPane.setBorder(new TitledBorder(null, "Dixi1 image processing", TitledBorder.LEADING, TitledBorder.TOP, null, null));

		// Add Dixi1 pane  to Dixi1 - Image processing
		imagepTab.add(dixi1FilteringPane);

		// Dixi1 - Auto Levels Enabled
		createDixi1AutoLvCheckbox(dixi1FilteringPane);

		// Dixi1 - Auto Levels White
		autoLvWhiteDixi1(dixi1FilteringPane);

		// Dixi1 - Auto Levels Black
		autoLvBlackDixi1(dixi1FilteringPane);

		// Dixi1 - Auto Levels Mid
		autoLvMidDixi1(dixi1FilteringPane);

		// Filtering set defaults button - Dixi1
		filteringDefaultsBtn(dixi1FilteringPane);
	}

	private void filteringDefaultsBtn(JLayeredPane destPane) {
		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				//Restore defaults
				DixiIni.restoreDixi1FilteringDefaults();
				// The defaults are restored in DixiIni first, and the UI then reads them back.
				// Updating the checkbox fires its listener, which marks the page dirty.
				updateAutoLevelsEnabledDixi1();
				defaultWhiteDixi1();
				defaultBlackDixi1();
				defaultMidDixi1();
			}
		});
		btnSetDefaults.setBounds(625, 76, 110, 23); //TODO tähän muuttujat
		destPane.add(btnSetDefaults);
	}

	private void createDixi1AutoLvCheckbox (final JLayeredPane dixi1FilteringPane) {
		// Auto Levels Enabled
		m_autoLevelsDixi1 = new JCheckBox("Auto Levels Enabled");
		m_autoLevelsDixi1.setBackground(Color.WHITE);
		m_autoLevelsDixi1.setBounds(50, 25, 250, 23); //TODO tähän muuttujat
		if (DixiIni.Ini_AutoLevelsEnabled_Dixi1) {
			m_autoLevelsDixi1.setSelected(true);
		} else {
			m_autoLevelsDixi1.setSelected(false);
		}
		dixi1FilteringPane.add(m_autoLevelsDixi1);

		m_autoLevelsDixi1.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (m_autoLevelsDixi1.isSelected()) {
					DixiIni.Ini_AutoLevelsEnabled_Dixi1 = true;
					m_txtWhiteDixi1.setEnabled(true);
					m_whiteValueDixi1.setEnabled(true);
					m_txtBlackDixi1.setEnabled(true);
					m_blackValueDixi1.setEnabled(true);
					m_txtMidDixi1.setEnabled(true);
					m_midValueDixi1.setEnabled(true);
				} else {
					DixiIni.Ini_AutoLevelsEnabled_Dixi1 = false;
					m_txtWhiteDixi1.setEnabled(false);
					m_whiteValueDixi1.setEnabled(false);
					m_txtBlackDixi1.setEnabled(false);
					// Unticking auto levels stores false and locks the three value fields. The
					// stored values are kept.
					m_blackValueDixi1.setEnabled(false);
					m_txtMidDixi1.setEnabled(false);
					m_midValueDixi1.setEnabled(false);
				}
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
	}

	private void autoLvBlackDixi1 (JLayeredPane pane) {
		//Auto Levels Black
		m_txtBlackDixi1 = new JTextField();
		m_txtBlackDixi1.setBorder(null);
		m_txtBlackDixi1.setFocusable(false);
		m_txtBlackDixi1.setText("Black(%):");
		m_txtBlackDixi1.setBounds(90, 50, 62, 20); //TODO tähän muuttujat
		m_txtBlackDixi1.setColumns(10);
		pane.add(m_txtBlackDixi1);

		m_blackValueDixi1 = new JFormattedTextField();
		m_blackValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi1));
		m_blackValueDixi1.setBounds(163, 51, 41, 20); //TODO tähän muuttujat
		if (DixiIni.Ini_AutoLevelsEnabled_Dixi1) {
			m_txtBlackDixi1.setEnabled(true);
			m_blackValueDixi1.setEnabled(true);
		} else {
			m_txtBlackDixi1.setEnabled(false);
			m_blackValueDixi1.setEnabled(false);
		}
		m_blackValueDixi1.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_blackValueDixi1);
	}

	private void autoLvWhiteDixi1 (JLayeredPane pane) {
		// Auto Levels White
		m_txtWhiteDixi1 = new JTextField();
		m_txtWhiteDixi1.setBorder(null);
		m_txtWhiteDixi1.setFocusable(false);
		m_txtWhiteDixi1.setText("White(%):");
		m_txtWhiteDixi1.setBounds(230, 50, 62, 20); //TODO tähän muuttujat
		m_txtWhiteDixi1.setColumns(10);
		pane.add(m_txtWhiteDixi1);

		m_whiteValueDixi1 = new JFormattedTextField();
		m_whiteValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi1));
		m_whiteValueDixi1.setBounds(303, 51, 41, 20); //TODO tähän muuttujat
		if (DixiIni.Ini_AutoLevelsEnabled_Dixi1) {
			m_whiteValueDixi1.setEnabled(true);
			m_txtWhiteDixi1.setEnabled(true);
		} else {
			m_whiteValueDixi1.setEnabled(false);
			m_txtWhiteDixi1.setEnabled(false);
		}
		m_whiteValueDixi1.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_whiteValueDixi1);
	}

	private void autoLvMidDixi1 (JLayeredPane pane) {
		// Auto Levels Mid
		m_txtMidDixi1 = new JTextField();
		m_txtMidDixi1.setBorder(null);
		m_txtMidDixi1.setFocusable(false);
		m_txtMidDixi1.setText("Midtones (gamma):");
		m_txtMidDixi1.setBounds(375, 50, 124, 20); //TODO tähän muuttujat
		m_txtMidDixi1.setColumns(10);
		pane.add(m_txtMidDixi1);

		m_midValueDixi1 = new JFormattedTextField();
		m_midValueDixi1.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi1));
		m_midValueDixi1.setBounds(510, 51, 41, 20); //TODO tähän muuttujat
		if (DixiIni.Ini_AutoLevelsEnabled_Dixi1) {
			m_txtMidDixi1.setEnabled(true);
			m_midValueDixi1.setEnabled(true);
		} else {
			m_txtMidDixi1.setEnabled(false);
			m_midValueDixi1.setEnabled(false);
		}
		m_midValueDixi1.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_midValueDixi1);
	}

	private void createDixi23FilteringPane(JPanel imagepTab) {
		// Create Dixi2/3 image filtering panel
		final JLayeredPane dixi23FilteringPane = new JLayeredPane();
		dixi23FilteringPane.setBounds(10, 130, 760, 190); //TODO tähän muuttujat
		dixi23FilteringPane.setBorder(new TitledBorder(null, "Dixi2/3 image processing", TitledBorder.LEADING, TitledBorder.TOP, null, null));

		// Insert Dixi2/3 pamel to Image processing
		imagepTab.add(dixi23FilteringPane);

		// FMH checkbox for dynamic range adjustment
		createFmhCheckbox(dixi23FilteringPane);

		// Autolevels checkbox for dynamic range adjustment
		createAutolevelsCheckbox(dixi23FilteringPane);

		// Create logarithmic mapping checkbox
		createLogMapCheckbox(dixi23FilteringPane);

		// Create DICE checkbox
		createDiceCheckbox(dixi23FilteringPane);
		
		// Handle possible coupling between logmap and autolevels
		updateAutoLvLogmapCoupling();

		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 155, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				//Restore defaults
				DixiIni.restoreDixi2FilteringDefaults();
				updateFmhDixi23();
				updateAutoLevelsEnabledDixi23();
				updateUseLogarithmDixi23();
				// Restores the S-curve selection only if the default index is within the list.
				updateSelectedSCurveDixi23();
				updateDiceDixi23();
				defaultWhiteDixi2();
				defaultBlackDixi2();
				defaultMidDixi2();
			}
		});
		dixi23FilteringPane.add(btnSetDefaults);
	}

	/**
	 * Keeps auto levels and logarithmic mapping mutually exclusive for Dixi2/3. Auto levels turns
	 * off log mapping and DICE and locks the S-curve. Log mapping turns auto levels off and locks
	 * its sub-fields. Both flags in DixiIni are corrected here, not just the checkboxes.
	 */
	private void updateAutoLvLogmapCoupling() {
		// It does nothing until every field it touches exists. This method runs during
		// construction, and the checkboxes are created one after another.
		if (isAutoLvAndLogFilteringInitialized()) {
			if (DixiIni.Ini_AutoLevelsEnabled_Dixi2) {
				// Autolevels selected
				m_chkbxAutoLevelsDixi23.setSelected(true);
				m_chkbxAutoLevelsDixi23.setEnabled(true);
				// Enable sub menu of autolevels
				m_txtWhiteDixi23.setEnabled(true);
				m_whiteValueDixi23.setEnabled(true);
				m_txtBlackDixi23.setEnabled(true);
				m_blackValueDixi23.setEnabled(true);
				m_txtMidDixi23.setEnabled(true);
				m_midValueDixi23.setEnabled(true);
				// Disable DICE
				DixiIni.Ini_LogFilter = false;
				m_chkbxDiceDixi23.setEnabled(false);
				m_chkbxDiceDixi23.setSelected(false);
				// Disable logmap
				DixiIni.Ini_UseLogarithm = false;
				// Changing the selection here fires the checkbox's item listener, which calls this
				// method again. The repeat changes nothing, because the flags in DixiIni were
				// already set above.
				m_chkbxLogMapDixi23.setSelected(false);
				// Disable Scurve
				m_txtScurveDixi23.setEnabled(false);
				m_comboBoxScurveDixi23.setEnabled(false);
			} else {
				// Autolevels not selected
				m_chkbxAutoLevelsDixi23.setSelected(false);
				// Enable logmap
				m_chkbxLogMapDixi23.setEnabled(true);
				// Enable Scurve 
				m_txtScurveDixi23.setEnabled(true);
				m_comboBoxScurveDixi23.setEnabled(true);
				// Enable DICE
				m_chkbxDiceDixi23.setEnabled(true);
				m_chkbxDiceDixi23.setSelected(DixiIni.Ini_LogFilter);
			}
			// This block runs after the auto-levels block, so when log mapping is on, its enable
			// and disable choices win over the ones made above.
			if (DixiIni.Ini_UseLogarithm) {
				// Logmap selected
				m_chkbxLogMapDixi23.setSelected(true);
				m_chkbxLogMapDixi23.setEnabled(true);
				// Enable Scurve
				m_txtScurveDixi23.setEnabled(true);
				m_comboBoxScurveDixi23.setEnabled(true);
				// Enable DICE
				m_chkbxDiceDixi23.setEnabled(true);
				m_chkbxDiceDixi23.setSelected(DixiIni.Ini_LogFilter);
				// Disable autolevels 
				DixiIni.Ini_AutoLevelsEnabled_Dixi2 = false;
				m_chkbxAutoLevelsDixi23.setSelected(false);
				// Disable sub-menu of autolevels
				m_txtWhiteDixi23.setEnabled(false);
				m_whiteValueDixi23.setEnabled(false);
				m_txtBlackDixi23.setEnabled(false);
				m_blackValueDixi23.setEnabled(false);
				m_txtMidDixi23.setEnabled(false);
				m_midValueDixi23.setEnabled(false);
			} else {
				// Logmap not selected
				m_chkbxLogMapDixi23.setSelected(false);
				// Enable sub-menu of autolevels
				m_txtWhiteDixi23.setEnabled(true);
				m_whiteValueDixi23.setEnabled(true);
				m_txtBlackDixi23.setEnabled(true);
				m_blackValueDixi23.setEnabled(true);
				m_txtMidDixi23.setEnabled(true);
				m_midValueDixi23.setEnabled(true);
			}
		}
	}

	/**
	 * True only when the Dixi2/3 auto-levels and log-mapping fields have all been created. The
	 * DICE checkbox and the S-curve controls are not checked.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized() {
		// Method will check if all autoLv and logmapping field are initialized
		if (m_chkbxAutoLevelsDixi23 != null && 
				m_chkbxLogMapDixi23 != null &&
				m_txtWhiteDixi23 != null &&
				m_txtBlackDixi23 != null &&
				m_txtMidDixi23 != null &&
				m_whiteValueDixi23 != null &&
				m_blackValueDixi23 != null &&
				m_midValueDixi23 != null){
			return true;
		}
		return false;
	}

	private void createAutolevelsCheckbox(final JLayeredPane dixi23FilteringPane) {
		m_chkbxAutoLevelsDixi23 = new JCheckBox("Auto Levels Enabled");
		m_chkbxAutoLevelsDixi23.setBackground(Color.WHITE);
		m_chkbxAutoLevelsDixi23.setBounds(50, 50, 250, 23);
		dixi23FilteringPane.add(m_chkbxAutoLevelsDixi23);

		// Autolevels sub-fields; selecting autolevels disables logmapping
		autoLvWhiteDixi23(dixi23FilteringPane);
		autoLvBlackDixi23(dixi23FilteringPane);
		autoLvMidDixi23(dixi23FilteringPane);
		m_chkbxAutoLevelsDixi23.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				
				// Selecting auto levels clears log mapping in DixiIni first. The coupling update
				// then unticks the log checkbox so the two cannot both be on.
				if (m_chkbxAutoLevelsDixi23.isSelected()) {
					DixiIni.Ini_AutoLevelsEnabled_Dixi2 = true;
					DixiIni.Ini_UseLogarithm = false;
				} else {
					DixiIni.Ini_AutoLevelsEnabled_Dixi2 = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutoLvLogmapCoupling();
			}
		});
	}

	private void createDiceCheckbox(final JLayeredPane dixi23FilteringPane) {
		m_chkbxDiceDixi23 = new JCheckBox("DICE");
		m_chkbxDiceDixi23.setBackground(Color.WHITE);
		m_chkbxDiceDixi23.setBounds(50, 150, 62, 23);
		m_chkbxDiceDixi23.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// The DICE flag is stored directly. The coupling update then forces it back to
				// false while auto levels is on.
				DixiIni.Ini_LogFilter = m_chkbxDiceDixi23.isSelected();
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutoLvLogmapCoupling();
			}
		});
		dixi23FilteringPane.add(m_chkbxDiceDixi23);
	}

	private void createLogMapCheckbox(final JLayeredPane dixi23FilteringPane) {
		// Create checkbox for logMapping
		m_chkbxLogMapDixi23 = new JCheckBox("Logarithmic mapping");
		m_chkbxLogMapDixi23.setBackground(Color.WHITE);
		
		m_chkbxLogMapDixi23.setBounds(50, 100, 250, 23);
		m_chkbxLogMapDixi23.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// The mirror of the auto-levels rule: turning log mapping on turns auto levels
				// off.
				if (m_chkbxLogMapDixi23.isSelected()) {
					DixiIni.Ini_UseLogarithm = true;
					DixiIni.Ini_AutoLevelsEnabled_Dixi2 = false;
				} else {
					DixiIni.Ini_UseLogarithm = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutoLvLogmapCoupling();
			}
		});
		dixi23FilteringPane.add(m_chkbxLogMapDixi23);

		// Create combo select menu for SCurve
		createScurveSelect(dixi23FilteringPane);
	}

	private void createScurveSelect(final JLayeredPane dixi23FilteringPane) {
		m_txtScurveDixi23 = new JTextField();
		m_txtScurveDixi23.setFocusable(false);
		m_txtScurveDixi23.setBackground(Color.WHITE);
		m_txtScurveDixi23.setEditable(false);
		m_txtScurveDixi23.setBorder(null);
		m_txtScurveDixi23.setText("SCurve:");
		m_txtScurveDixi23.setBounds(90, 125, 62, 20);
		m_txtScurveDixi23.setColumns(10);
		dixi23FilteringPane.add(m_txtScurveDixi23);

		m_comboBoxScurveDixi23 = new JComboBox();
		// The combo box lists the S-curve names from the ini, and its indexes match
		// Ini_SelectedSCurve.
		m_comboBoxScurveDixi23.setModel(new DefaultComboBoxModel(m_iniValues.getDixiScurves()));
		// The stored index is applied only when it is inside the number of S-curves, so an
		// out-of-range value from the ini leaves the combo box at its default selection.
		if (DixiIni.Ini_NoSCurves > DixiIni.Ini_SelectedSCurve) {
			m_comboBoxScurveDixi23.setSelectedIndex(DixiIni.Ini_SelectedSCurve);
		}
		m_comboBoxScurveDixi23.setBounds(160, 125, 150, 20);
		m_comboBoxScurveDixi23.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				int selected = m_comboBoxScurveDixi23.getSelectedIndex();
				// A selection is stored only if it is below Ini_NoSCurves. No selection gives -1,
				// which also passes this check.
				if (selected < DixiIni.Ini_NoSCurves) {
					DixiIni.Ini_SelectedSCurve = selected;
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
		dixi23FilteringPane.add(m_comboBoxScurveDixi23);
	}

	private void createFmhCheckbox(final JLayeredPane dixi23FilteringPane) {
		m_chkbxFmhDixi23 = new JCheckBox("FMH");
		m_chkbxFmhDixi23.setBackground(Color.WHITE);
		m_chkbxFmhDixi23.setBounds(50, 25, 132, 23);
		m_chkbxFmhDixi23.setSelected(DixiIni.Ini_Fmh_DixiParameters);
		m_chkbxFmhDixi23.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				DixiIni.Ini_Fmh_DixiParameters = m_chkbxFmhDixi23.isSelected();
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		dixi23FilteringPane.add(m_chkbxFmhDixi23);
	}
	
	private void autoLvWhiteDixi23 (JLayeredPane pane) {
		// Auto Levels White
		m_txtWhiteDixi23 = new JTextField();
		m_txtWhiteDixi23.setBorder(null);
		m_txtWhiteDixi23.setFocusable(false);
		m_txtWhiteDixi23.setText("White(%):");
		m_txtWhiteDixi23.setBounds(230, 75, 62, 20); //TODO tähän muuttujat
		m_txtWhiteDixi23.setColumns(10);
		pane.add(m_txtWhiteDixi23);

		m_whiteValueDixi23 = new JFormattedTextField();
		m_whiteValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi2));
		m_whiteValueDixi23.setBounds(303, 76, 41, 20); //TODO tähän muuttujat
		m_whiteValueDixi23.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_whiteValueDixi23);
	}

	private void autoLvBlackDixi23 (JLayeredPane pane) {
		//Auto Levels Black
		m_txtBlackDixi23 = new JTextField();
		m_txtBlackDixi23.setBorder(null);
		m_txtBlackDixi23.setFocusable(false);
		m_txtBlackDixi23.setText("Black(%):");
		m_txtBlackDixi23.setBounds(90, 75, 62, 20); //TODO tähän muuttujat
		m_txtBlackDixi23.setColumns(10);
		pane.add(m_txtBlackDixi23);

		m_blackValueDixi23 = new JFormattedTextField();
		m_blackValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi2));
		m_blackValueDixi23.setBounds(163, 76, 41, 20); //TODO tähän muuttujat
		m_blackValueDixi23.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_blackValueDixi23);
	}

	private void autoLvMidDixi23 (JLayeredPane pane) {
		// Auto Levels Mid
		m_txtMidDixi23 = new JTextField();
		m_txtMidDixi23.setBorder(null);
		m_txtMidDixi23.setFocusable(false);
		m_txtMidDixi23.setText("Midtones (gamma):");
		m_txtMidDixi23.setBounds(375, 75, 124, 20); //TODO tähän muuttujat
		m_txtMidDixi23.setColumns(10);
		pane.add(m_txtMidDixi23);

		m_midValueDixi23 = new JFormattedTextField();
		m_midValueDixi23.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi2));
		m_midValueDixi23.setBounds(510, 76, 41, 20); //TODO tähän muuttujat
		m_midValueDixi23.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_midValueDixi23);
	}

	private void createExposureModePane(JPanel expSettingsTab) {
		// Create subpanes to expose settings pane
		final JLayeredPane expModePane = new JLayeredPane();
		expModePane.setBounds(10, 10, 760, 95); //TODO tähän muuttujat
		expModePane.setBorder(new TitledBorder(null, "Exposure mode", TitledBorder.LEADING, TitledBorder.TOP, null, null));


		expSettingsTab.add(expModePane);

		// Create exposure mode radio buttons
		final JRadioButton rdbtnAutoExp = new JRadioButton("Auto exposure");
		rdbtnAutoExp.setBackground(Color.WHITE);
		rdbtnAutoExp.setBounds(50, 25, 250, 25); //TODO tähän muuttujat
		expModePane.add(rdbtnAutoExp);

		final JRadioButton rdbtnSyncExp = new JRadioButton("Sync. cable exposure (w/ PCI or Ethernet interface)");
		rdbtnSyncExp.setBackground(Color.WHITE);
		rdbtnSyncExp.setBounds(50, 50, 400, 25); //TODO tähän muuttujat
		expModePane.add(rdbtnSyncExp);

		ButtonGroup group = new ButtonGroup();
		group.add(rdbtnAutoExp);
		group.add(rdbtnSyncExp);

		// Exactly one radio button is selected, based on Ini_AutoExpEnabled. The ButtonGroup keeps
		// them exclusive afterwards.
		rdbtnAutoExp.setSelected(DixiIni.Ini_AutoExpEnabled);
		rdbtnSyncExp.setSelected(!DixiIni.Ini_AutoExpEnabled);

		rdbtnAutoExp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reselecting the button guarantees that this radio stays on even if the group's
				// state was changed from code.
				rdbtnAutoExp.setSelected(true);
				DixiIni.Ini_AutoExpEnabled  = true;
				m_isDirty = true;
				Footer.enableApplyButton();
				updateSynchCoupling();
			}
		});

		rdbtnSyncExp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdbtnSyncExp.setSelected(true);
				DixiIni.Ini_AutoExpEnabled  = false;
				m_isDirty = true;
				Footer.enableApplyButton();
				updateSynchCoupling();
			}
		});

		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				//Restore defaults
				DixiIni.restoreExposureModeDefaults();
				//Update values to UI
				rdbtnAutoExp.setSelected(DixiIni.Ini_AutoExpEnabled);
				rdbtnSyncExp.setSelected(!DixiIni.Ini_AutoExpEnabled);
				// The restored mode also has to update which threshold or timing fields are
				// enabled.
				updateSynchCoupling();
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		btnSetDefaults.setBounds(625, 62, 110, 23); //TODO tähän muuttujat
		expModePane.add(btnSetDefaults);
	}

	private void createThresholdsPane(JPanel expSettingsTab) {
		// Create subpanes to expose settings pane
		final JLayeredPane thresholdsPane = new JLayeredPane();
		thresholdsPane.setBounds(10, 115, 760, 140);
		thresholdsPane.setBorder(new TitledBorder(null, "Auto exposure threshold values", TitledBorder.LEADING, TitledBorder.TOP, null, null));


		expSettingsTab.add(thresholdsPane);

		// Create threshold spinner B settings
		createThresholdSpinnersB(thresholdsPane);

		// Create threshold spinner A settings
		createThresholdSpinnersA(thresholdsPane);
	}
	
	private void createThresholdSpinnersB(JLayeredPane thresholdsPane) {

		// Create text field for B series thresholds
		m_txtDixi23Thresholds = new JTextField();
		m_txtDixi23Thresholds.setText("Dixi2/3 sensor (B series) thresholds:");
		m_txtDixi23Thresholds.setBackground(Color.WHITE);
		m_txtDixi23Thresholds.setEditable(false);
		m_txtDixi23Thresholds.setBorder(null);
		m_txtDixi23Thresholds.setBounds(50, 20, 500, 20);
		m_txtDixi23Thresholds.setColumns(10);
		thresholdsPane.add(m_txtDixi23Thresholds);


		// Series B threshold B0
		createSpinnerB0(thresholdsPane);

		// Series B threshold B1
		createSpinnerB1(thresholdsPane);

		// Series B threshold B2
		createSpinnerB2(thresholdsPane);

		// Restore default values to series B 
		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 45, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				//Restore defaults to iniValues and update UI
				DixiIni.restoreBThresholdDefaults();
				// setValue fires the spinner listeners, which re-clamp the values, write them to
				// DixiIni, and mark the page dirty.
				m_spinnerB0.setValue(DixiIni.Ini_AutoExpThresholdB0);
				m_spinnerB1.setValue(DixiIni.Ini_AutoExpThresholdB1);
				m_spinnerB2.setValue(DixiIni.Ini_AutoExpThresholdB2);
			}
		});
		thresholdsPane.add(btnSetDefaults);
	}

	private void createSpinnerB2(JLayeredPane thresholdsPane) {
		m_txtB2 = new JTextField();
		m_txtB2.setText("B2:");
		m_txtB2.setFocusable(false);
		m_txtB2.setEditable(false);
		m_txtB2.setColumns(10);
		m_txtB2.setBorder(null);
		m_txtB2.setBackground(Color.WHITE);
		m_txtB2.setBounds(370, 45, 50, 20);
		thresholdsPane.add(m_txtB2);

		m_spinnerB2 = new JSpinner();
		m_spinnerB2.setBounds(420, 45, 60, 20);
		m_spinnerB2.setValue(DixiIni.Ini_AutoExpThresholdB2);
		// Marks the page dirty on every change, including changes made by code such as Set
		// defaults.
		ChangeListener listenerB2 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				// The spinner uses its default integer model, so the value can be cast to int. The
				// model is unbounded, so the range is enforced here instead.
				int B2val = (int)s.getValue();
				if (B2val < sensorBThresholdMin) {
					B2val = sensorBThresholdMin;
					// Writing the clamped value back fires this listener again. On that second
					// pass the value is in range, so the recursion stops.
					s.setValue(B2val);
				} else if (B2val > sensorBThresholdMax) {
					B2val = sensorBThresholdMax;
					s.setValue(B2val);
				}
				// The value stored is always within 0..4095, the range for B-series thresholds.
				DixiIni.Ini_AutoExpThresholdB2 = B2val;
			}
		};
		m_spinnerB2.addChangeListener(listenerB2);
		thresholdsPane.add(m_spinnerB2);
	}

	private void createSpinnerB1(JLayeredPane thresholdsPane) {
		m_txtB1 = new JTextField();
		m_txtB1.setBorder(null);
		m_txtB1.setFocusable(false);
		m_txtB1.setEditable(false);
		m_txtB1.setBackground(Color.WHITE);
		m_txtB1.setText("B1:");
		m_txtB1.setBounds(220, 45, 50, 20);
		thresholdsPane.add(m_txtB1);
		m_txtB1.setColumns(10);

		m_spinnerB1 = new JSpinner();
		m_spinnerB1.setBounds(270, 45, 60, 20);
		m_spinnerB1.setValue(DixiIni.Ini_AutoExpThresholdB1);
		ChangeListener listenerB1 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int B1val = (int)s.getValue();
				if (B1val < sensorBThresholdMin) {
					B1val = sensorBThresholdMin;
					s.setValue(B1val);
				} else if (B1val > sensorBThresholdMax) {
					B1val = sensorBThresholdMax;
					s.setValue(B1val);
				}
				// B1 uses the same 0..4095 clamp as B0 and B2.
				DixiIni.Ini_AutoExpThresholdB1 = B1val;
			}
		};
		m_spinnerB1.addChangeListener(listenerB1);
		thresholdsPane.add(m_spinnerB1);
	}

	private void createSpinnerB0(JLayeredPane thresholdsPane) {
		m_txtB0 = new JTextField();
		m_txtB0.setBackground(Color.WHITE);
		m_txtB0.setEditable(false);
		m_txtB0.setFocusable(false);
		m_txtB0.setBorder(null);
		m_txtB0.setText("B0:");
		m_txtB0.setBounds(75, 45, 50, 20);
		thresholdsPane.add(m_txtB0);

		m_spinnerB0 = new JSpinner();
		m_spinnerB0.setBounds(125, 45, 60, 20);
		m_spinnerB0.setValue(DixiIni.Ini_AutoExpThresholdB0);
		ChangeListener listenerB0 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int B0val = (int)s.getValue();
				if (B0val < sensorBThresholdMin) {
					B0val = sensorBThresholdMin;
					s.setValue(B0val);
				} else if (B0val > sensorBThresholdMax) {
					B0val = sensorBThresholdMax;
					s.setValue(B0val);
				}
				// B0 is clamped to 0..4095. For example, typing 5000 stores 4095.
				DixiIni.Ini_AutoExpThresholdB0 = B0val;
			}
		};
		m_spinnerB0.addChangeListener(listenerB0);
		thresholdsPane.add(m_spinnerB0);
	}

	private void createThresholdSpinnersA(JLayeredPane thresholdsPane) {
		// Create text field for A series thresholds
		m_txtDixi1Thresholds = new JTextField();
		m_txtDixi1Thresholds.setText("Dixi1 sensor (A series) thresholds:");
		m_txtDixi1Thresholds.setBackground(Color.WHITE);
		m_txtDixi1Thresholds.setEditable(false);
		m_txtDixi1Thresholds.setBorder(null);
		m_txtDixi1Thresholds.setBounds(50, 75, 500, 20);
		m_txtDixi1Thresholds.setColumns(10);
		thresholdsPane.add(m_txtDixi1Thresholds);


		// Series A threshold A0
		createSpinnerA0(thresholdsPane);

		// Series A threshold A1
		createSpinnerA1(thresholdsPane);

		// Series A threshold A2
		createSpinnerA2(thresholdsPane);

		// Restore default values to series A 
		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 100, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				//Restore defaults to ini values and update UI
				DixiIni.restoreAThresholdDefaults();
				// As with B: the listeners store the values and set the dirty flag.
				m_spinnerA0.setValue(DixiIni.Ini_AutoExpThresholdA0);
				m_spinnerA1.setValue(DixiIni.Ini_AutoExpThresholdA1);
				m_spinnerA2.setValue(DixiIni.Ini_AutoExpThresholdA2);
			}
		});
		thresholdsPane.add(btnSetDefaults);

	}

	private void createSpinnerA2(JLayeredPane thresholdsPane) {
		m_txtA2 = new JTextField();
		m_txtA2.setText("A2:");
		m_txtA2.setFocusable(false);
		m_txtA2.setEditable(false);
		m_txtA2.setColumns(10);
		m_txtA2.setBorder(null);
		m_txtA2.setBackground(Color.WHITE);
		m_txtA2.setBounds(370, 100, 50, 20);  //TODO tähän muuttujat
		thresholdsPane.add(m_txtA2);

		m_spinnerA2 = new JSpinner();
		m_spinnerA2.setBounds(420, 100, 60, 20); //TODO tähän muuttujat
		m_spinnerA2.setValue(DixiIni.Ini_AutoExpThresholdA2);
		ChangeListener listenerA2 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int A2val = (int)s.getValue();
				if (A2val < sensorAThresholdMin) {
					A2val = sensorAThresholdMin;
					s.setValue(A2val);
				} else if (A2val > sensorAThresholdMax) {
					A2val = sensorAThresholdMax;
					s.setValue(A2val);
				}
				// A-series thresholds are clamped to 0..255. For example, 300 becomes 255.
				DixiIni.Ini_AutoExpThresholdA2 = A2val;
			}
		};
		m_spinnerA2.addChangeListener(listenerA2);
		thresholdsPane.add(m_spinnerA2);
	}

	private void createSpinnerA1(JLayeredPane thresholdsPane) {
		m_txtA1 = new JTextField();
		m_txtA1.setBorder(null);
		m_txtA1.setFocusable(false);
		m_txtA1.setEditable(false);
		m_txtA1.setBackground(Color.WHITE);
		m_txtA1.setText("A1:"); //TODO tähän muuttujat
		m_txtA1.setBounds(220, 100, 50, 20); 
		thresholdsPane.add(m_txtA1);
		m_txtA1.setColumns(10);

		m_spinnerA1 = new JSpinner();
		m_spinnerA1.setBounds(270, 100, 60, 20); //TODO tähän muuttujat
		m_spinnerA1.setValue(DixiIni.Ini_AutoExpThresholdA1);
		ChangeListener listenerA1 = new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int A1val = (int)s.getValue();
				if (A1val < sensorAThresholdMin) {
					A1val = sensorAThresholdMin;
					s.setValue(A1val);
				} else if (A1val > sensorAThresholdMax) {
					A1val = sensorAThresholdMax;
					s.setValue(A1val);
				}
				// A1 uses the same 0..255 clamp.
				DixiIni.Ini_AutoExpThresholdA1 = A1val;
			}
		};
		m_spinnerA1.addChangeListener(listenerA1);
		thresholdsPane.add(m_spinnerA1);
	}

	private void createSpinnerA0(JLayeredPane thresholdsPane) {
		m_txtA0 = new JTextField();
		m_txtA0.setBackground(Color.WHITE);
		m_txtA0.setEditable(false);
		m_txtA0.setFocusable(false);
		m_txtA0.setBorder(null);
		m_txtA0.setText("A0:");
		m_txtA0.setBounds(75, 100, 50, 20);   //TODO tähän muuttujat
		thresholdsPane.add(m_txtA0);

		m_spinnerA0 = new JSpinner();
		m_spinnerA0.setBounds(125, 100, 60, 20); //TODO tähän muuttujat
		m_spinnerA0.setValue(DixiIni.Ini_AutoExpThresholdA0);
		ChangeListener listenerA0 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int A0val = (int)s.getValue();
				if (A0val < sensorAThresholdMin) {
					A0val = sensorAThresholdMin;
					s.setValue(A0val);
				} else if (A0val > sensorAThresholdMax) {
					A0val = sensorAThresholdMax;
					s.setValue(A0val);
				}
				// A0 uses the same 0..255 clamp. For example, -3 becomes 0.
				DixiIni.Ini_AutoExpThresholdA0 = A0val;
			}
		};
		m_spinnerA0.addChangeListener(listenerA0);
		thresholdsPane.add(m_spinnerA0);
	}

	private void createSyncSettingsPane(JPanel expSettingsTab) {
		// Create subpanes to expose settings pane
		final JLayeredPane synchSettingsPane = new JLayeredPane();
		synchSettingsPane.setBounds(10, 265, 760, 95); //TODO tähän muuttujat
		synchSettingsPane.setBorder(new TitledBorder(null, "Synchronization settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));


		expSettingsTab.add(synchSettingsPane);

		// Create exposure time spinner
		createExpTimeSpinner(synchSettingsPane);

		// Create preheat time spinner
		createPreheatTimeSpinner(synchSettingsPane);

		JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 55, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				//Restore defaults
				DixiIni.restoreSynchDefaults();

				// Update values to UI
				m_spinnerExpTime.setValue(DixiIni.Ini_ExposureTime);
				m_spinnerPreheatTime.setValue(DixiIni.Ini_PreheatTime);
			}
		});
		synchSettingsPane.add(btnSetDefaults);
	}

	private void createPreheatTimeSpinner(JLayeredPane synchSettingsPane) {
		m_txtPreheatTime = new JTextField();
		m_txtPreheatTime.setText("Preheat time (ms):"); //TODO tähän muuttujat
		m_txtPreheatTime.setBackground(Color.WHITE);
		m_txtPreheatTime.setEditable(false);
		m_txtPreheatTime.setBorder(null);
		m_txtPreheatTime.setBounds(50, 50, 125, 20);
		m_txtPreheatTime.setColumns(10);
		synchSettingsPane.add(m_txtPreheatTime);

		m_spinnerPreheatTime = new JSpinner();
		m_spinnerPreheatTime.setBounds(185, 50, 55, 20);  //TODO tähän muuttujat
		m_spinnerPreheatTime.setValue(DixiIni.Ini_PreheatTime);
		ChangeListener preheatTimeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int preheatTime = (int)s.getValue();
				if (preheatTime < preHeatTimeMin) {
					preheatTime = preHeatTimeMin;
					s.setValue(preheatTime);
				} else if (preheatTime > preHeatTimeMax) {
					preheatTime = preHeatTimeMax;
					s.setValue(preheatTime);
				}
				// Preheat time is clamped to 10..1500 ms.
				DixiIni.Ini_PreheatTime = preheatTime;
			}
		};
		m_spinnerPreheatTime.addChangeListener(preheatTimeListener);
		synchSettingsPane.add(m_spinnerPreheatTime);
	}

	private void createExpTimeSpinner(JLayeredPane synchSettingsPane) {
		m_txtExpTime = new JTextField();
		m_txtExpTime.setText("Exposure time (ms):"); //TODO tähän muuttujat
		m_txtExpTime.setBackground(Color.WHITE);
		m_txtExpTime.setEditable(false);
		m_txtExpTime.setBorder(null);
		m_txtExpTime.setBounds(50, 20, 125, 20); 
		m_txtExpTime.setColumns(10);
		synchSettingsPane.add(m_txtExpTime);

		m_spinnerExpTime = new JSpinner();
		m_spinnerExpTime.setBounds(185, 20, 55, 20);  //TODO tähän muuttujat
		m_spinnerExpTime.setValue(DixiIni.Ini_ExposureTime);
		ChangeListener listenerExpTime = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// values that are fed to UI are checked for correct range
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();

				int expTime = (int)s.getValue();
				if (expTime < expTimeMin) {
					expTime = expTimeMin;
					s.setValue(expTime);
				} else if (expTime > expTimeMax) {
					expTime = expTimeMax;
					s.setValue(expTime);
				}
				// Exposure time is clamped to 10..2000 ms. For example, 5 becomes 10.
				DixiIni.Ini_ExposureTime = expTime;
			}
		};
		m_spinnerExpTime.addChangeListener(listenerExpTime);
		synchSettingsPane.add(m_spinnerExpTime);
	}

	/**
	 * Auto exposure enables only the threshold controls, and sync-cable mode enables only the
	 * exposure and preheat times. This must run after both panes are built, because every field is
	 * used without a null check.
	 */
	private void updateSynchCoupling() {
		// Series B sensor thresholds
		m_txtDixi23Thresholds.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_txtB0.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_spinnerB0.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_txtB1.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_spinnerB1.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_txtB2.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_spinnerB2.setEnabled(DixiIni.Ini_AutoExpEnabled);

		// Series A sensor thresholds
		m_txtDixi1Thresholds.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_txtA0.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_spinnerA0.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_txtA1.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_spinnerA1.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_txtA2.setEnabled(DixiIni.Ini_AutoExpEnabled);
		m_spinnerA2.setEnabled(DixiIni.Ini_AutoExpEnabled);

		// Synchronization cable exposure settings
		m_txtExpTime.setEnabled(!DixiIni.Ini_AutoExpEnabled);
		m_spinnerExpTime.setEnabled(!DixiIni.Ini_AutoExpEnabled);

		m_txtPreheatTime.setEnabled(!DixiIni.Ini_AutoExpEnabled);
		m_spinnerPreheatTime.setEnabled(!DixiIni.Ini_AutoExpEnabled);
	}

	private void createEthSettingsPane(JPanel networkTab) {
		// Create pane for Ethernet settings
		final JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, 105);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		ethSettingsPane.setBackground(Color.WHITE);

		// Insert Ethernet settings pane to Dixi page - Network settings
		networkTab.add(ethSettingsPane);

		// IP address
		addIp(ethSettingsPane);

		// IP port
		addIpPort(ethSettingsPane);

		// Box port
		addBoxPort(ethSettingsPane);

		// Ping button and status field
		m_ping = new PingButton(400, 48, ethSettingsPane, 
				Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true)));
		// The activate button is created after the IP fields and the ping button, because its
		// listener uses all of them.
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		// Ping is enabled only when the stored address is enabled and the IP field has text.
		if (Utils.isIpEnabled(path) && !m_ipAddress.getText().isEmpty()) {
			m_ping.enablePingButton(true);
		} else {
			m_ping.enablePingButton(false);
		}
		// Activate IP address button
		createActivateIpAddressButton(ethSettingsPane);
	}

	private void addBoxPort(JLayeredPane ethSettingsPane) {
		// Create title box for port
		final JTextField txtBoxPort = new JTextField();
		txtBoxPort.setFocusable(false);
		txtBoxPort.setEditable(false);
		txtBoxPort.setBackground(Color.WHITE);
		txtBoxPort.setBorder(null);
		txtBoxPort.setText("Box port:");
		txtBoxPort.setBounds(320, 25, 81, 22);
		ethSettingsPane.add(txtBoxPort);
		txtBoxPort.setColumns(10);

		// Set box port address to field 
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		m_boxPort = new JFormattedTextField();
		m_boxPort.setBounds(340, 50, 40, 20);
		// With no stored IP, the field is left empty and editable so a first value can be typed.
		// Otherwise it shows the stored box port, and it is editable only if that IP is enabled.
		if(Utils.readIpFromPath(path).isEmpty()) {
			// IP address is empty, set field to enable
			 m_boxPort.setEnabled(true);
		} else {
			m_boxPort.setEnabled(Utils.isIpEnabled(path));
			m_boxPort.setText(Utils.readBoxPortFromPath(path));
		}

		// Add box port to Ethernet settings pane
		ethSettingsPane.add(m_boxPort);

		// Add listener to observe changes in text field
		m_boxPort.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
				// Note: this method is never called
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				// If older value differs from new value, changes has been done
				enableButtons();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				// If older value differs from new value, changes has been done
				enableButtons();
			}

			private void enableButtons() {
				String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
				// The page becomes dirty only when the text differs from the file. A programmatic
				// setText back to the stored value does not mark it dirty.
				if(!m_boxPort.getText().equals(Utils.readBoxPortFromPath(path))) {
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}

		});
	}

	private void addIpPort(JLayeredPane ethSettingsPane) {
		// Create title box for port
		final JTextField txtIpPort = new JTextField();
		txtIpPort.setFocusable(false);
		txtIpPort.setEditable(false);
		txtIpPort.setBackground(Color.WHITE);
		txtIpPort.setBorder(null);
		txtIpPort.setText("IP port:");
		txtIpPort.setBounds(255, 25, 50, 22);
		ethSettingsPane.add(txtIpPort);
		txtIpPort.setColumns(10);

		// Set IP port address to field 
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		m_ipPort = new JFormattedTextField();
		m_ipPort.setBounds(270, 50, 40, 20);
		// Same rule as the box port: empty and editable when no IP is stored, otherwise editable
		// only if the IP is enabled.
		if(Utils.readIpFromPath(path).isEmpty()) {
			// IP address is empty, set field to enable
			 m_ipPort.setEnabled(true);
		} else {
			m_ipPort.setEnabled(Utils.isIpEnabled(path));
			m_ipPort.setText(Utils.readIpPortFromPath(path));
		}

		// Add IP port to Ethernet settings pane
		ethSettingsPane.add(m_ipPort);

		// Add listener to observe changes in text field
		m_ipPort.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
				// Note: this method is never called
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				// If older value differs from new value, changes has been done
				enableButtons();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				// If older value differs from new value, changes has been done
				enableButtons();
			}

			private void enableButtons() {
				String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
				// Dirty only when the port differs from the one stored in the file.
				if(!m_ipPort.getText().equals(Utils.readIpPortFromPath(path))) {
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}

		});
	}

	private void addIp(JLayeredPane ethSettingsPane) {
		// Create title box for IP address
		final JTextField txtIpAddress = new JTextField();
		txtIpAddress.setFocusable(false);
		txtIpAddress.setEditable(false);
		txtIpAddress.setBackground(Color.WHITE);
		txtIpAddress.setBorder(null);
		txtIpAddress.setText("IP address: ");
		txtIpAddress.setBounds(50, 25, 81, 22);
		ethSettingsPane.add(txtIpAddress);
		txtIpAddress.setColumns(10);

		// Set Ethernet IP address to field 
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		m_ipAddress = new JFormattedTextField();
		m_ipAddress.setBounds(80, 50, 170, 20);
		// Same enable rule as the port fields.
		if(Utils.readIpFromPath(path).isEmpty()) {
			// IP address is empty, set field to enable
			 m_ipAddress.setEnabled(true);
		} else {
			m_ipAddress.setEnabled(Utils.isIpEnabled(path));
			m_ipAddress.setText(Utils.readIpFromPath(path));
		}

		// Add Ethernet IP address to Ethernet settings pane
		ethSettingsPane.add(m_ipAddress);

		// Add listener to observe changes in text field
		m_ipAddress.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
				// Note: this method is never called
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				enableButtons();
			}

			// Any edit to the IP marks the page dirty, even if it matches the file. An empty IP
			// disables ping and Activate, and a non-empty one re-targets ping and enables
			// Activate.
			private void enableButtons() {
				m_isDirty = true;
				Footer.enableApplyButton();

				if (m_ipAddress.getText().isEmpty()) {
					// updateIpAddress also calls setText on this field, so these listeners run
					// during that method as well.
					m_ping.enablePingButton(false);
					m_activateBtn.setEnabled(false);
				} else {
					m_ping.setNewIp(m_ipAddress.getText());
					m_ping.enablePingButton(true);
					m_activateBtn.setEnabled(true);
				}
			}

		});
	}

	private static void defaultBlackDixi1() {
		DixiIni.Ini_ClipHighPct_Dixi1 = DixiIni.getDefault_Ini_ClipHighPct_Dixi1();
		m_blackValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi1));
	}

	private static void defaultWhiteDixi1() {
		DixiIni.Ini_ClipLowPct_Dixi1 = DixiIni.getDefault_Ini_ClipLowPct_Dixi1();
		m_whiteValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi1));
	}

	private static void defaultMidDixi1() {
		DixiIni.Ini_Gamma_Dixi1 = DixiIni.getDefault_Ini_Gamma_Dixi1();
		m_midValueDixi1.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi1));
	}
	
	private static void defaultBlackDixi2() {
		DixiIni.Ini_ClipHighPct_Dixi2 = DixiIni.getDefault_Ini_ClipHighPct_Dixi2();
		m_blackValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi2));
	}

	private static void defaultWhiteDixi2() {
		DixiIni.Ini_ClipLowPct_Dixi2 = DixiIni.getDefault_Ini_ClipLowPct_Dixi2();
		m_whiteValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi2));
	}

	private static void defaultMidDixi2() {
		DixiIni.Ini_Gamma_Dixi2 = DixiIni.getDefault_Ini_Gamma_Dixi2();
		m_midValueDixi23.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi2));
	}
}
